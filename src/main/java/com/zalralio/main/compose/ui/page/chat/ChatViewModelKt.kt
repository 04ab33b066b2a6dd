/*
 * Builds a formatted video duration for websocket data; only WsData.Video maps to type 3, and any
 * other type or a null duration gives an empty string.
 */
@file:JvmName("ChatViewModelKt")

package com.zalralio.main.compose.ui.page.chat

import com.zalralio.kidsguard.net.ws.WsData
import com.zalralio.main.ext.getVideoDurationFromUrl
import com.zalralio.main.ext.toFormattedTime

suspend fun WsData.loadVideoTime() = if (this is WsData.Video)
    loadVideoTime(3, url)
else
    ""

suspend fun loadVideoTime(type: Int, url: String): String {
    return when (type) {
        3 -> getVideoDurationFromUrl(url)?.toFormattedTime() ?: ""
        else -> ""
    }
}

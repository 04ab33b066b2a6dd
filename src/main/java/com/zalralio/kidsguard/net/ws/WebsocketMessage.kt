/*
 * Gson model of a pushed websocket frame, which parse2WSResp maps to WsData or WsError according
 * to its type string.
 */
package com.zalralio.kidsguard.net.ws

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class WebsocketMessage(
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    val data: WebsocketMessageData?
) {
    fun parse2WSResp(): WSResp {
        return when (type) {
            "message" -> {
                data?.toWsData() ?: WsError(UNKNOWN_WS_ERROR)
            }

            "error" -> {
                // For example, {"type":"error","data":{"code":3}} gives WsError(3), while a frame
                // without data gives code -1.
                WsError(data?.code ?: UNKNOWN_WS_ERROR)
            }

            else -> {
                WsError(UNKNOWN_WS_ERROR)
            }
        }
    }
}

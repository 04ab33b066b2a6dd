/*
 * Models the message variants carried as websocket responses: text, image and video, sharing ids,
 * a timestamp and optional reply fields. Because WsData is sealed, a when over it covers all three
 * without an else branch.
 */
package com.zalralio.kidsguard.net.ws

sealed interface WsData: WSResp {
    val msgId: Long
    val roleId: Long
    val replyId: Long
    val time: Long
    val reply: String?

    sealed interface LockedWsData: WsData {
        val isLock: Int
    }

    data class Text(
        override val msgId: Long,
        override val roleId: Long,
        val text: String,
        override val time: Long,
        override val replyId: Long,
        override val reply: String?
    ): WsData

    data class Image(
        override val msgId: Long,
        override val roleId: Long,
        val url: String,
        val prompt: String?,
        override val time: Long,
        override val isLock: Int,
        override val replyId: Long,
        override val reply: String?
    ): LockedWsData

    data class Video(
        override val msgId: Long,
        override val roleId: Long,
        val url: String,
        override val time: Long,
        override val isLock: Int,
        override val replyId: Long,
        override val reply: String?
    ): LockedWsData

}

/*
 * Payload of a websocket frame, which toWsData turns into a WsData variant. WebsocketMessage reads
 * code only for error frames, and sessionId is not passed on to any variant.
 */
package com.zalralio.kidsguard.net.ws

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * type=1，文字
 * type=2，图片
 * type=3，视频
 *
 * type=1时，content为消息内容
 * type=2时，content为下载链接
 * type=3时，content为下载链接
 * reply_id: 回复的那条信息的id(没有时为0)
 * reply: 回复的文字
 */
@Keep
internal data class WebsocketMessageData(
    @SerializedName("code")
    val code: Long?,
    @SerializedName("id")
    val messageId: Long?,
    @SerializedName("session_id")
    val sessionId: Long?,
    @SerializedName("role_id")
    val roleId: Long?,
    @SerializedName("type")
    val type: Int,
    @SerializedName("content")
    val content: String, //非text，content为下载链接
    @SerializedName("time")
    val time: Long,
    @SerializedName("is_lock")
    val isLock: Int,
    @SerializedName("reply_id")
    val replyId: Long = 0L,
    @SerializedName("reply")
    val reply: String? = null,
    @SerializedName("prompt")
    val prompt: String? = null
) {
    fun toWsData(): WsData? {
        // A missing id or role id yields null, which WebsocketMessage turns into WsError(-1); any
        // type other than 1, 2 or 3 gives the same result.
        return if (messageId == null || roleId == null) null
        else when (type) {
            // The text variant keeps content as the message text and drops isLock and prompt.
            1 -> WsData.Text(
                msgId = messageId,
                roleId = roleId,
                text = content,
                time = time,
                replyId = replyId,
                reply = reply
            )
            // Only the image variant carries prompt, and content becomes its url.
            2 -> WsData.Image(
                msgId = messageId,
                roleId = roleId,
                url = content,
                prompt = prompt,
                time = time,
                isLock = isLock,
                replyId = replyId,
                reply = reply
            )
            // The video variant reads content as a url, like Image, but has no prompt.
            3 -> WsData.Video(
                msgId = messageId,
                roleId = roleId,
                url = content,
                time = time,
                isLock = isLock,
                replyId = replyId,
                reply = reply
            )
            else -> null
        }

    }
}

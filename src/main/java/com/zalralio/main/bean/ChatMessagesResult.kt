package com.zalralio.main.bean

import com.zalralio.main.db.table.MsgRecord
import com.zalralio.main.db.table.MsgSendStatus
import com.squareup.moshi.Json

/**
 * Moshi maps the snake_case keys. reply has this same shape and is null when the message answers
 * nothing.
 */
data class ChatMessagesResult(
    @Json(name = "id") val msgId: Long,
    @Json(name = "speaker_type") val speakerType: Int,
    val type: Int,
    val content: String,
    @Json(name = "created_at") val createdAt: Long,
    @Json(name = "reply_id") val replyId: Long,
    @Json(name = "is_lock") val isLock: Int,
    val reply: ChatMessagesResult?,
    val prompt: String? = null
) {
    /**
     * Maps a server message to a stored row marked read and sent. A null prompt is stored as "",
     * and only the content of the nested reply is kept.
     */
    fun toMsgRecord(userId: String, roleId: Long, videoTime: String): MsgRecord {
        return MsgRecord(
            msgId = msgId,
            roleId = roleId,
            speakerType = speakerType,
            type = type,
            content = content,
            createdAt = createdAt,
            userId = userId,
            isRead = true,
            replyId = replyId,
            isLock = isLock,
            reply = reply?.content,
            videoTime = videoTime,
            prompt = prompt ?: "",
            sendStatus = MsgSendStatus.Success
        )
    }
}

/*
 * Room row for one chat message, with computed views that read its raw integer columns. The type
 * code maps to MsgType, and any code outside 1 to 4 gives null, so every type check on such a row
 * is false. loadImage builds on that mapping and hands content to the shared image loader only for
 * image or video rows.
 */
package com.zalralio.main.db.table

import androidx.compose.runtime.Stable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalralio.main.config.loadImage

@Stable
@Entity(tableName = "msg_record")
data class MsgRecord(
    @PrimaryKey(true) val id: Long = 0,
    @ColumnInfo(name = "msg_id") val msgId: Long? = null,
    @ColumnInfo(name = "role_id") val roleId: Long,
    @ColumnInfo(name = "speaker_type") val speakerType: Int,
    @ColumnInfo(name = "type") val type: Int,
    @ColumnInfo(name = "content") val content: String,
    @ColumnInfo(name = "created_at") val createdAt: Long, // 秒时间戳
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "is_read") val isRead: Boolean, // true = read, false = unread
    @ColumnInfo(name = "reply_id") val replyId: Long,
    @ColumnInfo(name = "is_lock") val isLock: Int,
    @ColumnInfo(name = "reply") val reply: String?,
    @ColumnInfo(name = "voice_path") val voicePath: String? = null,
    @ColumnInfo(name = "video_time",defaultValue = "") val videoTime: String,
    @ColumnInfo(name = "prompt",defaultValue = "") val prompt: String = "",
    @ColumnInfo(name = "send_status",defaultValue = "Success") val sendStatus: MsgSendStatus,
    @ColumnInfo(name = "msg_send_type",defaultValue = "NULL") val msgSendType: Int? = null,
) {
    /**
     * A speakerType of 2 marks the current user's own message.
     */
    val fromSelf: Boolean
        get() = speakerType == 2

    val msgType: MsgType?
        get() = when (type) {
            1 -> MsgType.Text
            2 -> MsgType.Image
            3 -> MsgType.Video
            4 -> MsgType.Voice
            else -> null
        }

    val isTextMsg: Boolean
        get() = msgType == MsgType.Text

    fun isImageOrVideoMsg(): Boolean {
        return msgType == MsgType.Image || msgType == MsgType.Video
    }

    suspend fun loadImage() {
        if (isImageOrVideoMsg()) {
            // This calls the imported top-level loadImage, because the member takes no argument
            // and cannot match this call.
            loadImage(content)
        }
    }
}

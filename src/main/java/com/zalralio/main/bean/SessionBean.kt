package com.zalralio.main.bean

import com.zalralio.main.db.table.AIRole
import com.zalralio.main.db.table.UserAIRole
import com.squareup.moshi.Json

/**
 * 将UserAIRole与AIRole合并起来的会话数据
 */
data class SessionBean(
    @Json(name = "role_id")
    val roleId: Long,
    @Json(name = "session_id")
    val sessionId: Long,
    @Json(name = "role_name")
    val roleName: String?,
    val images: List<String>,
    @Json(name = "last_message_at")
    val lastMessageAt: Long, // 与AI对话的最后时间戳
    @Json(name = "last_message")
    val lastMessage: String, // 与AI对话的最后一条消息
    @Json(name = "last_message_id")
    val lastMessageId:Long,
    @Json(name = "pin_to_top_time")
    val sessionTopUpAt: Long? = null,
    @Json(name="voice_id")
    val voiceId:Int,
    @Json(name="approval_status")
    val approvalStatus:Int
){
    /**
     * Fills the AIRole fields this payload lacks with the placeholders merge() keeps the stored
     * value for: empty strings, zero count and sizes, -1 for is_hot; a null roleName becomes an
     * empty string.
     */
    fun toAIRole() = AIRole(
        id = roleId,
        name = roleName ?: "",
        description = "",
        images = images,
        messageCount = 0L,
        voiceId = voiceId,
        width = 0,
        height = 0,
        isHot = -1,
        createdAt = "",
        updatedAt = "",
        approvalStatus = approvalStatus,
    )

    /**
     * Arguments are positional, so their order must match the UserAIRole constructor;
     * sessionTopUpAt is passed through even when null.
     */
    fun toUserAIRole(userId:String)= UserAIRole(
        userId,
        roleId,
        sessionId,
        lastMessage,
        lastMessageAt,
        sessionTopUpAt
    )
}

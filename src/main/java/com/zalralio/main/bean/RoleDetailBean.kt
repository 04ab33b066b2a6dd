/*
 * Holds a role's full detail as parsed by fastjson, whose JSONField names bind the snake_case
 * keys, and converts it into an AIRole. @Keep stops code shrinking from stripping the class, which
 * reflection-based parsing relies on. Yes/no flags arrive as Int.
 */
package com.zalralio.main.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import com.zalralio.main.db.table.AIRole

// 角色详情
@Keep
data class RoleDetailBean(
    @JSONField(name = "id")
    val id: Long,
    @JSONField(name = "name")
    val name: String,
    @JSONField(name = "description")
    val description: String,
    @JSONField(name = "images")
    val images: List<String>,
    @JSONField(name = "is_favorite")
    val isFavorite: Int,
    @JSONField(name = "videos")
    val videos: List<String>,
    @JSONField(name = "body")
    val body: String,
    @JSONField(name = "age")
    val age: Int,
    @JSONField(name = "language")
    val language: String,
    @JSONField(name = "occupation")
    val occupation: String,
    @JSONField(name = "message_count")
    val messageCount: Long,
    @JSONField(name = "created_at")
    val createdAt: String,
    @JSONField(name = "updated_at")
    val updatedAt: String,
    @JSONField(name = "voice_id")
    val voiceId: Int,
    @JSONField(name = "is_hot")
    val isHot: Int,
    @JSONField(name = "is_public")
    val isPublic: Int,
    @JSONField(name = "approval_status")
    val approvalStatus: Int,
    @JSONField(name = "tags")
    val tags:List<TagBean>
) {
    /**
     * Passes the id, name, description, images, message count, voice id, hot flag, timestamps and
     * approval status; favorite, videos, body, age, language, occupation, public flag and tags are
     * left out.
     */
    fun toAIRole(): AIRole {
       return AIRole(
            id,
            name,
            description,
            images,
            messageCount,
            null,
            voiceId,
            -1,
            -1,
            isHot,
            createdAt,
            updatedAt,
            approvalStatus
        )
    }
}

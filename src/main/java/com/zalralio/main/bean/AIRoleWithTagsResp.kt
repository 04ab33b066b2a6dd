/*
 * Holds a role and its tags as read from JSON, with @Json names mapping snake_case keys. Its
 * methods turn this response into database-side types: toAIRole builds the role row, and
 * toAIRoleWithTags reuses that row and adds the converted tags.
 */
package com.zalralio.main.bean

import com.zalralio.main.db.result.AIRoleWithTags
import com.zalralio.main.db.table.AIRole
import com.zalralio.main.db.table.AIRoleTag
import com.squareup.moshi.Json

data class AIRoleWithTagsResp(
    val id: Long,
    val name: String,
    val images: List<String>,
    val description: String,
    @Json(name = "message_count") val messageCount: Long,
    @Json(name = "is_favorite") val isFavorite: Int,
    @Json(name = "voice_id") val voiceId: Int,
    val width: Int,
    val height: Int,
    @Json(name = "is_hot") val isHot: Int,
    @Json(name = "is_show_model") val isShowModel: Int,
    @Json(name = "modelName") val modelName: String,
    @Json(name = "type") val type: Int,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "updated_at") val updatedAt: String,
    @Json(name = "tags") val tags: List<SimpleAIRoleTagItem>,
) {
    /**
     * Copies the fields one for one into AIRole; isFavorite and tags are not passed on, so neither
     * reaches the returned AIRole.
     */
    fun toAIRole(): AIRole {
        return AIRole(
            id = id,
            name = name,
            description = description,
            images = images,
            messageCount = messageCount,
            voiceId = voiceId,
            width = width,
            height = height,
            isHot = isHot,
            createdAt = createdAt,
            updatedAt = updatedAt,
            isShowModel = isShowModel,
            modelName = modelName,
            type = type
        )
    }

    /**
     * Calls toAIRole, then converts each tag item with toAIRoleTag in list order; an empty tags
     * list gives an empty tag list.
     */
    fun toAIRoleWithTags(): AIRoleWithTags {
        return AIRoleWithTags(toAIRole(), tags.map { it.toAIRoleTag() })
    }
}

/*
 * Holds one role record parsed from JSON by Moshi and turns it into an AIRole for the local
 * database. The Json annotations map snake_case keys onto these camelCase properties.
 */
package com.zalralio.main.bean

import com.zalralio.main.db.converters.AiRoleClassify
import com.zalralio.main.db.table.AIRole
import com.squareup.moshi.Json

data class RoleInfo(val id: Long,
                    val name: String,
                    val images: List<String>,
                    val description: String,
                    @Json(name = "message_count") val messageCount: Long,
                    @Json(name = "created_at") val createdAt: String,
                    @Json(name = "updated_at") val updatedAt: String,
                    val width: Int,
                    val height: Int,
                    @Json(name = "voice_id") val voiceId: Int,
                    @Json(name = "is_hot")  val isHot: Int,
                    @Json(name = "is_favorite") val isFavorite: Int
) {
    /**
     * The caller must supply the category because RoleInfo has no such field. isFavorite is not
     * passed on, so it never reaches the AIRole.
     */
    fun toAIRole(classify: AiRoleClassify): AIRole {
        return AIRole(
            id = id,
            name = name,
            description = description,
            images = images,
            messageCount = messageCount,
            classify = classify,
            voiceId = voiceId,
            width = width,
            height = height,
            isHot = isHot,
            createdAt = createdAt,
            updatedAt = updatedAt
        )
    }
}

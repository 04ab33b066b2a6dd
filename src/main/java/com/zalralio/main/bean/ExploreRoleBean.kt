/*
 * Decodes a role entry whose snake_case JSON keys are mapped by Moshi @Json names, then converts
 * it into the AIRole row type; both timestamps stay as the raw strings received.
 */
package com.zalralio.main.bean

import com.zalralio.main.db.table.AIRole
import com.squareup.moshi.Json

data class ExploreRoleBean(
    val id: Long,
    val name: String,
    val images: List<String>,
    val description: String,
    @Json(name = "message_count") val messageCount: Long,
    val width: Int,
    val height: Int,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "updated_at") val updatedAt: String,
    @Json(name = "voice_id") val voiceId: Int,
    @Json(name = "is_hot") val isHot: Int,
    @Json(name = "is_favorite") val isFavorite: Int
) {
    /**
     * Copies fields by name into AIRole; isFavorite is not passed, so the favorite flag does not
     * reach the result.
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
        )
    }

}

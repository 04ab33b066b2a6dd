/*
 * Models one search hit parsed by Moshi and converts it to an AIRole. A factory builds a
 * placeholder hit that carries only a name.
 */
package com.zalralio.main.bean

import androidx.compose.runtime.Stable
import com.zalralio.main.db.table.AIRole
import com.squareup.moshi.Json

/**
 * Stable lets Compose skip recomposition when an equal instance is passed again. Every property is
 * a val.
 */
@Stable
data class SearchResultBean(val id: Long,
                            val name: String?,
                            val images: List<String>,
                            val description: String,
                            @Json(name = "message_count") val messageCount: Long,
                            @Json(name = "created_at") val createAt: String,
                            @Json(name = "updated_at") val updateAt: String,
                            val width: Int,
                            val height: Int,
                            @Json(name = "voice_id")  val voiceId: Int,
                            @Json(name = "is_hot")  val isHot: Int,
                            @Json(name = "is_favorite") val isFavorite: Int
) {
    /**
     * A null name becomes an empty string for AIRole. No classify argument is given, so AIRole's
     * default applies, and isFavorite is dropped.
     */
    fun toAIRole(): AIRole {
        return AIRole(
            id = id,
            name = name ?: "",
            description = description,
            images = images,
            messageCount = messageCount,
            voiceId = voiceId,
            width = width,
            height = height,
            isHot = isHot,
            createdAt = createAt,
            updatedAt = updateAt
        )
    }
}

/**
 * Example: emptySearchResultBean("cat") gives id -1, name "cat", no images, zero counts and sizes,
 * and empty timestamps.
 */
fun emptySearchResultBean(name: String) = SearchResultBean(
    id = -1,
    name = name,
    description = "",
    isHot = 0,
    isFavorite = 0,
    images = emptyList(),
    voiceId = 0,
    messageCount = 0,
    width = 0,
    height = 0,
    createAt = "",
    updateAt = ""
)

/*
 * Maps a random-chat response parsed by Moshi, whose @Json names bind the snake_case keys, into an
 * AIRole.
 */
package com.zalralio.main.bean

import com.zalralio.main.db.table.AIRole
import com.squareup.moshi.Json

data class RandomChatData(
    @Json(name = "role_id")
    val roleId: Long,
    @Json(name = "session_id")
    val sessionId: Long,
    @Json(name = "role_name")
    val roleName: String,
    val images: List<String>,
    @Json(name = "voice_id")
    val voiceId: Int,
    @Json(name = "is_favorite")
    val isFavorite: Int,
) {
    /**
     * Only the role id, name, images and voice id are taken from the response; sessionId and
     * isFavorite are dropped, and the other arguments are fixed values.
     */
    fun toAIRole(): AIRole {
        return AIRole(
            roleId,
            roleName,
            "",
            images,
            0L,
            null,
            voiceId,
            -1,
            -1,
            -1,
            "",
            ""
        )
    }
}

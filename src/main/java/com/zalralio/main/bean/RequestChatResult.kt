/*
 * Result of a chat request parsed by Moshi; only roleName may be null.
 */
package com.zalralio.main.bean

import com.squareup.moshi.Json

data class RequestChatResult(
    @Json(name = "session_id")
    val sessionId: Long,
    @Json(name = "role_name")
    val roleName: String?,
    val images: List<String>
)

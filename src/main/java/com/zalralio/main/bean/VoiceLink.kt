/*
 * Holds the audio link string that Moshi reads from the audio_link key.
 */
package com.zalralio.main.bean

import com.squareup.moshi.Json

data class VoiceLink(
    @Json(name = "audio_link")
    val audioLink: String
)

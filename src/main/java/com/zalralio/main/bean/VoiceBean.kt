/*
 * Holds one voice entry parsed by Moshi, with the snake_case JSON keys mapped onto camelCase
 * properties, and copies it into a Voice table row.
 */
package com.zalralio.main.bean

import com.zalralio.main.db.table.Voice
import com.squareup.moshi.Json

data class VoiceBean(
    val id: Long,
    val type: Int,
    val voice: String,
    @Json(name="show_name") val showName: String,
    val avatar: String,
    @Json(name = "lang_id") val langId: Long,
    @Json(name = "cate_id") val cateId: Long,
    val sex: Int,
    val advanced: Int,
    val recommended: Int,
    @Json(name = "category_name") val categoryName: String,
    val default: Int,
    val age: Int,
) {
    /**
     * Each property goes by name to the Voice field of the same name, so all thirteen values pass
     * through unchanged.
     */
    fun toVoice() = Voice(
        id = id,
        type = type,
        voice = voice,
        showName =showName,
        avatar = avatar,
        langId = langId,
        cateId = cateId,
        sex = sex,
        advanced = advanced,
        recommended = recommended,
        categoryName = categoryName,
        default = default,
        age = age,
    )
}

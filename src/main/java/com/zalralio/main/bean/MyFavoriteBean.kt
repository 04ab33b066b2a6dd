/*
 * Holds one favorited record that fastjson fills from snake_case JSON keys via JSONField. It
 * repeats the asset fields except the review status, public flag and base message count.
 */
package com.zalralio.main.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class MyFavoriteBean(
    @JSONField(name = "id")
    val id: Long,
    @JSONField(name = "name")
    val name: String,
    @JSONField(name = "images")
    val images: List<String>,
    @JSONField(name = "description")
    val description: String,
    @JSONField(name = "message_count")
    val messageCount: Int,
    @JSONField(name = "created_at")
    val createdAt: String,
    @JSONField(name = "updated_at")
    val updatedAt: String,
    @JSONField(name = "width")
    val width: Int,
    @JSONField(name = "height")
    val height: Int,
    @JSONField(name = "voice_id")
    val voiceId: Int,
    @JSONField(name = "is_favorite")
    val isFavorite: Int
) {
    // Width-to-height ratio, with a default when the size is unknown
    val ratio: Float
        get() {
            // Zero height returns the fallback first, so the division never uses a zero divisor.
            return if (height.toFloat() == 0F) {
                0.5714286F
            } else {
                val f = (width.toFloat() / height.toFloat())
                // Zero width also falls back, so 0x800 yields the fallback while 200x800 yields
                // 0.25.
                if (f == 0F) {
                    0.5714286F
                } else f
            }
        }
}

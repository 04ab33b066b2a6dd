/*
 * Holds one asset record that fastjson fills from snake_case JSON keys via JSONField, and Keep
 * preserves it under code shrinking. Two computed properties derive display values: a layout ratio
 * from width and height, and a localized review label from approvalStatus.
 */
package com.zalralio.main.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import com.zalralio.main.R
import com.zalralio.main.utils.getString

@Keep
data class MyAssetsBean(
    @JSONField(name = "id") val id: Long,
    @JSONField(name = "name") val name: String,
    @JSONField(name = "images") val images: List<String>,
    @JSONField(name = "description") val description: String,
    @JSONField(name = "message_count") val messageCount: Int,
    @JSONField(name = "created_at") val createdAt: String,
    @JSONField(name = "updated_at") val updatedAt: String,
    @JSONField(name = "width") val width: Int,
    @JSONField(name = "height") val height: Int,
    @JSONField(name = "voice_id") val voiceId: Int,
    @JSONField(name = "base_message_count") val baseMessageCount: Int,
    @JSONField(name = "approval_status") val approvalStatus: Int,
    @JSONField(name = "is_public") val isPublic: Int,
    @JSONField(name = "is_favorite") val isFavorite: Int
) {

    // Width-to-height ratio, with a default when the size is unknown
    val ratio: Float
        get() {
            // Zero height returns the fallback before dividing, which avoids an infinite or NaN
            // ratio.
            return if (height.toFloat() == 0F) {
                0.5714286F
            } else {
                val f = (width.toFloat() / height.toFloat())
                // Zero width also falls back, so 0x500 gives the fallback while 300x600 gives 0.5.
                if (f == 0F) {
                    0.5714286F
                } else f
            }
        }

    val approvalStatusText: String?
        get() {
            // Only codes 0, 1 and 2 have labels, and any other code yields null.
            return when (approvalStatus) {
                0 -> getString(R.string.under_review)
                1 -> getString(R.string.review_passed)
                2 -> getString(R.string.review_failed)
                else -> null
            }
        }
}

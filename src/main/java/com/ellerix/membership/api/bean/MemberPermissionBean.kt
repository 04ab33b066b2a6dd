/*
 * Describes a member's purchased permission as bound by fastjson. Its composite status takes one
 * of the constants below, and MemberBean's helpers compare against them.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class MemberPermissionBean(
    @JSONField(name = "permission_id") val permissionId: String,
    @JSONField(name = "sku_id") val skuId: String,
    @JSONField(name = "buy_url") val buyUrl: String,
    @JSONField(name = "pay_channel") val payChannel: String,
    @JSONField(name = "permission_composite_status") val status: Int,
    @JSONField(name = "failure_time") val failureTime: String,
    @JSONField(name = "failure_time_text") val failureTimeText: String,
) {
    companion object {
        /**
         * The pay-channel codes are strings, matching the String type of payChannel.
         */
        const val PAY_CHANNEL_GOOGLE = "18"
        const val PAY_CHANNEL_APPLE = "19"
        const val STATUS_PERMANENT = 1 // 永久
        const val STATUS_AUTO = 2 // 自动续费
        /**
         * No constant covers status 4, so that value matches none of MemberBean's status helpers.
         */
        const val STATUS_VIP = 3// 正常vip, 非自动续费
        const val STATUS_COUPON = 5 // 体验
        const val STATUS_EXPIRED = 6 // vip过期
    }
}

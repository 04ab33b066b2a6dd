/*
 * Holds an order confirmation result whose fields are mapped from JSON keys by fastjson. It is
 * Parcelable, so it can be passed between Android components, and its status is read against the
 * companion codes.
 */
package com.ellerix.membership.api.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ConfirmResultBean(
    @JSONField(name = "status")
    val status: Int,
    @JSONField(name = "order_no")
    val orderNo: String?,
    @JSONField(name = "sku_name")
    val skuName: String?,
    @JSONField(name = "order_price")
    val price: String?,
    /**
     * 是否是订阅订单 0：否，1：是
     */
    @JSONField(name = "is_subscribe")
    val isSubscribe: Int,

    /**
     * 订单玩家结算的币种代码
     */

    @JSONField(name = "currency_code")
    val currencyCode: String?
) : Parcelable {

    /**
     * Codes for status: -1 means an error, 0 an order not yet confirmed, and 1 a confirmed order.
     */
    companion object {
        const val STATUS_ERROR = -1
        const val STATE_UNCONFIRMED = 0
        const val STATE_CONFIRMED = 1
    }

}

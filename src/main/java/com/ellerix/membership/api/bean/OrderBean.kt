/*
 * Describes one order record read from JSON, pairing raw status values with their display text
 * (order_status, subscribe_status and their _text keys).
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/**
 * All properties are non-null and read-only; amount and createdAt are strings, so arithmetic or
 * date use must parse them, and orderStatus alone is an Int.
 */
@Keep
data class OrderBean(
    @JSONField(name = "order_id")
    val orderID: String,
    @JSONField(name = "sku_id")
    val skuID: String,
    @JSONField(name = "sku_name")
    val skuName: String,
    @JSONField(name = "payment_channel_id")
    val paymentChannelId: String,
    @JSONField(name = "amount")
    val amount: String,
    @JSONField(name = "currency_code")
    val currencyCode: String,
    @JSONField(name = "created_at")
    val createdAt: String,
    @JSONField(name = "order_no")
    val orderNo: String,
    @JSONField(name = "subscribe_status")
    val subscribeStatus: String,
    @JSONField(name = "order_status_text")
    val orderStatusText: String,
    @JSONField(name = "order_status")
    val orderStatus: Int,
    @JSONField(name = "subscribe_status_text")
    val subscribeStatusText: String
)

/*
 * Holds the integer open_internal_purchase JSON value, mapped onto openInternalPurchase.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONField

@Keep
data class PurchaseChannelBean(
    @JSONField(name = "open_internal_purchase") val openInternalPurchase: Int
)

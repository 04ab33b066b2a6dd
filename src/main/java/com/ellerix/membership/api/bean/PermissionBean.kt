/*
 * Represents one membership permission record parsed from JSON, with fastjson mapping each
 * snake_case key onto a camelCase property, and @Keep stopping code shrinking from removing the
 * class. Only licenseId and the three data lists are nullable, so they are the only fields that
 * can hold null.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONField

@Keep
data class PermissionBean(
    @JSONField(name = "id")val id: String,
    @JSONField(name = "sku_id")val skuID: String,
    @JSONField(name = "permissions_name")val permissionsName: String,
    @JSONField(name = "failure_time")val failureTime: Long,
    @JSONField(name = "failure_time_text")val failureTimeText: String,
    @JSONField(name = "product_name")val productName: String,
    @JSONField(name = "status")val status: Int,
    @JSONField(name = "pay_channel")val payChannel: String,
    @JSONField(name = "buy_url")val buyUrl: String,
    @JSONField(name = "license_id")val licenseId: String?,
    @JSONField(name = "button_type")val buttonType: String,
    @JSONField(name = "button_text")val buttonText: String,
    @JSONField(name = "automatically_subscribe")val automaticallySubscribe: Int,
    @JSONField(name = "self_data")val selfData: List<SelfDataBean>?,
    @JSONField(name = "alone_data")val aloneData: List<AloneDataBean>?,
    @JSONField(name = "exclude_data")val excludeData: List<ExcludeDataBean>?


) {
    /**
     * These codes use the same types as the fields they describe: status and
     * automaticallySubscribe are Int, and payChannel is a String, so the channel codes are
     * strings.
     */
    companion object {
        const val STATUS_ALL = 0
        const val STATUS_VALID = 1
        const val STATUS_INVALID = 2
        const val PAY_CHANNEL_GOOGLE = "18"
        const val PAY_CHANNEL_APPLE = "19"
        const val AUTOMATICALLY_SUBSCRIBE_INACTIVE = 0// 未激活
        const val AUTOMATICALLY_SUBSCRIBE_ACTIVE = 1// 激活
        const val AUTOMATICALLY_SUBSCRIBE_CANCEL = 2// 取消
    }
}

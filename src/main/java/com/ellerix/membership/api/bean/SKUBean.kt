/*
 * Holds one purchasable SKU as fastjson reads it, with each property bound to its snake_case JSON
 * key through @JSONField. Only allChildSku, licenseID and license are nullable, so the other
 * fields are typed as always present. @Keep stops shrinking from renaming or removing the class.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class SKUBean(
    @JSONField(name = "sku_id")
    val skuID: String,
    @JSONField(name = "name")
    val name: String,
    @JSONField(name = "content")
    val content: String,
    @JSONField(name = "feature_id")
    val featureID: String,
    @JSONField(name = "product_name")
    val productName: String,
    @JSONField(name = "automatically_subscribe")
    val automaticallySubscribe: Int,
    @JSONField(name = "buy_url")
    val buyUrl: String,
    @JSONField(name = "is_hot")
    val isHot: Int,
    @JSONField(name = "buy_list")
    val buyList: List<BuyBean>,
    @JSONField(name = "all_child_sku")
    val allChildSku: List<ChildSKUBean>?,
    @JSONField(name = "license_id")
    val licenseID: String?,
    @JSONField(name = "license")
    val license: String?
) {
    /**
     * These constants are the expected values of automaticallySubscribe. Any other integer matches
     * none of them.
     */
    companion object {
        /**
         * 自动续订中或者通过非自动续订模式开通的此类型的权益
         */
        const val AUTOMATICALLY_SUBSCRIBE_ACTIVE = 1

        /**
         * 用户手动取消自动续订
         */
        const val AUTOMATICALLY_SUBSCRIBE_CANCEL = 2

        /**
         * 未开通
         */
        const val AUTOMATICALLY_SUBSCRIBE_INACTIVE = 0
    }
}

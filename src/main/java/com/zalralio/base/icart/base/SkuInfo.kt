/*
 * SKU id to request, plus its type, either TYPE_GIFT 1 or TYPE_SUB 2.
 */
package com.zalralio.base.icart.base

data class SkuInfo(val skuId: String, val type: Int) {
    companion object {
        const val TYPE_GIFT = 1
        const val TYPE_SUB = 2
    }
}

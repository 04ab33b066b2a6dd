/*
 * Pairs a SKU id with a store-specific details object of type T.
 */
package com.zalralio.base.icart.base

data class SkuDetails <T>(val skuId: String, val details: T)

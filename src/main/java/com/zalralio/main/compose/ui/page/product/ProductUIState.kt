/*
 * Screen state holding the SKU loading state and a purchase-in-progress flag.
 */
package com.zalralio.main.compose.ui.page.product

data class ProductUIState(
    val skuState: SkuUIState = SkuUIState.Init,
    val purchaseLoading: Boolean = false
)

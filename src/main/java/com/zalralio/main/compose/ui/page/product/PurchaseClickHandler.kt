/*
 * Purchase callback that passes the clicked SKU bean straight to the view model's purchase.
 */
package com.zalralio.main.compose.ui.page.product

import com.ellerix.membership.api.bean.SKUBean

internal class PurchaseClickHandler(private val viewModel: ProductViewModel) : (SKUBean) -> Unit {
    override fun invoke(skuBean: SKUBean) {
        viewModel.purchase(skuBean)
    }
}

/*
 * Gives every SKU row a null content type after reading the item at that index.
 */
package com.zalralio.main.compose.ui.page.product

import com.ellerix.membership.api.bean.SKUBean

public class SkuItemsType (
    private val items: List<SKUBean>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}

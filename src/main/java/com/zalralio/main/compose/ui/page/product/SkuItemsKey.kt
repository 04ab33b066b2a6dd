/*
 * Wraps a per-SKU key function as a key lookup that takes only an index; an index outside items
 * throws.
 */
package com.zalralio.main.compose.ui.page.product

import com.ellerix.membership.api.bean.SKUBean

public class SkuItemsKey (
    private val key: (Int, SKUBean) -> Any,
    private val items: List<SKUBean>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}

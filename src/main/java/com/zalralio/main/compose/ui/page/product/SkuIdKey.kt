/*
 * Keys each SKU row by its skuID and ignores the index.
 */
package com.zalralio.main.compose.ui.page.product

import com.ellerix.membership.api.bean.SKUBean

internal object SkuIdKey : (Int, SKUBean) -> Any {
    override fun invoke(index: Int, item: SKUBean): Any {
        return item.skuID
    }
}

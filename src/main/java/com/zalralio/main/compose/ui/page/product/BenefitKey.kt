/*
 * Keys each benefit row by its benefit value and ignores the index, so equal benefits give equal
 * keys.
 */
package com.zalralio.main.compose.ui.page.product

internal object BenefitKey : (Int, BenefitCompareBean) -> Any {
    override fun invoke(index: Int, item: BenefitCompareBean): Any {
        return item.benefit
    }
}

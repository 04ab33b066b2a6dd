/*
 * Gives each benefit row a content type, and every index yields null.
 */
package com.zalralio.main.compose.ui.page.product

public class BenefitItemsType(
    private val items: List<BenefitCompareBean>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}

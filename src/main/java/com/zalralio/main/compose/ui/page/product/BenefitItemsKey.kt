/*
 * Wraps a per-item key function as a key lookup that takes only an index; an index outside items
 * throws.
 */
package com.zalralio.main.compose.ui.page.product

public class BenefitItemsKey (
    private val key: (Int, BenefitCompareBean) -> Any,
    private val items: List<BenefitCompareBean>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}

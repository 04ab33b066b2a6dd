/*
 * Draws the benefit-comparison row at a given lazy-list index by passing the matching bean to
 * ItemBenefitCompare.
 */
package com.zalralio.main.compose.ui.page.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

public class BenefitItemContent(
    private val items: List<BenefitCompareBean>,
    private val viewModel: ProductViewModel,
) {
    @Composable
    public fun LazyItemScope.invoke(index: Int) {
        val bean = items[index]
        ItemBenefitCompare(
            benefitCompareBean = bean,
            isLastOne = viewModel.benefits.lastIndex == index,
        )
    }
}

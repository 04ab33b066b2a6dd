/*
 * Draws the SKU row at a lazy-list index. It picks a subscription or coin layout from the view
 * model and stores taps as the selected index.
 */
package com.zalralio.main.compose.ui.page.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.ellerix.membership.api.bean.SKUBean

public class SkuItemContent(
    private val items: List<SKUBean>,
    private val viewModel: ProductViewModel,
) {
    @Composable
    public fun LazyItemScope.invoke(index: Int) {
        val bean = items[index]
        // The subscription layout marks index 0 as best. Both layouts highlight the row that
        // equals viewModel.selectIndex, and a tap sets it to this index.
        if (viewModel.isSelectSubPlan) {
            ProductItem(
                skuBean = bean,
                isBest = index == 0,
                isLincese = viewModel.selectIndex == index,
                onSelect = { viewModel.selectIndex = index },
            )
        } else {
            SkuCoinItem(
                skuBean = bean,
                select = viewModel.selectIndex == index,
                onSelect = { viewModel.selectIndex = index },
            )
        }
        // Adds 15.dp of space after every row, including the last one.
        DTVerticalSpacer(15.dp)
    }
}

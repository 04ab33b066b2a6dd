/*
 * Span lookup for an indexed staggered grid that passes the index and the matching asset to the
 * supplied span function.
 */
package com.zalralio.main.compose.ui.page.assets

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import com.zalralio.main.bean.MyAssetsBean

class ItemsIndexedSpanLambda(private val span: (Int, MyAssetsBean) -> StaggeredGridItemSpan, private val items: List<MyAssetsBean>) : (Int) -> StaggeredGridItemSpan {
    override fun invoke(index: Int): StaggeredGridItemSpan {
        // The index must lie within items, so the grid's item count has to match this list.
        return span(index, items[index])
    }
}

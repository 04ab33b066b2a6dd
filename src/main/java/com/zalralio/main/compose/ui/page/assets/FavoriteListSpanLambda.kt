/*
 * Adapts a span function that takes an index and a bean into the index-only form the grid expects,
 * looking the bean up in the captured list.
 */
package com.zalralio.main.compose.ui.page.assets

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import com.zalralio.main.bean.MyFavoriteBean

/**
 * Span lambda for the favorites grid items.
 */
internal class FavoriteListSpanLambda(
    private val span: (Int, MyFavoriteBean) -> StaggeredGridItemSpan,
    private val items: List<MyFavoriteBean>,
) : (Int) -> StaggeredGridItemSpan {
    override fun invoke(index: Int): StaggeredGridItemSpan = span(index, items[index])
}

package com.zalralio.main.compose.ui.page.assets

import com.zalralio.main.bean.MyFavoriteBean

/**
 * Key lambda for the favorites grid items.
 */
internal class FavoriteListKeyLambda(
    private val key: (Int, MyFavoriteBean) -> Any,
    private val items: List<MyFavoriteBean>,
) : (Int) -> Any {
    /**
     * The index must lie within the captured list, or indexing throws.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}

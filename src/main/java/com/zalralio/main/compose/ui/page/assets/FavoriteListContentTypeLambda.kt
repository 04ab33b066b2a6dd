package com.zalralio.main.compose.ui.page.assets

import com.zalralio.main.bean.MyFavoriteBean

/**
 * Content-type lambda for the favorites grid items.
 */
internal class FavoriteListContentTypeLambda(
    private val items: List<MyFavoriteBean>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Every item shares a null content type, and the lookup still throws for an out-of-range
        // index.
        items[index]
        return null
    }
}

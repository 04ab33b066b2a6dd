/*
 * Item content for an indexed staggered grid. It takes the asset at the given index and draws it
 * with ItemAsset, which reports clicked role ids to onClickRole.
 */
package com.zalralio.main.compose.ui.page.assets

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import com.zalralio.main.bean.MyAssetsBean

class ItemsIndexedContentLambda(private val items: List<MyAssetsBean>, private val onClickRole: (Long) -> Unit) {
    @Composable
    fun invoke(scope: LazyStaggeredGridItemScope, index: Int) {
        val item = items[index]
        ItemAsset(item) { onClickRole(it) }
    }
}

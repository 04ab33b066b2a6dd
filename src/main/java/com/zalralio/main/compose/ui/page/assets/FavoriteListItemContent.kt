/*
 * Renders one staggered-grid cell by reading the bean at the given index and handing it to
 * ItemFavorite with a forwarding click callback.
 */
package com.zalralio.main.compose.ui.page.assets

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalralio.main.bean.MyFavoriteBean

/**
 * Item content lambda for the favorites grid.
 */
internal class FavoriteListItemContent(
    private val items: List<MyFavoriteBean>,
    private val onClickRole: (Long) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyStaggeredGridItemScope, index: Int) =
        with(scope) {
            val item = items[index]
            // Keyed on onClickRole, so the wrapper lambda is recreated only when that callback
            // changes.
            val onClick = remember(onClickRole) {
                { roleId: Long -> onClickRole(roleId) }
            }
            ItemFavorite(item, onClick)
        }
}

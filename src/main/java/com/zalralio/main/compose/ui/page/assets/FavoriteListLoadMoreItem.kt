/*
 * Draws the trailing cell of the favorites grid. It shows a spinner and hint text, and triggers
 * onLoadMore, only when three things hold: more pages exist, the list holds at least eight items,
 * and no refresh is running. Otherwise it draws only a small spacer. canLoadMore holds the shared
 * condition. It is evaluated inside a derived state that is rebuilt whenever the list snapshot
 * changes.
 */
package com.zalralio.main.compose.ui.page.assets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalralio.main.R
import com.zalralio.main.bean.MyFavoriteBean
import com.zalralio.main.compose.theme.white30
import com.zalralio.main.compose.ui.components.BasicLoadMore
import com.zalralio.main.compose.ui.components.DTVerticalSpacer

/**
 * Load-more row shown at the end of the favorites grid in MineAssetsScreen.
 */
internal class FavoriteListLoadMoreItem(
    private val isRefresh: Boolean,
    private val onLoadMore: suspend () -> Unit,
    private val favoriteList: State<List<MyFavoriteBean>>,
    private val hasMore: () -> Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyStaggeredGridItemScope) {
        with(scope) {
            val listSnapshot = favoriteList.value
            // The list snapshot read just above is the remember key, so each new list value
            // rebuilds the derived state and the condition is checked again.
            val showLoadMore = remember(listSnapshot) {
                derivedStateOf { canLoadMore(hasMore, favoriteList) }
            }
            if (showLoadMore.value && !isRefresh) {
                // Keyed on Unit, so the load runs once each time this branch enters composition.
                // It runs again only after the condition turns false and then true, or the cell
                // leaves and re-enters the grid.
                LaunchedEffect(Unit) { onLoadMore() }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    DTVerticalSpacer(3.dp)
                    BasicLoadMore(modifier = Modifier.size(55.dp))
                    Text(
                        text = stringResource(R.string.assets_load_more_tip),
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = white30,
                            fontSize = 12.sp
                        )
                    )
                    DTVerticalSpacer(16.dp)
                }
            } else {
                DTVerticalSpacer(5.dp)
            }
        }
    }

    companion object {
        /**
         * hasMore is called first, and the list size is read only if it returns true. Example:
         * with hasMore true, seven items gives false and eight gives true. With hasMore false the
         * result is false at any size.
         */
        fun canLoadMore(
            hasMore: () -> Boolean,
            favoriteList: State<List<MyFavoriteBean>>
        ): Boolean = hasMore() && favoriteList.value.size >= 8
    }
}

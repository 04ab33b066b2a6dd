/*
 * Draws the footer of a staggered asset grid, which shows a loading indicator and starts the next
 * page only when more data exists, the list holds at least eight items and no refresh is running.
 * Otherwise it shows a small gap. The class keeps its inputs so that `invoke` can be passed as an
 * item's content together with the grid's item scope.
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
import com.zalralio.main.bean.MyAssetsBean
import com.zalralio.main.compose.theme.white30
import com.zalralio.main.compose.ui.components.BasicLoadMore
import com.zalralio.main.compose.ui.components.DTVerticalSpacer

internal class AssetsLoadMoreItem(
    private val isRefresh: Boolean,
    private val onLoadMore: suspend () -> Unit,
    private val assetsList: State<List<MyAssetsBean>>,
    private val hasMore: () -> Boolean
) {
    @Composable
    operator fun invoke(scope: LazyStaggeredGridItemScope) {
        val assets = assetsList.value

        // The footer only loads more once the list holds at least 8 items
        val canLoadMore = remember(assets) {
            // Keyed on the list instance, so the size check is recomputed whenever a new list
            // arrives. For example, with seven items and hasMore() true the result is false, and
            // only the 5.dp spacer is drawn.
            derivedStateOf {
                hasMore() && assetsList.value.size >= 8
            }
        }

        // If a refresh is in progress, the load is held back even when more pages exist. This
        // keeps the two loads from overlapping.
        if (canLoadMore.value && !isRefresh) {
            // The Unit key means the load runs when this branch enters composition, not on every
            // recomposition. It runs again only after the branch has been left or the footer item
            // disposed and shown anew.
            LaunchedEffect(Unit) {
                // 加载更多
                onLoadMore()
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DTVerticalSpacer(3.dp)
                BasicLoadMore(
                    modifier = Modifier.size(55.dp)
                )
                // Load more text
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
            // Keeps a small bottom gap when no load is pending.
            DTVerticalSpacer(5.dp)
        }
    }
}

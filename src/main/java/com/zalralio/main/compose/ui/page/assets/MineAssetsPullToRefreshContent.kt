/*
 * Renders a horizontal pager whose pages are lists fed by one shared MineAssetsViewModel, with
 * every refresh and paging query keyed by the current tag value. Role clicks and the create-sheet
 * flag belong to the caller, and the pager only forwards those events back to them.
 */
package com.zalralio.main.compose.ui.page.assets

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

// Content of the pull-to-refresh box: page 0 shows the user's assets, any other page the favorites.
class MineAssetsPullToRefreshContent(
    private val pagerState: PagerState,
    private val viewModel: MineAssetsViewModel,
    private val onClickRole: (Long) -> Unit,
    private val tag: State<String>,
    private val isShowCreateAIRoleBottomSheet: MutableState<Boolean>,
) {
    /**
     * As an operator invoke, an instance is called like a function inside the refresh box's
     * content.
     */
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
        ) { page ->
            when (page) {
                0 -> {
                    // The refresh flag is read with tag.value during composition, while hasMore
                    // and onLoadMore are lambdas that read the tag only when they are called.
                    AssetsList(
                        viewModel,
                        viewModel.isRefreshing(tag.value),
                        { isShowCreateAIRoleBottomSheet.value = true },
                        { viewModel.hasMore(tag.value) },
                        { viewModel.onLoadMore(tag.value) },
                        { onClickRole(it) },
                    )
                }

                else -> {
                    // The argument order differs from AssetsList, with hasMore before the refresh
                    // flag, and no create-sheet callback is passed.
                    FavoriteList(
                        viewModel,
                        { viewModel.hasMore(tag.value) },
                        viewModel.isRefreshing(tag.value),
                        { viewModel.onLoadMore(tag.value) },
                        { onClickRole(it) },
                    )
                }
            }
        }
    }
}

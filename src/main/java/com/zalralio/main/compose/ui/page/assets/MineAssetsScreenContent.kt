/*
 * Lays out the my-assets page inside a box: a column kept clear of the status and navigation bars
 * holds the top bar and a pull-to-refresh area, and the create-role bottom sheet is composed after
 * that column. All state comes in through the constructor. The pager state ties the top bar's tab
 * to the content pager, while the refreshing and sheet-visibility MutableStates are written here
 * and read by the indicator, the content and the sheet. invoke is composable, so it must be called
 * during composition.
 */
package com.zalralio.main.compose.ui.page.assets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zalralio.main.compose.navigation.MainRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
* 我的资产页可组合内容容器。
*
* 组合顶部栏和可下拉刷新的内容区，并管理创建角色弹窗。
*/
@OptIn(ExperimentalMaterial3Api::class)
internal class MineAssetsScreenContent(
    /** 导航回调，交给创建角色弹窗使用。 */
    private val navigate: (MainRoute) -> Unit,
     /** 顶部栏的返回回调。 */
     private val onBack: () -> Unit,
     /** Pager 状态，顶部栏切换时滚动到对应页。 */
     private val pagerState: PagerState,
     /** 页面级协程作用域，用于滚动 Pager 和触发刷新。 */
     private val scope: CoroutineScope,
     /** 我的资产页 ViewModel。 */
     private val viewModel: MineAssetsViewModel,
     /** 下拉刷新状态。 */
     private val refreshState: PullToRefreshState,
     /** 是否正在刷新。 */
     private val refreshing: MutableState<Boolean>,
     /** 当前标签。 */
     private val tag: State<String>,
     /** 点击角色时的回调，参数为角色 id。 */
     private val onClickRole: (Long) -> Unit,
     /** 创建角色弹窗是否显示。 */
     private val isShowCreateAIRoleBottomSheet: MutableState<Boolean>,
){
    /**
     * 渲染我的资产页面内容。
     *
     * 内容避开状态栏和导航栏，内容区使用 Material3 PullToRefreshBox 下拉刷新。
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke (boxScope: BoxScope) {
        Column(
            Modifier
                .statusBarsPadding()
                .navigationBarsPadding()
                .fillMaxSize(),
            Arrangement.Top,
            Alignment.Start
        ) {
            // Reading currentPage during composition recomposes the top bar whenever the pager
            // settles on another page, so the selected tab follows swipes as well as taps.
            val currentTab = pagerState.currentPage
            // animateScrollToPage is a suspend function, so a tap on tab index launches it in the
            // page scope instead of calling it from the click callback.
            TopBar(onBack, currentTab) { index ->
                scope.launch { pagerState.animateScrollToPage(index) }
            }

            // refreshing is set to true before the coroutine is launched, so the indicator shows
            // on the next frame rather than after the coroutine is scheduled. The box gets
            // weight(1f, fill = false), so it takes at most the height left below the top bar
            // without being forced to fill it. The indicator and content are built from the same
            // refreshState and refreshing values that are given to the box.
            PullToRefreshBox(
                isRefreshing = refreshing.value,
                onRefresh = {
                    refreshing.value = true
                    scope.launch {
                        // The current tab restarts from its first page; the indicator stays up for
                        // the whole load.
                        refreshAssets(viewModel, tag, refreshing)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false),
                state = refreshState,
                indicator = {
                    with(PullToRefreshContent(refreshState, refreshing)) { invoke() }
                },
                content = {
                    MineAssetsPullToRefreshContent(
                        pagerState, viewModel, onClickRole, tag, isShowCreateAIRoleBottomSheet
                    )(this)
                }
            )
        }
        // Reading the value here recomposes this function when the sheet is opened or closed.
        val isVisible =  isShowCreateAIRoleBottomSheet.value

    // The sheet is composed after the column, so it draws above the page content. Its visibility
    // callback writes back into the shared state, so closing the sheet hides it on the next
    // recomposition.
    CreateRoleBottomSheet(
            isVisible,
            { isShowCreateAIRoleBottomSheet.value = it },
            navigate
        )
    }
}

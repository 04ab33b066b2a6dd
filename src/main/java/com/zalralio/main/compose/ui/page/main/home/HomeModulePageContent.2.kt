package com.zalralio.main.compose.ui.page.main.home

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.bean.SearchResultBean
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.db.table.AIRole
import com.zalralio.main.utils.StatisticsUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.collections.mapOf

/**
 * 首页主内容：搜索框 + 搜索结果弹层；精选列表等模块在其下方的 BoxWithConstraints 中。
 */
class HomeModulePageContent(
    private val homeViewModel: HomeViewModel,
    private val context: Context,
    private val navigate: (MainRoute) -> Unit,
    private val onJumpMine: () -> Unit,
    private val scope: CoroutineScope,
    private val showCreateRoleBottomSheet: () -> Unit,
    private val dailyFeatured: State<List<AIRole>>,
    private val createdFromUsers: State<List<AIRole>>,
) {

    @Composable
    fun BoxScope.Content() {
        // statusBarsPadding comes before fillMaxSize, so all content starts below the status bar.
        Column(
            Modifier
                .statusBarsPadding()
                .fillMaxSize(),
            Arrangement.Top,
            Alignment.Start
        ) {
            DTHomeSearchBar(
                searchText = homeViewModel.searchText,
                onSearchTextChange = remember(homeViewModel) {
                    { homeViewModel.searchText = it }
                },
                searchPlaceholder = stringResource(R.string.home_page_search_placeholder),
                onSearchBoxClick = remember(context, homeViewModel) {
                    {
                        // searchText is read when the box is clicked, not when the lambda was
                        // remembered. The event therefore records the text being searched.
                        StatisticsUtil.onEvent(
                            context,
                            "Search_box",
                            mapOf("Search_box" to homeViewModel.searchText)
                        )
                        homeViewModel.onSearch()
                    }
                },
                avatarPainter = painterResource(R.drawable.image_avatar_no_login),
                onAvatarClick = remember(navigate, onJumpMine) {
                    {
                        // Users who are not logged in go to Login; logged-in users go to their own
                        // page.
                        if (!Membership.isLogin()) {
                            navigate(MainRoute.Login)
                        } else {
                            onJumpMine()
                        }
                    }
                }
            )
            SearchResultPop(
                results = homeViewModel.searchResult,
                offsetY = (-8).dp,
                onClick = remember(scope, navigate, homeViewModel, context) {
                    { bean: SearchResultBean -> scope.launch { searchResultClick(context, bean, navigate, homeViewModel) } }
                },
                onDismiss = remember(homeViewModel) { { homeViewModel.closeSearchResultPopup() } }
            )
            // Inside the outer Column this is measured after the search bar, so fillMaxSize fills
            // only the height left below it.
            BoxWithConstraints(
                modifier = Modifier.fillMaxSize(),
            ) {
                // maxWidth and maxHeight are Dp values; .value is their plain number, and .dp
                // turns it back into the same size, so 360.dp becomes 360f and then 360.dp again.
                // The inner column therefore takes exactly the bounds this box was given.
                val widthPx = maxWidth.value
                val heightPx = maxHeight.value
                Column(
                    Modifier
                        .width(widthPx.dp)
                        .height(heightPx.dp)
                ) {
                    recomposeDTHomeBoxTopBar(
                        Modifier.fillMaxWidth(),
                        tabs = listOf("精选", "关注"),
                        selectedIndex = homeViewModel.selectedBoxTopIndex,
                        onTabSelected = remember(homeViewModel) {
                            {
                                homeViewModel.selectedBoxTopIndex = it
                            }
                        },
                    )
                    // 0 shows the featured list and 1 the follow page. Any other index shows the
                    // tab bar with nothing beneath it.
                    when (homeViewModel.selectedBoxTopIndex) {
                        0 -> HomeMainFeatured(
                            Modifier.fillMaxSize(),
                            dailyFeatured.value,
                            createdFromUsers.value,
                            remainShowHeight = 0.dp,
                            onCreateBuddyClick = {
                                showCreateRoleBottomSheet()
                            },
                            onImageClick = remember(scope, context, navigate, homeViewModel) {
                                { imageId ->
                                    scope.launch { imageClick(context, imageId, navigate, homeViewModel) }
                                }
                            },
                        )

                        1 -> HomeMainFollow()
                    }
                }
            }
        }
    }
}

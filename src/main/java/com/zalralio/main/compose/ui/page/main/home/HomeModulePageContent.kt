/*
 * Lays out the home screen as a search bar, a search-result popup and a two-column lazy grid, all
 * tied to one HomeViewModel that holds the search text and results. Content is the entry point: it
 * puts the search pieces in a column, then opens a BoxWithConstraints and passes its scope to
 * invoke, which fills the grid. The grid always starts with a banner, adds each role section only
 * when its State list is non-empty, and adds a footer only when both sections are shown. Clicks
 * lead to navigation, a login check, a statistics event or a coroutine in the shared scope.
 */
package com.zalralio.main.compose.ui.page.main.home

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalralio.main.AppResources
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.bean.SearchResultBean
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.compose.theme.lightPink
import com.zalralio.main.compose.theme.pink40
import com.zalralio.main.compose.ui.components.LocalDTNavigationBarHeight
import com.zalralio.main.db.table.AIRole
import com.zalralio.main.utils.StatisticsUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 首页主内容：搜索框 + 搜索结果弹层；精选列表在其下方的 BoxWithConstraints 中，其范围交给横幅定尺寸。
 */
internal class HomeModulePageContent(
    private val homeViewModel: HomeViewModel,
    private val context: Context,
    private val navigate: (MainRoute) -> Unit,
    private val onJumpMine: () -> Unit,
    private val scope: CoroutineScope,
    private val showCreateRoleBottomSheet: () -> Unit,
    private val dailyFeatured: State<List<AIRole>>,
    private val createdFromUsers: State<List<AIRole>>,
) {

    /**
     * As an extension on BoxScope it can only be called inside a Box; the column fills that box
     * below the status bar inset.
     */
    @Composable
    fun BoxScope.Content() {
        Column(
            Modifier
                .statusBarsPadding()
                .fillMaxSize(),
            Arrangement.Top,
            Alignment.Start
        ) {
            // Each callback is wrapped in remember, keyed on what it captures, so recomposition
            // keeps the same lambda until one of those inputs changes.
            DTHomeSearchBar(
                searchText = homeViewModel.searchText,
                onSearchTextChange = remember(homeViewModel) { SearchTextInputFunction(homeViewModel) },
                placeholder = stringResource(R.string.home_page_search_placeholder),
                onSearch = remember(context, homeViewModel) {
                    {
                        // The search text is read when the search fires, not when the lambda was
                        // remembered, so the event logs the query as it was submitted.
                        StatisticsUtil.onEvent(
                            context,
                            "Search_box",
                            mapOf("Search_box" to homeViewModel.searchText)
                        )
                        homeViewModel.onSearch()
                    }
                },
                avatar = painterResource(R.drawable.image_avatar_no_login),
                onAvatarClick = remember(navigate, onJumpMine) {
                    {
                        // Login state is checked on every click rather than captured, so signing
                        // in or out takes effect without rebuilding this lambda.
                        if (!Membership.isLogin()) {
                            navigate(MainRoute.Login)
                        } else {
                            onJumpMine()
                        }
                    }
                }
            )
            // Each tapped result launches its own coroutine in the shared scope, which builds a
            // new SearchResultChat for that bean and runs it.
            SearchResultPop(
                data = homeViewModel.searchResult,
                offset = (-8).dp,
                onItemClick = remember(scope, navigate, homeViewModel, context) {
                    { bean: SearchResultBean -> scope.launch { SearchResultChat(bean, navigate, homeViewModel, context).run() } }
                },
                onDismiss = remember(homeViewModel) { { homeViewModel.closeSearchResultPopup() } }
            )
            // This box takes the column's remaining space, and its measured constraints are what
            // the banner receives.
            BoxWithConstraints(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Calls this class's own operator invoke, passing the constraints scope down to
                // the grid.
                invoke(this)
            }
        }
    }

    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        // The bottom padding equals the navigation bar height from the composition, so the last
        // row can scroll clear of the bar.
        val navHeight = LocalDTNavigationBarHeight.current
        // With two fixed columns, maxLineSpan is 2, so the banner, the titles and the footer each
        // take a whole row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = navHeight
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The banner has a constant key and is added on every composition, so it stays first
            // even when both lists are empty.
            item(
                key = "banner",
                span = { GridItemSpan(maxLineSpan) }
            ) {
                // The banner item is built from the shared dependencies and then invoked with this
                // grid item's scope.
                HomeBannerGridItem(
                    homeViewModel = homeViewModel,
                    boxWithConstraintsScope = boxWithConstraintsScope,
                    context = context,
                    coroutineScope = scope,
                    navigate = navigate,
                    showCreateRoleBottomSheet = showCreateRoleBottomSheet
                )(this)
            }

            // takeIf turns an empty list into null, so an empty section adds neither its title nor
            // any card.
            dailyFeatured.value.takeIf { it.isNotEmpty() }?.let { list ->
                item(
                    key = "DAILY_FEATURED_TITLE",
                    span = { GridItemSpan(maxLineSpan) },
                    content = dailyFeaturedTitleItem
                )
                // Keys are the raw role ids, and both sections share the ROLE_CARD content type so
                // card compositions can be reused across them.
                items(
                    count = list.size,
                    key = { index -> list[index].id },
                    contentType = { index -> "ROLE_CARD" }
                ) { index ->
                    val role = list[index]
                    // A new RoleChatLaunchAction is built each time a card composes, capturing
                    // that row's role as the click target.
                    HomeRoleCard(
                        roleUIInfo = role,
                        tagIcon = painterResource(AppResources.drawable.ic_hearts_home_role_card),
                        tagIconColor = lightPink,
                        tagColor = pink40,
                        onClick = RoleChatLaunchAction(scope, homeViewModel, role, context, navigate)
                    )
                }
            }

            createdFromUsers.value.takeIf { it.isNotEmpty() }?.let { list ->
                item(
                    key = "CREATED_FROM_USERS_TITLE",
                    span = { GridItemSpan(maxLineSpan) },
                    content = createdFromUsersTitleItem
                )
                // The prefix keeps keys unique when a role is in both lists: id 7 gives key 7
                // above and CREATED_FROM_USERS_7 here, since the lazy grid throws on equal keys.
                items(
                    count = list.size,
                    key = { index -> "CREATED_FROM_USERS_${list[index].id}" },
                    contentType = { index -> "ROLE_CARD" }
                ) { index ->
                    val role = list[index]
                    HomeRoleCard(
                        roleUIInfo = role,
                        tagIcon = painterResource(AppResources.drawable.ic_hearts_home_role_card),
                        tagIconColor = lightPink,
                        tagColor = pink40,
                        onClick = RoleChatLaunchAction(scope, homeViewModel, role, context, navigate)
                    )
                }
            }

            // The footer is only shown when both sections have content
            val hasCreated = createdFromUsers.value.isNotEmpty()
            val hasDaily = dailyFeatured.value.isNotEmpty()
            // Example: if the daily list has 4 roles and the other list is empty, the grid holds
            // the banner, the daily title and 4 cards, with no footer.
            if (hasCreated && hasDaily) {
                item(
                    key = "LIST_FOOTER",
                    span = { GridItemSpan(maxLineSpan) },
                    content = roleListFooterItem
                )
            }
        }
    }
}

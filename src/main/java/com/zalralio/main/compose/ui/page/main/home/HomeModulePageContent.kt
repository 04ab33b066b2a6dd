package com.zalralio.main.compose.ui.page.main.home

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.AppResources
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.compose.theme.lightPink
import com.zalralio.main.compose.theme.pink40
import com.zalralio.main.compose.ui.components.DTTitle
import com.zalralio.main.compose.ui.components.LocalDTNavigationBarHeight
import com.zalralio.main.db.table.AIRole
import g2.G_2

/**
 * Holds the home screen's dependencies so that the composable call only needs the enclosing
 * BoxWithConstraints scope, which the banner receives for its sizing.
 */
internal class HomeModulePageContent(
    private val homeViewModel: HomeViewModel,
    private val context: Context,
    private val scope: G_2,
    private val navigate: (MainRoute) -> Unit,
    private val showCreateRoleBottomSheet: () -> Unit,
    private val dailyFeatured: State<List<AIRole>>,
    private val createdFromUsers: State<List<AIRole>>,
) {

    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        // The bottom padding equals the navigation bar height, so the last row can scroll clear of
        // the bar instead of ending beneath it.
        val navHeight = LocalDTNavigationBarHeight.current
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
            // A span of maxLineSpan makes the banner, titles and footer each fill a whole row
            // across both columns.
            item(
                key = "banner",
                span = { GridItemSpan(maxLineSpan) }
            ) {
                homeBannerContent(
                    homeViewModel = homeViewModel,
                    boxWithConstraintsScope = boxWithConstraintsScope,
                    context = context,
                    coroutineScope = scope,
                    navigate = navigate,
                    showCreateRoleBottomSheet = showCreateRoleBottomSheet
                )
            }

            // An empty list adds neither a title nor cards, so the section disappears completely.
            dailyFeatured.value.takeIf { it.isNotEmpty() }?.let { list ->
                item(
                    key = "DAILY_FEATURED_TITLE",
                    span = { GridItemSpan(maxLineSpan) }
                ) {
                    DTTitle(
                        text = stringResource(AppResources.string.home_daily_featured_title),
                        fontSize = 20.sp
                    )
                }
                // Keys share one grid, so a role id that appears in both lists would give two
                // items the same key, and lazy grids require keys to be unique. The index lambdas
                // read the list captured here, so the key and the card always come from the same
                // list.
                items(
                    count = list.size,
                    key = { index -> list[index].id },
                    contentType = { index -> "ROLE_CARD" }
                ) { index ->
                    val role = list[index]
                    // Both sections use the contentType "ROLE_CARD", so card compositions can be
                    // reused across the two sections while scrolling.
                    HomeRoleCard(
                        role = role,
                        cardBackground = painterResource(AppResources.drawable.ic_hearts_home_role_card),
                        nameBgColor = lightPink,
                        descColor = pink40,
                        onClick = roleCardClick(scope, homeViewModel, role, context, navigate)
                    )
                }
            }

            createdFromUsers.value.takeIf { it.isNotEmpty() }?.let { list ->
                item(
                    key = "CREATED_FROM_USERS_TITLE",
                    span = { GridItemSpan(maxLineSpan) }
                ) {
                    DTTitle(
                        text = stringResource(AppResources.string.home_created_from_users_title),
                        fontSize = 20.sp
                    )
                }
                items(
                    count = list.size,
                    key = { index -> list[index].id },
                    contentType = { index -> "ROLE_CARD" }
                ) { index ->
                    val role = list[index]
                    HomeRoleCard(
                        role = role,
                        cardBackground = painterResource(AppResources.drawable.ic_hearts_home_role_card),
                        nameBgColor = lightPink,
                        descColor = pink40,
                        onClick = roleCardClick(scope, homeViewModel, role, context, navigate)
                    )
                }
            }

            // The footer is only shown when both sections have content
            val hasCreated = createdFromUsers.value.isNotEmpty()
            val hasDaily = dailyFeatured.value.isNotEmpty()
            if (hasCreated && hasDaily) {
                // The fixed key keeps the footer's identity stable when sections above it change
                // size.
                item(
                    key = "LIST_FOOTER",
                    span = { GridItemSpan(maxLineSpan) }
                ) {
                    HomeListFooter()
                }
            }
        }
    }
}

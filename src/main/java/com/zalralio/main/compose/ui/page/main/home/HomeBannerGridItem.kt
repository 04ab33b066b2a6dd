/*
 * Renders the home screen's top banner carousel at the full width of the enclosing
 * BoxWithConstraints and maps each click to an action by slide position. A click on slide 0
 * records a statistics event. It then uses the shared coroutine scope to ask the view model for a
 * random chat while a loading indicator shows, and opens that chat. Slide 1 opens the
 * role-creation bottom sheet. Slide 2 records two statistics events and opens the product route.
 * Every click, matched or not, is logged with its index.
 */
package com.zalralio.main.compose.ui.page.main.home

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.layout.AppLogger
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.compose.ui.components.DTBanner
import com.zalralio.main.compose.ui.components.DTBannerItem
import com.zalralio.main.utils.StatisticsUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeBannerGridItem(
    private val homeViewModel: HomeViewModel,
    private val boxWithConstraintsScope: BoxWithConstraintsScope,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val navigate: (MainRoute) -> Unit,
    private val showCreateRoleBottomSheet: () -> Unit
) {
    @Composable
    operator fun invoke(lazyGridItemScope: LazyGridItemScope) {
        val bannerData = homeViewModel.bannerData
        // requiredWidth ignores the incoming width constraints, so the banner takes the enclosing
        // box's maxWidth even when the grid cell offers less.
        DTBanner(
            bannerData,
            Modifier.requiredWidth(boxWithConstraintsScope.maxWidth)
        ) { index: Int, _: DTBannerItem ->
            when (index) {
                0 -> {
                    StatisticsUtil.onEvent(
                        context,
                        "Top_Banner_clicks",
                        mapOf("Top_Banner_clicks" to "Banner_1")
                    )
                    // The two lambdas give the view model a way to open the Login or Product route
                    // itself. Whether either one is called is decided inside randomChat.
                    coroutineScope.launch {
                        homeViewModel.showLoading(true)
                        val pair = homeViewModel.randomChat(
                            context,
                            {
                                navigate.invoke(MainRoute.Login)
                            },
                            {
                                navigate.invoke(MainRoute.Product)
                            }
                        )
                        homeViewModel.showLoading(false)
                        // A null result opens nothing. Otherwise the pair is read as role id first
                        // and chat id second.
                        pair?.let { (roleId, chatId) ->
                            navigate.invoke(MainRoute.Chat(roleId, chatId))
                        }
                    }
                }

                1 -> {
                    showCreateRoleBottomSheet()
                }

                2 -> {
                    StatisticsUtil.onEvent(
                        context,
                        "Top_Banner_clicks",
                        mapOf("Top_Banner_clicks" to "Banner_2")
                    )
                    StatisticsUtil.onEvent(
                        context,
                        "Purchase_page",
                        mapOf("Purchase_page" to "Banner")
                    )
                    navigate.invoke(MainRoute.Product)
                }
            }
            AppLogger.d("轮播图被点击：$index")
        }
    }
}

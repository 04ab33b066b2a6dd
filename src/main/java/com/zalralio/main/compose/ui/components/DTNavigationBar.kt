package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zalralio.main.R
import com.zalralio.main.compose.theme.Black
import kotlinx.coroutines.launch

/**
 * Height of the navigation bar drawn over the bottom of the main pages (system navigation inset
 * included), so their scrolling content can end clear of it. 0 outside DTNavigationBarScaffold.
 */
val LocalDTNavigationBarHeight = staticCompositionLocalOf<Dp> { 0.dp }

/**
 * Main screen frame: a pager with one page per navigation item, and the navigation bar over its
 * bottom edge. Tapping an item shows its page; the extra item in the middle of the bar runs
 * onCreateRole and has no page. Pages are changed only from the bar, not by swiping.
 */
@Composable
fun DTNavigationBarScaffold(
    pagerState: PagerState,
    navigationItemData: List<DTNavigationItemData>,
    moreNavigationItemData: DTNavigationItemData,
    onCreateRole: () -> Unit,
    content: @Composable PagerScope.(Int) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    var barHeight by remember { mutableStateOf(0.dp) }
    Box(modifier = Modifier.fillMaxSize()) {
        CompositionLocalProvider(LocalDTNavigationBarHeight provides barHeight) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = false,
                pageContent = content,
            )
        }
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Black)
                .onSizeChanged { barHeight = with(density) { it.height.toDp() } }
                .navigationBarsPadding()
                .height(56.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            navigationItemData.forEachIndexed { index, item ->
                if (index == navigationItemData.size / 2) {
                    NavigationItem(moreNavigationItemData, selected = false, onClick = onCreateRole)
                }
                NavigationItem(item, selected = pagerState.currentPage == index) {
                    coroutineScope.launch { pagerState.scrollToPage(index) }
                }
            }
        }
    }
}

/** One bar item: its icon for the current state, with a line under it while selected. */
@Composable
private fun NavigationItem(item: DTNavigationItemData, selected: Boolean, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .width(64.dp)
            .fillMaxHeight()
            .testTag("navigation_item_${item.id}")
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(if (selected) item.icon.enableDrawable else item.icon.disableDrawable),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
        if (selected) {
            Image(
                painter = painterResource(R.drawable.ic_navigation_selected_line),
                contentDescription = null,
                modifier = Modifier.width(16.dp).height(3.dp),
            )
        }
    }
}

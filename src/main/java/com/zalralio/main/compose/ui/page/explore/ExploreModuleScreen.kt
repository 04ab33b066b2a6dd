/*
 * Builds an explore screen with a three-tab header above a horizontal pager. ExploreModuleScreen
 * owns the pager state. Tabs reads the current page to style the selected tab and reports taps
 * back, and each tap launches an animated scroll on a coroutine scope remembered with the
 * composable. User swiping is disabled, so tab taps are the only way the page changes. Tabs places
 * its labels against one-third and two-thirds guidelines and hangs a gradient indicator under
 * whichever tab is selected.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.zalralio.main.R
import com.zalralio.main.compose.ui.components.DTPage
import kotlinx.coroutines.launch

@Composable
fun ExploreModuleScreen(onRoleClick: (Long) -> Unit = {}) {
    // Must match the three tab rows drawn by Tabs, whose indexes 0, 1 and 2 are passed straight to
    // the pager.
    val pageCount = 3
    // The count is supplied as a lambda, and no initial page is given, so the pager starts on page
    // 0 and the first tab shows as selected.
    val pagerState = rememberPagerState { pageCount }
    // The scope is tied to this composable's lifetime, which is needed because animateScrollToPage
    // is a suspend function and cannot be called from the click lambda directly.
    val coroutineScope = rememberCoroutineScope()

    DTPage(background = R.drawable.bg_mine) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The selected index follows currentPage, so the highlight can move through tab 1
            // while an animated jump from page 0 to page 2 passes over it.
            Tabs(
                selectedTabIndex = pagerState.currentPage,
                onTabSelected = { index ->
                    coroutineScope.launch {
                        // Each tap starts its own coroutine that animates the pager to the tapped
                        // page.
                        pagerState.animateScrollToPage(index)
                    }
                }
            )

            // weight(1f) gives the pager all the height left under the tabs. With three pages, a
            // beyondViewportPageCount of 3 keeps every off-screen page composed, so their state
            // survives switching.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                beyondViewportPageCount = 3,
                userScrollEnabled = false
            ) { pageIndex ->
                ExploreModulePage(pageIndex, onRoleClick)
            }
        }
    }
}

/**
 * Draws the tab header without holding any state: it renders from selectedTabIndex and reports
 * tapped indexes 0 to 2 through onTabSelected.
 */
@Composable
private fun Tabs(selectedTabIndex: Int, onTabSelected: (Int) -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        ConstraintLayout(
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 16.dp)
                .height(48.dp)
        ) {
            // The refs tie the tab rows, the track line, the spacer gap, the indicator and the
            // shadow image to each other inside this layout.
            val (tab1, tab2, tab3, glowEffect, planetShadow, line1, diamond) = createRefs()
            // The guidelines are fractions of this layout's resolved width; for example, if the
            // layout resolves to 302dp, they sit at about 100.7dp and 201.3dp.
            val startThird = createGuidelineFromStart(1f / 3f)
            val startTwoThirds = createGuidelineFromStart(2f / 3f)

            // 女生Tab内容
            Row(
                modifier = Modifier
                    .clickable { onTabSelected(0) }
                    .constrainAs(tab1) {
                        // The first tab ends at the one-third guideline.
                        end.linkTo(startThird)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(
                        id = if (selectedTabIndex == 0) R.drawable.ic_girls_selected else R.drawable.ic_girls_unselected
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(R.string.girls),
                    color = if (selectedTabIndex == 0) Color.White else colorResource(R.color.color_ACACAC),
                )
            }

            // 男生Tab内容
            Row(
                modifier = Modifier
                    .clickable { onTabSelected(1) }
                    .constrainAs(tab2) {
                        // Linking both sides with the default bias centres the middle tab between
                        // the two guidelines.
                        linkTo(start = startThird, end = startTwoThirds)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(
                        id = if (selectedTabIndex == 1) R.drawable.ic_guys_selected else R.drawable.ic_guys_unselected
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(R.string.guys),
                    color = if (selectedTabIndex == 1) Color.White else colorResource(R.color.color_ACACAC),
                )
            }

            // 动画Tab内容
            Row(
                modifier = Modifier
                    .clickable { onTabSelected(2) }
                    .constrainAs(tab3) {
                        // The third tab is only start-linked, so it begins at the two-thirds
                        // guideline and extends to the right.
                        start.linkTo(startTwoThirds)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(
                        id = if (selectedTabIndex == 2) R.drawable.ic_anime_selected else R.drawable.ic_anime_def
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(R.string.anime),
                    color = if (selectedTabIndex == 2) Color.White else colorResource(R.color.color_ACACAC),
                )
            }

            // A 1dp track spanning the header. Its top is tied to the indicator's top, and the
            // indicator is declared later and drawn over it, so the indicator appears to sit on
            // the track.
            Box(
                modifier = Modifier
                    .height(1.dp)
                    .width(302.dp)
                    .background(
                        color = colorResource(R.color.white10),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .constrainAs(line1) {
                        top.linkTo(glowEffect.top)
                    }
                    .animateContentSize()
            )

            // An invisible spacer whose 4dp padding on every side gives it 8dp of height, creating
            // the gap between the tab row and the indicator.
            Spacer(
                modifier = Modifier
                    .padding(4.dp)
                    .constrainAs(diamond) {
                        // The tab rows have no vertical constraints, so they all sit at the top
                        // edge, and tab1's bottom serves as the baseline for the whole row.
                        top.linkTo(tab1.bottom)                       // 位于 tab1 下方
                    }
            )

            // A 96dp gradient bar marking the selected tab; it moves whenever selectedTabIndex
            // changes and the constraints are rebuilt.
            Box(
                modifier = Modifier
                    .width(96.dp)
                    .height(3.dp)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                colorResource(R.color.color_554FFF),
                                colorResource(R.color.color_A332FF),
                                colorResource(R.color.color_FA6DF2)
                            )
                        ),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .constrainAs(glowEffect) {
                        // Indicator follows the selected tab
                        val selectedTab = when (selectedTabIndex) {
                            // Index 0 maps to tab1 and 1 to tab2; any other value, including an
                            // out-of-range one, falls through to tab3.
                            0 -> tab1
                            1 -> tab2
                            else -> tab3
                        }
                        // Linking both start and end centres the fixed 96dp bar on the chosen tab,
                        // even when the tab itself is narrower.
                        start.linkTo(selectedTab.start)
                        end.linkTo(selectedTab.end)
                        // The bar's top follows the spacer's bottom, placing it 8dp below the tab
                        // row.
                        top.linkTo(diamond.bottom)
                    }
                    .animateContentSize()
            )

            // A decorative shadow image, cropped to 96 by 24dp to fill its box.
            Image(
                painter = painterResource(id = R.drawable.ic_planet_shadow),
                contentDescription = "装饰图片",
                modifier = Modifier
                    .size(width = 96.dp, height = 24.dp)
                    .constrainAs(planetShadow) {
                        // Only the top is constrained, placing the shadow directly under the
                        // indicator bar.
                        top.linkTo(glowEffect.bottom)
                    },
                contentScale = ContentScale.Crop
            )
        }
    }
}

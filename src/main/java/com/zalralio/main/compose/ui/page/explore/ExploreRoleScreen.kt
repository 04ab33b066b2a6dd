/*
 * Builds the explore screen for one module: a row of tag tabs over a horizontal pager of tag
 * pages, wrapped in pull-to-refresh, plus the two-column role grid and role card the pages can
 * show. Tags come from the view model's flow and set the page count, so tabs, pages and refresh
 * all follow that one list. Tapping a tab scrolls the pager, and the pager's current page picks
 * the selected tab, so the two stay in step through the shared pager state. Each card draws the
 * role's first image with optional model, hot or new badges and the name and description on a dark
 * gradient.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.zalralio.main.R
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTScrollableTabRow
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.components.LocalDTNavigationBarHeight
import com.zalralio.main.db.result.AIRoleWithTags
import com.zalralio.main.db.table.AIRoleTag
import com.zalralio.main.db.table.isShowModel
import com.zalralio.main.db.table.isUserCreated
import com.zalralio.main.ext.imageRequest
import com.zalralio.main.ext.viewModelFactory
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExploreRoleScreen(
    module: ExploreModule,
    onRoleClick: (Long) -> Unit,
    viewModel: ExploreViewModel = viewModel(key = module.name, factory = viewModelFactory {
        // The view model is keyed by the module name, so each module gets its own instance and tag
        // list.
        ExploreViewModel(module)
    })
) {
    // Tags are collected as State and passed to each page as that State, so pages read the latest
    // list when it changes.
    val tags = viewModel.roleTagsFlow.collectAsStateWithLifecycle()

    val state = rememberPullToRefreshState()

    // Page count is read lazily from the tag list, so the pager has zero pages until tags arrive
    // and grows when they load.
    val pagerState = rememberPagerState(pageCount = { tags.value.size })

    val scope = rememberCoroutineScope()

    // Keyed on Unit, this runs once when the screen enters composition. It loads tags only when
    // the list is still empty, so returning to a screen that already has tags does not reload
    // them.
    LaunchedEffect(Unit) {
        if (tags.value.isEmpty()) {
            viewModel.refreshTags(pagerState.currentPage)
        }
    }

    // The spinner follows the view model's loading flag rather than local state, so it stops only
    // when the view model clears that flag. A pull refreshes tags for the page now shown.
    PullToRefreshBox(
        modifier = Modifier.fillMaxSize(),
        state = state,
        isRefreshing = viewModel.loading,
        onRefresh = { viewModel.refreshTags(pagerState.currentPage) },
        indicator = {
            PullToRefreshDefaults.Indicator(
                modifier = Modifier.align(Alignment.TopCenter),
                isRefreshing = viewModel.loading,
                state = state,
                color = MaterialTheme.colorScheme.primary
            )
        },
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The tab index comes from the pager, so swiping also moves the selected tab. A click
            // launches a coroutine because animateScrollToPage is a suspend call.
            Tabs(
                tabs = tags.value,
                index = pagerState.currentPage,
                onTabClick = { index, tab ->
                    scope.launch {
                        pagerState.animateScrollToPage(index)
                    }
                }
            )
            DTVerticalSpacer(10.dp)
            // weight(1f) gives the pager all height left under the tabs and spacer.
            HorizontalPager(
                modifier = Modifier.fillMaxWidth().weight(1f),
                state = pagerState,
                key = {
                    tags.value[it].id
                }
            ) { page ->
                ExploreRoleTagPage(page, viewModel, onRoleClick, tags)
            }
        }
    }
}

/**
 * 构建Tabs
 */
@Composable
fun Tabs(tabs : List<AIRoleTag>, index: Int, onTabClick : ((Int,AIRoleTag) -> Unit)) {

    // The indicator and divider slots are empty and the container is transparent, so the tab
    // labels alone show which tab is selected.
    DTScrollableTabRow(
        selectedTabIndex = index,
        edgePadding = 16.dp,
        containerColor = Color.Transparent,
        indicator = {},
        divider = {}
    ) {
        // Every tab except the last gets a 20dp end gap, so spacing falls only between tabs. With
        // three tabs, tabs 0 and 1 get 20dp and tab 2 gets 0dp.
        tabs.forEachIndexed { tabIndex, tag ->
            val last = (tabIndex == tabs.lastIndex)
            Tab(onClick = { onTabClick.invoke(tabIndex, tag) }, selected = (index == tabIndex), modifier = Modifier.padding(
                start = 0.dp,
                end = if (last) 0.dp else 20.dp
            ), selectedContentColor = Color.Transparent) {
                // The label is built from the tag, the selected index and this tab's own index,
                // then invoked with itself as receiver. Comparing the two indices lets the label
                // draw the selected state.
                with(TabLabel(tag, index, tabIndex)) { invoke() }
            }
        }
    }
}

/**
 * Role列表还是使用[LazyVerticalStaggeredGrid]
 */
@Composable
internal fun RoleList(list : List<AIRoleWithTags>, hasMore : Boolean, onLoadMore : (() -> Unit), onRoleClick: ((Long) -> Unit)) {
    // Two fixed columns with per-item heights from each card's aspect ratio give the staggered
    // layout.
    LazyVerticalStaggeredGrid(
        modifier = Modifier.fillMaxSize(),
        columns = StaggeredGridCells.Fixed(2),
        contentPadding = PaddingValues(
            start = 16.dp,
            end = 16.dp,
            top = 0.dp,
            bottom = LocalDTNavigationBarHeight.current + 5.dp
        ),
        verticalItemSpacing = 7.dp,
        horizontalArrangement = Arrangement.spacedBy(7.dp)
    ) {
        // Items are keyed by role id, so ids must be unique within the list. Cards here always
        // pass false for isUserCreated, so the top-end badge appears only for hot roles.
        itemsIndexed(list, key = { idx, item ->
            item.aiRole.id
        }) { idx, item ->
            ExploreRoleItem(item, false, onClick = onRoleClick)
        }
        // The footer spans both columns and is always the last item, even when the list is empty.
        // It receives hasMore and the load-more callback.
        item(span = StaggeredGridItemSpan.FullLine) {
            RoleListFooter(hasMore, onLoadMore)
        }
    }
}

/**
 * Role界面的Item
 */
@Composable
internal fun ExploreRoleItem(tags : AIRoleWithTags, isUserCreated : Boolean, onClick: ((Long) -> Unit)) {
    // Destructuring takes the first component of the result object as the role, and the card uses
    // it throughout.
    val (role) = tags
    Box(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).clickable { onClick.invoke(role.id) },
        contentAlignment = Alignment.TopStart
    ) {
        // Only the first image is used. When the role has no images the request is null and the
        // fallback model below is passed instead.
        val imageRequest = role.images.firstOrNull()?.imageRequest(LocalContext.current)

        // Height follows the role's own ratio at full column width, which is what makes the grid
        // cells differ in height.
        AsyncImage(
            modifier = Modifier.fillMaxWidth().aspectRatio(role.ratio()),
            model = imageRequest ?: "",
            contentScale = ContentScale.Crop,
            contentDescription = role.name
        )

        // A 66dp gradient pinned to the bottom darkens the image from clear to mostly black so the
        // white name stays legible. The outer box's 10dp clip rounds every layer.
        Box(
            modifier = Modifier.fillMaxWidth().height(66.dp).align(Alignment.BottomCenter)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color(0x99000000),
                            Color(0xCC000000)
                        )
                    )
                ).clip(RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 16.dp,
                    bottomStart = 16.dp
                ))
        )

        // 是否显示模型
        if (role.isShowModel()) {
            // The model badge sits in the top-start corner, on a pink-to-violet gradient pill with
            // an icon and the model name. A null model name shows as empty text.
            Row(
                modifier = Modifier.align(Alignment.TopStart).padding(start = 4.dp, top = 4.dp).height(16.dp).clip(RoundedCornerShape(4.dp))
                    .background(
                        brush = Brush.horizontalGradient(colors = listOf(
                            Color(0xFFEF0A57),
                            Color(0xFF7863FF)
                        ))
                    ).padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(painter = painterResource(R.drawable.ic_ai_model), contentDescription = null, modifier = Modifier.size(10.dp), tint = Color.Unspecified)
                DTHorizontalSpacer(2.dp)
                Text(text= role.modelName ?: "", style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 9.sp,
                    lineHeight = 12.sp
                ))
            }
        }

        // 热门或新角色标签
        if (role.isHotFlag || isUserCreated) {
            // The badge shows when the role is hot or the caller marks it user-created. Hot wins
            // in both gradient and text, so a hot role the caller flags as user-created still
            // reads as hot. Corners are 50 percent except bottom-start, which stays square.
            Box(
                modifier = Modifier.padding(top = 4.dp, end = 4.dp).align(Alignment.TopEnd).clip(RoundedCornerShape(
                    50, 50, 50, 0
                )).background(
                    brush = Brush.horizontalGradient(
                        if (role.isHotFlag) {
                            listOf(
                                Color(0xFFFA2875),
                                Color(0xFFFB5B5B),
                                Color(0xFFFB8D3A)
                            )
                        } else {
                            listOf(
                                Color(0xFF40C365),
                                Color(0xFF2CCFC3)
                            )
                        }
                    )
                ).padding(horizontal = 7.dp, vertical = 2.dp)
            ) {
                Text(text = if (role.isHotFlag) stringResource(R.string.explore_tag_hot) else stringResource(R.string.explore_tag_new), style = MaterialTheme.typography.headlineLarge.copy(
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 10.sp,
                    lineHeight = 12.sp,
                    fontStyle = FontStyle.Italic
                ))
            }
        }

        Column(
            modifier = Modifier.padding(start = 10.dp, end = 10.dp, bottom = 10.dp).fillMaxWidth().align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // This icon checks the role's own extension, not the isUserCreated parameter, so
                // it can show even when the caller passes false.
                if (role.isUserCreated()) {
                    Icon(painter = painterResource(R.drawable.ic_user_create), contentDescription = null, modifier = Modifier.size(14.dp), tint = Color.Unspecified)

                    DTHorizontalSpacer(2.dp)
                }

                // weight(1f, false) lets a long name shrink and end in an ellipsis beside the
                // icon, while a short name keeps its natural width.
                Text(modifier = Modifier.weight(1f, false), text = role.name, style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 14.sp,
                    lineHeight = 14.sp
                ), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }

            DTVerticalSpacer(5.dp)

            // The description is capped at two lines and ends in an ellipsis, so cards with long
            // text keep a bounded footer height.
            Text(modifier = Modifier.fillMaxWidth(), text = role.description, style = MaterialTheme.typography.labelMedium.copy(
                color = Color(0xFF8A8C91),
                fontSize = 11.sp,
                lineHeight = 15.sp
            ), overflow = TextOverflow.Ellipsis, maxLines = 2)
        }
    }
}

/*
 * Renders a screen with two tabs: the user's own AI role assets and their favorite roles, each
 * backed by a state flow in MineAssetsViewModel. Each list fetches its first page through initData
 * with its own tag only when its flow is still empty. It then shows a two-column staggered grid
 * with a full-width paging footer, or an empty view once loading is false. MineAssetsScreen owns
 * the pager, refresh and sheet state and hands them to MineAssetsScreenContent. TopBar reports tab
 * indices 0 and 1, which match the pager pages and the "assets"/"favorite" tags.
 */
package com.zalralio.main.compose.ui.page.assets

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.zalralio.main.R
import com.zalralio.main.bean.MyAssetsBean
import com.zalralio.main.bean.MyFavoriteBean
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.compose.theme.SocialBlue
import com.zalralio.main.compose.theme.White
import com.zalralio.main.compose.theme.White60
import com.zalralio.main.compose.theme.White90
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTPage
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.dialog.AIRoleSex
import com.zalralio.main.compose.ui.dialog.CreateAIRoleBottomSheet
import com.zalralio.main.compose.ui.modifier.click
import com.zalralio.main.ext.imageRequest
import kotlinx.coroutines.launch

@Composable
internal fun AssetsList(model: MineAssetsViewModel, isRefresh: Boolean, onShowRoleBottomSheet: () -> Unit, enabled: () -> Boolean,loadMore: suspend () -> Unit, onClickRole: (Long) -> Unit) {
    // The State holder is kept as well as its delegated value, so the footer below can be handed
    // the holder itself rather than a snapshot of the list.
    val myAssetsState = model.myAssetsStateFlow.collectAsState()
    val myAssetsList by myAssetsState
    // Keyed on Unit, so this runs once per entry into composition. The emptiness check stops a
    // page swipe back to this tab from refetching when the flow already holds data.
    LaunchedEffect(Unit) {
        if (myAssetsList.isEmpty()) {
            model.initData("assets")
        }
    }
    // Three outcomes: a non-empty list shows the grid; an empty list with loading false shows the
    // empty view; an empty list while loading shows nothing here, so the empty view does not flash
    // before the first page arrives.
    if (myAssetsList.isNotEmpty()){
        LazyVerticalStaggeredGrid(
            StaggeredGridCells.Fixed(2),
            contentPadding = PaddingValues(horizontal = 12.dp),
            modifier = Modifier
                .fillMaxSize(),
            verticalItemSpacing = 3.5.dp,
        ) {
            // Items are keyed by id, so the grid keeps item state across list updates. Compose
            // lazy layouts reject a key used twice, so ids in the flow must be unique.
            itemsIndexed(myAssetsList, key = { _, item -> item.id }){ _, item -> //调用自定义item函数
                ItemAsset(item) {
                    onClickRole.invoke(it)
                }
            }
            // This full-width footer item is the load-more trigger. It is composed only when the
            // grid is scrolled to the end.
            item (span = StaggeredGridItemSpan.FullLine){
                // AssetsLoadMoreItem returns a function that is called right away with the item
                // scope as its receiver.
                AssetsLoadMoreItem(isRefresh, loadMore, myAssetsState, enabled)(this)
            }
        }
    }else if (!model.loading){
        // The button here only raises the sheet flag through the callback; the sheet itself is
        // drawn by CreateRoleBottomSheet.
        EmptyAssetView(onShowRoleBottomSheet)//空界面
    }
}
@Composable
internal fun CreateRoleBottomSheet(roleBottomSheetVisible: Boolean, onRoleBottomSheetChanged: (Boolean) -> Unit, onNavigate: (MainRoute) -> Unit) {
    // The sheet is composed only while the flag is true, so hiding it removes it from composition
    // entirely.
    if (roleBottomSheetVisible) {
        // Both callbacks are remembered against the lambdas they capture, so the sheet gets the
        // same instances across recompositions unless a parent callback changes.
        CreateAIRoleBottomSheet(
            remember(onRoleBottomSheetChanged) { { onRoleBottomSheetChanged(false) } },
            remember(onRoleBottomSheetChanged, onNavigate) {
                { roleSex: AIRoleSex ->
                    onRoleBottomSheetChanged(false)
                    // The sheet is hidden before navigating, so it is already closed if this
                    // screen is shown again; the chosen AIRoleSex travels in the route.
                    onNavigate(MainRoute.CreateAIRole(roleSex))
                }
            },
        )
    }
}

@Composable
private fun EmptyAssetView(onShowRoleBottomSheet: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        Arrangement.Center,
        Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.empty_asset),
            contentDescription = "emptyImage",
            modifier = Modifier.size(208.dp)
        )
        Text(
            text = stringResource(id = R.string.no_character_is_currently_created),
            style = TextStyle(
                color = White,
                fontSize = 15.sp,
                lineHeight = 24.sp,
            )
        )
        // The large fixed spacer pushes the create button well below the message; the column is
        // centered as a whole, so the spacer also moves the image and text upward.
        DTVerticalSpacer(space = 186.dp)
        DTButton(
            text = R.string.create_character,
            modifier = Modifier.size(325.dp, 46.dp),
            backgroundColor = SocialBlue,
            contentColor = White,
            textStyle = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
            ),
        ) {
            // Asks the parent to show the create-role sheet.
            onShowRoleBottomSheet()
        }
    }
}

@Composable
private fun EmptyFavoriteView() {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        Arrangement.Center,
        Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.empty_asset),
            contentDescription = "emptyImage",
            modifier = Modifier.size(208.dp)
        )
        Text(
            text = stringResource(id = R.string.no_favorite_characters),
            style = TextStyle(
                color = White,
                fontSize = 15.sp,
                lineHeight = 24.sp,
            )
        )
    }
}

@Composable
internal fun FavoriteList(model: MineAssetsViewModel, enabled: () -> Boolean, isRefresh: Boolean,loadMore: suspend () -> Unit, onClickRole: (Long) -> Unit) {
    // Mirrors AssetsList, but reads the favorite flow and loads with the "favorite" tag.
    val myFavoriteState = model.myFavoriteStateFlow.collectAsState()
    val myFavoriteList by myFavoriteState
    // Runs once per entry into composition and fetches only when no favorites are held yet.
    LaunchedEffect(Unit) {
        if (myFavoriteList.isEmpty()) {
            model.initData("favorite")
        }
    }
    // An empty list while loading renders nothing, and an empty list after loading shows the
    // favorite empty view. This view has no create button.
    if (myFavoriteList.isNotEmpty()){
        LazyVerticalStaggeredGrid(
            StaggeredGridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 12.dp),
            verticalItemSpacing = 3.5.dp,
        ) {
            // Keys are favorite ids; a repeated id in the flow would make the grid reject the
            // list.
            itemsIndexed(myFavoriteList, key = { _, item -> item.id }) { _, item -> //调用自定义item函数
                ItemFavorite(item) {
                    onClickRole(it)
                }
            }

            item (span = StaggeredGridItemSpan.FullLine){
                // No paging starts while a pull-to-refresh is in progress or when no page is left.
                FavoriteListLoadMoreItem(isRefresh, loadMore, myFavoriteState, enabled)(this)
            }
        }
    }else if (!model.loading){
        EmptyFavoriteView()
    }

}

@Composable
internal fun ItemFavorite(item: MyFavoriteBean, onClickRole: (Long) -> Unit) {
    // Padding comes before the clip, so the 5dp/6dp gap around each card stays outside the rounded
    // 10dp corners and outside the click area.
    Box(modifier = Modifier
        .padding(horizontal = 5.dp, vertical = 6.dp)
        .fillMaxWidth()
        .clip(RoundedCornerShape(10.dp))
        .clickable {
            onClickRole.invoke(item.id)
        }) {
        // When the bean has no images, an empty string is passed as the model, so no image request
        // is built. aspectRatio requires a positive ratio, so item.ratio must be greater than zero
        // or layout throws.
        AsyncImage(
            model = item.images.firstOrNull()?.imageRequest(LocalContext.current) ?: "",
            contentDescription = item.name,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(item.ratio),
            contentScale = ContentScale.Crop,
        )

        // A 66dp dark gradient sits at the card bottom, under the name and description, so white
        // text stays readable over bright images.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(66.dp)
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color(0x99000000),
                            Color(0xCC000000),
                        )
                    ),
                )
                .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
        )

        // The bottom padding of 40dp keeps the single-line name above the description. The
        // description can take two 13sp lines plus 9dp of padding.
        Text(
            text = item.name,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 10.dp, bottom = 40.dp)
        )

        // Up to two lines of description, ellipsized, held 10dp from both card edges.
        Text(
            text = item.description,
            color = colorResource(R.color.color_8A8C91),
            fontSize = 11.sp,
            lineHeight = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 10.dp, end = 10.dp, bottom = 9.dp)
                .fillMaxWidth()
        )

    }

}

@Composable
internal fun ItemAsset(item: MyAssetsBean, onClickRole: (Long) -> Unit) {
    // Same card layout as ItemFavorite, with 8dp corners, plus an approval tag in the top-right
    // corner.
    Box(modifier = Modifier
        .padding(horizontal = 5.dp, vertical = 6.dp)
        .fillMaxWidth()
        .clip(RoundedCornerShape(8.dp))
        .clickable {
            onClickRole.invoke(item.id)
        }) {
        // The first image drives the card; the card height comes from the width divided by
        // item.ratio, which must be positive.
        AsyncImage(
            model = item.images.firstOrNull()?.imageRequest(LocalContext.current) ?: "",
            contentDescription = item.name,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(item.ratio),
            contentScale = ContentScale.Crop,
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(66.dp)
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color(0x99000000),
                            Color(0xCC000000),
                        )
                    ),
                )
                .clip(RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp))
        )
        Text(
            text = item.name,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 10.dp, bottom = 40.dp)
        )

        Text(
            text = item.description,
            color = colorResource(R.color.color_8A8C91),
            fontSize = 11.sp,
            lineHeight = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 10.dp, end = 10.dp, bottom = 9.dp)
                .fillMaxWidth()
        )

        // The tag is 18dp tall and sized to its text plus 8dp on each side. Its background color
        // is picked by approvalStatus.
        Box(
            modifier = Modifier
                .height(18.dp)
                .align(Alignment.TopEnd)
                .approvalStatusTagBg(item.approvalStatus)
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            // A null status text shows an empty label; the tinted background is still drawn at its
            // padded size.
            Text(
                text = item.approvalStatusText ?: "",
                style = MaterialTheme.typography.bodySmall.copy(
                    color = White90,
                    fontSize = 11.sp
                )
            )
        }
    }

}

@Composable
fun MineAssetRoute(
    onClickRole: (Long) -> Unit,
    onBack: () -> Unit,
    navigate: (MainRoute) -> Unit,
) {
    // Each callback is wrapped in a lambda that is remembered against the original, so
    // MineAssetsScreen sees a stable instance until the parent passes a new one.
    MineAssetsScreen(
        onBackPress = onBack,
        onClickRole = remember(onClickRole) { { roleId: Long -> onClickRole(roleId) } },
        onNavigate = remember(navigate) { { route: MainRoute -> navigate(route) } },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MineAssetsScreen(
    onBackPress: () -> Unit,
    mineAssetsViewModel: MineAssetsViewModel = viewModel(),
    onClickRole: (Long) -> Unit,
    onNavigate: (MainRoute) -> Unit,
) {
    // A fixed dark vertical gradient is handed to DTPage as the page background.
    val background = Brush.verticalGradient(
        listOf(
            Color(0xFF1B1B20),
            Color(0xFF0D1116)
        )
    )

    // Page indices 0 and 1 are the same values TopBar reports and that currentTab maps to "assets"
    // and "favorite".
    val pagerState = rememberPagerState(pageCount = { 2 }) // 2个子界面
    val coroutineScope = rememberCoroutineScope()


    // The MutableState object itself is handed down, so the content can both read and set the
    // refresh flag.
    val isRefreshing = remember { mutableStateOf(false) }

    val pullRefreshState = rememberPullToRefreshState()

    // 当前页面对应的数据类型
    val currentTab = remember {
        // These strings are the data-type tags passed to initData. They must stay identical to the
        // tags used by AssetsList and FavoriteList.
        derivedStateOf { if (pagerState.currentPage == 0) "assets" else "favorite" }
    }

    // Shared by the empty assets view, which sets it, and CreateRoleBottomSheet, which reads and
    // clears it.
    val roleBottomSheetVisible = remember { mutableStateOf(false) }

    // DTPage receives the view model's loading flag directly, so a change to it recomposes the
    // page.
    DTPage(
        background = background,
        loading = mineAssetsViewModel.loading,
    ) {
        // 顶部标签栏, the pull-to-refresh pager of the two lists, and the create-role sheet
        MineAssetsScreenContent(
            onNavigate, onBackPress, pagerState, coroutineScope, mineAssetsViewModel, pullRefreshState,
            isRefreshing, currentTab, onClickRole, roleBottomSheetVisible
        )(this)
    }
}

@Composable
internal fun TopBar(
    onBackPress: () -> Unit,
    currentIndex: Int,
    onTabSelected: (Int) -> Unit
) {
    // Children from left to right: back icon (36dp), assets tab (weight 1), 24dp gap, favorite tab
    // (weight 1), and a 36dp spacer. The trailing spacer balances the icon, so the gap between the
    // tabs sits at the row's center. For example, on a 360dp screen the row is 328dp wide after
    // 16dp padding per side, and each tab gets (328 − 96) / 2 = 116dp.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_back2),
            contentDescription = "backIcon",
            modifier = Modifier
                .click(onBackPress)
                .size(36.dp)
        )

        // 我的资产标签
        Row(
            modifier = Modifier
                .click {
                    // The whole weighted half is clickable, not just the label, so a tap anywhere
                    // in it selects tab 0.
                    onTabSelected(0)
                }
                .weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .click {
                        // The inner column repeats the same click, so a tap on the label itself
                        // also selects tab 0.
                        onTabSelected(0)
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The selected tab is drawn in full white and semibold; the other tab uses White60
                // at normal weight.
                Text(
                    text = stringResource(R.string.my_assets),
                    style = TextStyle(
                        color = if (currentIndex == 0) White else White60,
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        fontWeight = if (currentIndex == 0) FontWeight.SemiBold else FontWeight.Normal,
                    )
                )
                DTVerticalSpacer(space = 3.dp)
                // The underline is composed only under the selected tab.
                if (currentIndex == 0) {
                    HorizontalDivider(
                        modifier = Modifier
                            .width(42.dp)
                            .padding(top = 10.dp), thickness = 2.dp, color = White
                    )
                }
            }
        }

        // The 24dp gap between the tabs; the assets tab's content is right-aligned toward it and
        // the favorite tab's content is left-aligned.
        DTHorizontalSpacer(space = 24.dp)

        // 我的收藏标签
        Row(
            modifier = Modifier
                .click {
                    // The whole right half selects tab 1; the inner column repeats the click for
                    // the label area.
                    onTabSelected(1)
                }
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .click {
                        onTabSelected(1)
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.favorite),
                    style = TextStyle(
                        color = if (currentIndex == 1) White else White60,
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        fontWeight = if (currentIndex == 1) FontWeight.SemiBold else FontWeight.Normal,
                    )
                )
                DTVerticalSpacer(space = 3.dp)

                if (currentIndex == 1) {
                    HorizontalDivider(
                        modifier = Modifier
                            .width(42.dp)
                            .padding(top = 10.dp), thickness = 2.dp, color = White
                    )
                }
            }
        }

        // Matches the 36dp back icon on the left so both tab halves get equal width.
        DTHorizontalSpacer(space = 36.dp)
    }
}

// Gradient background of the approval status tag
fun Modifier.approvalStatusTagBg(approvalStatus: Int): Modifier {
    // Statuses 0, 1 and 2 each map to one hue that fades in from left to right. The alpha runs
    // 0x00, then 0x73 (about 45%), then 0xFF. Any other value gets a fully transparent gradient,
    // so the tag shows only its text.
    val colors = when (approvalStatus) {
        0 -> listOf(
            Color(0x00575DFF),
            Color(0x73575DFF),
            Color(0xFF575DFF)
        )

        1 -> listOf(
            Color(0x0015D98D),
            Color(0x7315D98D),
            Color(0xFF15D98D)
        )

        2 -> listOf(
            Color(0x00DF2033),
            Color(0x73DF2033),
            Color(0xFFDF2033)
        )

        else -> listOf(
            Color.Transparent,
            Color.Transparent
        )
    }
    // The gradient is applied as a background at this point in the modifier chain, so it covers
    // the tag's 18dp height and its full padded width.
    return background(Brush.horizontalGradient(colors))
}

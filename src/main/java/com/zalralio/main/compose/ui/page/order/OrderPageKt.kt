/*
 * Draws the order history screen. OrderPage collects the view model's paged order flow, wraps the
 * page in pull-to-refresh and hands the paging items to the page body and to Orders. Orders lays
 * the items out in a lazy list and adds one footer row for append loading or append errors.
 * ItemOrder draws one order as a rounded card with a status badge painted over its top-right
 * corner, and the badge's shape comes from the orderStatusBg drawing modifier. EmptyView,
 * ErrorMessage and LoadingIndicator are small composables that show an empty-orders image, a red
 * error line and a BasicLoadMore animation.
 */
@file:JvmName("OrderPageKt")
package com.zalralio.main.compose.ui.page.order

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalralio.main.R
import com.zalralio.main.compose.theme.socialBlue
import com.zalralio.main.compose.theme.white10
import com.zalralio.main.compose.theme.white5
import com.zalralio.main.compose.ui.components.BasicLoadMore
import com.zalralio.main.compose.ui.components.DTPage
import com.ellerix.membership.api.bean.OrderBean

/**
 * Being an extension on ColumnScope is what makes weight(1f) available, so this can only be placed
 * in a Column. The box takes all height its siblings leave over, and the 208.dp image is centered
 * in that space rather than in the whole screen.
 */
@Composable
internal fun ColumnScope.EmptyView() {
    Box(
        modifier = Modifier.fillMaxWidth().weight(1f),
        contentAlignment = Alignment.Center
    ) {
        Image(
            modifier = Modifier.size(208.dp),
            painter = painterResource(id = R.drawable.img_empty_orders),
            contentDescription = null
        )
    }
}

/**
 * Every message is shown in red, prefixed with "Error: ". The caller's modifier is applied before
 * the full width and the 16.dp padding.
 */
@Composable
fun ErrorMessage(message: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "Error: $message",
            color = Color.Red
        )
    }
}

/**
 * Both layers share one Box: the card is drawn first and the status badge after it, so the badge
 * paints over the card's top-right corner.
 */
@Composable
internal fun ItemOrder(bean: OrderBean) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The 16.dp horizontal padding comes before clip and background, so the rounded fill is
        // inset 16.dp from each side of the row. The trailing 10.dp bottom padding lies inside the
        // fill, under the amount line.
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(white10)
                .padding(bottom = 10.dp),
        ) {
            // Rows stack by linking each one's top to the bottom of the one above: name, divider,
            // order number, date, amount.
            val (nameRef, dividerRef, orderNoRef, orderDateRef, amountRef) = createRefs()
            Text(
                text = bean.skuName,
                modifier = Modifier.constrainAs(nameRef) {
                    top.linkTo(parent.top, margin = 10.dp)
                    start.linkTo(parent.start, margin = 19.dp)
                    end.linkTo(parent.end, margin = 27.dp)
                    // fillToConstraints gives the name exactly the width between its 19.dp and
                    // 27.dp margins, so a long name wraps inside that width.
                    width = Dimension.fillToConstraints
                },
                style = MaterialTheme.typography.headlineLarge.copy(
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 16.sp
                )
            )
            // Padding comes before fillMaxWidth, so the line stops 16.dp short of both sides of
            // the card.
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .constrainAs(dividerRef) {
                        top.linkTo(nameRef.bottom, margin = 11.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                thickness = 1.dp,
                color = white5
            )
            Text(
                text = bean.orderNo,
                modifier = Modifier.constrainAs(orderNoRef) {
                    top.linkTo(dividerRef.bottom, margin = 9.dp)
                    start.linkTo(nameRef.start)
                    end.linkTo(parent.end, margin = 133.dp)
                    width = Dimension.fillToConstraints
                },
                style = MaterialTheme.typography.bodySmall.copy(
                    color = Color(0xFF999999),
                    fontSize = 14.sp,
                    lineHeight = 24.sp
                )
            )
            // The date label resource is joined to createdAt with nothing in between, so any
            // separator must come from the string resource itself.
            Text(
                text = stringResource(R.string.order_date) + bean.createdAt,
                modifier = Modifier.constrainAs(orderDateRef) {
                    top.linkTo(orderNoRef.bottom)
                    start.linkTo(nameRef.start)
                    end.linkTo(parent.end, margin = 10.dp)
                    width = Dimension.fillToConstraints
                },
                style = MaterialTheme.typography.bodySmall.copy(
                    color = Color(0xFF999999),
                    fontSize = 14.sp,
                    lineHeight = 24.sp
                )
            )
            // Amount and currency code are joined by one space; for example, 9.99 with code USD
            // reads "9.99 USD". Unlike the rows above, this one starts at its own 20.dp margin,
            // not at the name's start.
            Text(
                text = "${bean.amount} ${bean.currencyCode}",
                modifier = Modifier.constrainAs(amountRef) {
                    top.linkTo(orderDateRef.bottom, margin = 9.dp)
                    start.linkTo(parent.start, margin = 20.dp)
                    end.linkTo(parent.end, margin = 133.dp)
                    width = Dimension.fillToConstraints
                },
                style = MaterialTheme.typography.labelMedium.copy(
                    color = Color(0xFF999999),
                    lineHeight = 20.sp
                )
            )
        }
        // The badge ends 13.dp from the Box's right edge, but the card's fill begins 16.dp in, so
        // the badge's rightmost 3.dp hang past the card; that is the width of the tail that
        // orderStatusBg draws. Only orderStatus 1 selects the first color pair, and every other
        // value gets the second. The inner bottom padding of 4.dp matches the strip that
        // orderStatusBg keeps for the tail, so the text sits in the main shape.
        Box(
            modifier = Modifier
                .padding(top = 15.dp, end = 13.dp)
                .height(22.dp)
                .orderStatusBg(
                    if (bean.orderStatus == 1) Color(0xFF40C365) else Color(
                        0xFFED6060
                    ),
                    if (bean.orderStatus == 1) Color(0xFF0D7813) else Color(
                        0xFFB01B1B
                    )
                )
                .align(Alignment.TopEnd)
                .padding(start = 12.dp, end = 12.dp, bottom = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = bean.orderStatusText,
                style = MaterialTheme.typography.headlineMedium.copy(
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 10.sp,
                    lineHeight = 12.sp
                ),
            )
        }
    }
}

/**
 * Centers a 55.dp BasicLoadMore in whatever area the caller's modifier gives it.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        BasicLoadMore(Modifier.size(55.dp))
    }
}

/**
 * OrderPage 作为主组件
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderPage(
    onBack: () -> Unit,
    model: OrderViewModel = viewModel()
) {
    // This one LazyPagingItems feeds the refresh flag below, the pull-to-refresh callback and the
    // page body.
    val items = model.orderFlow.collectAsLazyPagingItems()
    // derivedStateOf makes readers recompose only when the refresh-is-loading answer flips. The
    // remember key rebuilds it if a new items instance comes back. Paging reports the first load
    // as a refresh as well, so the indicator also spins when the page first opens.
    val isLoading by remember(items) {
        derivedStateOf { items.loadState.refresh is LoadState.Loading }
    }
    // The box and the custom indicator share one state object, so the indicator follows the same
    // pull distance.
    val refreshState = rememberPullToRefreshState()

    // A pull calls items.refresh(), which reloads from the first page. isRefreshing then stays
    // true until the refresh state leaves Loading, whether that load ends in data or in an error.
    PullToRefreshBox(
        isRefreshing = isLoading,
        onRefresh = { items.refresh() },
        modifier = Modifier.fillMaxSize(),
        state = refreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = refreshState,
                isRefreshing = isLoading,
                modifier = Modifier.align(Alignment.TopCenter),
                color = socialBlue
            )
        }
    ) {
        // The body is the lambda returned by OrderPageBoxContent, called with DTPage's content
        // receiver as its this.
        DTPage(
            modifier = Modifier.background(Color(0xFF13111B))
        ) {
            // Top bar, then the list, the empty view or the error view, by the first page's result
            OrderPageBoxContent(model, onBack, items)(this)
        }
    }
}

@Composable
internal fun Orders(items: LazyPagingItems<OrderBean>, modifier: Modifier = Modifier) {
    // Rows are 12.dp apart, with 12.dp above the first row and below the last and no side padding,
    // because each card adds its own 16.dp inset. Every index up to itemCount is drawn by the
    // content that OrdersItemContent returns.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = {
            items(items.itemCount) { index -> with(OrdersItemContent(items)) { invoke(index) } }
            // 处理加载状态
            when (items.loadState.refresh) {
                is LoadState.Loading -> {} // 全屏加载已在上方处理
                else -> {
                    // An append in Loading adds one footer row from a prebuilt lambda, and an
                    // append in Error adds one row built from that error. NotLoading adds nothing,
                    // whether more pages remain or the end was reached.
                    when (items.loadState.append) {
                        is LoadState.Loading -> {
                            item(content = OrderPageComposableSingletons.lambda1)
                        }

                        is LoadState.Error -> {
                            // The cast reads loadState.append again, because a property of another
                            // module's class cannot be smart-cast by the when branch.
                            val error = items.loadState.append as LoadState.Error
                            item { with(OrdersErrorContent(error)) { invoke() } }
                        }

                        else -> {}
                    }
                }
            }
        }
    )
}

/**
 * 使用 Path 实现自定义圆角背景
 */
fun Modifier.orderStatusBg(color: Color, subColor: Color): Modifier =
    this.drawBehind {
        // Worked at 1 px per dp and the badge's 22.dp height: heightVal is 18, so the main shape
        // spans y 0 to 18. The strip below holds only the tail triangle, from (width-3, 18) to
        // (width, 18) and down to (width-3, 22).
        val width = size.width
        val height = size.height

        // 定义圆角半径
        val topStartRadius = 2.dp.toPx()
        // Both top corners are only 2.dp. The lower-right corner has no arc and stays square where
        // the tail attaches.
        val topEndRadius = 2.dp.toPx()
        // With heightVal 18, this arc's box runs from y -4 to 18. The curve leaves the bottom edge
        // at x 11 and meets the left edge at y 7, so the left side is straight only from y 7 up to
        // 2.
        val bottomStartRadius = 11.dp.toPx()

        // widthVal is the tail's width: its vertical side hangs from x = width - widthVal, and its
        // slanted side runs back to the right edge.
        val widthVal = 3.dp.toPx()

        // Subtracting 4.dp keeps a strip under the main shape where only the tail is drawn.
        val heightVal = height - 4.dp.toPx()

        // 创建自定义 Path
        val path = Path().apply {
            // 起点 (左上角圆角起点)
            moveTo(0f, topStartRadius)

            // 左上角圆角
            arcTo(
                rect = Rect(
                    left = 0f,
                    top = 0f,
                    right = topStartRadius * 2,
                    bottom = topStartRadius * 2
                ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // 上边直线
            lineTo(width - topEndRadius, 0f)

            // 右上角圆角
            arcTo(
                rect = Rect(
                    left = width - topEndRadius * 2,
                    top = 0f,
                    right = width,
                    bottom = topEndRadius * 2
                ),
                startAngleDegrees = 270f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // 右边直线
            lineTo(width, heightVal)

            // 下边直线
            lineTo(bottomStartRadius, heightVal)

            // 左下角圆角
            arcTo(
                rect = Rect(
                    left = 0f,
                    top = heightVal - bottomStartRadius * 2,
                    right = bottomStartRadius * 2,
                    bottom = heightVal
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // 左边直线回到起点
            lineTo(0f, topStartRadius)

            // 闭合路径
            close()
        }

        // 绘制背景
        drawPath(
            path = path,
            color = color
        )


        // 创建右下角的小三角形
        val path1 = Path().apply {
            // 起点：下边直线上距右边缘 widthVal 处
            moveTo(width - widthVal, heightVal)
            // 向右到右边缘
            lineTo(width, heightVal)
            // 向下到底部边缘
            lineTo(width - widthVal, height)
            // 闭合三角形
            close()
        }
        // 绘制背景
        drawPath(
            path = path1,
            color = subColor
        )

    }

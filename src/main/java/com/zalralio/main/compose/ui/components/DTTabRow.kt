/*
 * Lays out a scrollable tab row with SubcomposeLayout. The tabs are measured first, and their
 * positions become the input of the indicator slot, while the divider and indicator are sized to
 * the full row width. Once the positions are known, the layout asks SelectedTabScroller to centre
 * the selected tab. The scroller remembers the last tab it handled, so repeated layout passes do
 * not restart the animation.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Where a tab sits in its row: its start edge and width. */
@Immutable
class DTTabPosition(val left: Dp, val width: Dp) {
    val right: Dp get() = left + width
}

/**
 * Horizontally scrolling row of tabs at their own widths, with edgePadding before the first and
 * after the last. When selectedTabIndex changes, the row scrolls that tab towards its centre. The
 * divider is drawn along the bottom, the indicator over the whole row with the tab positions.
 */
@Composable
fun DTScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    edgePadding: Dp = 0.dp,
    indicator: @Composable (List<DTTabPosition>) -> Unit = ComposableSingletonsDTTabRow.lambda_1,
    divider: @Composable () -> Unit = ComposableSingletonsDTTabRow.lambda_3,
    tabs: @Composable () -> Unit,
) {
    Surface(modifier = modifier, color = containerColor, contentColor = contentColor) {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // Keyed on the scroll state and the scope, so the remembered last tab survives
        // recomposition and resets only when either key changes.
        val scroller = remember(scrollState, coroutineScope) { SelectedTabScroller(scrollState, coroutineScope) }
        SubcomposeLayout(
            Modifier
                .fillMaxWidth()
                .wrapContentSize(align = Alignment.CenterStart)
                .horizontalScroll(scrollState)
                .selectableGroup()
                .clipToBounds()
        ) { constraints ->
            val padding = edgePadding.roundToPx()
            val tabMeasurables = subcompose(TabSlots.Tabs, tabs)
            // Every tab gets the max intrinsic height of the tallest tab; with no tabs the row is
            // 0 high.
            val layoutHeight = tabMeasurables.maxOfOrNull { it.maxIntrinsicHeight(Constraints.Infinity) } ?: 0
            val tabConstraints = constraints.copy(minWidth = 0, minHeight = layoutHeight, maxHeight = layoutHeight)
            val tabPlaceables = tabMeasurables.map { it.measure(tabConstraints) }
            // Row width is the sum of the tab widths plus the edge padding at both ends; for
            // example, tabs of 80, 120 and 90 px with 16 px of padding give 322 px.
            val layoutWidth = tabPlaceables.sumOf { it.width } + padding * 2
            layout(layoutWidth, layoutHeight) {
                val positions = ArrayList<DTTabPosition>(tabPlaceables.size)
                var left = padding
                tabPlaceables.forEach {
                    it.placeRelative(left, 0)
                    positions.add(DTTabPosition(left.toDp(), it.width.toDp()))
                    left += it.width
                }
                // The divider is subcomposed during placement, at full row width, and pinned to
                // the bottom edge.
                subcompose(TabSlots.Divider, divider).forEach {
                    val placeable = it.measure(
                        constraints.copy(minHeight = 0, minWidth = layoutWidth, maxWidth = layoutWidth)
                    )
                    placeable.placeRelative(0, layoutHeight - placeable.height)
                }
                subcompose(TabSlots.Indicator) { indicator(positions) }.forEach {
                    it.measure(Constraints.fixed(layoutWidth, layoutHeight)).placeRelative(0, 0)
                }
                // A selectedTabIndex outside the tabs matches no position, so the row does not
                // scroll.
                positions.getOrNull(selectedTabIndex)?.let { tab ->
                    val visibleWidth = layoutWidth - scrollState.maxValue
                    val target = (tab.left.roundToPx() + tab.width.roundToPx() / 2 - visibleWidth / 2)
                        .coerceIn(0, (layoutWidth - visibleWidth).coerceAtLeast(0))
                    scroller.scrollTo(selectedTabIndex, target)
                }
            }
        }
    }
}

/** Scrolls the row once per change of the selected tab, not on every layout pass. */
private class SelectedTabScroller(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope,
) {
    private var selectedTab: Int? = null

    fun scrollTo(tab: Int, offset: Int) {
        // A repeated call for the same tab returns at once, so the row scrolls once per change
        // rather than on every layout pass.
        if (selectedTab == tab) return
        selectedTab = tab
        // No animation is launched when the row is already at the target offset.
        if (scrollState.value != offset) {
            coroutineScope.launch { scrollState.animateScrollTo(offset) }
        }
    }
}

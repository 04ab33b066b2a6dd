/*
 * Draws the Material pull-to-refresh indicator pinned to the top centre of the enclosing box,
 * tinted socialBlue.
 */
package com.zalralio.main.compose.ui.page.assets

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.zalralio.main.compose.theme.socialBlue

/**
 * Pull-to-refresh indicator for MineAssetsScreen.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class PullToRefreshContent(
    private val refreshState: PullToRefreshState,
    private val refreshing: MutableState<Boolean>,
) {
    /**
     * Declared as a BoxScope extension so align is available. isRefreshing is read from
     * refreshing.value on each recomposition, so the spinner stops once that state is set to
     * false, while refreshState drives the pull progress.
     */
    @Composable
    operator fun BoxScope.invoke() =
        PullToRefreshDefaults.Indicator(
            modifier = Modifier.Companion.align(Alignment.Companion.TopCenter),
            state = refreshState,
            isRefreshing = refreshing.value,
            color = socialBlue
        )
}

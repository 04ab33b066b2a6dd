/*
 * Runs the view model's refresh for the currently active tag, then clears the refreshing flag.
 */
package com.zalralio.main.compose.ui.page.assets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Pull-to-refresh handler for MineAssetsScreen.
 */
internal suspend fun refreshAssets(
    viewModel: MineAssetsViewModel,
    activeTag: State<String>,
    refreshing: MutableState<Boolean>,
) {
    viewModel.onRefresh(activeTag.value)
    refreshing.value = false
}

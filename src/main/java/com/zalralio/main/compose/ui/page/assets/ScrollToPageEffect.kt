package com.zalralio.main.compose.ui.page.assets

import androidx.compose.foundation.pager.PagerState

/**
 * Scrolls the pager of MineAssetsScreen to the given page.
 */
internal suspend fun scrollToPageEffect(pagerState: PagerState, page: Int) {
    // Jumps without animation and suspends until the pager reaches the given page.
    pagerState.scrollToPage(page)
}

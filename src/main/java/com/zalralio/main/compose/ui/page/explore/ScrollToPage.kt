/*
 * Passes the page number to AppLogger, then animates the pager to that page, suspending until the
 * scroll finishes.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.compose.foundation.pager.PagerState
import app.layout.AppLogger

/** 滚动到指定页：先记录日志，再 animateScrollToPage。 */
internal suspend fun scrollToPage(page: Int, pagerState: PagerState) {
    AppLogger.e(14, "page:$page", null)
    pagerState.animateScrollToPage(page = page)
}

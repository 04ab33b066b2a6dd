/*
 * Animates a pager to the given page and suspends until the scroll animation finishes or is
 * cancelled.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** 滚动到对应分页。 */
private suspend fun CoroutineScope.scrollToPage(pagerState: PagerState, page: Int) {
	pagerState.animateScrollToPage(page)
}

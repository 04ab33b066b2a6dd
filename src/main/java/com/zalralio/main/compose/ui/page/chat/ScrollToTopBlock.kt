/*
 * Suspend block that jumps the list to its first item without animation and without checking
 * emptiness or scrolling.
 */
package com.zalralio.main.compose.ui.page.chat

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToTopBlock(
    private val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0)
    }
}

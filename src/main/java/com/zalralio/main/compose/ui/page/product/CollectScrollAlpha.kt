/*
 * Watches the scroll offset within the list's first visible item and passes each change to
 * ProductAlphaCollector, suspending until its coroutine is cancelled.
 */
package com.zalralio.main.compose.ui.page.product

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow

internal suspend fun collectScrollAlpha(
    scrollState: LazyListState,
    alpha: MutableFloatState,
) {
    snapshotFlow { scrollState.firstVisibleItemScrollOffset }
        .collect(ProductAlphaCollector(alpha))
}

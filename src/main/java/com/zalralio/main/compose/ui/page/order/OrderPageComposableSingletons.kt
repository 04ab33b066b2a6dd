/*
 * Keeps one composable lambda that, used as a lazy-list item, renders LoadingIndicator stretched
 * to the item's full width.
 */
package com.zalralio.main.compose.ui.page.order

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object OrderPageComposableSingletons {
    /**
     * Held in an object so every caller shares this single lambda instance.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        LoadingIndicator(Modifier.fillMaxWidth())
    }
}

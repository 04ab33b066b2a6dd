/*
 * Shows a paging load error as a list item, and uses a fixed message when the exception has no
 * localized message.
 */
package com.zalralio.main.compose.ui.page.order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState

internal class OrdersErrorContent(
    private val error: LoadState.Error,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        ErrorMessage(message = error.error.localizedMessage ?: "Unknown error")
    }

}

/*
 * Flags the order page reads to pick list or error view.
 */
package com.zalralio.main.compose.ui.page.order

data class OrderUIState(
    val isShowErrorPage: Boolean = false,
    val isLoadedSuccess: Boolean = false,
)

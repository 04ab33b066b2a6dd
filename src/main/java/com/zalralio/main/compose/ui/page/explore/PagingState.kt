/*
 * Tracks page number, page size and load flags; only hasMore and loadingMore are observed by
 * Compose.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Stable

@Stable
class PagingState {
    var page = 1
    var pageSize = 8

    var hasMore by mutableStateOf(true)
    var loadingMore by mutableStateOf(false)

    var refreshing = false
}

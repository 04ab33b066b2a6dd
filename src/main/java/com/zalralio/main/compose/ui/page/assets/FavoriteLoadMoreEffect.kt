/*
 * Adapts a suspend load-more callback to the (CoroutineScope) -> Unit shape of an effect block and
 * ignores the scope.
 */
package com.zalralio.main.compose.ui.page.assets

import kotlinx.coroutines.CoroutineScope

internal class FavoriteLoadMoreEffect(
    private val onLoadMore: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 加载更多
        onLoadMore()
    }
}

/*
 * Adapts a per-role span lambda to the index-based shape (LazyGridItemSpanScope, Int) ->
 * GridItemSpan. It looks up items[index] and calls span with the same scope as its receiver.
 */
package com.zalralio.main.compose.ui.page.main.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.zalralio.main.db.table.AIRole

internal class HomeRoleItemSpan(
    private val span: LazyGridItemSpanScope.(AIRole) -> GridItemSpan,
    private val items: List<AIRole>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        lazyGridItemSpanScope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan {
        return span.invoke(lazyGridItemSpanScope, items[index])
    }
}

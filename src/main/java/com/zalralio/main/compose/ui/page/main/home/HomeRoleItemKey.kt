/*
 * Adapts a per-role key lambda to index lookup, returning key applied to items[index].
 */
package com.zalralio.main.compose.ui.page.main.home

import com.zalralio.main.db.table.AIRole

internal class HomeRoleItemKey(
    private val key: AIRole.() -> Any,
    private val items: List<AIRole>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}

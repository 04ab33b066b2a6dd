/*
 * Adapts a per-role content-type lambda to index lookup, returning contentType applied to
 * items[index].
 */
package com.zalralio.main.compose.ui.page.main.home

import com.zalralio.main.db.table.AIRole

internal class HomeRoleItemContentType(
    private val contentType: AIRole.() -> Any?,
    private val items: List<AIRole>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}

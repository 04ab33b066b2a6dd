/*
 * Key function that fetches the item at an index, then returns key(index, item).
 */
package com.zalralio.main.compose.ui.page.explore

private class ExploreRoleItemKey(
	private val key: (index: Int, item: Any) -> Any,
	private val items: List<Any>,
) : (Int) -> Any {
	override fun invoke(index: Int) = key(index, items[index])
}

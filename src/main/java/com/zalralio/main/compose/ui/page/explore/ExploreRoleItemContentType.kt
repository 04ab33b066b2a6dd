/*
 * Content-type lookup that returns null for each valid index; an out-of-range index throws.
 */
package com.zalralio.main.compose.ui.page.explore

private class ExploreRoleItemContentType(
	private val items: List<Any>,
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? {
		items[index]
		return null
	}
}

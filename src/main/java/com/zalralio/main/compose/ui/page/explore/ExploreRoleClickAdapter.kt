/*
 * Wraps a role-click callback in a class that forwards each id unchanged.
 */
package com.zalralio.main.compose.ui.page.explore

private class ExploreRoleClickAdapter(
	private val onRoleClick: (Long) -> Unit,
) : (Long) -> Unit {
	override fun invoke(id: Long) = onRoleClick(id)
}

/*
 * Span function for a staggered grid that resolves the item at an index and passes both index and
 * item to the span lambda.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan

private class ExploreRoleItemSpan(
	private val span: (Int, Any) -> StaggeredGridItemSpan,
	private val items: List<Any>,
) : (Int) -> StaggeredGridItemSpan {
	override fun invoke(index: Int): StaggeredGridItemSpan =
		span(index, items[index])
}

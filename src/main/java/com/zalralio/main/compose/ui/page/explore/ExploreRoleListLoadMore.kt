/*
 * Footer for a staggered-grid role list that asks for more data as soon as it appears. When more
 * data exists, it shows a loading animation above a hint text and fires onLoadMore when it enters
 * composition. Otherwise it leaves only a small gap at the end of the list.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.R
import com.zalralio.main.compose.theme.White30
import com.zalralio.main.compose.ui.components.BasicLoadMore
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import kotlinx.coroutines.CoroutineScope

/** 触发列表加载更多。 */
private suspend fun CoroutineScope.loadMoreOnStart(onLoadMore: () -> Unit) {
	onLoadMore()
}

/** 角色列表尾部加载。 */
@Composable
fun LazyStaggeredGridItemScope.RoleListFooter(
	hasMore: Boolean,
	onLoadMore: () -> Unit,
) {
	if (hasMore) {
		// Keyed on Unit, so onLoadMore runs once each time the footer enters composition and not
		// on recomposition. When the grid disposes the footer and later shows it again, another
		// load is requested.
		LaunchedEffect(Unit) { loadMoreOnStart(onLoadMore) }

		Column(
			modifier = Modifier.fillMaxWidth(),
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			// The spacers above and below the loader give it 3 dp of top padding and 16 dp of
			// bottom padding.
			DTVerticalSpacer(space = 3.dp)
			BasicLoadMore(modifier = Modifier.size(55.dp))
			Text(
				text = stringResource(R.string.assets_load_more_tip),
				style = MaterialTheme.typography.labelMedium.copy(
					color = White30,
					lineHeight = 12.sp,
				)
			)
			DTVerticalSpacer(space = 16.dp)
		}
	} else {
		// With no more pages, nothing is requested and only a 5 dp gap ends the list.
		DTVerticalSpacer(space = 5.dp)
	}
}

/*
 * One pager page that lists a single tag's roles. It picks the tag by index and collects that
 * tag's role flow with lifecycle awareness. It requests a first load when the list is empty, then
 * passes the roles, the load-more flag and a load-more callback to RoleList.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalralio.main.db.table.AIRoleTag

/** 标签角色分页。 */
@Composable
fun PagerScope.ExploreRoleTagPage(
	index: Int,
	viewModel: ExploreViewModel,
	onRoleClick: (Long) -> Unit,
	roleTags: State<List<AIRoleTag>>,
) {
	// Throws if index falls outside the current tag list.
	val tag = remember(roleTags.value,index){roleTags.value[index]}
	val roleWithTags = viewModel.getTagRolesFlow(tag).collectAsStateWithLifecycle()

	// Keyed on tag, so this runs again whenever tag changes while this page stays composed.
	LaunchedEffect(tag) {
		loadRolesIfEmpty(tag, viewModel, roleWithTags)
	}

	val roles = roleWithTags.value
	val canLoadMore = viewModel.canLoadMore(tag)
	// Remembered per view model and tag, so RoleList gets the same callback across recompositions.
	val onLoadMore = remember(viewModel, tag) { { loadMoreRole(viewModel, tag) } }
	RoleList(roles, canLoadMore, onLoadMore, onRoleClick)
}
fun loadMoreRole(model: ExploreViewModel, tag: AIRoleTag) {
	model.loadMoreRoles(tag)
}

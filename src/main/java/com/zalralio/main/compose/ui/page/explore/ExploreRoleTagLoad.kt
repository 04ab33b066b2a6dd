/*
 * Refreshes a tag's roles only when its current role list is empty, and logs the tag first.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.compose.runtime.State
import app.layout.AppLogger
import com.zalralio.main.db.result.AIRoleWithTags
import com.zalralio.main.db.table.AIRoleTag
import kotlinx.coroutines.CoroutineScope

/** 如果没有角色数据则加载。 */
internal suspend fun CoroutineScope.loadRolesIfEmpty(
	tag: AIRoleTag,
	viewModel: ExploreViewModel,
	roles: State<List<AIRoleWithTags>>,
) {
	// A non-empty list skips both the log entry and the refresh.
	if (roles.value.isEmpty()) {
		AppLogger.log(14, "加载角色数据:$tag", null)
		viewModel.refresh(tag)
	}
}

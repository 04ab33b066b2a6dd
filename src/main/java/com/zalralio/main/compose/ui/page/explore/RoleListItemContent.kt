package com.zalralio.main.compose.ui.page.explore

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalralio.main.db.result.AIRoleWithTags

class RoleListItemContent(
    private val items: List<AIRoleWithTags>,
    private val onRoleClick: (AIRoleWithTags) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyStaggeredGridItemScope, index: Int) {
        val tags = items[index]
        // Keyed on onRoleClick and the role, so the item gets the same lambda on every
        // recomposition until either changes.
        val onClick = remember(onRoleClick, tags) { { _: Long -> onRoleClick(tags) } }
        ExploreRoleItem(
            tags,
            false,
            onClick
        )
    }
}

/*
 * Maps a pager page index to its module screen, each receiving onRoleClick: 0 shows Girls, 1 Guys
 * and 2 Anime. Any other index renders nothing.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

/** 发现页 HorizontalPager 的页面内容：按 page 显示对应模块的角色列表。 */
@Composable
fun PagerScope.ExploreModulePage(page: Int, onRoleClick: (Long) -> Unit) {
    return when(page) {
        0 -> ExploreRoleScreen(ExploreModule.Girls, onRoleClick)
        1 -> ExploreRoleScreen(ExploreModule.Guys, onRoleClick)
        2 -> ExploreRoleScreen(ExploreModule.Anime, onRoleClick)
        else -> {}
    }
}

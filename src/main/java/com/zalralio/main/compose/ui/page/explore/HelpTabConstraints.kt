/*
 * Constraint lambda that lines a composable's start and end up with the selected tab's reference
 * (girls, guys or anime) and places it below help, so it moves whenever selectedTabIndex changes.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** 约束：按 selectedTabIndex 对齐 girls/guys/anime 的 start/end，top→help.bottom。 */
private class HelpTabConstraints(
    private val selectedTabIndex: Int,
    private val girls: ConstrainedLayoutReference,
    private val guys: ConstrainedLayoutReference,
    private val anime: ConstrainedLayoutReference,
    private val help: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Index 0 picks girls and 1 picks guys; any other value, such as 2 or -1, falls back to
        // anime. Both when blocks must map indexes the same way.
        val start = when (selectedTabIndex) {
            0 -> girls.start
            1 -> guys.start
            else -> anime.start
        }
        val end = when (selectedTabIndex) {
            0 -> girls.end
            1 -> guys.end
            else -> anime.end
        }
        scope.start.linkTo(start)
        scope.end.linkTo(end)
        scope.top.linkTo(help.bottom)
    }
}

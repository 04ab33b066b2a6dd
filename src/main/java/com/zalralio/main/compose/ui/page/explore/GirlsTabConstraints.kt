/*
 * Constraint lambda that stretches a composable across the full parent width, start to end, and
 * places its top directly under the bottom of the girls reference.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** 约束：start→parent.start、end→parent.end、top→girls.bottom。 */
private class GirlsTabConstraints(private val girls: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(girls.bottom)
    }
}

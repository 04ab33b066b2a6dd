/*
 * Constraint lambda that spans the full parent width while matching the indicator reference's top
 * and bottom edges, so it fills the same vertical band as the indicator.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** 约束：start→parent.start、end→parent.end、top→indicator.top、bottom→indicator.bottom。 */
private class IndicatorConstraints(private val indicator: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(indicator.top)
        scope.bottom.linkTo(indicator.bottom)
    }
}

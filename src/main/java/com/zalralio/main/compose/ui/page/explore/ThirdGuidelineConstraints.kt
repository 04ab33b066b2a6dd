/*
 * Constraint lambda for the rightmost column: it runs from the second vertical guideline to the
 * parent's end edge, with its top pinned to the parent top.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/** 右侧区域约束：start→verticalGuideline2、end→parent.end、top→parent.top。 */
private class ThirdGuidelineConstraints(private val verticalGuideline2: ConstraintLayoutBaseScope.VerticalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(verticalGuideline2)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}

/*
 * Constraint lambda for the middle column: it stretches between the two vertical guidelines, with
 * its top on the parent top. With the start and end column lambdas, it splits the width into three
 * regions.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/** 中间区域约束：start→verticalGuideline1、end→verticalGuideline2、top→parent.top。 */
private class GuidelineBetweenConstraints(
    private val verticalGuideline1: ConstraintLayoutBaseScope.VerticalAnchor,
    private val verticalGuideline2: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(verticalGuideline1)
        scope.end.linkTo(verticalGuideline2)
        scope.top.linkTo(scope.parent.top)
    }
}

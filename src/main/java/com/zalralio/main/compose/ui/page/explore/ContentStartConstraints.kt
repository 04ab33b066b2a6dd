/*
 * Constraint lambda for the leftmost column: it spans from the parent's start edge to the first
 * vertical guideline, with its top pinned to the parent's top.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/** 左侧区域约束：start→parent.start、end→verticalGuideline1、top→parent.top。 */
private class ContentStartConstraints(private val verticalGuideline1: ConstraintLayoutBaseScope.VerticalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(verticalGuideline1)
        scope.top.linkTo(scope.parent.top)
    }
}

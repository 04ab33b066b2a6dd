/*
 * Constraint lambda that places a composable directly below the indicator reference and centers it
 * horizontally on that reference, so it follows the indicator's horizontal position.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** 约束：top→indicator.bottom、相对 indicator 水平居中。 */
private class CenterIndicatorConstraints(private val indicator: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(indicator.bottom)
        scope.centerHorizontallyTo(indicator)
    }
}

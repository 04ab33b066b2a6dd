/*
 * Constrains a layout inside a ConstraintLayout so that it fills the parent's width and the space
 * above the btm reference.
 */
package com.zalralio.main.compose.ui.page.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ProductBottomConstraints(
    private val btm: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(btm.top)
        // fillToConstraints stretches the height from the parent's top to btm's top, so the
        // content shrinks as btm grows taller.
        constrainAs.height = Dimension.fillToConstraints
    }
}

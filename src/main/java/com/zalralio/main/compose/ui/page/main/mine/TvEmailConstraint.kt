/*
 * Places a ConstraintLayout child directly under the referenced tvEmail element with no margin. It
 * is centered horizontally between the parent's start and end edges.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TvEmailConstraint(
    private val tvEmail: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {

    override fun invoke(
        constrainAs: ConstrainScope,
    ) {
        constrainAs.top.linkTo(tvEmail.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}

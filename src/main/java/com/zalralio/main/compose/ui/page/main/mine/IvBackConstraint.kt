/*
 * Places a ConstraintLayout child 30.dp below the referenced ivBack element. Linking its start and
 * end to the parent's edges centers it horizontally within the parent's width.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IvBackConstraint(
    private val ivBack: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {

    override fun invoke(
        constrainAs: ConstrainScope,
    ) {
        constrainAs.top.linkTo(ivBack.bottom, margin = 30.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}

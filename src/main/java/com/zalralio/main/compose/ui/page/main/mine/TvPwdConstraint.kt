/*
 * Places a ConstraintLayout child 50.dp below the referenced tvPwd element, the largest gap among
 * these constraints. Linking its start and end to the parent centers it horizontally.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TvPwdConstraint(
    private val tvPwd: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {

    override fun invoke(
        constrainAs: ConstrainScope,
    ) {
        constrainAs.top.linkTo(tvPwd.bottom, margin = 50.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}

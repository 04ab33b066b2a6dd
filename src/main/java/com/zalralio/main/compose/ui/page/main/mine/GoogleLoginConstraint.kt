/*
 * Constrains a ConstraintLayout child to sit 30.dp below the element referenced as googleLogin.
 * Linking both its start and end to the parent's edges centers it horizontally.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class GoogleLoginConstraint(
    private val googleLogin: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {

    override fun invoke(
        constrainAs: ConstrainScope,
    ) {
        constrainAs.top.linkTo(googleLogin.bottom, margin = 30.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}

/*
 * Places a ConstraintLayout child 40.dp below the element referenced as title. Linking its start
 * and end to the parent's edges centers it horizontally.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleConstraint(
    private val title: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {

    override fun invoke(
        constrainAs: ConstrainScope,
    ) {
        constrainAs.top.linkTo(title.bottom, margin = 40.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}

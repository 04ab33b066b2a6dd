/*
 * Places a composable 22 dp below the tvEmail reference and centres it horizontally by linking its
 * start and end to the parent's edges.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class EmailLabelConstraints(private val tvEmail: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(tvEmail.bottom, 22.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}

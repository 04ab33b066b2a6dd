/*
 * Places a composable 30 dp below the title reference and centres it horizontally between the
 * parent's start and end edges.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleConstraints(private val title: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(title.bottom, 30.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}

/*
 * Places a composable 30 dp below the ivBack reference and centres it horizontally between the
 * parent's start and end edges.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IvBackConstraints(private val ivBack: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(ivBack.bottom, 30.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}

/*
 * Constraint block that places an element directly below the referenced element with no margin.
 * Linking start and end to the parent centers it horizontally.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TvEmailConstraints(
    private val tvEmail: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(tvEmail.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}

/*
 * Stateless constraint that pins an element to the parent's top start, 10 dp below the top edge.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TopStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top, margin = 10.dp)
            start.linkTo(parent.start)
        }
    }
}

/*
 * A single stateless constraint that pins a child 10.dp below the parent's top edge and aligns it
 * to the parent's start. It has no end link.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object TopStartConstraint: (ConstrainScope) -> Unit {
    override fun invoke(
        constrainAs: ConstrainScope,
    ) {
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 10.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}

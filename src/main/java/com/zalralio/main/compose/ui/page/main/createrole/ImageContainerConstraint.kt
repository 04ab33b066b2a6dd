/*
 * Lays out the column of tips and buttons in the space to the right of the image box. Width and
 * height stretch between the links: 12dp after the box's end, 10dp before the parent's end, and
 * 14dp from the parent's top and bottom.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ImageContainerConstraint(private val imageContainerRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.run {
            // Sizing to the constraints gives the column a bounded height, which lets its Text
            // weight fill the leftover space.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
            start.linkTo(imageContainerRef.end, 12.dp)
            top.linkTo(parent.top, 14.dp)
            end.linkTo(parent.end, 10.dp)
            bottom.linkTo(parent.bottom, 14.dp)
        }

    }
}

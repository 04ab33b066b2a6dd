/*
 * Centres the remove icon on the image box's top-end corner. Start and end both link to the box's
 * end, and top and bottom both link to its top, so the icon straddles that corner point.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ImageRemoveConstraint(private val imageContainerRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.run {
            start.linkTo(imageContainerRef.end)
            top.linkTo(imageContainerRef.top)
            end.linkTo(imageContainerRef.end)
            bottom.linkTo(imageContainerRef.top)
        }

    }
}

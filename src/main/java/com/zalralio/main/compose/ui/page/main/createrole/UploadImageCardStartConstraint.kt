/*
 * Constrains the image box to sit vertically centred in the parent, with its start 10dp from the
 * parent's start. Its 90dp size comes from its modifier.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object UploadImageCardStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.run {
            centerVerticallyTo(parent)
            start.linkTo(parent.start, 10.dp)
        }

    }
}

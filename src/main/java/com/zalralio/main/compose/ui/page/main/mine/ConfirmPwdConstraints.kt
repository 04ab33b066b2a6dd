/*
 * Constraint block that puts an element 50 dp below the referenced element. It centers the element
 * horizontally by linking both start and end to the parent.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConfirmPwdConstraints(
    private val confirmPw: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(confirmPw.bottom, margin = 50.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}

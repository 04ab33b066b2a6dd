/*
 * Each call snapshots the scope's container object as a RawConstraintSet. The first time, that
 * snapshot goes into the start and end states; after that, it is passed to channel.trySend.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import i2.n_2

class ConstraintSetUpdate(
    val scope: ConstraintLayoutScope,
    val start: MutableState<Any?>,
    val end: MutableState<Any?>,
    val channel: n_2
) : () -> Unit {
    override fun invoke() {
        val constraint =
            RawConstraintSet(scope.containerObject.clone())
        // Seed both states the first time; afterwards send updates through the channel
        if (start.value == null || end.value == null) {
            // Both states get the same snapshot, so start and end stay equal until a later call
            // sends an update.
            start.value = constraint
            end.value = constraint
        } else {
            channel.trySend(constraint)
        }
    }
}

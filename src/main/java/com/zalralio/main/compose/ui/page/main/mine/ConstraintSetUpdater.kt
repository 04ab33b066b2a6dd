/*
 * Snapshots the layout scope's container object into a constraint set on each call. The first
 * snapshot seeds the shared start and end states. Every later one is queued on the channel for a
 * consumer to read.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        scope.apply {
            // The set wraps a clone of the scope's container object, not the object itself.
            val newConstraintSet = RawConstraintSet(containerObject.clone())

            // The first set seeds both states; later sets are pushed to the channel
            if (start.value == null || end.value == null) {
                start.value = newConstraintSet
                // After this, start and end hold the same set instance.
                end.value = start.value
                return
            }

            // trySend never suspends; if the channel cannot take the set at once, this snapshot is
            // dropped and not retried.
            channel.trySend(newConstraintSet)
        }
    }
}

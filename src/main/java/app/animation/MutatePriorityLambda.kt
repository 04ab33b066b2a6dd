/*
 * Runs a transform block under the owner's MutatorMutex at the given priority, with the owner's
 * lifecycle slot as the block's receiver and the busy flag set around it.
 */
package app.animation

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex

class MutatePriorityLambda(
    val owner: ReferrerReporter,
    val priority: MutatePriority,
    val block: suspend GestureTransformScope.() -> Unit,
) {
    suspend fun run() {
        (owner.client as MutatorMutex).mutateWith(
            owner.lifecycle as GestureTransformScope,
            priority,
            IsMutatingSuspendLambda(owner, block)
        )
    }
}

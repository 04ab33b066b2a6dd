/*
 * A Compose modifier node that delegates pointer input to a suspending handler and keeps the
 * gesture settings that handler and its callbacks read.
 */
package app.animation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.unit.Velocity
import app.runtime.SdkSupport

class TransformGestureNode(
    var state: ReferrerReporter,
    var canPan: (Offset) -> Boolean,
    var transforming: Boolean,
    var onTransformStopped: (Velocity) -> Unit,
) : DelegatingNode(), CompositionLocalConsumerModifierNode {

    /**
     * The adapters read canPan and onTransformStopped from the node at each call, so update can
     * swap those lambdas without restarting input.
     */
    val offsetCallback = GestureCallbackAdapter(this, 0)

    val velocityCallback = GestureCallbackAdapter(this, 1)

    val velocityTracker = SdkSupport.createChannel(Int.MAX_VALUE)

    val pointerHandler = delegate(
        SuspendingPointerInputModifierNode(PointerHandler(this, 1))
    )

    fun update(
        state: ReferrerReporter,
        canPan: (Offset) -> Boolean,
        transforming: Boolean,
        onTransformStopped: (Velocity) -> Unit
    ) {
        // Only a new state object or a changed transforming flag restarts the pointer handler,
        // cancelling any gesture in progress.
        var reset = false
        this.canPan = canPan
        this.onTransformStopped = onTransformStopped
        if (state != this.state) {
            this.state = state
            reset = true
        }
        if (this.transforming != transforming) {
            this.transforming = transforming
            reset = true
        }
        if (reset) {
            pointerHandler.resetPointerInputHandler()
        }
    }
}

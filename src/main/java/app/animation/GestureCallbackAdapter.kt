/*
 * Adapts one node to a single untyped callback whose behaviour is picked by mode and read from the
 * node at each call.
 */
package app.animation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

class GestureCallbackAdapter(
    val node: TransformGestureNode,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            // Mode 0 answers the pan check; every other mode reports the stop velocity and returns
            // Unit.
            0 -> node.canPan(arg as Offset)
            else -> {
                node.onTransformStopped(arg as Velocity)
                Unit
            }
        }
    }
}

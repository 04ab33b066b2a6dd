/*
 * Two-argument counterpart of SwitchedLambda1, selected by kind. Kind 0 makes the same quick-zoom
 * event but takes the drag amount as a number argument. Any other kind computes a transformation
 * through a ZoomableController, which is the only branch that returns a value other than Unit.
 */
package app.animation

import androidx.compose.ui.input.pointer.PointerInputChange
import app.zoom.AbsoluteZoomFactor
import app.zoom.ContentOffsetState
import app.zoom.ZoomConstraints
import app.zoom.ZoomableController

class SwitchedLambda2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                val pointerInput = arg1 as PointerInputChange
                val zoom = (arg2 as Number).toFloat()
                val callback = first as Function1<Any, Unit>
                val position = (second as PointerInputChange).position
                // Example: an amount of 25 gives 25 × 0.004 + 1 = 1.1. The result is clamped to
                // the range 0.1 to 2.0.
                val zoomValue = (zoom * 0.004f + 1.0f).coerceIn(0.1f, 2.0f)
                callback(QuickZoomEvent(position, zoomValue))
                pointerInput.consume()
                return Unit
            }
            else -> {
                val contentOffset = arg1 as ContentOffsetState
                val contentZoom = arg2 as AbsoluteZoomFactor
                val controller = first as ZoomableController
                // The stored ZoomConstraints are passed along with the offset and zoom, so they
                // stay the same for every call to this instance.
                return controller.computeTransformation(contentOffset, contentZoom, second as ZoomConstraints)
            }
        }
    }
}

/*
 * Turns each zoom gesture event into its own ScaleAnimationAction coroutine, converting any Number
 * to Float, so an Int 2 becomes 2f.
 */
package app.animation

import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.launch

class ScaleGestureLambda(val owner: ClickHandler) : Function2<Number, Offset, Unit> {
    override fun invoke(zoom: Number, centroid: Offset) {
        this.owner.coroutineScope.launch(block = ScaleAnimationAction(this.owner, zoom.toFloat(), centroid))
    }
}

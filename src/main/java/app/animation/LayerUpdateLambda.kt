/*
 * A one-argument callback whose mode decides how the argument is used. Mode 0 launches a snap to a
 * dp offset on the ClickHandler's scope, and mode 1 copies the current ZoomTransform into a
 * graphics layer. Mode 2 stores a new container size in ZoomStateImpl, and any other mode starts a
 * fling with the given velocity. The argument's runtime type must match the mode, since each
 * branch casts it without a check.
 */
package app.animation

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.toSize

import app.zoom.FlingAnimationAction
import app.zoom.TransformProvider
import app.zoom.ZoomGestureNode
import app.zoom.ZoomStateImpl

import kotlinx.coroutines.launch

class LayerUpdateLambda(
    val owner: Any,
    val mode: Int
) : Function1<Any, Unit> {
    override fun invoke(gfx: Any)
    {
        when(mode)
        {
            0->{
                 val that = owner as ClickHandler
                val offset=(gfx as DpOffset)
                that.coroutineScope.launch(block = OffsetAnimationAction(that, offset))
            }
            1->{


                var that = owner as TransformProvider
                val d=that.invoke() as ZoomTransform
                var graphicsLayer = gfx as GraphicsLayerScope
                // Scale and offset are packed as two float bit patterns in one long.
                graphicsLayer.scaleX = Float.fromBits((d.scale shr 32).toInt())
                graphicsLayer.scaleY = Float.fromBits((d.scale and 0xFFFFFFFF).toInt())
                // Rotation is reset on every update, so the layer carries only scale, translation
                // and origin from the transform.
                graphicsLayer.rotationZ = 0.0f
                graphicsLayer.translationX = Float.fromBits((d.offset shr 32).toInt())
                graphicsLayer.translationY = Float.fromBits((d.offset and 0xFFFFFFFF).toInt())
                graphicsLayer.transformOrigin = d.transformOrigin()

            }
            2->{
                var that = owner as ZoomStateImpl
                that.containerSize.value = (gfx as IntSize).toSize()

            }
            else->{
                var that=owner as ZoomGestureNode;
                // Without content bounds the velocity is dropped and no fling starts.
                if(that.state.contentBounds()!= null)
                {
                    that.coroutineScope.launch(block = FlingAnimationAction(that, (gfx as Velocity)))
                }
            }
        }

    }
}

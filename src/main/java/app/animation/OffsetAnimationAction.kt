/*
 * A suspending block, launched from LayerUpdateLambda mode 0, that converts a dp offset into
 * pixels with the owner node's density and snaps the ClickHandler's zoom state to that offset.
 */
package app.animation

import androidx.compose.animation.core.SnapSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset

import app.transform.ZoomTarget
import app.zoom.ZoomState
import app.zoom.ZoomStateImpl

import kotlinx.coroutines.CoroutineScope

/** Snaps the zoomable content to [offset], converted from dp to pixels. */
class OffsetAnimationAction(
    val owner: ClickHandler,
    val offset: DpOffset
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val animatable: ZoomState = owner.zoomState
        val density: Density = owner.requireDensity()
        // Each axis is converted separately; at density 2, DpOffset(10.dp, 5.dp) becomes
        // Offset(20f, 10f).
        val toOffset: Offset = Offset(with(density) { offset.x.toPx() }, with(density) { offset.y.toPx() })

        (animatable as ZoomStateImpl).animateOffsetTo(ZoomTarget(toOffset, ContentAnchor), SnapSpec())
    }
}

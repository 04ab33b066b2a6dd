/*
 * A suspending block, launched by ScaleGestureLambda, that snaps the ClickHandler's zoom state to
 * a scale around a pixel offset.
 */
package app.animation

import androidx.compose.animation.core.SnapSpec
import androidx.compose.ui.geometry.Offset

import app.transform.ZoomTarget
import app.zoom.ZoomState
import app.zoom.ZoomStateImpl

import kotlinx.coroutines.CoroutineScope

/** Snaps the zoom level to [scale] around [offset]. */
class ScaleAnimationAction(
    val owner: ClickHandler,
    val scale: Float,
    val offset: Offset

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke( p1: CoroutineScope) {
        // SnapSpec applies the target at once with no intermediate frames, and the cast requires
        // the zoom state to be a ZoomStateImpl.
        val animatable: ZoomState = this.owner.zoomState
        (animatable as ZoomStateImpl).animateZoomTo(scale, ZoomTarget(offset, ContentAnchor), SnapSpec())
    }
}

/*
 * Draws a placeholder over composable content: two Animatables hold the content and placeholder
 * opacities that the fade transitions drive, and a third runs the highlight progress that each
 * draw hands to drawPlaceholder.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.LayoutDirection
import com.velvivio.compose.placeholder.drawPlaceholder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The node behind Modifier.placeholder: while [visible] it draws [shape] in [color] with the
 * running [highlight] over the content; a change of visibility cross-fades the two
 * (PlaceholderFadeTransition, ContentFadeTransition).
 */
class PlaceholderNode(
    var visible: Boolean,
    var color: Color,
    var shape: Shape,
    var highlight: ShimmerHighlight?,
    var placeholderFadeAnimationSpec: AnimationSpec<Float>,
    var contentFadeAnimationSpec: AnimationSpec<Float>,
) : Modifier.Node(), DrawModifierNode {
    val transitionState = MutableTransitionState(visible)
    /**
     * The alphas start at their settled values for the initial visibility, so no fade runs on
     * attach.
     */
    val placeholderAlpha = Animatable(if (visible) 1f else 0f)
    val contentAlpha = Animatable(if (visible) 0f else 1f)
    private val progress = Animatable(0f)
    private var highlightJob: Job? = null
    private var outline: Outline? = null
    private var lastSize = Size.Unspecified
    private var lastLayoutDirection: LayoutDirection? = null

    /**
     * Uses the node's coroutineScope, which Compose cancels when the node detaches.
     */
    override fun onAttach() = restartAnimation(coroutineScope)

    /** Runs the highlight's animation from the start while the placeholder shows. */
    fun restartAnimation(scope: CoroutineScope) {
        // Cancelling first keeps a single job writing progress; while the placeholder is hidden,
        // the highlight stops where it was.
        highlightJob?.cancel()
        val spec = highlight?.animationSpec
        if (!visible || spec == null) return
        highlightJob = scope.launch {
            // With an infinite repeatable spec, animateTo keeps looping until the job is
            // cancelled.
            progress.snapTo(0f)
            progress.animateTo(1f, spec)
        }
    }

    override fun ContentDrawScope.draw() {
        val content = contentAlpha.value
        // The content draws first, underneath the placeholder, and a near-zero layer is skipped.
        if (content > 0.01f) withAlpha(content) { drawContent() }
        val placeholder = placeholderAlpha.value
        if (placeholder > 0.01f) {
            withAlpha(placeholder) {
                // The returned outline is reused on the next frame; the size and direction are
                // those recorded by the previous draw.
                outline = drawPlaceholder(shape, color, highlight, progress.value, outline,
                    lastLayoutDirection ?: layoutDirection, lastSize)
            }
        }
        lastSize = size
        lastLayoutDirection = layoutDirection
    }

    private inline fun DrawScope.withAlpha(alpha: Float, block: () -> Unit) {
        // A near-opaque block skips the offscreen layer; otherwise saveLayer with an alpha of,
        // say, 0.5 composites the block at half opacity until restore.
        if (alpha >= 0.99f) return block()
        val canvas = drawContext.canvas
        canvas.saveLayer(size.toRect(), Paint().also { it.alpha = alpha })
        block()
        canvas.restore()
    }
}

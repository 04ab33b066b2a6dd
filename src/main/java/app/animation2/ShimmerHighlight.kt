package app.animation2

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.max

/**
 * A shimmer: a band of [highlightColor] that grows from the top-left corner across the placeholder
 * as the progress goes from 0 to 1.
 */
data class ShimmerHighlight(
    val highlightColor: Color,
    override val animationSpec: InfiniteRepeatableSpec<Float>,
) : Highlight {
    override fun brush(progress: Float, size: Size): Brush = Brush.radialGradient(
        colors = listOf(highlightColor.copy(alpha = 0f), highlightColor, highlightColor.copy(alpha = 0f)),
        center = Offset.Zero,
        radius = (max(size.width, size.height) * progress * 2).coerceAtLeast(0.01f),
    )
}

package app.animation2

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush

/**
 * What a placeholder draws over its shape: a brush for the current progress (0..1) of
 * [animationSpec], which PlaceholderNode repeats while the placeholder shows.
 */
interface Highlight {
    val animationSpec: InfiniteRepeatableSpec<Float>?

    fun brush(progress: Float, size: Size): Brush
}

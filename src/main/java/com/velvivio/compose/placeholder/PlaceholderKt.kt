/*
 * Paints a placeholder fill plus an optional fading shimmer over content, and offers the public
 * modifier that wraps these settings in a PlaceholderElement with spring fades. drawPlaceholder
 * takes the outline it returned on an earlier call, with the size and layout direction it was
 * built for, and returns the outline to reuse next time. For a rectangle it draws directly and
 * returns null.
 */
package com.velvivio.compose.placeholder

import androidx.compose.animation.core.spring
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.lerp
import app.animation2.Highlight
import app.animation2.ShimmerHighlight

internal fun ContentDrawScope.drawPlaceholder(
  shape: Shape,
  color: Color,
  highlight: Highlight?,
  progress: Float,
  outline: Outline?,
  layoutDirection: LayoutDirection,
  size: Size
): Outline? {
  if(shape == RectangleShape) {
    drawRect(color)

    // For example, progress 0.3 gives alpha 0.3 / 0.6 = 0.5, alpha peaks at 1 at 0.6, and progress
    // 0.8 gives 1 - 0.2 / 0.4 = 0.5 again.
    if (highlight != null) {
      // highlight fades in over the first 60% of the progress and out over the rest
      drawRect(
        highlight.brush(progress, this.size),
        alpha = if (progress <= 0.6f) lerp(0.0f, 1.0f, progress / 0.6f)
        else lerp(1.0f, 0.0f, (progress - 0.6f) / 0.39999998f)
      )
    }
  }
  else {
    // The passed outline is reused only when it is not null and the draw size and layout direction
    // match the ones given; otherwise a new outline is built for the current size.
    val resultOutline = if(this.size != size || this.layoutDirection != layoutDirection) {
      shape.createOutline(this.size, this.layoutDirection, this)
    } else {
      outline
    } ?: shape.createOutline(this.size, this.layoutDirection, this)

    drawOutline(resultOutline, color)

    if (highlight != null) {
      drawOutline(
        resultOutline,
        highlight.brush(progress, this.size),
        alpha = if (progress <= 0.6f) lerp(0.0f, 1.0f, progress / 0.6f)
        else lerp(1.0f, 0.0f, (progress - 0.6f) / 0.39999998f)
      )
    }

    // The caller can pass this back as outline, with the current size and direction, so the next
    // draw skips building it.
    return resultOutline
  }

  return null
}

/**
 * visible defaults to true, and both fades use a default spring.
 */
fun Modifier.placeholder(
  visible: Boolean = true,
  color: Color,
  shape: RoundedCornerShape,
  highlight: ShimmerHighlight?
): Modifier =
  this.then(
    PlaceholderElement(
      visible = visible,
      color = color,
      shape = shape,
      highlight = highlight,
      placeholderFadeAnimationSpec = spring(),
      contentFadeAnimationSpec = spring(),
    )
  )

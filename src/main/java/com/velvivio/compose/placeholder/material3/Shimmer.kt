package com.velvivio.compose.placeholder.material3

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color
import app.animation2.ShimmerHighlight
import com.velvivio.compose.placeholder.PlaceholderHighlight

/** A shimmer highlight; by default a light band that sweeps every 1.7 s after a 0.2 s pause. */
fun PlaceholderHighlight.shimmer(
    highlightColor: Color = Color.White.copy(alpha = 0.3f),
    animationSpec: InfiniteRepeatableSpec<Float> = infiniteRepeatable(tween(1700, 200), RepeatMode.Restart),
): ShimmerHighlight = ShimmerHighlight(highlightColor, animationSpec)

/*
 * Wraps Material3 progress indicators: a linear bar whose progress is read through a lambda, and a
 * circular spinner shown only while a flag is set.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DTProgress(
    progress: Float,
    height: Dp = 6.dp,
    modifier: Modifier = Modifier,
    color: Color = Color(0xFF9568F7),
    trackColor: Color = Color(0x33FFFFFF),
    strokeCap: StrokeCap = StrokeCap.Round
) {
    // Keeps one state object across recompositions, so the progress lambda below reads the newest
    // value without being recreated.
    val updated = rememberUpdatedState(progress)

    LinearProgressIndicator(
        progress = { updated.value },
        modifier = modifier
            .height(height),
        color = color,
        trackColor = trackColor,
        strokeCap = strokeCap,

        // A negative gap lets the indicator and the track overlap without a visible gap
        gapSize = -height,
        drawStopIndicator = {}
    )
}

@Composable
fun DTVideoLoading(
    isLoading: Boolean,
    modifier: Modifier = Modifier
) {
    // When isLoading is false, nothing is emitted, so the modifier takes up no layout space.
    if (isLoading) {
        CircularProgressIndicator(
            modifier = modifier
        )
    }
}

/*
 * Draws one centred rounded bar per value in audioSpectralData, left to right, scaled to the
 * canvas height. The bar width and spacing are converted once outside the Canvas, and each draw
 * pass then lays out the bars from their index.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp
import com.zalralio.main.ext.toPx

@Composable
fun AudioSpectrumVisualizer(
    audioSpectralData : FloatArray,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onPrimary
){
    val barWidth = 3.dp.toPx
    val spacing = 2.dp.toPx

    Canvas(modifier = modifier) {
        val maxHeight = size.height
        val barHeightMultiplier=maxHeight

        audioSpectralData.forEachIndexed { index, value ->
            val barHeight = minOf(value * barHeightMultiplier, maxHeight)
            // Each bar starts one bar width plus one gap after the one before it, so index 2
            // starts at twice that stride.
            val left = (barWidth + spacing) * index
            // Half of the unused height goes above the bar, which centres it vertically; the 40 px
            // bar above starts 30 px from the top.
            val top = (maxHeight - barHeight) / 2

            // 画圆角矩形
            drawRoundRect(
                color = color,
                topLeft = Offset(left, top),
                size = Size(barWidth, barHeight),
                cornerRadius = CornerRadius(5.0f, 5.0f),
                style = Fill
            )
        }
    }
}

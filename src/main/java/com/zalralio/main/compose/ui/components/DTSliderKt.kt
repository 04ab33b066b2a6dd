package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A custom slider that displays a different value while being pressed or dragged and while not.
 *
 * @param value The current value of the slider
 * @param draggedValue The value of the slider while it is being pressed or dragged
 * @param onValueChange Callback function that is called when the value of the slider changes
 * @param onValueChangeFinished Callback function that is called when the slider is released
 * @param height The height of the slider
 * @param modifier Modifier to be applied to the slider
 * @param color The color of the thumb and the active part of the track
 * @param inactiveColor The color of the inactive part of the track
 * @param interactionSource The interaction source of the slider
 */
@Composable
fun DTSlider(
    value: Float,
    draggedValue: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: (() -> Unit)? = null,
    height: Dp = 6.dp,
    modifier: Modifier = Modifier,
    color: Color = Color(0xFF9568F7),
    inactiveColor: Color = Color(0x33FFFFFF),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val isPressed by interactionSource.collectIsPressedAsState()
    val isDragging by interactionSource.collectIsDraggedAsState()
    // Pressed and dragged are combined, so the switch happens on first touch and holds through the
    // whole drag.
    val isInteracting = remember(isPressed, isDragging) {
        isPressed || isDragging
    }
    // While pressed or dragged the slider shows draggedValue, otherwise value. For example, with
    // value 0.3 and draggedValue 0.7, a drag shows 0.7, and on release it shows 0.3 until the
    // caller updates value.
    val currentValue = remember(value, draggedValue, isInteracting) {
        if (isInteracting) draggedValue else value
    }

    // The same interactionSource is passed down so that the inner Slider's presses and drags drive
    // isPressed and isDragging above. The onValueChange wrapper is remembered, so its identity
    // only changes when onValueChange does.
    DTSlider(
        value = currentValue,
        onValueChange = remember(onValueChange) {
            { newValue -> onValueChange(newValue) }
        },
        interactionSource = interactionSource,
        onValueChangeFinished = onValueChangeFinished,
        height = height,
        modifier = modifier,
        color = color,
        inactiveColor = inactiveColor,
    )
}

/**
 * A custom slider with a round thumb and a flat track.
 *
 * @param value The current value of the slider
 * @param onValueChange Callback function that is called when the value of the slider changes
 * @param onValueChangeFinished Callback function that is called when the slider is released
 * @param height The height of the slider
 * @param modifier Modifier to be applied to the slider
 * @param color The color of the thumb and the active part of the track
 * @param inactiveColor The color of the inactive part of the track
 * @param interactionSource The interaction source of the slider
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DTSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: (() -> Unit)? = null,
    height: Dp = 6.dp,
    modifier: Modifier = Modifier,
    color: Color = Color(0xFF9568F7),
    inactiveColor: Color = Color(0x33FFFFFF),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val colors = SliderDefaults.colors(
        thumbColor = color,
        activeTrackColor = color,
        inactiveTrackColor = inactiveColor
    )

    // The height argument only sizes the slider itself. The track below is always 6.dp high.
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.height(height),
        onValueChangeFinished = onValueChangeFinished,
        interactionSource = interactionSource,
        track = {
            SliderDefaults.Track(
                sliderState = it,
                modifier = Modifier.height(6.dp),
                thumbTrackGapSize = 0.dp,
                colors = colors,
                // No stop indicator is drawn
                drawStopIndicator = {}
            )
        },
        thumb = {
            Box(
                modifier = Modifier.fillMaxHeight(),
                contentAlignment = Alignment.CenterStart
            ) {
                // The thumb is a 12.dp circle painted with color directly, centred vertically in a
                // box that fills the slider's height.
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(color)
                )
            }
        },
    )
}

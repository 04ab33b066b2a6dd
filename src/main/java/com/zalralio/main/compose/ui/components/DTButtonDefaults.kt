/*
 * Collects shared Material3 button settings in one object: colours, elevations, automatic text
 * sizing, shape and padding. Each function calls the matching ButtonDefaults or TextAutoSize
 * builder with project defaults. Callers can still override any single value through the named
 * parameters.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object DTButtonDefaults {
    /**
     * This is a composable getter, so it can only be read from inside composition.
     */
    val textStyle
        @Composable get() = DTButtonTextStyle

    /**
     * Only the disabled container changes from the theme, to a fixed grey. Disabled content keeps
     * onPrimary, the same as enabled content.
     */
    @Composable
    fun buttonColors(
        containerColor: Color = MaterialTheme.colorScheme.primary,
        contentColor: Color = MaterialTheme.colorScheme.onPrimary,
        disabledContainerColor: Color = Color(0xFF636364),
        disabledContentColor: Color = MaterialTheme.colorScheme.onPrimary
    ) = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )

    /**
     * With every state at 0.dp, pressed, focused or hovered buttons cast no shadow unless the
     * caller passes one.
     */
    @Composable
    fun buttonElevation(
        defaultElevation: Dp = 0.dp,
        pressedElevation: Dp = 0.dp,
        focusedElevation: Dp = 0.dp,
        hoveredElevation: Dp = 0.dp,
        disabledElevation: Dp = 0.dp
    ) = ButtonDefaults.buttonElevation(
        defaultElevation = defaultElevation,
        pressedElevation = pressedElevation,
        focusedElevation = focusedElevation,
        hoveredElevation = hoveredElevation,
        disabledElevation = disabledElevation
    )

    /**
     * StepBased tries font sizes from the largest down to the smallest that fits. With these
     * defaults that is (16 − 5) / 0.25 = 44 steps, or 45 candidate sizes.
     */
    @Composable
    fun autoSize(
        minFontSize: TextUnit = 5.sp,
        maxFontSize: TextUnit = 16.sp,
        stepSize: TextUnit = 0.25.sp
    ) = TextAutoSize.StepBased(
        minFontSize = minFontSize,
        maxFontSize = maxFontSize,
        stepSize = stepSize,
    )

    /**
     * An Int argument is a percentage, so 50 gives a full pill for any button height.
     */
    val shape = RoundedCornerShape(50)
    /**
     * Only horizontal padding is set, so vertical padding is 0.dp.
     */
    val contentPadding = PaddingValues(horizontal = 10.dp)
}

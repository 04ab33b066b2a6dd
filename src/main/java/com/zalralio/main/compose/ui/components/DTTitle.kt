/*
 * Renders section titles as one Text based on the theme's headlineLarge style.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Section title in the bold headline style. */
@Composable
fun DTTitle(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 18.sp,
    color: Color = MaterialTheme.colorScheme.onPrimary,
) {
    // copy keeps headlineLarge's weight and family and replaces only the color and the size, which
    // is 18sp by default.
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.headlineLarge.copy(color = color, fontSize = fontSize))
}

/*
 * Shows content in a focusable Popup, placed by alignment inside the parent's bounds and then
 * moved by a dp offset.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

/**
 * Focusable popup placed by alignment and offset within its parent; back or a tap outside calls
 * onDismiss.
 */
@Composable
fun DTPopup(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The dp offsets are rounded to whole pixels at the current density; for example, 10 dp at
    // density 2.5 gives 25 px.
    val offset = with(LocalDensity.current) { IntOffset(offsetX.roundToPx(), offsetY.roundToPx()) }
    Popup(
        alignment = alignment,
        offset = offset,
        onDismissRequest = onDismiss,
        properties = PopupProperties(focusable = true),
    ) {
        Box(modifier = modifier) { content() }
    }
}

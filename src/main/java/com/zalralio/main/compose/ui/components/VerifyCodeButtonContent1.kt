/*
 * Shows a single-line auto-sized label whose text is filled in by a coroutine keyed to the time of
 * the last code request.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextStyle

class VerifyCodeButtonContent1(
    private val textStyle: TextStyle,
    private val lastGetCodeTime: Long,
    private val buttonText: String,
    private val actionDown: MutableState<Boolean>
) {
    @Composable
    operator fun RowScope.invoke() {
        // Starts empty, so the label shows nothing until the callback first sets it.
        var text by remember { mutableStateOf("") }
        AutoSizeText(
            text = text,
            maxLines = 1,
            style = textStyle,
            autoSize = DTButtonDefaults.autoSize(maxFontSize = textStyle.fontSize)
        )
        // A new lastGetCodeTime cancels the running coroutine and starts another. Each write
        // through the lambda updates remembered state and triggers recomposition.
        LaunchedEffect(lastGetCodeTime) {
            verifyCodeCountdown(lastGetCodeTime, buttonText, {text = it}, actionDown)
        }
    }
}

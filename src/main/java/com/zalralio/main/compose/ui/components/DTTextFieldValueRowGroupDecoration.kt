/*
 * Builds the same row layout as the String variant but works on a TextFieldValue, so the emptiness
 * check reads only its text and ignores selection and composition. The constructor fixes all
 * layout inputs and the current value. Only the focus flag is read live from MutableState at
 * composition time. Calling the instance with the inner text field composes the start content, the
 * weighted text area and the end content, in that order.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

// Decoration box for a TextFieldValue text field: start and end content around the field,
// with the placeholder shown while the text is empty and the field is not focused.
internal class DTTextFieldValueRowGroupDecoration(
    private val verticalAlignment: Alignment.Vertical,
    private val startContent: @Composable RowScope.() -> Unit,
    private val textPadding: PaddingValues,
    private val endContent: @Composable RowScope.() -> Unit,
    private val value: TextFieldValue,
    private val placeholder: @Composable () -> Unit,
    private val hasFocusState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = verticalAlignment
        ) {
            startContent()
            // Here animateContentSize comes before padding, so the animated size includes the
            // padding, and the field is drawn directly in this box with no inner full-width
            // wrapper.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .then(
                        Modifier.weight(1.0f).animateContentSize().padding(textPadding)
                    ),
                propagateMinConstraints = false
            ) {
                if (value.text.isEmpty() && !hasFocusState.value) {
                    placeholder()
                }
                innerTextField()
            }
            endContent()
        }
    }
}

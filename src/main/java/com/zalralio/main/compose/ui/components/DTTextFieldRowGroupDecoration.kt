/*
 * Lays out a row of start content, the text area and end content, taking every input except the
 * inner text field from constructor values fixed when the instance is built. Calling the instance
 * with the inner text field composes the row. The focus flag is read from a MutableState on each
 * composition, so the placeholder hides or reappears whenever other code writes that state.
 * Because value is a fixed String, showing new text needs a new instance.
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

// Decoration box for a String text field: start and end content around the field,
// with the placeholder shown while the text is empty and the field is not focused.
internal class DTTextFieldRowGroupDecoration(
    private val verticalAlignment: Alignment.Vertical,
    private val startContent: @Composable RowScope.() -> Unit,
    private val textPadding: PaddingValues,
    private val endContent: @Composable RowScope.() -> Unit,
    private val value: String,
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
            // Weight 1 gives this box all the width left over after the start and end content are
            // measured, which keeps the end content at the row's end; the padding then applies
            // inside that share.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .then(
                        Modifier.weight(1.0f).padding(textPadding)
                    ),
                propagateMinConstraints = false
            ) {
                // The placeholder and the inner field are stacked in the same TopStart box, and
                // the field is composed later, so it draws over the placeholder rather than beside
                // it.
                if (value.isEmpty() && !hasFocusState.value) {
                    placeholder()
                }
                // Because animateContentSize sits inside the padded box, only size changes of the
                // text area itself animate, and the padding does not.
                Box(
                    modifier = Modifier
                        .then(
                            Modifier.fillMaxWidth().animateContentSize()
                        ),
                    contentAlignment = Alignment.TopStart,
                    propagateMinConstraints = false
                ) {
                    innerTextField()
                }
            }
            endContent()
        }
    }
}

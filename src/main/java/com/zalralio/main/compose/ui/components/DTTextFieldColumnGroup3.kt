/*
 * Lays out a text field with caller-supplied content above and below it. A full-width column
 * stacks topContent, then a box with the placeholder and the inner text field, then bottomContent.
 * The placeholder shows only while value is empty and hasFocus is false.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class DTTextFieldColumnGroup3(
    private val topContent: @Composable (ColumnScope.() -> Unit),
    private val textGroupModifier: Modifier,
    private val bottomContent: @Composable (ColumnScope.() -> Unit),
    private val value: String,
    private val placeholder: @Composable () -> Unit,
    private val hasFocus: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Passing the column receiver lets topContent use ColumnScope modifiers such as weight
            // or align inside this column.
            topContent.invoke(this@Column)
            Box(
                modifier = textGroupModifier.animateContentSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Reading hasFocus.value here makes this scope recompose on focus changes, so the
                // placeholder hides on focus even with empty text.
                if (value.isEmpty() && !hasFocus.value) {
                    placeholder.invoke()
                }
                innerTextField.invoke()
            }
            bottomContent.invoke(this@Column)
        }
    }
}

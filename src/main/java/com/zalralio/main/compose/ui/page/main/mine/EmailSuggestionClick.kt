/*
 * Applies a chosen email suggestion: it replaces the field text, puts the cursor after the last
 * character and closes the suggestion popup.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal class EmailSuggestionClick(
    private val emailState: MutableState<TextFieldValue>,
    private val isShowPopupState: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(lastedEmail: String) {
        emailState.value = TextFieldValue(lastedEmail, TextRange(lastedEmail.length))
        isShowPopupState.value = false
    }
}

/*
 * Applies a chosen email suggestion to the email field state, then closes the suggestion popup.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal class EmailSuggestionSelectHandler(
    private val email: MutableState<TextFieldValue>,
    private val isShowPopup: MutableState<Boolean>
): (String) -> Unit {

    override operator fun invoke(lastedEmail: String) {
        // A collapsed selection at the text length puts the cursor at the end, for example index 9
        // for a nine-character address.
        email.value = TextFieldValue(text = lastedEmail, selection = TextRange(lastedEmail.length))
        isShowPopup.value = false
    }
}

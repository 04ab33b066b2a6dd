/*
 * Handles edits to an email text field. It caps the text, stores it in shared state, and sends a
 * tip string through the callback: the enter-email resource text when the field is empty, an empty
 * string otherwise. It also sets a popup flag.
 */
package com.zalralio.main.compose.ui.page.main.mine

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.zalralio.main.AppResources
import com.zalralio.main.compose.ui.components.UiHelpers

class EmailChangeHandler(
    private val onChangeEmailTip: (String) -> Unit,
    private val context: Context,
    private val emailState: MutableState<TextFieldValue>,
    private val isShowPopupState: MutableState<Boolean>
) : (TextFieldValue) -> Unit {
    override fun invoke(newEmail: TextFieldValue) {
        // Input is capped at 50 characters, with the cursor moved to the end
        val email = if (newEmail.text.length > 50) {
            // Example: pasting 60 characters keeps the first 50 and places the caret at offset 50.
            TextFieldValue(
                text = newEmail.text.substring(0, 50),
                selection = TextRange(50)
            )
        } else {
            newEmail
        }
        emailState.value = email

        if (emailState.value.text.isEmpty()) {
            UiHelpers.showStringResource(context, AppResources.string.enter_email, "getString(...)", onChangeEmailTip)
        } else {
            onChangeEmailTip("")
        }

        // The popup stays shown only while the stored text is non-empty, so clearing the field
        // hides it.
        isShowPopupState.value = emailState.value.text.isNotEmpty()
    }
}

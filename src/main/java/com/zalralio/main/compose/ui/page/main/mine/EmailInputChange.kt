/*
 * Handles each edit of the email field. It caps the text at 50 characters and stores it in
 * emailState. It hands the enter_email resource and the tip callback to UiHelpers when the text is
 * empty, and clears the tip otherwise. The popup shows only while text is present.
 */
package com.zalralio.main.compose.ui.page.main.mine

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.zalralio.main.AppResources
import com.zalralio.main.compose.ui.components.UiHelpers

internal class EmailInputChange(
    private val onChangeEmailTip: (String) -> Unit,
    private val context: Context,
    private val emailState: MutableState<TextFieldValue>,
    private val isShowPopupState: MutableState<Boolean>
) : (TextFieldValue) -> Unit {
    override fun invoke(newEmail: TextFieldValue) {
        // Text over 50 characters keeps its first 50 and puts the cursor at the end. For example,
        // a 60-character paste keeps characters 0 to 49 with the cursor at 50. Shorter input keeps
        // its own selection.
        val trimEmail =
            if (newEmail.text.length > 50) {
                val newText = newEmail.text.substring(0, 50)
                TextFieldValue(newText, TextRange(newText.length))
            } else {
                newEmail
            }
        emailState.value = trimEmail
        if (emailState.value.text.isEmpty()) {
            UiHelpers.showStringResource(context, AppResources.string.enter_email, "getString(...)", onChangeEmailTip)
        } else {
            onChangeEmailTip("")
        }
        // This reads the stored, trimmed value, so clearing the field hides the popup.
        isShowPopupState.value = emailState.value.text.isNotEmpty()
    }
}

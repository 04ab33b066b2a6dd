/*
 * Sign-up click action that clears focus and then sends the email text and the password, both
 * taken from shared states, to the view model's signUp.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue

class SignUpClickHandler(
    private val focusManager: FocusManager,
    private val viewModel: SvSignupViewModel,
    private val emailState: MutableState<TextFieldValue>,
    private val passwordState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Runs before signUp so no field stays focused once the request starts.
        focusManager.clearFocus()
        viewModel.signUp(
            emailState.value.text,
            passwordState.value
        )
    }
}

/*
 * Runs the login action. It clears focus first, so no text field stays focused, and then sends the
 * current email text and password to the view model's login.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue

internal class LoginClickHandler(
    private val localFocusManager: FocusManager,
    private val viewModel: DTLoginViewModel,
    private val email: MutableState<TextFieldValue>,
    private val password: MutableState<String>
): () -> Unit {

    override operator fun invoke() {
        localFocusManager.clearFocus()
        // Both states are read at click time, so the latest typed values are the ones submitted.
        viewModel.login(email.value.text, password.value)
    }

}

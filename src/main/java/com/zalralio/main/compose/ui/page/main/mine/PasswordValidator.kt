/*
 * Stores each new password in shared state, then sends one tip through the callback. It checks in
 * order for an empty value, a length outside 6 to 16, and a PASSWORD_REGEX mismatch. The first
 * failing check picks the message, and later checks are skipped.
 */
package com.zalralio.main.compose.ui.page.main.mine

import android.content.Context

import androidx.compose.runtime.MutableState

import com.zalralio.main.AppResources
import com.zalralio.main.compose.ui.components.UiHelpers
import com.zalralio.main.config.PASSWORD_REGEX

class PasswordValidator(
    private val onchangePwdTip: (String) -> Unit,
    private val context: Context,
    private val passwordState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(newPwd: String) {
        passwordState.value = newPwd

        when {
            // This check runs before the length check, so an empty field gets its own message and
            // not the length one.
            passwordState.value.isEmpty() -> {
                UiHelpers.showStringResource(
                    context,
                    AppResources.string.enter_psw,
                    "getString(...)",
                    onchangePwdTip
                )
            }
            // Example: "abc12" has 5 characters and stops here, so the regex is never tried. A
            // 16-character value passes this check.
            passwordState.value.length < 6 || passwordState.value.length > 16 -> {
                UiHelpers.showStringResource(
                    context,
                    AppResources.string.login_pwd_valid,
                    "getString(...)",
                    onchangePwdTip
                )
            }
            !PASSWORD_REGEX.matches(passwordState.value) -> {
                UiHelpers.showStringResource(
                    context,
                    AppResources.string.login_psw_valid,
                    "getString(...)",
                    onchangePwdTip
                )
            }
            else -> {
                // An empty tip means every check passed.
                onchangePwdTip("")
            }
        }
    }
}

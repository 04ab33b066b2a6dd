/*
 * Validates the confirm-password input on each change. It first stores the new text in the shared
 * confirm state, then checks it in a fixed order: empty, length outside 6..16, failing
 * PASSWORD_REGEX, and not equal to the password state. The first rule that fails passes its string
 * resource and the tip callback to UiHelpers.showStringResource. When every rule passes, the tip
 * is set to an empty string. Both states belong to the caller, so the password state must already
 * hold the first entry for the match check to mean anything.
 */
package com.zalralio.main.compose.ui.page.main.mine

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zalralio.main.R
import com.zalralio.main.compose.ui.components.UiHelpers
import com.zalralio.main.config.PASSWORD_REGEX

class ConfirmPwdChangeHandler(
    private val onChangeConfirmPwdTip: (String) -> Unit,
    private val context: Context,
    private val confirmPwdState: MutableState<String>,
    private val passwordState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newConfirmPwd: String) {
        // Stored before the checks so the field keeps what was typed even when it fails, and every
        // check below reads this stored value.
        confirmPwdState.value = newConfirmPwd
        when {
            confirmPwdState.value.isEmpty() -> {
                UiHelpers.showStringResource(
                    context,
                    R.string.enter_psw,
                    "getString(...)",
                    onChangeConfirmPwdTip
                )
            }

            // The valid range is 6..16 inclusive. A 5-character entry gets login_pwd_valid, while
            // 6 or 16 characters go on to the pattern check.
            confirmPwdState.value.length < 6 || confirmPwdState.value.length > 16 -> {
                UiHelpers.showStringResource(
                    context,
                    R.string.login_pwd_valid,
                    "getString(...)",
                    onChangeConfirmPwdTip
                )
            }

            !PASSWORD_REGEX.matches(confirmPwdState.value) -> {
                UiHelpers.showStringResource(
                    context,
                    R.string.login_psw_valid,
                    "getString(...)",
                    onChangeConfirmPwdTip
                )
            }

            // Reached only for text that is already well-formed, so the mismatch tip never hides a
            // length or pattern problem.
            confirmPwdState.value != passwordState.value -> {
                UiHelpers.showStringResource(
                    context,
                    R.string.login_pwd_confirm_valid,
                    "getString(...)",
                    onChangeConfirmPwdTip
                )
            }

            else -> {
                // An empty string clears any tip left from an earlier keystroke.
                onChangeConfirmPwdTip.invoke("")
            }
        }
    }
}

/*
 * Stores each password edit and picks a tip for it. An empty value gets enter_psw. A length
 * outside 6 to 16 gets login_pwd_valid. A length in range that PASSWORD_REGEX rejects gets
 * login_psw_valid. A valid value clears the tip.
 */
package com.zalralio.main.compose.ui.page.main.mine

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zalralio.main.AppResources
import com.zalralio.main.compose.ui.components.UiHelpers
import com.zalralio.main.config.PASSWORD_REGEX

internal class PasswordInputChange(
    private val onchangePwdTip: (String) -> Unit,
    private val context: Context,
    private val passwordState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newPwd: String) {
        passwordState.value = newPwd
        when {
            passwordState.value.isEmpty() ->

                UiHelpers.showStringResource(context, AppResources.string.enter_psw, "getString(...)", onchangePwdTip)

            // The range is inclusive: 6 and 16 characters go on to the regex check, while 5 or 17
            // fall to the else branch.
            passwordState.value.length in 6..16 -> {
                if (!PASSWORD_REGEX.matches(passwordState.value)) UiHelpers.showStringResource(
                    context,
                    AppResources.string.login_psw_valid,
                    "getString(...)",
                    onchangePwdTip
                ) else
                    onchangePwdTip("")
            }

            else ->
                UiHelpers.showStringResource(context, AppResources.string.login_pwd_valid, "getString(...)", onchangePwdTip)
        }
    }
}

/*
 * Forwards each tip string unchanged to the wrapped onchangePwdTip callback.
 */
package com.zalralio.main.compose.ui.page.main.mine

internal class PasswordTipRelay(val onchangePwdTip: (String) -> Unit) : (String) -> Unit {
    override fun invoke(tip: String) {
        this.onchangePwdTip(tip)
    }
}

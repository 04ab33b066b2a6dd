/*
 * Forwards each tip string unchanged to the wrapped onChangeEmailTip callback.
 */
package com.zalralio.main.compose.ui.page.main.mine

internal class EmailTipRelay(val onChangeEmailTip: (String) -> Unit) : (String) -> Unit {
    override fun invoke(tip: String) {
        this.onChangeEmailTip(tip)
    }
}

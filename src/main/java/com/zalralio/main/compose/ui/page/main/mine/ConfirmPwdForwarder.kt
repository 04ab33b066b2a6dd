/*
 * Passes each received text unchanged to the tip callback.
 */
package com.zalralio.main.compose.ui.page.main.mine

class ConfirmPwdForwarder(
    private val onChangeConfirmPwdTip: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        onChangeConfirmPwdTip.invoke(text)
    }
}

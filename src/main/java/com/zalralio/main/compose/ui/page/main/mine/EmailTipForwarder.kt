package com.zalralio.main.compose.ui.page.main.mine

/**
 * Passes each tip string unchanged to the wrapped callback.
 */
class EmailTipForwarder(private val onChangeEmailTip: (String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        onChangeEmailTip(it)
    }
}

/*
 * Forwards each password-tip text unchanged to the onchangePwdTip callback supplied at
 * construction.
 */
package com.zalralio.main.compose.ui.page.main.mine

internal class PwdTipChangeHandler(private val onchangePwdTip: (String) -> Unit): (String) -> Unit {

    override operator fun invoke(it: String) {
        onchangePwdTip(it)
    }

}

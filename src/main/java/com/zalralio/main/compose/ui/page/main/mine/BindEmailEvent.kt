/*
 * Closed set of one-off outcomes that BindEmailViewModel emits after asking whether an email is
 * already registered.
 */
package com.zalralio.main.compose.ui.page.main.mine

sealed interface BindEmailEvent {

    data object EmailFormatError: BindEmailEvent

    data object EmailHasRegisterUnBind: BindEmailEvent

    data object EmailHasRegisterAndBind: BindEmailEvent

    data object NeedCreateAccount: BindEmailEvent

    data object CommonError: BindEmailEvent
}

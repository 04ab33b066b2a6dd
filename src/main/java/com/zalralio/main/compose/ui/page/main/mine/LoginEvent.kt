/*
 * Lists the four outcomes a login attempt can report, each as a singleton event.
 */
package com.zalralio.main.compose.ui.page.main.mine

sealed interface LoginEvent {
    data object PasswordInvalid : LoginEvent
    data object AccountNotExist : LoginEvent
    data object CommonError : LoginEvent
    data object LoginSuccess : LoginEvent
}

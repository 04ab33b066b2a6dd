/*
 * Closed set of password check outcomes: success, format, length and password errors, plus a
 * general fallback error.
 */
package com.zalralio.main.compose.ui.page.main.mine

sealed interface CheckPasswordEvent {

    data object Success: CheckPasswordEvent

    data object PasswordFormatError: CheckPasswordEvent

    data object PasswordLengthError: CheckPasswordEvent

    data object PasswordError: CheckPasswordEvent

    data object CommonError: CheckPasswordEvent
}

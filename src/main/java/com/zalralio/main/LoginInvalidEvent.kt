/*
 * Closed set of session-end reasons: invalid login, signed out elsewhere, or password changed.
 */
package com.zalralio.main

sealed interface LoginInvalidEvent {
    data object LoginInvalid : LoginInvalidEvent
    data object LoginOutByOther : LoginInvalidEvent
    data object LoginOutByChangePassword : LoginInvalidEvent
}

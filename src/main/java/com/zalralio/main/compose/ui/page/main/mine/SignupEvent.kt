/*
 * Closed set of sign-up outcomes: already registered, success, or error.
 */
package com.zalralio.main.compose.ui.page.main.mine

sealed interface SignupEvent {
    object AccountHasBeenRegistered : SignupEvent
    object SignupSuccess : SignupEvent
    object CommonError : SignupEvent
}

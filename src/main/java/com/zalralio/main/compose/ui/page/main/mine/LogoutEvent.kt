/*
 * Sealed set of logout events; Logout is its only member.
 */
package com.zalralio.main.compose.ui.page.main.mine

sealed interface LogoutEvent {
    data object Logout : LogoutEvent
}

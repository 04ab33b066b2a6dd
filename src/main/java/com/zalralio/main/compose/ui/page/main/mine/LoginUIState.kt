/*
 * Holds login screen UI state; loading defaults to false.
 */
package com.zalralio.main.compose.ui.page.main.mine

data class LoginUIState(val loading: Boolean = false)

/*
 * Holds the sign-up screen state; loading defaults to false.
 */
package com.zalralio.main.compose.ui.page.main.mine

data class SignUpUIState(
    val loading: Boolean = false
)

/*
 * Two outcomes reporting whether a value change succeeded or failed.
 */
package com.zalralio.main.compose.ui.page.main.mine

sealed interface ChangeValueEvent {

    object ChangeSuccess: ChangeValueEvent

    object ChangeFail: ChangeValueEvent
}

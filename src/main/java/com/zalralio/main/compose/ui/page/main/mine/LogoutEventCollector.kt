/*
 * Forwards every LogoutEvent collected from a flow to the caller's onBack callback.
 */
package com.zalralio.main.compose.ui.page.main.mine

import kotlinx.coroutines.flow.FlowCollector

internal class LogoutEventCollector(
    private val onBack: () -> Unit,
) : FlowCollector<LogoutEvent> {
    override suspend fun emit(value: LogoutEvent) {
        when (value) {
            LogoutEvent.Logout -> onBack()
        }
    }
}

/*
 * Turns a role tap into a plain () -> Unit. Each call launches a new RoleChatCoroutine in the
 * given scope, so repeated taps start separate runs.
 */
package com.zalralio.main.compose.ui.page.main.home

import android.content.Context
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.db.table.AIRole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RoleChatLaunchAction (
    private val scope: CoroutineScope,
    private val model: HomeViewModel,
    private val role: AIRole,
    private val context: Context,
    private val navigate: (MainRoute) -> Unit
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            RoleChatCoroutine (model,role,context, navigate).run()
        }
    }
}

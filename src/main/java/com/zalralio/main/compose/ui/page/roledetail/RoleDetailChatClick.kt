/*
 * Handles a chat click as a suspend function. A logged-out user goes straight to onLogin.
 * Otherwise startChat runs on the view model with both callbacks, and a null result ends the
 * click. A non-null result is passed to onChatClick together with the route's roleId.
 */
package com.zalralio.main.compose.ui.page.roledetail

import android.content.Context

import com.zalralio.main.Membership

import kotlinx.coroutines.CoroutineScope

class RoleDetailChatClick(
    private val onLogin: () -> Unit,
    private val viewModel: DTRoleDetailViewModel,
    private val context: Context,
    private val onBuy: () -> Unit,
    private val onChatClick: (Long, Long) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!Membership.isLogin()) {
            onLogin()
            return
        }
        val sessionInfo = viewModel.startChat(context, onLogin, onBuy) ?: return
        onChatClick(viewModel.route.roleId, sessionInfo)
    }
}

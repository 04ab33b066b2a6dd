/*
 * Starts a chat with a role: shows loading, asks the view model for a chat id, then opens the chat
 * route.
 */
package com.zalralio.main.compose.ui.page.main.home

import android.content.Context
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.db.table.AIRole

internal class RoleChatCoroutine(
    private val model: HomeViewModel,
    private val role: AIRole,
    private val context: Context,
    private val navigate: (MainRoute) -> Unit
) {
    /** 与角色聊天 */
    suspend fun run() {
        model.showLoading(true)

        val chatId = model.startChat(
            role.id, context,
            LoginNavigation(navigate),
            ProductNavigation(this.navigate)
        )

        // Cleared before the null check, so the spinner also hides when no chat id comes back.
        model.showLoading(false)
        if (chatId == null) return
        //跳转聊天页
        navigate(
            MainRoute.Chat(role.id, chatId)
        )
    }
}

/*
 * Starts one App coroutine per session; each requests chat messages only when the role has a
 * session id and no stored message records.
 */
package com.zalralio.main.compose.ui.page.main.chats

import com.zalralio.main.App
import com.zalralio.main.db.result.AIRoleSessionInfo

suspend fun preloadMsgRecords(
    sessions: List<AIRoleSessionInfo>,
    repo: ChatsRepo,
) {
    sessions.forEach { (role) ->

        App.launch {
            val sessionId = role.sessionId ?: return@launch

            if (repo.msgRecordDao.isNoMsgRecord(role.userId, role.roleId)) {
                repo.requestChatMessages(role.userId, role.roleId, sessionId)
            }

        }
    }
}

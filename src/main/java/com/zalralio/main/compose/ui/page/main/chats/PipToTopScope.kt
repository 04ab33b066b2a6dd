/*
 * Pins or unpins a session both locally and remotely, running the local role write and the HTTP
 * call as two concurrent child coroutines.
 */
package com.zalralio.main.compose.ui.page.main.chats

import com.zalralio.kidsguard.net.runHttp
import com.zalralio.main.db.table.UserAIRole
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun ChatsRepo.pipToTopScope(userId: String, roleId: Long, sessionId: Long, pipToTop: Int): Job =
    coroutineScope {
        launch {
            // A pipToTop of 0 stores 0 as the pin time; any other value stores the current time in
            // milliseconds.
            val topAt = if (pipToTop == 0) 0L else System.currentTimeMillis()
            val role = UserAIRole(userId, roleId, null, null, null, topAt, null)
            userAIRoleDao.upsertOne(role)
        }
        // This last Job is the function's result, but coroutineScope returns only after both
        // children finish.
        launch {
            runHttp {
                remoteApi.pipToTop(sessionId, pipToTop)
            }
        }
    }

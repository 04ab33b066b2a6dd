/*
 * Asks the remote API to delete a session, inside runHttp.
 */
package com.zalralio.main.compose.ui.page.main.chats

import com.zalralio.kidsguard.net.runHttp

suspend fun ChatsRepo.deleteRemoteSession(sessionId: Long) {
    runHttp {
        remoteApi.deleteSession(sessionId)
    }
}

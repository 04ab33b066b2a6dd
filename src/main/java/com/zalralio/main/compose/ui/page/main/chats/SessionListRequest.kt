/*
 * Wraps one remote call that fetches the session list as a callable request backed by ChatsRepo.
 */
package com.zalralio.main.compose.ui.page.main.chats

import com.zalralio.kidsguard.net.ListResponse
import com.zalralio.main.bean.SessionBean

class SessionListRequest(
    private val repo: ChatsRepo
) {
    suspend operator fun invoke(): ListResponse<List<SessionBean>> {
        return repo.remoteApi.getSessionList()
    }
}

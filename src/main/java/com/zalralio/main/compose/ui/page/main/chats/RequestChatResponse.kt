/*
 * Forwards the id to the repository's remote requestChat call and returns its Response.
 */
package com.zalralio.main.compose.ui.page.main.chats

import com.zalralio.kidsguard.net.Response
import com.zalralio.main.bean.RequestChatResult

suspend fun requestChatResponse(repo: ChatsRepo, id: Long): Response<RequestChatResult> {
    return repo.remoteApi.requestChat(id)
}

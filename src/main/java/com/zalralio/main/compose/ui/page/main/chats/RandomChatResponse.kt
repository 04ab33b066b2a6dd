/*
 * Calls the repository's remote randomChat endpoint and returns its Response unchanged.
 */
package com.zalralio.main.compose.ui.page.main.chats

import com.zalralio.kidsguard.net.Response
import com.zalralio.main.bean.RandomChatData

suspend fun randomChatResponse(repo: ChatsRepo): Response<RandomChatData> {
    return repo.remoteApi.randomChat()
}

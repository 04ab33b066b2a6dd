/*
 * Fetches one page of chat messages, then converts and upserts them in a coroutine on the given
 * scope, so the caller gets the paging answer without waiting for storage.
 */
package com.zalralio.main.compose.ui.page.main.chats

import com.zalralio.kidsguard.net.getSuccessData
import com.zalralio.kidsguard.net.runHttp
import com.zalralio.main.compose.ui.page.chat.loadVideoTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// Returns whether another page may exist; also true when the request brought no data.
suspend fun ChatsRepo.requestAndSaveChatMessages(
    scope: CoroutineScope,
    pageSize: Int,
    sessionId: Long,
    laseMsgId: Long?,
    userId: String,
    roleId: Long,
): Boolean {
    val response = runHttp {
        remoteApi.requestChatMessages(sessionId, laseMsgId, pageSize)
    }
    response?.getSuccessData()?.let { list ->
        scope.launch {
            // Messages convert concurrently, each with its video time and a loadImage call;
            // awaiting in order keeps the list order for one upsert.
            msgRecordDao.upsertAll(list.map { it ->
                async {
                    it.toMsgRecord(
                        userId, roleId,
                        loadVideoTime(it.type, it.content)
                    ).also {
                        it.loadImage()
                    }
                }
            }.map { it.await() }
            )
        }
        // A full page, e.g. 20 of 20, means more may remain.
        return list.size >= pageSize
    }
    return true
}

/*
 * Reacts to each emission of the chat message list, treating its first entry as the latest message
 * to drive the waiting indicator, read marking and lastMessage tracking.
 */
package com.zalralio.main.compose.ui.page.chat

import androidx.lifecycle.viewModelScope
import app.layout.AppLogger
import com.zalralio.main.Membership
import com.zalralio.main.db.result.MsgWithReply
import com.zalralio.main.db.table.isFailed
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MessageListCollector(
    private val viewModel: ChatViewModel
) : FlowCollector<List<MsgWithReply>> {
    override suspend fun emit(value: List<MsgWithReply>) {
        AppLogger.info(14, "消息列表数据刷新", null)
        val msg = value.firstOrNull()?.msg
        // A failed latest message clears the waiting indicator on every emission, before the
        // change check.
        if(msg.isFailed()){
            viewModel.showWaitingMessage = false
        }
        // Runs only when both id and msgId differ from the stored lastMessage, so re-emissions of
        // the same latest message are skipped.
        if (msg?.id != viewModel.lastMessage?.id && msg?.msgId != viewModel.lastMessage?.msgId) {
            viewModel.lastMessage = msg
            // Read marking runs in its own coroutine, so emit returns without waiting for it.
            viewModel.viewModelScope.launch {
                value.any { !it.msg.isRead }.also {
                    if(it){
                        AppLogger.info(14, "标记消息已读", null)
                        Membership.userId?.let { userId ->
                            viewModel.msgRecordRepo.setRoleMsgIsRead(
                                userId,
                                viewModel.route.roleId
                            )
                        }
                    }
                }
            }
            //过滤掉自己的消息
            if(viewModel.showWaitingMessage && value.firstOrNull()?.msg?.let { !it.fromSelf } == true){
                viewModel.showWaitingMessage = false
            }
        }
    }
}

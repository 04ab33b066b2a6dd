/*
 * Deletes one stored chat message through the view model's repository, doing nothing when the
 * record or its msgId is null.
 */
package com.zalralio.main.compose.ui.page.chat

import com.zalralio.main.db.table.MsgRecord

class DeleteMsgAction(
    private val viewModel: ChatViewModel,
    private val deleteMsg: MsgRecord?
) {
    suspend operator fun invoke() {
        val record = deleteMsg ?: return
        val msgId = record.msgId ?: return
        viewModel.msgRecordRepo.deleteMsg(record.userId,record.roleId,msgId)
    }
}

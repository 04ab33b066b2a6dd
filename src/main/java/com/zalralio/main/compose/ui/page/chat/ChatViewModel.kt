package com.zalralio.main.compose.ui.page.chat

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalralio.main.Membership
import kotlinx.coroutines.launch

class ChatViewModel(private val route: ChatRoute) : ViewModel() {
    fun sendTextMsg(
        isAIReply: Boolean,
        context: Context,
        gotoBuy: () -> Unit,
    ) {
        viewModelScope.launch {
            // Without a signed-in user id nothing is sent and the coroutine just ends.
            val userId = Membership.userId ?: return@launch

            if (isAIReply) {
                // This runs before the send-limit check, so the AI-reply button stays hidden even
                // if the send is then refused.
                aiReplyState = aiReplyState.copy(showButton = false, callOnceFlow = true)
            }

            // Non-VIP users are checked against the send limit; VIP users skip the check.
            if (!isVipFlow().value && !isCanSendMsg(context, gotoBuy))
                return@launch

            showWaitingMessage = true
            // The text is read before the input is cleared, so clearing never empties what gets
            // sent.
            val text = inputText
            onTextInput("")

            // The reply target is taken and cleared before sending; 0L means no reply.
            val replyToMsg = selectedReplyMsg
            selectedReplyMsg = null

            msgRecordRepo.sendTextMsg(
                userId,
                route.roleId,
                route.sessionId,
                text,
                msgIdForReply = replyToMsg?.msgId ?: 0L,
                replyMessage = replyToMsg?.content,
                1,
            )
        }
    }

}

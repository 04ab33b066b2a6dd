/*
 * Applies an AI reply-suggestion response to the view model, storing its messages as suggestions
 * or, when nothing usable came back, treating it as a network failure.
 */
package com.zalralio.main.compose.ui.page.chat

import com.zalralio.main.R
import com.zalralio.main.bean.AIReplyResp
import com.zalralio.main.ext.showToastSuspend
import com.zalralio.main.utils.getString

class AiTipsResponseHandler(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(resp: AIReplyResp?) {

        // A null resp, null messages and empty messages all land here; the success branch below
        // leaves enabled untouched.
        if (resp?.messages.isNullOrEmpty()) {
            val netError = getString(R.string.network_error)
            showToastSuspend(netError)
            viewModel.aiReplyState = viewModel.aiReplyState.copy(
                enabled = false,
                loading = false,
                inspirations = emptyList(),
                isError = true
            )
        } else {
            viewModel.aiReplyState = viewModel.aiReplyState.copy(
                loading = false,
                inspirations = resp!!.messages,
                isError = false
            )
        }
    }
}

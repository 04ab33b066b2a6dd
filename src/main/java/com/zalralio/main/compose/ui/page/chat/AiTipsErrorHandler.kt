/*
 * Handles a failed AI reply-suggestion request by toasting a generic network error and putting the
 * view model's reply state into a disabled, idle, empty error state.
 */
package com.zalralio.main.compose.ui.page.chat

import com.zalralio.main.R
import com.zalralio.main.ext.showToastSuspend
import com.zalralio.main.utils.getString

class AiTipsErrorHandler(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(errorCode:Int, errorMsg:String) {

        val netError = getString(R.string.network_error)
        showToastSuspend(netError)
        viewModel.aiReplyState = viewModel.aiReplyState.copy(
            enabled = false,
            loading = false,
            inspirations = emptyList(),
            isError = true
        )
    }
}

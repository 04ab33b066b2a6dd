/*
 * Zero-argument callback that forwards straight to the view model's cancelReply.
 */
package com.zalralio.main.compose.ui.page.chat

internal class CancelReplyAction(
    private val viewModel: ChatViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.cancelReply()
    }
}

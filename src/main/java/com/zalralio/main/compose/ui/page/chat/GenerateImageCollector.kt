/*
 * Watches websocket responses for an image-generation request and, on an error response, hides the
 * waiting indicator and toasts a failure tip; other responses are ignored.
 */
package com.zalralio.main.compose.ui.page.chat

import com.zalralio.kidsguard.net.ws.WSResp
import com.zalralio.kidsguard.net.ws.WsError
import com.zalralio.main.R
import com.zalralio.main.ext.showToast
import com.zalralio.main.utils.getString
import kotlinx.coroutines.flow.FlowCollector

class GenerateImageCollector(private val viewModel: ChatViewModel) : FlowCollector<WSResp> {
    override suspend fun emit(resp: WSResp) {
        if (resp is WsError) {
            viewModel.showWaitingMessage = false
            showToast(getString(R.string.chat_page_generate_image_failed_tips))
        }
    }
}

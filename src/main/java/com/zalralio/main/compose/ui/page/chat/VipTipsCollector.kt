/*
 * On each user emission, requests AI reply tips only when a user exists, the VIP flag is set and
 * AI replies are enabled.
 */
package com.zalralio.main.compose.ui.page.chat

import com.zalralio.main.App
import com.ellerix.membership.api.bean.UserBean
import kotlinx.coroutines.flow.FlowCollector

class VipTipsCollector(private val viewModel: ChatViewModel) : FlowCollector<UserBean?> {

    override suspend fun emit(user: UserBean?) {
        if (user != null && viewModel.isVipFlow.value && viewModel.aiReplyState.enabled) {
            viewModel.requestAITips(App.instance) {
            }
        }
    }
}

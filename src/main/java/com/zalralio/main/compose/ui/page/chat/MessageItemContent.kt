/*
 * Renders one chat row of a lazy list by index. It reads the message and the current role, then
 * passes MsgView four navigation callbacks whose routes are built from that message.
 */
package com.zalralio.main.compose.ui.page.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.db.result.MsgWithReply
import com.zalralio.main.db.table.AIRole

internal class MessageItemContent(
    private val items: List<MsgWithReply>,
    private val viewModel: ChatViewModel,
    private val onNavigate: (MainRoute) -> Unit,
    private val focusRequester: FocusRequester,
    private val aiRole: State<AIRole?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie inside items, or the lookup throws.
        val message = items[index]
        val currentAIRole = aiRole.value
        // Only the row at index 0 can show the talk suggestion, and only while showTalkSuggestion
        // is true.
        val isFirstItem = (index == 0)
        
        MsgView(
            currentAIRole,
            message,
            isFirstItem && viewModel.showTalkSuggestion,
            { 
                onNavigate(MainRoute.RoleDetail(message.msg.roleId)) 
            },
            { 
                onNavigate(MainRoute.Product) 
            },
            { 
                // The message content goes into the image route as is; the video route gets it
                // plus the width and height the callback receives.
                onNavigate(MainRoute.ZoomImage(message.msg.content)) 
            },
            { width, height -> 
                onNavigate(MainRoute.VideoPlay(message.msg.content, width, height)) 
            },
            focusRequester
        )
    }
}

/*
 * Immutable UI state for the AI reply feature of a chat page. Each instance built with default
 * values reads the remaining reply count from UserManager.
 */
package com.zalralio.main.compose.ui.page.chat

import androidx.compose.runtime.Stable
import com.zalralio.main.bean.UserManager

@Stable
data class AiReplyState(
    val enabled: Boolean = false,
    val aiReplyLastCount: Int = UserManager.getAIReplyLastCount(),
    val isUsed: Boolean = true,
    val inspirations: List<String?> = emptyList(),
    val loading: Boolean = false,
    val showButton: Boolean = true,
    val callOnceFlow: Boolean = false,
    val isError: Boolean = false,
)

/*
 * Shows the waiting-message row with the role's avatar while the view model's showWaitingMessage
 * is true. It slides the row up on entry and removes it at once on exit.
 */
package com.zalralio.main.compose.ui.page.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.snap
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.zalralio.main.db.table.AIRole

class WaitingMessageItem(
    private val columnScope: ColumnScope,
    private val viewModel: ChatViewModel,
    private val aiRole: State<AIRole?>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Returning fullHeight starts the row one full height below its place; remember keeps the
        // same lambda across recompositions.
        val rememberedOffset = remember { { fullHeight: Int -> fullHeight } }
        
        // The with block makes the ColumnScope overload of AnimatedVisibility apply.
        with(columnScope) {
            // A snap spec makes the fade finish in one frame, so the row disappears instantly.
            AnimatedVisibility(
                visible = viewModel.showWaitingMessage,
                enter = slideInVertically(initialOffsetY = rememberedOffset),
                exit = fadeOut(
                    animationSpec = snap(),
                    targetAlpha = 0.0f
                )
            ) {
                // When aiRole holds null, WaitingMessage receives a null avatar.
                WaitingMessage(aiRole.value?.getAvatar())
            }
        }
    }
}

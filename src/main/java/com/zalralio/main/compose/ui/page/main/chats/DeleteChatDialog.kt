/*
 * Asks the user to confirm deleting a chat by building a warning dialog from the deletion title,
 * content, cancel and delete strings and the two callbacks.
 */
package com.zalralio.main.compose.ui.page.main.chats

import androidx.compose.runtime.Composable
import com.zalralio.main.R
import com.zalralio.main.compose.ui.dialog.DTWarnDialog

@Composable
fun DeleteChatDialog(
    onDismiss: () -> Unit,
    onDelete: () -> Unit,
) = DTWarnDialog(
    R.string.chats_page_del_chat_dialog_del_tip,
    R.string.chats_page_del_chat_dialog_del_tip_content,
    R.string.cancel,
    R.string.Delete,
    onDismiss,
    onDelete
)

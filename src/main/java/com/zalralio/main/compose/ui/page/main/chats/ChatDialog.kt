/*
 * Shows a modal chat-options popup with a title strip holding the chat name and two action rows.
 * ChatDialog builds the layout, and ChatDialogItem draws each clickable icon-and-label row. Each
 * row reports its action to the caller through onItemClick as a ChatDialogItemType value. The pin
 * row changes its icon and text with isPinTop but reports TopUp in both cases, so the caller must
 * check its own pin state to choose between pinning and unpinning. The dialog keeps no state, and
 * closing it is left to onDismiss and the caller.
 */
package com.zalralio.main.compose.ui.page.main.chats

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zalralio.main.R
import com.zalralio.main.compose.theme.black
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer

@Composable
fun ChatDialog(
    name: String, isPinTop: Boolean,
    onDismiss: () -> Unit,  onItemClick:(item: ChatDialogItemType)->Unit,
) {
    // Turning off usePlatformDefaultWidth lets the fixed 220dp width below take effect instead of
    // the platform's default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        // Padding comes before background, so the outer 16dp ring stays transparent and the
        // coloured panel is 188dp wide (220 minus 2 × 16).
        Column(
            modifier = Modifier
                .width(220.dp)
                .padding(16.dp)
                .background(MaterialTheme.colorScheme.onPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Box stacks the stretched background image under the name, both in the same
            // 42dp-high strip.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp), contentAlignment = Alignment.CenterStart
            ) {
                Image(
                    painterResource(R.drawable.chat_dialog_title_bg),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                // The 26dp start inset lines the name up with the 26dp spacer before each row's
                // icon, and long names are cut to one line with an ellipsis.
                Text(
                    text = name,
                    modifier = Modifier
                        .padding(start = 26.dp, end = 16.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.headlineMedium.copy(
                        color = black,
                        lineHeight = 16.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // With isPinTop true this row shows the cancel icon and text, otherwise the pin icon
            // and text.
            ChatDialogItem(
                icon = painterResource(if (isPinTop) R.drawable.ic_chats_cancel_top_up else R.drawable.ic_chat_top_up),
                title = stringResource(if (isPinTop) R.string.chats_page_chat_dialog_cancel_top_up else R.string.chats_page_chat_dialog_top_up)) {
                // Clicking a row does not close the dialog, so the caller must dismiss it after
                // handling the action.
                onItemClick(ChatDialogItemType.TopUp)
            }
            ChatDialogItem(
                icon = painterResource(R.drawable.ic_chats_del),
                title = stringResource(R.string.Delete)) {
                onItemClick(ChatDialogItemType.Del)
            }
        }

    }
}


/**
 * Draws one 56dp-high row whose whole width is the click target, with the icon and label always
 * tinted black.
 */
@Composable
fun ChatDialogItem(icon: Painter, title: String, onClick: ()->Unit) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .height(56.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        DTHorizontalSpacer(26.dp)
        Icon(
            painter = icon,
            contentDescription = title,
            modifier = Modifier.size(24.dp),
            tint = black
        )
        DTHorizontalSpacer(10.dp)
        Text(
            text = title,
            color = black,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500
        )
    }
}

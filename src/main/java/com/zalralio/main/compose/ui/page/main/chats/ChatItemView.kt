/*
 * Draws one chat-list entry from an AIRoleSessionInfo. The avatar and name come from aiRole; the
 * pin flag, last message and time come from userAIRole. Taps and long presses go straight to the
 * caller's callbacks, and the row holds no state of its own.
 */
package com.zalralio.main.compose.ui.page.main.chats

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.zalralio.main.compose.theme.white60
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.db.result.AIRoleSessionInfo

/**
 * One row of the chat list: the role's avatar and name, the last message and its time, and the
 * unread count. A pinned chat has a lighter background.
 */
@Composable
fun ChatItemView(item: AIRoleSessionInfo, onClick: () -> Unit, onLongClick: () -> Unit) {
    // Padding comes after background and combinedClickable. The tint and the touch area therefore
    // both reach the row's edges, and the 16dp and 12dp inset only moves the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (item.userAIRole.isTopUp) Color(0x14FFFFFF) else Color.Transparent)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Coil loads getAvatar() asynchronously. Crop fills the 48dp square before the circle
        // clip, so a non-square image is cut rather than letterboxed.
        AsyncImage(
            model = item.aiRole.getAvatar(),
            contentDescription = null,
            modifier = Modifier.size(48.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        DTHorizontalSpacer(12.dp)
        // weight(1f) gives this column all the width left after the avatar, the spacers and the
        // time column. A long name or message is then ellipsized instead of pushing the time off
        // the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.aiRole.name,
                style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onPrimary),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // A null lastMsg becomes an empty string, so the second line still takes its height
            // and rows stay the same size.
            Text(
                text = item.userAIRole.lastMsg ?: "",
                style = MaterialTheme.typography.bodySmall.copy(color = white60),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        DTHorizontalSpacer(8.dp)
        Column(horizontalAlignment = Alignment.End) {
            Text(text = item.userAIRole.lastMsgDatetime, color = white60, fontSize = 11.sp)
            // The badge shows only for a count above zero. For example, unreadCount 3 shows "3",
            // while 0 leaves the time alone in this column.
            if (item.unreadCount > 0) {
                Text(
                    text = item.unreadCount.toString(),
                    color = Color.White,
                    fontSize = 11.sp,
                    modifier = Modifier.clip(CircleShape).background(Color(0xFFE5484D)).padding(horizontal = 6.dp),
                )
            }
        }
    }
}

/*
 * Draws the user's own chat messages as right-aligned bubbles. MyMsgView picks a renderer by
 * message type and, while the message is selected, overlays the options popup. MyTextMsgView lays
 * out an optional resend icon next to the bubble. The bubble holds an optional ReplyContent quote
 * above the styled message text. Click, long-click, popup and retry events go back to the caller
 * through the lambdas, so selection state lives outside these composables.
 */
@file:JvmName("MyMsgKt")
package com.zalralio.main.compose.ui.page.chat

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zalralio.main.R
import com.zalralio.main.compose.theme.white20
import com.zalralio.main.compose.theme.white60
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.db.result.MsgWithReply
import com.zalralio.main.db.table.AIRole
import com.zalralio.main.db.table.MsgSendStatus
import com.zalralio.main.db.table.MsgType

@Composable
fun MyMsgView(
    role: AIRole?,
    msgWithReply: MsgWithReply,
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onMsgPopupDismiss: () -> Unit,
    onMsgPopupClick: (MsgPopupOptionType) -> Unit,
    onRetrySend: () -> Unit,
) {
    val msg = msgWithReply.msg
    // Together with the 56dp start padding, the BottomEnd alignment pins the bubble to the right
    // edge and keeps a gap on the left.
    val alignment = Alignment.BottomEnd
    val modifier = Modifier
        .padding(start = 56.dp, end = 16.dp)
        .fillMaxWidth()
    Box(modifier = modifier, contentAlignment = alignment) {
        // Only Text messages draw anything. Image, Video, Voice and a null type leave the Box
        // empty, apart from the popup.
        when (msg.msgType) {
            MsgType.Text -> MyTextMsgView(role, msgWithReply, onClick, onLongClick, onRetrySend)
            MsgType.Image,
            MsgType.Video,
            MsgType.Voice,
            null -> {
            }
        }

        // The popup sits inside the same Box, so it is placed relative to the bubble and shows
        // only while the caller passes selected = true.
        if (selected) {
            MsgSelectedPopup(
                onDismiss = onMsgPopupDismiss,
                onClick = onMsgPopupClick
            )
        }
    }
}

@Composable
fun MyTextMsgView(
    role:AIRole?,
    msgWithReply: MsgWithReply,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onRetrySend: () -> Unit
) {
    // Destructuring gives the message and its optional reply. replyMsg is null when the message
    // does not quote another one.
    val (msg,replyMsg) = msgWithReply

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Only Failed adds a view. Success and Sending draw nothing, so the bubble keeps its place
        // against the right edge.
        when (msg.sendStatus) {
            MsgSendStatus.Success -> {
            }
            MsgSendStatus.Sending -> {
            }
            MsgSendStatus.Failed -> {
                // The icon comes before the Column in the Row, so it sits left of the bubble and
                // lines up with its bottom. Clipping to CircleShape before clickable keeps the
                // touch ripple round.
                Icon(
                    painter =painterResource(id = R.drawable.ic_resend_msg),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp, bottom = 8.dp)
                        .size(24.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onRetrySend)
                        .align(Alignment.Bottom),
                    tint = Color.Unspecified
                )
            }
        }
        // The order of modifiers matters. Background and clip come first, so the ripple from
        // combinedClickable stays inside the bubble shape. Padding comes after, so the padded area
        // is still clickable.
        Column(
            modifier = Modifier
                .myMsgBg()
                .combinedClickable(onClick = onClick, onLongClick = onLongClick)
                .padding(horizontal = 12.dp, vertical = 10.dp)
                .animateContentSize(),
            //adds an animated size change
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (replyMsg != null) {
                // When role is null, the label becomes just ":", because an empty name is used.
                ReplyContent(role?.name?:"" , replyMsg.fromSelf, replyMsg.content)
                DTVerticalSpacer(10.dp)
            }
            Text(
                text = msg.content.toStyledAnnotatedString(),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = MaterialTheme.colorScheme.onPrimary,
                    lineHeight = 20.sp,
                )
            )
        }
    }
}

@Composable
fun ReplyContent(roleName:String,replySelf: Boolean, content: String) {
    ConstraintLayout(modifier = Modifier
        .padding(end = 12.dp)
    ) {
        // lineRef is the vertical quote bar and editRow is the text column to its right.
        val (lineRef, editRow) = createRefs()
        Box(
            Modifier
                .width(2.dp)
                .clip(RoundedCornerShape(50))
                .background(white20)
                .constrainAs(lineRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The bar is linked to the parent's top and bottom, so fillToConstraints
                    // stretches it to the height of the column beside it, whether it shows one or
                    // two text lines.
                    height = Dimension.fillToConstraints
                })
        Column(modifier = Modifier.constrainAs(editRow) {
            start.linkTo(lineRef.end, margin = 10.dp)
            top.linkTo(parent.top)
        }) {
            // The role label appears only when the quoted message was not sent by the user.
            if (!replySelf) {
                Text(
                    text = "$roleName:",
                    style = MaterialTheme.typography.labelMedium.copy(color = white60, lineHeight = 14.sp)
                )
                DTVerticalSpacer(4.dp)
            }
            // The quoted text is cut to two lines with an ellipsis, so long replies do not make
            // the bubble taller.
            Text(
                text = content,
                style = MaterialTheme.typography.labelMedium.copy(
                    color = white60,
                    lineHeight = 15.sp,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}



@Composable
private fun Modifier.myMsgBg() = this
    .clip(
        RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp,
            bottomEnd = 2.dp,
            bottomStart = 12.dp,
        )
    )
    .background(MaterialTheme.colorScheme.primary)

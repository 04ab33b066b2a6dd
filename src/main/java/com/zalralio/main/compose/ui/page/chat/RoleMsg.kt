/*
 * Draws one chat message from an AI role: a row with the role's avatar and a body picked by
 * message type, optionally followed by tappable talk suggestions. RoleMsgView dispatches on
 * msgRecord.msgType. Text goes to a bubble with a voice button. Images and videos both go to the
 * private MsgImage, which differs only by the video flag, the duration text and whether regenerate
 * does anything. The file keeps no state of its own: the caller owns popup visibility through
 * showMsgPopup and showDeletePopup and hears back through the callbacks. MsgImage also reads the
 * shared membership flow to blur and lock media for non-VIP users.
 */
package com.zalralio.main.compose.ui.page.chat

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.compose.theme.white15
import com.zalralio.main.compose.theme.white6
import com.zalralio.main.compose.ui.components.BasicVoiceLoading
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.db.table.AIRole
import com.zalralio.main.db.table.MsgRecord
import com.zalralio.main.db.table.MsgType
import com.zalralio.main.ext.imageRequest
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil3.CoilImage
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.transformation.blur.BlurTransformationPlugin

/**
 * Entry point for a role message. It only routes flags and callbacks: text messages get the TTS
 * and message-popup handlers, images and videos get the click, more and delete-popup handlers, and
 * only images get onRegenerateImage.
 */
@Composable
fun RoleMsgView(
    role: AIRole?,
    msgRecord: MsgRecord,
    showSuggestions: Boolean,
    playingVoice: Boolean,
    showMsgPopup: Boolean,
    showDeletePopup: Boolean,
    onAvatarClick: () -> Unit,
    onTTSClick: () -> Unit,
    onMsgClick: () -> Unit,
    onSuggestionClick: (String) -> Unit,
    onMsgLongClick: () -> Unit,
    onMsgMoreClick: () -> Unit,
    onRegenerateImage: () -> Unit,
    onMsgPopupDismiss: () -> Unit,
    onMsgPopupClick: (MsgPopupOptionType) -> Unit,
    onDeletePopupDismiss: () -> Unit,
    onDelete: () -> Unit
) {
    Column(
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // A null role passes a null avatar to ChatAvatar, so the avatar slot is still laid out
            // at 32dp.
            ChatAvatar(role?.getAvatar(), onAvatarClick)
            DTHorizontalSpacer(8.dp)
            // The match covers every MsgType plus null. Voice and a null type draw nothing beside
            // the avatar, so such a row shows only the avatar.
            when (msgRecord.msgType) {
                MsgType.Text -> RoleTextMsgView(
                    msgRecord = msgRecord,
                    playingVoice = playingVoice,
                    onTTSClick = onTTSClick,
                    onLongClick = onMsgLongClick,
                    showMsgPopup = showMsgPopup,
                    onMsgPopupDismiss = onMsgPopupDismiss,
                    onMsgPopupClick = onMsgPopupClick
                )

                MsgType.Image -> RoleImageMsgView(
                    msgRecord = msgRecord,
                    showDeletePopup = showDeletePopup,
                    onClick = onMsgClick,
                    onRegenerateImage = onRegenerateImage,
                    onMoreClick = onMsgMoreClick,
                    onDismissDeletePopup = onDeletePopupDismiss,
                    onDelete = onDelete
                )

                MsgType.Video -> RoleVideoMsgView(
                    msgRecord = msgRecord,
                    showDeletePopup = showDeletePopup,
                    onClick = onMsgClick,
                    onMoreClick = onMsgMoreClick,
                    onDismissDeletePopup = onDeletePopupDismiss,
                    onDelete = onDelete
                )

                MsgType.Voice -> {}

                null -> {}
            }
        }
        // The 14dp spacer is added whenever showSuggestions is true, even if the role or its
        // suggestion list turns out to be null.
        if (showSuggestions) {
            DTVerticalSpacer(14.dp)
            val talkSuggestionList = role?.getTalkSuggestionList()
            // The 40dp start padding equals the 32dp avatar plus the 8dp spacer, so suggestions
            // line up with the message body rather than the avatar.
            talkSuggestionList?.forEachIndexed { index, s ->
                Text(
                    s,
                    Modifier
                        .padding(start = 40.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable {
                            // The callback receives the suggestion's own text, so the caller can
                            // send it as-is.
                            onSuggestionClick(s)
                        }
                        .background(white6)
                        .padding(
                            horizontal = 12.dp, vertical = 10.dp
                        ),
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = MaterialTheme.colorScheme.onTertiary, lineHeight = 20.sp
                    )
                )
                // Spacers go only between items. With three suggestions, lastIndex is 2, so
                // indexes 0 and 1 get a 10dp gap after them and index 2 does not.
                if (index < talkSuggestionList.lastIndex) {
                    DTVerticalSpacer(10.dp)
                }
            }
        }
    }
}

/**
 * Circular 32dp avatar, cropped to fill, with the whole circle clickable. The 32dp size is assumed
 * by the suggestion indent in RoleMsgView.
 */
@Composable
fun ChatAvatar(
    avatar: String?,
    onAvatarClick: () -> Unit
) {
    AsyncImage(
        avatar,
        null,
        Modifier
            .size(32.dp)
            .clip(CircleShape)
            .clickable(onClick = onAvatarClick),
        contentScale = ContentScale.Crop
    )
}

/**
 * Text bubble with the message content, a voice play button below it and, when requested, the
 * message popup anchored at the bubble's end.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
fun RoleTextMsgView(
    msgRecord: MsgRecord,
    playingVoice: Boolean,
    onTTSClick: () -> Unit,
    onLongClick: () -> Unit,
    showMsgPopup: Boolean,
    onMsgPopupDismiss: () -> Unit,
    onMsgPopupClick: (MsgPopupOptionType) -> Unit
) {
    // Modifier order matters here. roleMsgBg clips and paints first, then the click handler, then
    // the inner padding, so the long-press area covers the whole bubble including the padding.
    // onClick is empty, so only a long press reaches the caller.
    Column(
        Modifier
            .roleMsgBg()
            .combinedClickable(onLongClick = onLongClick, onClick = {})
            .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 8.dp),
        Arrangement.Top,
        Alignment.Start
    ) {
        Text(
            msgRecord.content.toStyledAnnotatedString(),
            style = MaterialTheme.typography.bodySmall.copy(
                color = MaterialTheme.colorScheme.onPrimary, lineHeight = 20.sp
            )
        )
        DTVerticalSpacer(7.dp)

        // playingVoice drives the loading animation. The clip comes before clickable so the ripple
        // stays inside the 33x17dp gradient pill, and a tap calls onTTSClick.
        BasicVoiceLoading(
            playingVoice,
            Modifier
                .size(33.dp, 17.dp)
                .clip(RoundedCornerShape(topStart = 9.dp, topEnd = 10.dp, bottomEnd = 10.dp, bottomStart = 1.dp))
                .clickable(onClick = onTTSClick)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color(0xFF924EFF),
                            Color(0xFFA480FF)
                        )
                    )
                )
        )

        // The popup sits inside the bubble's Column and is aligned to its end. It appears only
        // while the caller keeps showMsgPopup true, and dismissal is reported through
        // onMsgPopupDismiss.
        if (showMsgPopup) {
            MsgSelectedPopup(
                Modifier.align(Alignment.End),
                12.dp,
                12.dp,
                onMsgPopupDismiss,
                onMsgPopupClick
            )
        }
    }
}

/**
 * Image messages use content as the image path and pass an empty videoTime, since no duration
 * overlay is drawn when isVideo is false.
 */
@Composable
fun RoleImageMsgView(
    msgRecord: MsgRecord,
    showDeletePopup: Boolean,
    onClick: () -> Unit,
    onRegenerateImage: () -> Unit,
    onMoreClick: () -> Unit,
    onDismissDeletePopup: () -> Unit,
    onDelete: () -> Unit
) {
    MsgImage(
        imgPath = msgRecord.content,
        imgPrompt = msgRecord.prompt,
        isVideo = false,
        videoTime = "",
        showDeletePopup = showDeletePopup,
        onClick = onClick,
        onRegenerateImage = onRegenerateImage,
        onMoreClick = onMoreClick,
        onDismissDeletePopup = onDismissDeletePopup,
        onDelete = onDelete
    )
}

/**
 * Videos reuse the thumbnail view with msgRecord.videoTime as the overlay text. Regenerate is a
 * no-op, so the regenerate icon still appears when the prompt is non-blank but a tap does nothing.
 */
@Composable
fun RoleVideoMsgView(
    msgRecord: MsgRecord,
    showDeletePopup: Boolean,
    onClick: () -> Unit,
    onMoreClick: () -> Unit,
    onDismissDeletePopup: () -> Unit,
    onDelete: () -> Unit
) {
    MsgImage(
        imgPath = msgRecord.content,
        imgPrompt = msgRecord.prompt,
        isVideo = true,
        videoTime = msgRecord.videoTime,
        showDeletePopup = showDeletePopup,
        onClick = onClick,
        onRegenerateImage = {},
        onMoreClick = onMoreClick,
        onDismissDeletePopup = onDismissDeletePopup,
        onDelete = onDelete
    )
}


/**
 * A 150x200dp media tile. Later children in the Box draw on top of earlier ones, so the overlays
 * stack over the image in code order.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
private fun MsgImage(
    imgPath: String,
    imgPrompt: String,
    isVideo: Boolean,
    videoTime: String,
    showDeletePopup: Boolean,
    onClick: () -> Unit,
    onRegenerateImage: () -> Unit,
    onMoreClick: () -> Unit,
    onDismissDeletePopup: () -> Unit,
    onDelete: () -> Unit
) {
    val ctx = LocalContext.current
    // Collected with lifecycle awareness, so the tile recomposes between blurred and clear states
    // when membership changes while it is on screen.
    val isVip by Membership.vipStateFlow.collectAsStateWithLifecycle()
    Box(
        Modifier
            .size(150.dp, 200.dp),
        Alignment.TopStart
    ) {
        // A tap calls onClick and a long press calls onMoreClick; both remain active even when the
        // content is locked.
        CoilImage(
            imageRequest = { imgPath.imageRequest(ctx) },
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp))
                .combinedClickable(onClick = onClick, onLongClick = onMoreClick),
            component = if (!isVip) {
                rememberImageComponent { +BlurTransformationPlugin() }
            } else {
                rememberImageComponent { }
            },
            imageOptions = ImageOptions(contentScale = ContentScale.Crop)
        )
        // Locked state: a centred lock badge on a translucent circle replaces the play icon, the
        // duration and the delete popup. This means showDeletePopup has no visible effect for
        // non-VIP users.
        if (!isVip) {
            Icon(
                painter = painterResource(R.drawable.ic_locked),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(Color(0x1AFFFFFF))
                    .padding(14.dp)
                    .align(Alignment.Center),
                tint = MaterialTheme.colorScheme.onPrimary

            )
        } else {
            if (isVideo) {
                // Play icon
                Image(
                    painter = painterResource(R.drawable.ic_video_msg_play),
                    contentDescription = null,
                    modifier = Modifier
                        .size(50.dp)
                        .align(Alignment.Center)
                )

                // Duration text
                Text(
                    text = videoTime,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 6.dp, bottom = 6.dp),
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = MaterialTheme.colorScheme.onPrimary,
                        lineHeight = 12.sp
                    )
                )
            }
            // The delete popup is inset 20dp from the bottom-end corner and reports dismissal and
            // confirmation through separate callbacks.
            if (showDeletePopup) {
                DeletePopup(
                    Modifier
                        .padding(
                            end = 20.dp, bottom = 20.dp
                        )
                        .align(Alignment.BottomEnd), onDismissDeletePopup, onDelete
                )
            }
        }
        // The regenerate button depends only on a non-blank prompt, not on VIP state. It is drawn
        // last, so it sits above the lock or play overlays at the bottom-end corner.
        if (imgPrompt.isNotBlank()) {
            Icon(
                painter = painterResource(R.drawable.ic_regenerate_image),
                contentDescription = null,
                modifier = Modifier
                    .size(34.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = onRegenerateImage)
                    .align(Alignment.BottomEnd)
                    .padding(
                        end = 6.dp, bottom = 6.dp
                    ),
                tint = Color.Unspecified
            )
        }
    }
}


/**
 * Bubble shape with three 12dp corners and a 2dp bottom-start corner, the one nearest the avatar.
 * It clips before painting white15 so the fill follows the rounded shape.
 */
@Composable
private fun Modifier.roleMsgBg() = clip(
    RoundedCornerShape(
        topStart = 12.dp, topEnd = 12.dp, bottomEnd = 12.dp, bottomStart = 2.dp
    )
).background(white15)

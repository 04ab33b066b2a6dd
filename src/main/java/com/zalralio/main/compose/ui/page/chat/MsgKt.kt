/*
 * Renders one chat message by picking a self bubble or a role bubble and wiring each bubble
 * callback to ChatViewModel actions. It also draws a loading bubble while a reply is awaited, and
 * a helper that italicizes parenthesized text. MsgView asks the shared model, per message, whether
 * the popups and TTS apply to it. Every popup option runs its action and then clears the
 * long-press popup. Image and video taps check Membership.isVip() and otherwise open a purchase
 * dialog when an Activity is present.
 */
@file:JvmName("MsgKt")
package com.zalralio.main.compose.ui.page.chat

import android.app.Activity
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.zalralio.main.Membership
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.ThreeDotsLoading
import com.zalralio.main.db.result.MsgWithReply
import com.zalralio.main.db.table.AIRole
import com.zalralio.main.db.table.MsgType
import com.zalralio.main.ext.getVideoSize
import com.zalralio.main.ext.imageRequest
import com.zalralio.main.view.RequirePurchaseDialog
import kotlinx.coroutines.launch

@Composable
fun MsgView(
  role: AIRole?,
  msgWithReply: MsgWithReply,
  isHighlighted: Boolean,
  onAvatarClick: () -> Unit,
  gotoBuy: () -> Unit,
  onZoomImage: () -> Unit,
  onPlayVideo: (videoWidth: Int, videoHeight: Int) -> Unit,
  focusRequester: FocusRequester,
  model: ChatViewModel = viewModel(),
) {
  val context = LocalContext.current
  val activity = LocalActivity.current
  val clipboardManager = LocalClipboardManager.current
  val keyboardController = LocalSoftwareKeyboardController.current
  val coroutineScope = rememberCoroutineScope()

  val msg = msgWithReply.msg

  // Hides the keyboard, then marks this msg as the one whose long-press popup is shown.
  val onLongPress = {
    keyboardController?.hide()
    model.showLongPressedMsgPopup(msg)
  }

  val onPopupOptionSelected = { option: MsgPopupOptionType ->
    when (option) {
      MsgPopupOptionType.Copy -> {
        clipboardManager.setText(AnnotatedString(msg.content))
      }

      // onReplyMsg takes no message argument, and it runs before the popup state is cleared below.
      MsgPopupOptionType.Reply -> {
        model.onReplyMsg()
        focusRequester.requestFocus()
        keyboardController?.show()
      }

      MsgPopupOptionType.Delete -> {
        model.onDeleteMsg(msg)
      }
    }
    model.showLongPressedMsgPopup(null)

  }
  val dismissMsgPopup = { model.showLongPressedMsgPopup(null) }
  // Own messages get a no-op click handler and a retry callback. All other messages go to
  // RoleMsgView with the wider set of actions.
  if (msg.fromSelf) {
    MyMsgView(
      role,
      msgWithReply,
      model.isShowMsgSelectedPopup(msg),
      {},
      onLongPress,
      dismissMsgPopup,
      onPopupOptionSelected
    ) { model.onRetrySendMsg(msg) }
  } else {
    val ttsPlaying = model.isTTSPlaying(msg)
    val deleteVideoPop = model.isShowMsgSelectedPopup(msg)
    val showDeletePopup = model.isShowDeletePopup(msg)
    RoleMsgView(
      role,
      msg,
      isHighlighted,
      ttsPlaying,
      deleteVideoPop,
      showDeletePopup,
      onAvatarClick,
      {
        model.text2Audio(context, msg, gotoBuy)
      },
      {
        keyboardController?.hide()
        model.foldAiReply()
        // Only Image and Video react to a tap; every other type does nothing beyond hiding the
        // keyboard and folding the reply.
        when (msg.msgType) {
          MsgType.Image -> {
            if (!Membership.isVip()) {
              // With no Activity the dialog cannot be built, so a non-VIP tap then shows nothing.
              if (activity != null) showBuyDialog(activity, 0, gotoBuy)
            } else {
              onZoomImage()
            }
          }

          MsgType.Video -> {
            // This launch uses a scope tied to this composable, so it is cancelled if MsgView
            // leaves composition. The width and height come from msg.content.
            coroutineScope.launch {
              if (!Membership.isVip()) {
                if (activity != null) showBuyDialog(activity, 5, gotoBuy)
              } else {
                val (width, height) = msg.content.getVideoSize()
                onPlayVideo(width, height)
              }
            }
          }

          else -> {
            //do nothing
          }
        }
      },
      {
        // Puts the given text into the input state first, then sends it as a normal text message.
        model.onTextInput(it)
        model.sendTextMsg(context, gotoBuy = gotoBuy)
      },
      onLongPress,
      {
        model.showDeleteVideoPop(msg)
      },
      {
        // Asks again for a photo, using the prompt stored on this message.
        model.sendRequestPhotoMsg(context, msg.prompt, gotoBuy)
      },
      dismissMsgPopup,
      onPopupOptionSelected,
      { model.showDeleteVideoPop(null) },
      {
        model.onDeleteMsg(msg)
      }
    )
  }
}

@Composable
fun WaitingMessage(waitingIcon: String?) {
  val context = LocalContext.current
  Row(
    modifier = Modifier.padding(bottom = 16.dp),
    verticalAlignment = Alignment.Bottom
  ) {
    // A null waitingIcon gives AsyncImage a null model, but the 32dp circular slot is still laid
    // out.
    AsyncImage(
      model = waitingIcon?.imageRequest(context),
      contentDescription = null,
      modifier = Modifier.padding(start = 16.dp)
        .size(32.dp)
        .clip(CircleShape),
      contentScale = ContentScale.Crop
    )

    DTHorizontalSpacer(8.dp)
    ThreeDotsLoading(
      modifier = Modifier.size(width = 61.dp, height = 33.dp)
        .clip(RoundedCornerShape(12.dp, 12.dp, 12.dp, 2.dp))
        .background(brush = Brush.verticalGradient(listOf(Color(0xFF2D284A), Color(0xFF6B5FB0))))
    )
  }
}

/**
 * Passes type through unchanged to RequirePurchaseDialog and shows the dialog at once.
 */
fun showBuyDialog(context: Activity, type: Int, gotoBuy: () -> Unit) {
  RequirePurchaseDialog(context, type, gotoBuy).show()
}

@Composable
fun String.toStyledAnnotatedString(): AnnotatedString {
  // Matches either ASCII parentheses, non-greedily, or full-width parentheses up to the first
  // closing one. Example: "Hi (waves) ok" gives "Hi " plain, "(waves)" italic and " ok" plain.
  val regex = Regex("(\\(.*?\\)|（[^）]*）)")

  val builder = AnnotatedString.Builder()
  var lastIndex = 0
  // Each match first appends the plain text between the previous match and this one. In the
  // example, the match spans 3..9, so "Hi " is appended.
  regex.findAll(this).forEach { result ->
    builder.append(substring(lastIndex, result.range.first))

    builder.withStyle(
      SpanStyle(
        color = MaterialTheme.colorScheme.onTertiary,
        fontStyle = FontStyle.Italic
      )
    ) { append(result.value) }
    // range.last is inclusive, so the +1 moves past the closing parenthesis. In the example
    // lastIndex becomes 10.
    lastIndex = result.range.last + 1
  }
  // Appends the text after the last match. With no matches lastIndex is still 0, so the whole
  // string is appended plain. An empty string yields an empty AnnotatedString.
  if (lastIndex < this.length) {
    builder.append(substring(lastIndex))
  }
  return builder.toAnnotatedString()

}

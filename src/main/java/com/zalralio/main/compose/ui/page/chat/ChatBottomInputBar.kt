/*
 * Builds the chat screen's bottom bar: a gradient-backed container that shows an animated AI reply
 * panel together with a text input row, followed by a spacer that keeps the row above the keyboard
 * or navigation bar. Every composable here calls viewModel() for ChatViewModel, which gives the
 * same instance within one ViewModelStoreOwner, so they read and change shared state such as
 * aiReplyState, selectedReplyMsg and inputText. The FocusRequester passed to ChatBottomBar is
 * attached to the text field inside MsgInput, so the AI reply panel can put focus back in the
 * field. When the field gains focus, the AI reply is folded. A message is sent from either the
 * send image or the keyboard's Send action.
 */
package com.zalralio.main.compose.ui.page.chat

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalralio.main.R
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTTextFieldRowGroup
import com.zalralio.main.ext.toDp
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
@Composable
fun ChatBottomBar(
	focusRequester: FocusRequester,
	modifier: Modifier = Modifier,
	viewModel: ChatViewModel = viewModel(),
	gotoBuy: () -> Unit,
) {
	// 底部键盘高度
	val imeHeight = WindowInsets.ime.getBottom(LocalDensity.current).toDp
	// 底部导航栏的高度
	val navigationBottom = WindowInsets.navigationBars.getBottom(LocalDensity.current).toDp
	// 有AI回复的时候 拦截返回键回到初始状态
	if (viewModel.aiReplyState.enabled) BackHandler { viewModel.foldAiReply() }

	// The top corners are rounded and bordered only while no reply message is selected. Otherwise
	// the container keeps plain square edges.
	val shouldClipedShape = viewModel.selectedReplyMsg == null
	ConstraintLayout(
		modifier = modifier
			.clipChatBottomBar(shouldClipedShape, 25.dp)
			.background(
				Brush.verticalGradient(
					listOf(Color(0xBF1B1926), Color(0xFF1B1926))
				)
			),
	) {
		// Only the AI reply panel gets a reference. Its empty constrainAs block adds no
		// constraints, so it keeps ConstraintLayout's default placement.
		val (popupAnswersStandardView) = createRefs()
		AnimatedVisibility(
			visible = viewModel.aiReplyState.enabled,
			modifier = Modifier
				.fillMaxWidth()
				.constrainAs(popupAnswersStandardView) {},
		) {
			// Requesting focus here triggers the input field's onFocusChanged handler in
			// ChatBottomInputBar, and that handler folds this panel.
			AIReplyView(viewModel, onClickKeyboard = { focusRequester.requestFocus() }, gotoBuy = gotoBuy)
		}

		Column(
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			ChatBottomInputBar(focusRequester, gotoBuy, Modifier.padding(vertical = 16.dp))

			// Sets the bottom spacer height. While the AI reply is shown, only the navigation bar
			// inset is reserved. Otherwise the larger inset wins: for example, a keyboard of 300dp
			// and a navigation bar of 48dp give 300dp, and with the keyboard closed (0dp) the
			// spacer is 48dp.
			AnimatedContent(
				targetState = viewModel.aiReplyState.enabled,
				modifier = Modifier.fillMaxWidth(),
				transitionSpec = { fadeIn() togetherWith fadeOut() },
			) { aiReplyEnabled ->
				Spacer(
					Modifier.height(
						if (aiReplyEnabled) navigationBottom else maxOf(imeHeight, navigationBottom)
					)
				)
			}
		}
	}
}

/**
 * Rounds only the top two corners to cornerRadius and draws a 1dp border on the same shape. The
 * border's second color has no alpha bits, so the border fades out toward the bottom. When
 * shouldClipedShape is false, the receiver is returned unchanged.
 */
private fun Modifier.clipChatBottomBar(
	shouldClipedShape: Boolean,
	cornerRadius: Dp,
) = if (shouldClipedShape) {
	this
		.clip(
			RoundedCornerShape(
				topStart = cornerRadius,
				topEnd = cornerRadius,
				bottomStart = 0.dp,
				bottomEnd = 0.dp,
			)
		)
		.border(
			width = 1.dp,
			brush = Brush.verticalGradient(listOf(Color(0x1AFFFFFF), Color(0xFFFFFF))),
			shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
		)
} else this

/**
 * Lays out the input row: 16dp spacer, the weighted text field, 8dp spacer, a 44dp round send
 * image, then a 16dp spacer. Text changes, photo and AI-tips clicks, and sends all go to the view
 * model.
 */
@Composable
fun ChatBottomInputBar(
	focusRequester: FocusRequester,
	gotoBuy: () -> Unit,
	modifier: Modifier = Modifier,
	model: ChatViewModel = viewModel(),
) {
	Row(
		modifier = modifier.fillMaxWidth(),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start,
	) {
		val context = LocalContext.current
		// This value is read once per composition, and the focus lambda below checks this captured
		// value, not the view model's current state.
		val aiReplyEnabled = model.aiReplyState.enabled
		val keyboardController = LocalSoftwareKeyboardController.current
		val focusManager = LocalFocusManager.current
		val scope = rememberCoroutineScope()
		DTHorizontalSpacer(16.dp)
		val text = model.inputText
		// The AI-tips handler clears focus and hides the keyboard before asking for tips. Because
		// the field loses focus instead of gaining it, the focus handler does not fold the AI
		// reply during this request. The keyboard Send action rechecks model.inputText, so blank
		// or whitespace-only input is not sent.
		MsgInput(
			text = text,
			onTextChange = { model.onTextInput(it) },
			aiReplyEnabled = aiReplyEnabled,
			onPhotoIconClick = { model.showCharacterImage(true) },
			onAITipsIconClick = {
				focusManager.clearFocus()
				keyboardController?.hide()
				model.requestAITips(context, gotoBuy)
			},
			modifier = Modifier
				.weight(1f)
				.heightIn(min = 44.dp)
				.focusRequester(focusRequester)
				.onFocusChanged { if (it.isFocused) scope.launch {
					// 输入框获得焦点的时候收起AI回复结果
					if (aiReplyEnabled) model.foldAiReply()
				} }
				.background(
					color = Color(0xFF312F3A),
					shape = RoundedCornerShape(50),
				),
			onSend = { if (model.inputText.isNotBlank()) model.sendTextMsg(context, gotoBuy = gotoBuy) },
		)
		DTHorizontalSpacer(8.dp)
		val sendIcon = painterResource(id = R.drawable.ic_send_msg)
		// The send image is clickable only while the text is not blank, which matches the check in
		// the keyboard Send action.
		Image(
			painter = sendIcon,
			contentDescription = null,
			modifier = Modifier
				.size(44.dp)
				.clip(CircleShape)
				.clickable(enabled = text.isNotBlank()) { model.sendTextMsg(context, gotoBuy = gotoBuy) },
			contentScale = ContentScale.Crop,
		)
		DTHorizontalSpacer(16.dp)
	}
}

/**
 * Wraps DTTextFieldRowGroup with a Send IME action that calls onSend and a limit of 4 visible
 * lines. The trailing content adds two 40dp icon buttons with 2dp spacers on each side.
 */
@Composable
private fun MsgInput(
	text: String,
	onTextChange: (String) -> Unit,
	aiReplyEnabled: Boolean,
	onPhotoIconClick: () -> Unit,
	onAITipsIconClick: () -> Unit,
	onSend: KeyboardActionScope.() -> Unit,
	modifier: Modifier = Modifier,
) {
	val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send)
	val keyboardActions = KeyboardActions(onSend = onSend)
	DTTextFieldRowGroup(
		value = text,
		onValueChange = onTextChange,
		modifier = modifier,
		keyboardOptions = keyboardOptions,
		keyboardActions = keyboardActions,
		maxLines = 4,
		contentPadding = PaddingValues(
			start = 16.dp,
			top = 12.dp,
			end = 0.dp,
			bottom = 12.dp
		),
		placeholder = ChatBottomInputBarLambda2,
	) {
		DTHorizontalSpacer(space = 2.dp)
		// Color.Unspecified leaves the drawable's own colors untinted.
		Icon(
			painter = painterResource(R.drawable.ic_req_chat_img),
			contentDescription = null,
			modifier = Modifier
				.size(40.dp)
				.clip(CircleShape)
				.clickable(onClick = onPhotoIconClick)
				.padding(10.dp),
			tint = Color.Unspecified,
		)

		// While an AI reply is showing, this icon switches to a refresh drawable. The click
		// handler stays the same, so tapping it requests AI tips again.
		Icon(
			painter = painterResource(
				id = if (aiReplyEnabled) { R.drawable.ic_refresh }
				else { R.drawable.ic_ai_tips }
			),
			contentDescription = null,
			modifier = Modifier
				.size(40.dp)
				.clip(CircleShape)
				.clickable(onClick = onAITipsIconClick)
				.padding(10.dp),
			tint = Color.Unspecified,
		)
		DTHorizontalSpacer(space = 2.dp)
	}
}

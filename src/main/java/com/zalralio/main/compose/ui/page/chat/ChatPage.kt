/*
 * Renders the chat screen for an AI role and wires its scrolling, paging, keyboard and dialog
 * behaviour to ChatViewModel. ChatPage collects the session info and message flows, derives the
 * current roles and list flags from them, and passes them to ChatPageBody inside a DTPage. Effects
 * keyed on the last message id and on a keyboard counter launch scroll blocks, and a
 * LaunchedEffect pages in older messages when the list nears its end or is empty. The dialogs are
 * driven only by view-model flags, and the small private helpers flip those flags or navigate to
 * the product route. Disposal resets shared data held in GlobalHolder.
 */
package com.zalralio.main.compose.ui.page.chat

import android.content.Context
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalralio.main.GlobalHolder
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.compose.effect.ReactiveEffect
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.compose.theme.white20
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTPage
import com.zalralio.main.compose.ui.dialog.CharacterImageBottomSheet
import com.zalralio.main.compose.ui.dialog.CharacterImageHelpDialog
import com.zalralio.main.compose.ui.dialog.CharacterImageInputBottomSheet
import com.zalralio.main.compose.ui.dialog.DTSingleBtnWarnDialog
import com.zalralio.main.compose.ui.modifier.click
import com.zalralio.main.db.result.AIRoleSessionInfo
import com.zalralio.main.db.result.MsgWithReply
import com.zalralio.main.db.table.AIRole
import com.zalralio.main.db.table.MsgRecord
import com.zalralio.main.db.table.UserAIRole
import com.zalralio.main.view.RequirePurchaseDialog
import app.layout.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 聊天页面
 */
@Composable
fun ChatPage(viewModel: ChatViewModel = viewModel(), onBack: () -> Unit, onNavigate: (MainRoute) -> Unit) {
    // 1. 获取上下文
    val context = LocalContext.current
    val listState: LazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // 监听AI角色的会话信息状态
    val aiRoleSessionInfo = viewModel.aiRoleSessionInfoStateFlow?.collectAsStateWithLifecycle()
    // Keying remember on the collected value rebuilds both derived states whenever the session
    // info changes; while the flow is null the roles stay null.
    val aiRole = remember(aiRoleSessionInfo?.value) { derivedStateOf { extractAiRole(aiRoleSessionInfo) } }
    val userAIRole = remember(aiRoleSessionInfo?.value) { derivedStateOf { extractUserAIRole(aiRoleSessionInfo) } }
    val messages = viewModel.messagesStateFlow.collectAsStateWithLifecycle()
    // The counter is handed to ChatPageBody as bottomSizeChangeFlag and also serves as the
    // ReactiveEffect key below, so each change to it launches scrollToLatest.
    val keyboardRecompositionMark = remember { mutableIntStateOf(0) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // Wrapping isScrollInProgress in derivedStateOf means readers are invalidated only when the
    // boolean actually flips, not on every scroll frame.
    val scrollInProgress = remember { derivedStateOf { isListScrolling(listState) } }


    // 设置软键盘模式
    val activity = LocalActivity.current
    val window = activity?.window
    // SideEffect runs after every successful composition, so the soft input mode is applied again
    // on each recomposition; when there is no activity the window is null and nothing is set.
    SideEffect {
        applySoftInputMode(window)
    }

    // 校准消息列表滚动到底部
    ReactiveEffect(viewModel.lastMessage?.id) {
        notifyNewMessage(viewModel, scope, scrollInProgress, listState)
    }
    ReactiveEffect(keyboardRecompositionMark.readIntState()) {
        scrollToLatest(scope, listState, messages, scrollInProgress)
    }

    // The flag is true once the first visible index reaches the last index minus 100, so paging
    // starts well before the final item.
    val loadMore = remember { derivedStateOf { isNearListEnd(listState, messages) } }

    // 处理刷新历史消息
    LaunchedEffect(messages.readMessages().size, loadMore.readFlag()) {
        // 加载更多历史消息
        if (loadMore.readFlag() || messages.readMessages().isEmpty()) {
            if (viewModel.hasMoreMsg) {
                AppLogger.log(14, "加载更多历史消息", null)
                viewModel.refreshMessages()
            }
        }
    }
    // On leaving the screen the shared API data model is reset, as done in ChatPageOnDispose.
    DisposableEffect(Unit) {
        onDispose { ChatPageOnDispose(viewModel) }
    }
    // StopTtsOnDispose must return the DisposableEffectResult, so whatever it returns supplies
    // this effect's dispose handler.
    DisposableEffect(Unit) { StopTtsOnDispose(viewModel) }

    // Tapping anywhere on the page background hides the keyboard and folds the expanded AI reply.
    val chatPageModifier = Modifier
        .background(Color(0xFF16161A))
        .click {
            hideKeyboardAndFoldReply(keyboardController, viewModel)
        }
    DTPage(
        modifier = chatPageModifier,
        loading = viewModel.loading,
        onDismiss = { hideLoading(viewModel) }) {
        // 聊天页面
        ChatPageBody(
            scope = this,
            onBack = onBack,
            aiRole = aiRole,
            userAIRole = userAIRole,
            vm = viewModel,
            onNavigate = onNavigate,
            msgListState = listState,
            messages = messages,
            bottomSizeChangeFlag = keyboardRecompositionMark,
            focusRequester = focusRequester,
        )
    }

    // ================弹窗部分 Start=================
    // 实时拍照弹窗
    if (viewModel.isShowCharacterImage) {
        // Picking an option here closes this sheet and opens the input sheet below, seeded with
        // the picked text.
        CharacterImageBottomSheet(
            onDismiss = { hideCharacterImage(viewModel) },
            onQuestionClick = {
                showCharacterImageHelpDialog(viewModel)
            },
            onSelectionClick = { injectionPoint ->
                submitCharacterImageText(viewModel, injectionPoint)
            },
        )
    }

    // 实时拍照说明弹窗
    if (viewModel.isShowCharacterImageHelpDialog) {
        CharacterImageHelpDialog(
            onDismiss = {
                hideCharacterImageHelpDialog(viewModel)
            },
        )
    }
    // 实时拍照输入补充信息的弹窗
    if (viewModel.isShowCharacterImageInputBottomSheet) {
        CharacterImageInputBottomSheet(
            initValue = viewModel.characterImageText,
            onDismiss = { hideCharacterImageInputSheet(viewModel) },
            onSendMsg = { enteredText ->
                onCharacterImageSubmit(context, viewModel, onNavigate, enteredText)
            },
        )
    }

    // 警告弹窗
    if (viewModel.showCoinNotEnoughDialog) {
        // The confirm button closes this dialog and then opens the product route.
        DTSingleBtnWarnDialog(
            title = R.string.reminder,
            content = R.string.ai_generation_image_page_coin_not_enough_dialog_tips,
            btn = R.string.check,
            icon = R.drawable.ic_coin_not_enough,
            onDismiss = { hideCoinNotEnoughDialog(viewModel) },
            onConfirm = { hideCoinDialogAndOpenProduct(viewModel, onNavigate) },
        )
    }
    // ================弹窗部分 End=================
}

/**
 * 聊天页面被销毁时的处理
 */
private fun ChatPageOnDispose(model: ChatViewModel) {
    // The title-generation call count is reset on every dispose; the role and message list are
    // cleared only when no update is in progress.
    GlobalHolder.apiDataModel.resetTitleGenerateApiCallCount()
    if (!model.isInUpdate) {
        GlobalHolder.apiDataModel.updateRole(null)
        GlobalHolder.apiDataModel.clearMsgVOList()
    }
}

private fun hideLoading(model: ChatViewModel) {
    model.showLoading(false)
}

private fun hideCharacterImage(model: ChatViewModel) {
    model.showCharacterImage(false)
}

private fun hideCoinNotEnoughDialog(model: ChatViewModel) {
    model.showCoinNotEnoughDialog(false)
}

private fun hideCoinDialogAndOpenProduct(
    model: ChatViewModel,
    onNavigate: (MainRoute) -> Unit
) {
    model.showCoinNotEnoughDialog(false)
    // 打开产品页面
    onNavigate(MainRoute.Product)
}

private fun showCharacterImageHelpDialog(model: ChatViewModel) {
    model.showCharacterImageHelpDialog(true)
}

private fun hideCharacterImageHelpDialog(model: ChatViewModel) {
    model.showCharacterImageHelpDialog(false)
}

private fun hideCharacterImageInputSheet(model: ChatViewModel) {
    model.showCharacterImageInputBottomSheet(false)
}

/**
 * Checks run in a fixed order: non-VIP users get the purchase dialog, then a low coin balance
 * shows the coin dialog, and only after both pass is the photo request sent. In either early
 * return the input sheet stays open, so the entered text is kept.
 */
private fun onCharacterImageSubmit(
    context: Context,
    model: ChatViewModel,
    onNavigate: (MainRoute) -> Unit,
    text: String
) {
    // 判断是否不是Vip
    if (!Membership.isVip()) {
        // 弹出VIP弹窗
        RequirePurchaseDialog(context, 0) {
            openProductFromVipPrompt(onNavigate)
        }.show()
        return
    }
    // 判断如果金币不足，展示金币不足的dialog
    if (!model.checkCoinEnough) {
        model.showCoinNotEnoughDialog(true)
        return
    }
    // The lambda passed here navigates to the product page; it is handed to sendRequestPhotoMsg,
    // which decides when to call it.
    model.sendRequestPhotoMsg(context, text) {
        openProductFromCoinPrompt(onNavigate)
    }
    // The input sheet is closed only after the request has been handed off.
    model.showCharacterImageInputBottomSheet(false)
}

private fun openProductFromCoinPrompt(onNavigate: (MainRoute) -> Unit) {
    onNavigate(MainRoute.Product)
}

private fun openProductFromVipPrompt(onNavigate: (MainRoute) -> Unit) {
    onNavigate(MainRoute.Product)
}

/**
 * Moves the flow from the picker sheet to the input sheet: the picker is hidden, the chosen text
 * is stored as characterImageText, and the input sheet reads it as its initValue.
 */
private fun submitCharacterImageText(model: ChatViewModel, injectionPoint: String) {
    model.showCharacterImage(false)
    model.setCharacterImageTextValue(injectionPoint)
    model.showCharacterImageInputBottomSheet(true)
}

private fun hideKeyboardAndFoldReply(
    keyboardController: SoftwareKeyboardController?,
    model: ChatViewModel
) {
    keyboardController?.hide()
    model.foldAiReply()
}

private fun applySoftInputMode(window: Window?) {
    // Build.VERSION_CODES.S is API 31, so API 31 and above get ADJUST_NOTHING and API 30 and below
    // get ADJUST_RESIZE.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Android 12+: 使用 ADJUST_NOTHING
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
    } else {
        // Android 11 及以下版本: 使用 ADJUST_RESIZE
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }
}

private fun extractAiRole(state: State<AIRoleSessionInfo?>?): AIRole? {
    return state?.value?.aiRole
}

private fun extractUserAIRole(state: State<AIRoleSessionInfo?>?): UserAIRole? {
    return state?.value?.userAIRole
}

private fun isListScrolling(
    listState: LazyListState
): Boolean = listState.isScrollInProgress

/**
 * Example: with 250 messages lastIndex is 249, so the flag turns true at first visible index 149.
 * With an empty list lastIndex is -1, the threshold is -101 and the flag is always true.
 */
private fun isNearListEnd(
    listState: LazyListState,
    messages: State<List<MsgWithReply>>
): Boolean = listState.firstVisibleItemIndex >= messages.value.lastIndex - 100

private fun notifyNewMessage(
    model: ChatViewModel,
    scope: CoroutineScope,
    scrollInProgress: State<Boolean>,
    listState: LazyListState
) {
    // Does nothing while the user is dragging or flinging the list, so an incoming message never
    // interrupts a manual scroll.
    if (model.lastMessage != null && !scrollInProgress.readFlag()) {
        AppLogger.log(14, "有新消息(${model.lastMessage?.msgId}): ${model.lastMessage?.content}", null)
        scope.launch {
            // ScrollToTopBlock returns a block that is invoked with this coroutine's scope, so it
            // runs inside the launched job tied to the page's composition scope.
            ScrollToTopBlock(listState)(this)
        }
    }
}

private fun scrollToLatest(
    scope: CoroutineScope,
    listState: LazyListState,
    messages: State<List<MsgWithReply>>,
    scrollInProgress: State<Boolean>,
) {
    scope.launch {
        // The messages and scroll-state snapshots are passed along as State objects, so the block
        // reads their current values when it runs, not the values at launch time.
        AutoScrollBlock(listState, messages, scrollInProgress)(this)
    }
}

/**
 * These readers just return .value; when called inside composition or derivedStateOf, the read
 * still registers a snapshot dependency.
 */
private fun MutableIntState.readIntState() = this.value

private fun State<Boolean>.readFlag() = this.value

private fun State<List<MsgWithReply>>.readMessages() = this.value


/**
 * Shows the quoted message above the input with a close button; onClose is passed in directly and
 * not interpreted here.
 */
@Composable
fun ReplyMsgView(
    msg: MsgRecord,
    onClose: () -> Unit
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .background(Color(0xFF35343C))
        .padding(horizontal = 16.dp, vertical = 7.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // The 1f weight gives the text all width left after the spacer and the 20 dp icon. Long quotes
    // are cut to three lines with an ellipsis, and animateContentSize smooths the height change
    // when the quoted message changes.
    Text(
        text = msg.content,
        modifier = Modifier
            .weight(1f)
            .animateContentSize(),
        color = Color(0xFFB3B4BD),
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 15.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
    )
    DTHorizontalSpacer(10.dp)
    // The icon is clipped before it is made clickable, so the touch ripple is drawn inside the
    // circle.
    Icon(
        painter = painterResource(R.drawable.ic_reply_close_circle),
        contentDescription = null,
        modifier = Modifier
            .size(20.dp)
            .clip(CircleShape)
            .clickable(onClick = onClose),
        tint = white20
    )
}

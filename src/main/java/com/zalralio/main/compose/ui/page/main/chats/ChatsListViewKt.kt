/*
 * Shows the chat list screen, which is either an empty page offering a random chat or a lazy list
 * of sessions from ChatsViewModel.chatsStateFlow, loaded once when the screen appears. A
 * long-press dialog and a delete-confirm dialog are driven by the model's longClickingChat and
 * deletingChat fields, and the helpers below connect user actions back to the model and to
 * navigate. Deleting is a two-step flow: choosing Del in the long-press dialog closes it and opens
 * the delete dialog for the same chat.
 */
@file:JvmName("ChatsListViewKt")
package com.zalralio.main.compose.ui.page.main.chats

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.db.result.AIRoleSessionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ChatsListView(model: ChatsViewModel = viewModel(), onClickExplore: () -> Unit, navigate: (to: MainRoute) -> Unit) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Collection pauses while the lifecycle is below STARTED, and the same State is read both for
    // the empty check and by addChatListItems.
    val state = model.chatsStateFlow.collectAsStateWithLifecycle()

    // The Unit key means the request runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.requestChats()
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        if (state.value.isEmpty()) {
            EmptyChatsPage(onRandomChatClick(coroutineScope, model, context, navigate), onClickExplore)
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                addChatListItems(state, navigate, model, scope = this)
            }
        }
    }
    
    // Both dialogs depend only on whether their model field is non-null, so each one stays up
    // until its field is reset.
    model.longClickingChat?.let {
        ChatDialog(
            it.aiRole.name,
            it.userAIRole.isTopUp,
            onDismiss = { model.showChatDialog(null) },
            onItemClick = { type -> onChatDialogItemSelected(model, it, type) }
        )
    }
    model.deletingChat?.let {
        DeleteChatDialog(onDismiss = { model.showDelChatDialog(null) }, onDelete = { deleteChatConfirmed(model, it) })
    }
}

/**
 * Tapping a row whose sessionId is null does nothing. After the chats, one fixed-key item is
 * always appended as the last entry.
 */
private fun addChatListItems(state: State<List<AIRoleSessionInfo>>, navigate: (MainRoute) -> Unit, model: ChatsViewModel, scope: LazyListScope) {
    val list = state.value
    scope.items(
        list,
        key = { getChatItemKey(it) },
        contentType = { getChatItemContentType(it) },
    ) { item ->
        ChatItemView(
            item,
            onClick = { item.userAIRole.sessionId?.let { sessionId -> navigate(MainRoute.Chat(item.aiRole.id, sessionId)) } },
            onLongClick = { model.showChatDialog(item) },
        )
    }

    scope.item("NAVIGATION_HEIGHT_SPACER", content = lambda1)
}

/**
 * Builds the handler for the empty page rather than running it. Each click launches a coroutine
 * that shows loading around randomChat and navigates only when it returns non-null, using first as
 * the role id and second as the session id.
 */
private fun onRandomChatClick(
    coroutineScope: CoroutineScope,
    model: ChatsViewModel,
    context: Context,
    navigate: (to: MainRoute) -> Unit
) = {
    coroutineScope.launch {
        model.showLoading(true)
        val result = model.randomChat(
            context,
            gotoLogin = { navigateToLogin(navigate) },
            gotoBuy = { navigateToProduct(navigate) }
        )
        model.showLoading(false)
        result?.let { navigate(MainRoute.Chat(result.first, result.second)) }
    }
    Unit
}

private fun onChatDialogItemSelected(model: ChatsViewModel, item: AIRoleSessionInfo, type: ChatDialogItemType) {
    when (type) {
        ChatDialogItemType.Del -> {
            // The chat is read before the dialog state is reset, so the delete dialog gets the
            // same item.
            val tempChat = model.longClickingChat
            model.showChatDialog(null)
            model.showDelChatDialog(tempChat)
        }

        ChatDialogItemType.TopUp -> {
            // 1 pins the chat to the top, 0 unpins it
            model.pipToTop(item.aiRole.id, item.userAIRole.sessionId ?: 0L, if (item.userAIRole.isTopUp) 0 else 1)
            model.showChatDialog(null)
        }
    }
}

private fun deleteChatConfirmed(model: ChatsViewModel, it: AIRoleSessionInfo) {
    // A null sessionId is sent as 0L, and the dialog closes without waiting for the delete to
    // finish.
    model.deleteSession(it.aiRole.id, it.userAIRole.sessionId ?: 0L)
    model.showDelChatDialog(null)
}

private fun navigateToLogin(navigate: (to: MainRoute) -> Unit) {
    navigate(MainRoute.Login)
}

private fun navigateToProduct(navigate: (to: MainRoute) -> Unit) {
    navigate(MainRoute.Product)
}

/**
 * LazyColumn rejects duplicate keys, so each aiRole.id must occur only once in the list.
 */
private fun getChatItemKey(it: AIRoleSessionInfo): Any {
    return it.aiRole.id
}

/**
 * Every row shares one content type, so Compose can reuse any row's composition for another row.
 */
private fun getChatItemContentType(it: AIRoleSessionInfo): Any {
    return "ChatItemView"
}

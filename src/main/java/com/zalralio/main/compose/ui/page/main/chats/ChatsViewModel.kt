/*
 * Holds the chats screen state: on every user-state emission it restarts collection of that user's
 * session list, exposes it as a Compose-observed StateFlow, and preloads message records from a
 * stream of sorted session ids. Delete, pin, refresh and random-chat actions pass through to
 * ChatsRepo, and the first three do nothing when no user id is set. Two nullable states record
 * which chat's long-press or delete dialog is shown.
 */
package com.zalralio.main.compose.ui.page.main.chats

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalralio.main.Membership
import com.zalralio.main.compose.utils.ILoadingState
import com.zalralio.main.compose.utils.loadingState
import com.zalralio.main.db.result.AIRoleSessionInfo
import com.zalralio.main.ext.stateInViewModel
import com.zalralio.main.ext.stateInViewModelDefault
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.layout.AppLogger

class ChatsViewModel : ViewModel(), ILoadingState by loadingState() {
    private val chatsRepo = ChatsRepo()
    /**
     * The StateFlow sits inside mutableStateOf so that swapping in a new flow on user change
     * recomposes readers; it starts as an empty list.
     */
    var chatsStateFlow: StateFlow<List<AIRoleSessionInfo>> by mutableStateOf<StateFlow<List<AIRoleSessionInfo>>>(MutableStateFlow(emptyList()))
        private set
    /**
     * Keeps the running collection coroutine so the next user emission can cancel it.
     */
    private var sessionsJob: Job? = null

    init {
        viewModelScope.launch {
            // Each emission, including the first, restarts session collection for the then-current
            // user.
            Membership.userStateFlow.collect {
                collectSessions()
            }
        }
    }

    private fun collectSessions() {
        // Without this cancel, the previous user's collect loop would keep running alongside the
        // new one.
        sessionsJob?.cancel()
        sessionsJob = viewModelScope.launch {
            // Unlike the action methods, a null user id is not rejected here and goes to the query
            // as is.
            val userId = Membership.userId
            chatsStateFlow = this@ChatsViewModel.stateInViewModelDefault(
                chatsRepo.queryAllSession(userId),
                emptyList()
            )
            // Preload message records whenever the sorted set of session ids changes
            this@ChatsViewModel.stateInViewModel(
                chatsStateFlow.map { sessions ->
                    sessions.map { (roleSessionInfo) -> roleSessionInfo.sessionId }.sortedBy { it }
                }
            ).collect {
                AppLogger.log(14, "预加载消息记录：$it", null)
                // Preloads from the full current session list, not from the emitted id list.
                chatsRepo.preloadMsgRecord(chatsStateFlow.value)
            }
        }
    }

    /**
     * Null means the corresponding dialog is hidden.
     */
    private var longClickingChatState by mutableStateOf<AIRoleSessionInfo?>(null)
    private var deletingChatState by mutableStateOf<AIRoleSessionInfo?>(null)

    private fun setDeletingChat(aiRoleSessionInfo: AIRoleSessionInfo?) {
        deletingChatState = aiRoleSessionInfo
    }

    private fun setLongClickingChat(aiRoleSessionInfo: AIRoleSessionInfo?) {
        longClickingChatState = aiRoleSessionInfo
    }

    fun deleteSession(roleId: Long, sessionId: Long) {
        viewModelScope.launch {
            // With no user id the deletion is skipped silently.
            val userId = Membership.userId ?: return@launch
            chatsRepo.deleteSession(userId, roleId, sessionId)
        }
    }

    val deletingChat: AIRoleSessionInfo?
        get() = deletingChatState

    val longClickingChat: AIRoleSessionInfo?
        get() = longClickingChatState

    fun pipToTop(roleId: Long, sessionId: Long, pipTop: Int) {
        viewModelScope.launch {
            val userId = Membership.userId ?: return@launch
            chatsRepo.pipToTop(userId, roleId, sessionId, pipTop)
        }
    }

    /**
     * Suspends in the caller's scope rather than viewModelScope, so it must be called from a
     * coroutine.
     */
    suspend fun randomChat(context: Context, gotoLogin: () -> Unit, gotoBuy: () -> Unit) = chatsRepo.randomChat(context, gotoLogin, gotoBuy)
    fun requestChats() {
        viewModelScope.launch {
            val userId = Membership.userId ?: return@launch
            chatsRepo.requestSessionList(userId)
        }
    }

    /**
     * Passing null clears the long-press dialog state.
     */
    fun showChatDialog(chat: AIRoleSessionInfo?) {
        setLongClickingChat(chat)
    }

    fun showDelChatDialog(chat: AIRoleSessionInfo?) {
        setDeletingChat(chat)
    }
}

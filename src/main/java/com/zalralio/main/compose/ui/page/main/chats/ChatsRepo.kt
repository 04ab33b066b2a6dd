/*
 * Starts and manages chat sessions. Before a chat starts, chatCountCheck gates it on login and,
 * for non-VIP users, on a session quota. Server replies come through runHttp and are written to
 * the local role DAOs. Delete and favorite run on Dispatchers.IO as two concurrent children, one
 * local and one remote. withContext waits for both before it returns. Message pages and session
 * lists are fetched and stored by helpers that receive this repository.
 */
package com.zalralio.main.compose.ui.page.main.chats

import android.content.Context
import androidx.room.Transaction
import com.zalralio.kidsguard.net.asyncSuccess
import com.zalralio.kidsguard.net.getSuccessData
import com.zalralio.kidsguard.net.runHttp
import com.zalralio.main.App
import com.zalralio.main.Membership
import com.zalralio.main.bean.RandomChatData
import com.zalralio.main.db.result.AIRoleSessionInfo
import com.zalralio.main.db.table.UserAIRole
import com.zalralio.main.repo.BaseZalraLioRepo
import com.zalralio.main.view.RequirePurchaseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatsRepo : BaseZalraLioRepo() {

    suspend fun randomChat(
        context: Context,
        gotoLogin: () -> Unit,
        gotoBuy: () -> Unit,
    ): Pair<Long, Long>? {
        // By the time this returns false, the check has already sent the user to login or shown
        // the purchase dialog.
        if (!chatCountCheck(context, gotoLogin, gotoBuy)) {
            return null
        }

        val userId = Membership.userId ?: return null
        return runHttp {
            randomChatResponse(this@ChatsRepo)
        }?.getSuccessData()?.let {
            insertAIRoleAndSession(userId, it)
            Pair(it.roleId, it.sessionId)
        }
    }

    suspend fun requestChat(
        id: Long,
        context: Context,
        gotoLogin: () -> Unit,
        gotoBuy: () -> Unit,
    ): Long? {
        if (!chatCountCheck(context, gotoLogin, gotoBuy)) {
            return null
        }

        val userId = Membership.userId ?: return null
        val userAiRoleDao = userAIRoleDao
        // When a session for this role is already stored locally, it is returned at once, with no
        // network call and no write.
        return userAiRoleDao.getSessionId(userId, id) ?: runHttp {
            requestChatResponse(this@ChatsRepo, id)
        }?.let {
            // The role is stored even when the server returned no session
            val sessionId = it.getSuccessData()?.sessionId
            userAiRoleDao.upsertOne(UserAIRole(userId, id, sessionId))
            sessionId
        }
    }

    suspend fun requestChatMessages(
        userId: String,
        roleId: Long,
        sessionId: Long,
        laseMsgId: Long? = null,
        pageSize: Int = 100,
    ) = coroutineScope {
        // coroutineScope does not return until the page is stored.
        requestAndSaveChatMessages(this, pageSize, sessionId, laseMsgId, userId, roleId)
    }

    suspend fun setVoicePath(id: Long, path: String) {
        msgRecordDao.setMsgVoicePath(id, path)
    }

    /**
     * The sync step runs only with successful response data and uses the IO-bound scope as its
     * coroutine scope.
     */
    suspend fun requestSessionList(userId: String) = withContext(Dispatchers.IO) {
        runHttp { SessionListRequest(this@ChatsRepo)() }?.asyncSuccess { data ->
            SessionListSync(this, this@ChatsRepo, userId)(data)
        }
    }

    suspend fun deleteSession(userId: String, roleId: Long, sessionId: Long) = withContext(Dispatchers.IO) {
        // The local removal does not wait for the server call; both run in parallel.
        launch {
            deleteLocalSession(userId, roleId)
        }
        launch {
            deleteRemoteSession(sessionId)
        }
    }

    suspend fun favoriteFun(userId: String, roleId: Long, state: Int) = withContext(Dispatchers.IO) {
        launch {
            favoriteLocal(userId, roleId, state)
        }
        launch {
            favoriteRemote(roleId, state)
        }
    }

    fun preloadMsgRecord(sessions: List<AIRoleSessionInfo>) {
        // This runs on App rather than the caller's scope, so the function returns immediately.
        App.launch {
            preloadMsgRecords(sessions, this@ChatsRepo)
        }
    }

    @Transaction
    suspend fun insertAIRoleAndSession(
        userId: String,
        info: RandomChatData,
    ) {
        aiRoleDao.upsertOne(info.toAIRole())
        // Role details are stored first, then this user's link to the role and its session.
        userAIRoleDao.upsertOne(UserAIRole(userId, info.roleId, info.sessionId))
    }

    suspend fun pipToTop(userId: String, roleId: Long, sessionId: Long, top: Int) = withContext(Dispatchers.IO) {
        //将会话置顶
        pipToTopScope(userId, roleId, sessionId, top)
    }


    private suspend fun chatCountCheck(
        context: Context,
        gotoLogin: () -> Unit,
        gotoBuy: () -> Unit,
    ): Boolean {
        if (Membership.isLogin.not()) {
            gotoLogin()
            return false
        }

        if (Membership.isVip) {
            return true
        }

        // A non-VIP user may hold at most five sessions: with five stored, a sixth chat is
        // refused.
        if (getSessionsCount() >= 5) {
            RequirePurchaseDialog(context, 4, gotoBuy).show()
            return false
        }
        return true
    }

    suspend fun getSessionsCount(): Int {
        // With no user id this reports 5, which equals the limit, so chatCountCheck treats the
        // quota as full.
        return userAIRoleDao.getSessionsCount(Membership.userId ?: return 5)
    }

    fun queryAllSession(userId: String?): Flow<List<AIRoleSessionInfo>> = aiRoleSessionDao.querySessionsWithInfo(userId)
}

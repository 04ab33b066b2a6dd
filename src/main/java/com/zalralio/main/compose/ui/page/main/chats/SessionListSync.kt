/*
 * Writes a fetched session list into local storage for one user through two coroutines launched in
 * the given scope, with no fixed order between them. One upserts each session as an AI role; the
 * other removes this user's stored sessions absent from the list, then upserts a user-role link
 * per session.
 */
package com.zalralio.main.compose.ui.page.main.chats

import androidx.room.Transaction
import com.zalralio.main.bean.SessionBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SessionListSync(
    private val scope: CoroutineScope,
    private val repo: ChatsRepo,
    private val userId: String
) {
    operator fun invoke(sessions: List<SessionBean>) {
        scope.launch {
            repo.aiRoleDao.upsertAll(
                sessions.map { it.toAIRole() }
            )
        }

        scope.launch {
            syncUserRoles(sessions)
        }
    }

    @Transaction
    private suspend fun syncUserRoles(sessions: List<SessionBean>) {
        val notExist = repo.userAIRoleDao.getNotExistSession(
            userId,
            sessions.map { it.sessionId }
        )

        if (notExist.isNotEmpty()) {
            repo.userAIRoleDao.deleteNotExistSessionInfo(
                userId,
                notExist.mapNotNull { it.sessionId }
            )

            // Message records of pruned sessions are removed by their role ids rather than by
            // session id.
            repo.msgRecordDao.deleteRolesMsg(
                userId,
                notExist.map { it.roleId }
            )
        }

        repo.userAIRoleDao.upsertAll(
            sessions.map {
                it.toUserAIRole(userId)
            }
        )
    }
}

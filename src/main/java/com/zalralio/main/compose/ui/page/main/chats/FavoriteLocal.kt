/*
 * Writes a role's favorite flag locally; any state other than 1 stores false.
 */
package com.zalralio.main.compose.ui.page.main.chats

import com.zalralio.main.db.table.UserAIRole

suspend fun ChatsRepo.favoriteLocal(userId: String, roleId: Long, state: Int) {
    val role = UserAIRole(userId, roleId, null, null, null, null, state == 1)
    userAIRoleDao.upsertOne(role)
}

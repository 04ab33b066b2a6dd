/*
 * Removes a user's session with a role from both local tables.
 */
package com.zalralio.main.compose.ui.page.main.chats

suspend fun ChatsRepo.deleteLocalSession(userId: String, roleId: Long) {
    msgRecordDao.deleteSession(userId, roleId)
    userAIRoleDao.deleteSession(userId, roleId)
}

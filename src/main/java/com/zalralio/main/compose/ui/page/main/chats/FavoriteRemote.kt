/*
 * Sends a role's favorite state to the remote API, inside runHttp.
 */
package com.zalralio.main.compose.ui.page.main.chats

import com.zalralio.kidsguard.net.runHttp

suspend fun ChatsRepo.favoriteRemote(roleId: Long, state: Int) {
    runHttp {
        remoteApi.favorite(roleId, state)
    }
}

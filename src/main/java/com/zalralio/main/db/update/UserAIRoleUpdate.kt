/*
 * Merges a user's role session row into the stored one, returning the new row when none is stored.
 */
package com.zalralio.main.db.update

import com.zalralio.main.db.table.UserAIRole

fun UserAIRole?.merge(new: UserAIRole): UserAIRole {
    if (this == null) return new

    // lastMsg and lastMsgAt keep stored non-null values, while the other nullable fields prefer
    // new.
    return UserAIRole(
        userId = new.userId,
        roleId = new.roleId,
        sessionId = new.sessionId ?: this.sessionId,
        lastMsg = this.lastMsg ?: new.lastMsg,
        lastMsgAt = this.lastMsgAt ?: new.lastMsgAt,
        sessionTopUpAt = new.sessionTopUpAt ?: this.sessionTopUpAt,
        isFavorite = new.isFavorite ?: this.isFavorite
    )
}

package com.zalralio.main.db.result

import androidx.compose.runtime.Stable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Relation
import com.zalralio.main.db.table.AIRole
import com.zalralio.main.db.table.UserAIRole

/**
 * The query must select unread_count; aiRole is fetched separately, matching role_id to AIRole id.
 */
@Stable
data class AIRoleSessionInfo(
    @Embedded
    val userAIRole: UserAIRole,
    @Relation(
        parentColumn = "role_id",
        entityColumn = "id",
        entity = AIRole::class
    )
    val aiRole: AIRole,
    @ColumnInfo("unread_count")
    val unreadCount:Int
)

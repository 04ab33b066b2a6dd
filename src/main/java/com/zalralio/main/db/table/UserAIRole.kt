/*
 * Room entity row linking a user to a role, keyed by the user_id and role_id pair, which is also
 * declared as a unique index. Each row holds the chat state for that pair: session, last message
 * text and time, top-up time and favorite flag. Two computed getters turn the stored values into
 * display values: a formatted last-message time and whether the pair is topped up.
 */
package com.zalralio.main.db.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Entity(
    tableName = "user_ai_role",
    indices = [Index(value = ["user_id", "role_id"], unique = true)],
    primaryKeys = ["user_id", "role_id"]
)
data class UserAIRole(
    @ColumnInfo("user_id")
    val userId: String,
    @ColumnInfo("role_id")
    val roleId: Long,
    @ColumnInfo("session_id")
    val sessionId: Long? = null,
    @ColumnInfo("last_msg")
    val lastMsg: String? = null,
    @ColumnInfo("last_message_at")
    val lastMsgAt: Long? = null,
    @ColumnInfo("session_top_up_at")
    val sessionTopUpAt: Long? = null,
    @ColumnInfo("is_favorite")
    val isFavorite: Boolean? = null,
) {
    val lastMsgDatetime: String
        get() {
            // A null timestamp yields an empty string instead of a formatted time.
            if (this.lastMsgAt == null) return ""
            // lastMsgAt is in epoch seconds
            return LocalDateTime.ofInstant(
                Instant.ofEpochMilli(lastMsgAt * 1000),
                ZoneId.systemDefault()
            ).run {
                // Messages from today show the time of day, e.g. 2:05:09 PM; earlier ones show a
                // short date, e.g. 3/7/24 for 3 July 2024.
                val today = LocalDate.now()
                if (this.toLocalDate() == today) {
                    this.format(DateTimeFormatter.ofPattern("h:mm:ss a"))
                } else {
                    this.format(DateTimeFormatter.ofPattern("d/M/yy"))
                }
            }
        }

    val isTopUp: Boolean
        get() {
            // Zero or negative times count as not topped up, the same as null.
            return sessionTopUpAt != null && sessionTopUpAt > 0
        }
}

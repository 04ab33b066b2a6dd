/*
 * Room join row linking one role to one tag; the composite primary key allows each role-tag pair
 * only once.
 */
package com.zalralio.main.db.table

import androidx.compose.runtime.Immutable
import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.serialization.Serializable

@Serializable
@Immutable
@Entity(tableName = "ai_role_tag_relation", primaryKeys = ["role_id", "tag_id"])
data class AIRoleTagRelation(
    @ColumnInfo(name = "role_id") val roleId: Long,
    @ColumnInfo(name = "tag_id") val tagId: Long,
)

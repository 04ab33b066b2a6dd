package com.zalralio.main.db.table

import androidx.compose.runtime.Immutable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * Shared by the ai_role_tag table and serialization; timestamps are kept as plain strings, so any
 * sorting compares text.
 */
@Entity(tableName = "ai_role_tag")
@Serializable
@Immutable
data class AIRoleTag(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,     // 标签 id

    @ColumnInfo(name = "name")
    val name: String,             // 标签名称

    @ColumnInfo(name = "status")
    val status: Int,              // 标签状态

    @ColumnInfo(name = "created_at")
    val createdAt: String,        // 创建时间

    @ColumnInfo(name = "updated_at")
    val updatedAt: String,        // 更新时间
)

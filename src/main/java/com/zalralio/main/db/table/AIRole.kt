/*
 * Room entity for the ai_role table, also serializable with kotlinx and marked stable for Compose;
 * the classify column is stored through AiRoleClassifyConverter. Besides the stored columns it
 * offers derived values: a hot flag, an approval label, an aspect ratio, an avatar and a list of
 * talk suggestions parsed from JSON text.
 */
package com.zalralio.main.db.table

import androidx.compose.runtime.Stable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.zalralio.main.R
import com.zalralio.main.db.converters.AiRoleClassify
import com.zalralio.main.db.converters.AiRoleClassifyConverter
import com.zalralio.main.utils.getString
import app.layout.AppLogger
import app.layout.LazyHolder
import kotlinx.serialization.Serializable

/**
 * 角色表
 * @property id 角色ID
 * @property name 角色名称
 * @property description 角色介绍
 * @property images 图标地址
 * @property messageCount 聊天次数
 * @property approvalStatus 0为审核中 2为驳回
 */
@Serializable
@Stable
@Entity(tableName = "ai_role")
@TypeConverters(AiRoleClassifyConverter::class)
data class AIRole(
    @PrimaryKey
    @ColumnInfo("id")
    val id: Long,
    @ColumnInfo("name")
    val name: String,
    @ColumnInfo("description")
    val description: String,
    @ColumnInfo("images")
    val images: List<String>,
    @ColumnInfo("message_count")
    val messageCount: Long,
    @ColumnInfo("classify")
    val classify: AiRoleClassify? = null,
    @ColumnInfo("voice_id")
    val voiceId: Int,
    @ColumnInfo("width", defaultValue = "0")
    val width: Int,
    @ColumnInfo("height", defaultValue = "0")
    val height: Int,
    @ColumnInfo("is_hot", defaultValue = "0")
    val isHot: Int,
    @ColumnInfo("created_at", defaultValue = "")
    val createdAt: String,
    @ColumnInfo("updated_at", defaultValue = "")
    val updatedAt: String,
    @ColumnInfo("approval_status")
    val approvalStatus: Int? = null,
    /**
     * 是否展示模型
     */
    @ColumnInfo("is_show_model")
    val isShowModel: Int? = null,
    /**
     * 模型名称
     */
    @ColumnInfo("model_name")
    val modelName: String? = null,
    @ColumnInfo("type")
    val type: Int? = null,
    @ColumnInfo("talk_suggestion")
    val talkSuggestion: String? = null,
) {
    /**
     * Only a value of exactly 1 counts as hot; 0 or any other number gives false.
     */
    val isHotFlag: Boolean
        get() = isHot == 1

    // 0:审核中，1:审核通过，2：审核失败
    val approvalStatusText: String?
        get() = when (approvalStatus) {
            // Only statuses 0 and 2 yield a label; status 1 and null both return null.
            0 -> getString(R.string.under_review)
            2 -> getString(R.string.review_failed)
            else -> null
        }

    /**
     * Float division, so width 300 and height 200 give 1.5; a height of 0 gives Infinity, or NaN
     * when width is also 0.
     */
    fun ratio() = width / height.toFloat()
    /**
     * An empty image list gives an empty string instead of throwing.
     */
    fun getAvatar() = images.firstOrNull() ?: ""

    /**
     * A null column, a parse error or a null parse result all give an empty list.
     */
    fun getTalkSuggestionList(): List<String> {
        val result = talkSuggestion?.let {
            try {
                // The cast is unchecked, so list elements are not verified to be strings.
                @Suppress("UNCHECKED_CAST")
                LazyHolder.primaryConfig.value.fromJson(it, List::class.java) as List<String>?
            } catch (e: Exception) {
                // The stack trace is logged and the failure is turned into null, which the elvis
                // below maps to an empty list.
                AppLogger.log(14, "json反序列化失败：${e.stackTraceToString()}", null)
                null
            }
        } ?: emptyList()
        return result
    }
}

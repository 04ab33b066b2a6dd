package com.zalralio.main.bean

import com.zalralio.main.db.table.AIRoleTag

data class SimpleAIRoleTagItem(
    val id: Long,
    val name: String,
) {
    /**
     * Maps to AIRoleTag with status fixed at 1 and empty timestamps.
     */
    fun toAIRoleTag() = AIRoleTag(
        id = id,
        name = name,
        status = 1,
        createdAt = "",
        updatedAt = ""
    )
}

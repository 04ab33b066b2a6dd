package com.zalralio.main.bean

import com.zalralio.main.db.table.AIRoleTag

data class SimpleAIRoleTagItem(
    val id: Long,
    val name: String,
) {
    /**
     * Maps to AIRoleTag with roleIsShow fixed at 1 and empty creation fields.
     */
    fun toAIRoleTag() = AIRoleTag(
        id = id,
        roleAssoTag = name,
        roleIsShow = 1,
        createAt = "",
        createBy = ""
    )
}

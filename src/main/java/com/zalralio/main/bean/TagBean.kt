/*
 * Parsed by fastjson from the id and name keys and kept intact under shrinking by @Keep; it
 * becomes an AIRoleTag with status 1 and empty timestamps.
 */
package com.zalralio.main.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import com.zalralio.main.db.table.AIRoleTag

@Keep
data class TagBean(
    @JSONField(name = "id")
    val id: Long,
    @JSONField(name = "name")
    val name: String,
) {
    fun toAIRoleTag() = AIRoleTag(
        id = id,
        name = name,
        status = 1,
        createdAt = "",
        updatedAt = ""
    )
}

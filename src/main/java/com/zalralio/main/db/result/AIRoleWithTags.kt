package com.zalralio.main.db.result

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.zalralio.main.db.table.AIRole
import com.zalralio.main.db.table.AIRoleTag
import com.zalralio.main.db.table.AIRoleTagRelation

/**
 * Tags load through AIRoleTagRelation, role_id to this role's id, tag_id to tag id; none yields
 * empty list.
 */
data class AIRoleWithTags(
    @Embedded val aiRole: AIRole,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value  = AIRoleTagRelation::class,
            parentColumn = "role_id",
            entityColumn = "tag_id"
        ),
        entity = AIRoleTag::class
    )
    val tags: List<AIRoleTag>
)

/*
 * Merges a freshly received AI role into the stored one. A null stored role yields the new role
 * unchanged; otherwise each field takes the new value only when it carries data, and keeps the
 * stored value when it does not.
 */
package com.zalralio.main.db.update

import com.zalralio.main.db.table.AIRole

fun AIRole?.merge(new: AIRole): AIRole {
    return this?.run {
        // These count as absent: empty strings, counts and sizes of 0 or less, -1 for voiceId and
        // isHot, and nulls. For example, a new width of 0 over a stored 720 keeps 720. The id
        // always comes from new.
        AIRole(
            id = new.id,
            name = new.name.takeIf { it.isNotEmpty() } ?: this.name,
            description = new.description.takeIf { it.isNotEmpty() }
                ?: this.description,
            images = new.images.takeIf { it.isNotEmpty() } ?: this.images,
            messageCount = new.messageCount.takeIf { it > 0 } ?: this.messageCount,
            classify = new.classify ?: this.classify,
            voiceId = new.voiceId.takeIf { it != -1 } ?: this.voiceId,
            width = new.width.takeIf { it > 0 } ?: this.width,
            height = new.height.takeIf { it > 0 } ?: this.height,
            isHot = new.isHot.takeIf { it != -1 } ?: this.isHot,
            createdAt = new.createdAt.takeIf { it.isNotEmpty() }
                ?: this.createdAt,
            updatedAt = new.updatedAt.takeIf { it.isNotEmpty() }
                ?: this.updatedAt,
            approvalStatus = new.approvalStatus ?: this.approvalStatus,
            isShowModel = new.isShowModel ?: this.isShowModel,
            modelName = new.modelName ?: this.modelName,
            type = new.type ?: this.type,
            talkSuggestion = new.talkSuggestion ?: this.talkSuggestion
        )
    } ?: new
}

package com.zalralio.main.db.result

import androidx.room.Embedded
import androidx.room.Relation
import com.zalralio.main.db.table.MsgRecord

/**
 * reply holds the record whose msg_id equals reply_id, else null.
 */
data class MsgWithReply(
    @Embedded
    val msg: MsgRecord,
    @Relation(
        parentColumn = "reply_id",
        entityColumn = "msg_id",
    )
    val reply: MsgRecord?
)

/*
 * Combines an incoming message record with the stored copy, or returns the incoming one when none
 * is stored.
 */
package com.zalralio.main.db.update

import com.zalralio.main.db.table.MsgRecord

fun MsgRecord?.merge(new: MsgRecord): MsgRecord {
    return this?.run {
        // The stored id, isRead, voicePath and msgSendType survive the merge. videoTime is kept
        // only when the new one is empty, and every other field is overwritten by new.
        MsgRecord(
            id = id,
            msgId = new.msgId,
            roleId = new.roleId,
            speakerType = new.speakerType,
            type = new.type,
            content = new.content,
            createdAt = new.createdAt,
            userId = new.userId,
            isRead = isRead,
            replyId = new.replyId,
            isLock = new.isLock,
            reply = new.reply,
            voicePath = voicePath,
            videoTime = new.videoTime.takeIf { it.isNotEmpty() } ?: videoTime,
            prompt = new.prompt,
            sendStatus = new.sendStatus,
            msgSendType = msgSendType,
        )
    } ?: new
}

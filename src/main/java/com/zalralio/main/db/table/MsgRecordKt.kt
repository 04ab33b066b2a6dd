/*
 * Helpers around MsgRecord: isFailed treats a null record as not failed, and newMyTextMsg builds
 * the user's own read text message (speakerType 2, type 1) in Sending state, stamped in seconds.
 */
package com.zalralio.main.db.table

fun MsgRecord?.isFailed():Boolean{
    return this?.sendStatus == MsgSendStatus.Failed
}
fun newMyTextMsg(
    roleId: Long,
    text: String,
    userId: String,
    replyId: Long,
    reply: String?,
    msgSendType: Int,
) = MsgRecord(
    msgId = null,
    roleId = roleId,
    speakerType = 2,
    type = 1,
    content = text,
    createdAt = System.currentTimeMillis() / 1000,
    userId = userId,
    isRead = true,
    replyId = replyId,
    isLock = 0,
    reply = reply,
    videoTime = "",
    sendStatus = MsgSendStatus.Sending,
    msgSendType = msgSendType
)

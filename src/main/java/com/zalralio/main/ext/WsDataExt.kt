/*
 * Maps an incoming socket message to a MsgRecord stored as a received (speakerType 1), unread
 * message already marked sent successfully.
 */
package com.zalralio.main.ext

import com.zalralio.kidsguard.net.ws.WsData
import com.zalralio.main.db.table.MsgRecord
import com.zalralio.main.db.table.MsgSendStatus

fun WsData.toMsgRecord(userId: String, videoTime: String): MsgRecord {
    // Only image messages carry a prompt; text and video records store an empty string.
    var imagePrompt = ""
    // Message type: 1 = text, 2 = image, 3 = video
    val (_msgType, _url, _isLock) = when (this) {
        is WsData.Text -> Triple(1, text, 0)
        is WsData.Image -> {
            // A missing prompt becomes an empty string, never null.
            imagePrompt = this.prompt ?: ""
            Triple(2, url, isLock)
        }
        is WsData.Video -> Triple(3, url, isLock)
    }
    // Text messages put their text in content and are never locked (isLock 0).
    return MsgRecord(
        msgId = this.msgId,
        roleId = this.roleId,
        speakerType = 1,
        type = _msgType,
        content = _url,
        createdAt = this.time,
        userId = userId,
        isRead = false,
        replyId = this.replyId,
        isLock = _isLock,
        reply = reply,
        videoTime = videoTime,
        prompt = imagePrompt,
        sendStatus = MsgSendStatus.Success
    )
}

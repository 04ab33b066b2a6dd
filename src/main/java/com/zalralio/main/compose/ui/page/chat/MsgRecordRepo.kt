/*
 * Keeps the chat message records for one user and role: outgoing text is written locally first and
 * then sent to the server. Sending runs sendTextMsg, then insertMyMsg, then sendMsgRemote, which
 * ends in onSendMsgSuccess or onSendMsgFail. onRetrySendMsg sets the row back to Sending and runs
 * sendMsgRemote again. Role replies and system messages from the websocket are stored through
 * saveWebSocketMsg. All methods share the DAOs and remoteApi from BaseZalraLioRepo, and
 * updateAIRoleMsg is called for the user and role after local inserts, successful sends and
 * deletes.
 */
package com.zalralio.main.compose.ui.page.chat

import androidx.room.Transaction
import com.zalralio.kidsguard.net.Response
import com.zalralio.kidsguard.net.getSuccessData
import com.zalralio.kidsguard.net.runHttp
import com.zalralio.kidsguard.net.ws.WsData
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.bean.AIReplyResp
import com.zalralio.main.db.result.MsgWithReply
import com.zalralio.main.db.table.MsgRecord
import com.zalralio.main.db.table.MsgSendStatus
import com.zalralio.main.db.table.newMyTextMsg
import com.zalralio.main.ext.showToast
import com.zalralio.main.ext.toMsgRecord
import com.zalralio.main.repo.BaseZalraLioRepo
import com.zalralio.main.utils.PromptUtils
import com.zalralio.main.utils.getString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import app.layout.AppLogger

class MsgRecordRepo : BaseZalraLioRepo() {
    // 先同步插入返回localId，再向服务器发起消息发送，根据返回结果的msgId来更新本地localId的状态和msgId
    @Transaction
    private suspend fun insertMyMsg(msgRecord: MsgRecord): Long {
        // The returned id is the local id that the later status updates use to find this row.
        val insertOrIgnore = msgRecordDao.insertOrIgnore(msgRecord)
        msgRecordDao.updateAIRoleMsg(msgRecord.userId, msgRecord.roleId)
        return insertOrIgnore
    }

    private suspend fun onSendMsgFail(localId: Long) {
        msgRecordDao.updateMsgStatus(MsgSendStatus.Failed, localId)
    }

    @Transaction
    private suspend fun onSendMsgSuccess(
        userId: String, roleId: Long, localId: Long, msgId: Long
    ) {
        AppLogger.d(14, "发送消息成功，msgId=$msgId", null)
        msgRecordDao.updateMsgIdAndStatus(msgId, MsgSendStatus.Success, localId)
        msgRecordDao.updateAIRoleMsg(userId, roleId)
    }

    private suspend fun sendMsgRemote(sessionId: Long, msgRecord: MsgRecord, type: Int) {
        val data = PromptUtils.checkSensitive(msgRecord.content)
        // Only the "regional" label blocks the send; a null check result or any other label lets
        // the message go to the server.
        if (data?.labels == "regional") {
            val content = getString(R.string.content_sensitive)
            // showToast is called on the main dispatcher, since this suspend function may be
            // running on another one.
            withContext(Dispatchers.Main) {
                showToast(content)
            }
            // The row stays in the local table, marked Failed, so onRetrySendMsg can send it again
            // later.
            onSendMsgFail(msgRecord.id)
            return
        }
        val httpResponse = remoteApi.sendMsg(sessionId, msgRecord.content, msgRecord.replyId, type)
        val sendMsgResp = httpResponse.getSuccessData()
        // The send counts as a success only when there is success data that has an id; a missing
        // payload or a missing id both mark the row Failed.
        sendMsgResp?.id?.also {
            onSendMsgSuccess(msgRecord.userId, msgRecord.roleId, msgRecord.id, it)
        } ?: onSendMsgFail(msgRecord.id)
    }

    // 先插入本地消息，再向服务器发送
    suspend fun sendTextMsg(
        userId: String,
        roleId: Long,
        sessionId: Long,
        text: String,
        replyId: Long = 0,
        reply: String? = null,
        type: Int
    ) {
        coroutineScope {
            val myTextMsg = newMyTextMsg(roleId, text, userId, replyId, reply, type)
            val localId = insertMyMsg(myTextMsg)
            // The copy carries the local id, so the status updates in sendMsgRemote change the row
            // that was just inserted.
            val msg = myTextMsg.copy(id = localId)
            sendMsgRemote(sessionId, msg, type)
        }
    }

    suspend fun setRoleMsgIsRead(userId: String, roleId: Long) {
        msgRecordDao.setRoleMsgIsRead(userId, roleId)
    }

    suspend fun unlockAllMsg(userId: String) {
        msgRecordDao.unlockAllMsg(userId)
    }

    suspend fun deleteMsg(userId: String, roleId: Long, msgId: Long) {
        msgRecordDao.delMsg(userId, roleId, msgId)
        msgRecordDao.updateAIRoleMsg(userId, roleId)
        // The local row is removed before the server call, and the result of runHttp is ignored,
        // so the message is gone locally whatever the server answers.
        runHttp { remoteApi.deleteMsg(msgId) }
    }

    suspend fun getInspirations(sessionId: Long, content: String): Response<AIReplyResp>? {
        return runHttp { remoteApi.inspiration(sessionId, content) }
    }

    suspend fun onRetrySendMsg(sessionId: Long, msgRecord: MsgRecord) {
        // A record with no msgSendType is not retried, and its status is left as it is.
        val msgType = msgRecord.msgSendType ?: return
        msgRecordDao.updateMsgStatus(MsgSendStatus.Sending, msgRecord.id)
        sendMsgRemote(sessionId, msgRecord, msgType)
    }

    fun queryAIRoleSession(userId: String, roleId: Long) =
        aiRoleSessionDao.querySessionByIds(userId, roleId)

    fun queryCurrentSessionMsg(roleId: Long): Flow<List<MsgWithReply>> {
        // When no user is logged in, the query runs with an empty userId.
        val userId = Membership.userId ?: ""
        return msgRecordDao.queryCurrentSessionMsg(userId, roleId)
    }

    // 保存role端的回复和系统消息
    suspend fun saveWebSocketMsg(wsData: WsData) {
        // When no user is logged in, the incoming message is dropped and nothing is stored.
        val userId = Membership.userId ?: return
        val videoTime = wsData.loadVideoTime()
        val chatMsg = wsData.toMsgRecord(userId, videoTime)
        chatMsg.loadImage()
        // An upsert writes the record whether or not a row with the same key is already stored.
        msgRecordDao.upsertOne(chatMsg)
    }
}

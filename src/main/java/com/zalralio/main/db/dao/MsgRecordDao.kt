/*
 * Stores chat message records in Room, grouped into sessions by user id and role id, and keeps the
 * matching user_ai_role row's last-message preview and time in step with them. Writes go through
 * upsertOne or upsertAll, which look each record up by its message id. A new or id-less record is
 * inserted with IGNORE, while a known one is merged with the stored row and written back with
 * REPLACE. updateAIRoleMsg then reads the session's newest record and copies a preview into
 * user_ai_role.
 */
package com.zalralio.main.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zalralio.main.db.result.MsgWithReply
import com.zalralio.main.db.table.MsgRecord
import com.zalralio.main.db.table.MsgSendStatus
import com.zalralio.main.db.table.MsgType
import com.zalralio.main.db.update.merge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Dao
interface MsgRecordDao {

    @Transaction
    suspend fun upsertOne(msgRecord: MsgRecord) {
        // tryInsert returns a record only when one with the same msgId was already stored, so the
        // REPLACE write runs only for merged records.
        tryInsert(msgRecord)?.let { insertOrReplaceOne(it) }
        // Runs even when the insert was ignored; the preview comes from the newest record by
        // created_at, which need not be this one.
        updateAIRoleMsg(msgRecord.userId, msgRecord.roleId)
    }

    @Transaction
    suspend fun upsertAll(msgRecords: List<MsgRecord>) = withContext(Dispatchers.IO) {
        // An empty list returns before any query, so no preview is touched.
        if (msgRecords.isEmpty()) return@withContext
        val msgRecordList = tryInsertAll(msgRecords)
        // Holds only the merged records; new ones were already inserted inside tryInsertAll.
        insertOrReplaceAll(msgRecordList)
        // Only the session of the list's last record gets its preview refreshed.
        val lastMsg = msgRecords.last()
        updateAIRoleMsg(lastMsg.userId, lastMsg.roleId)
    }

    @Query("select * from msg_record where user_id=:userId and role_id=:roleId order by created_at desc limit 1")
    suspend fun getLatestMsgRecord(userId: String, roleId: Long): MsgRecord?

    suspend fun updateAIRoleMsg(userId: String, roleId: Long) {
        getLatestMsgRecord(userId, roleId)?.let { msgRecord ->
            val lastMsg = when (msgRecord.msgType) {
                MsgType.Voice -> {
                    "[voice]"
                }

                MsgType.Image -> {
                    "[image]"
                }

                MsgType.Video -> {
                    "[video]"
                }

                MsgType.Text, null -> msgRecord.content
            }
            updateAIRoleMsgInfo(userId, msgRecord.roleId, lastMsg, msgRecord.createdAt)
        }
    }

    /**
     * Changes no rows when the user has no user_ai_role row for that role.
     */
    @Query("update user_ai_role set last_msg=:lastMsg, last_message_at=:lastMsgAt where user_id=:userId and role_id=:roleId")
    suspend fun updateAIRoleMsgInfo(userId: String, roleId: Long, lastMsg: String, lastMsgAt: Long)

    /**
     * Looks the row up by local id, so a message can receive its msgId after it was stored without
     * one.
     */
    @Query("update msg_record set msg_id=:msgId, send_status=:sendStatus where id=:localId")
    suspend fun updateMsgIdAndStatus(msgId: Long, sendStatus: MsgSendStatus, localId: Long)

    @Query("update msg_record set send_status=:sendStatus where id=:localId")
    suspend fun updateMsgStatus(sendStatus: MsgSendStatus, localId: Long)

    @Query("select * from msg_record where user_id=:userId and role_id=:roleId order by created_at desc")
    fun queryCurrentSessionMsg(userId: String, roleId: Long): Flow<List<MsgWithReply>>

    @Query("delete from msg_record where user_id = :userId and role_id = :roleId")
    suspend fun deleteSession(userId: String, roleId: Long)

    @Query("delete from msg_record where user_id = :userId and role_id in (:roleIds)")
    suspend fun deleteRolesMsg(userId: String, roleIds: List<Long>)

    @Query("update msg_record set is_read=1 where user_id=:userId and role_id=:roleId")
    suspend fun setRoleMsgIsRead(userId: String, roleId: Long)

    @Query("select count(*) from msg_record where is_read = 0 and user_id=:userId and role_id=:roleId")
    suspend fun getUnreadMsgCount(userId: String, roleId: Long): Long

    /**
     * Rows whose msg_id is null never match this delete.
     */
    @Query("delete from msg_record where user_id = :userId and role_id = :roleId and msg_id = :msgId")
    suspend fun delMsg(userId: String, roleId: Long, msgId: Long)

    /**
     * Room returns the new row id, or -1 when the row was ignored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnore(msgRecord: MsgRecord): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIgnoreAll(msgRecords: List<MsgRecord>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceOne(msgRecord: MsgRecord)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceAll(msgRecords: List<MsgRecord>)

    @Query("select * from msg_record where msg_id=:msgId")
    suspend fun queryMsgRecordAsync(msgId: Long): MsgRecord?

    suspend fun tryInsertAll(msgRecords: List<MsgRecord>): List<MsgRecord> {
        // For example, with three records where only the second is already stored, the result is a
        // list holding one merged record.
        return buildList {
            for (msgRecord in msgRecords) {
                tryInsert(msgRecord)?.let { add(it) }
            }
        }
    }

    private suspend fun tryInsert(msgRecord: MsgRecord): MsgRecord? {
        val msgId = msgRecord.msgId
        // 消息id为空：直接入库
        if (msgId == null) {
            insertOrIgnore(msgRecord)
            return null
        }

        // The lookup uses msg_id alone, across all users and roles.
        val localMsgRecord = queryMsgRecordAsync(msgId)
        // 消息已存在：返回合并结果
        if (localMsgRecord != null) {
            return localMsgRecord.merge(msgRecord)
        }

        // 消息不存在：仅入库
        insertOrIgnore(msgRecord)
        return null
    }

    @Query("update msg_record set voice_path = :path where id = :id")
    suspend fun setMsgVoicePath(id: Long, path: String)

    /**
     * Returns true when the session has no records.
     */
    @Query("select count(*) = 0 from msg_record where user_id=:userId and role_id=:roleId")
    suspend fun isNoMsgRecord(userId: String, roleId: Long): Boolean

    /**
     * Clears the lock on every role's messages for this user.
     */
    @Query("update msg_record set is_lock = 0 where user_id = :userId")
    suspend fun unlockAllMsg(userId: String)
}

/*
 * Stores and loads MsgRecord rows of the msg_record table through SQLite for the MsgRecordDao
 * interface, and also updates the last-message columns of user_ai_role. Inserts go through two
 * insert adapters that bind in the same column order and differ only in their conflict clause.
 * Updates and deletes are single prepared statements, each run in a write transaction, while reads
 * run read-only and rebuild each MsgRecord column by column. The MsgSendStatus enum is stored as
 * its name text through a private pair of converters, so every read and write of send_status
 * passes through them. queryCurrentSessionMsg returns a Flow that re-runs whenever msg_record
 * changes, and pairs each message with the record whose msg_id equals its reply_id through a
 * batched relation fetch.
 */
package com.zalralio.main.db.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zalralio.main.db.result.MsgWithReply
import com.zalralio.main.db.table.MsgRecord
import com.zalralio.main.db.table.MsgSendStatus
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements MsgRecordDao against one RoomDatabase. All three fields are set once in init and
 * never reassigned, so the class keeps no per-call state between methods.
 */
@Suppress("ClassName", "UNCHECKED_CAST", "LocalVariableName")
public class MsgRecordDao_Impl(
  __db: RoomDatabase,
) : MsgRecordDao {
  /**
   * The database that every method borrows a connection from, through performSuspending,
   * performInTransactionSuspending or createFlow.
   */
  private val __db: RoomDatabase

  /**
   * Adapter whose SQL uses INSERT OR IGNORE; insertIgnoreAll and insertOrIgnore go through it.
   */
  private val __insertAdapterOfMsgRecord: EntityInsertAdapter<MsgRecord>

  /**
   * Adapter whose SQL uses INSERT OR REPLACE; insertOrReplaceAll and insertOrReplaceOne go through
   * it.
   */
  private val __insertAdapterOfMsgRecord_1: EntityInsertAdapter<MsgRecord>
  init {
    this.__db = __db
    this.__insertAdapterOfMsgRecord = object : EntityInsertAdapter<MsgRecord>() {
      // nullif(?, 0) turns an id of 0 into NULL and keeps any other id, so a new record with id 0
      // leaves the id for SQLite to choose, while id 17 is stored as 17. For an INTEGER PRIMARY
      // KEY column, SQLite then assigns the next rowid. With OR IGNORE, a row that would break a
      // uniqueness or primary key constraint is skipped without an error.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `msg_record` (`id`,`msg_id`,`role_id`,`speaker_type`,`type`,`content`,`created_at`,`user_id`,`is_read`,`reply_id`,`is_lock`,`reply`,`voice_path`,`video_time`,`prompt`,`send_status`,`msg_send_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes start at 1 and follow the column list in the SQL above, so adding or moving a
      // column means changing the SQL and every later index together. Only msgId, reply, voicePath
      // and msgSendType can be bound as SQL NULL; the other fields have non-null Kotlin types and
      // are bound directly.
      protected override fun bind(statement: SQLiteStatement, entity: MsgRecord) {
        statement.bindLong(1, entity.id)
        val _tmpMsgId: Long? = entity.msgId
        if (_tmpMsgId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpMsgId)
        }
        statement.bindLong(3, entity.roleId)
        statement.bindLong(4, entity.speakerType.toLong())
        statement.bindLong(5, entity.type.toLong())
        statement.bindText(6, entity.content)
        statement.bindLong(7, entity.createdAt)
        statement.bindText(8, entity.userId)
        // isRead is stored as 1 or 0; reads turn any nonzero value back into true.
        val _tmp: Int = if (entity.isRead) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        // replyId is always bound as a number. queryCurrentSessionMsg later matches it against the
        // msg_id of other rows, not against their id.
        statement.bindLong(10, entity.replyId)
        statement.bindLong(11, entity.isLock.toLong())
        val _tmpReply: String? = entity.reply
        if (_tmpReply == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpReply)
        }
        val _tmpVoicePath: String? = entity.voicePath
        if (_tmpVoicePath == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpVoicePath)
        }
        statement.bindText(14, entity.videoTime)
        statement.bindText(15, entity.prompt)
        // Stores the enum as its name text, for example Failed becomes "Failed". Reading back a
        // text that is not one of the three names throws.
        statement.bindText(16, __MsgSendStatus_enumToString(entity.sendStatus))
        val _tmpMsgSendType: Int? = entity.msgSendType
        if (_tmpMsgSendType == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpMsgSendType.toLong())
        }
      }
    }
    this.__insertAdapterOfMsgRecord_1 = object : EntityInsertAdapter<MsgRecord>() {
      // Same column list and the same nullif(?, 0) id handling as the OR IGNORE adapter. With OR
      // REPLACE, an existing row that conflicts is deleted and this record is inserted in its
      // place, so every column takes the new values.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `msg_record` (`id`,`msg_id`,`role_id`,`speaker_type`,`type`,`content`,`created_at`,`user_id`,`is_read`,`reply_id`,`is_lock`,`reply`,`voice_path`,`video_time`,`prompt`,`send_status`,`msg_send_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // The binding here matches the OR IGNORE adapter index for index. Both must change together,
      // or the two insert paths would store the same record differently.
      protected override fun bind(statement: SQLiteStatement, entity: MsgRecord) {
        statement.bindLong(1, entity.id)
        val _tmpMsgId: Long? = entity.msgId
        if (_tmpMsgId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpMsgId)
        }
        statement.bindLong(3, entity.roleId)
        statement.bindLong(4, entity.speakerType.toLong())
        statement.bindLong(5, entity.type.toLong())
        statement.bindText(6, entity.content)
        statement.bindLong(7, entity.createdAt)
        statement.bindText(8, entity.userId)
        val _tmp: Int = if (entity.isRead) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        statement.bindLong(10, entity.replyId)
        statement.bindLong(11, entity.isLock.toLong())
        val _tmpReply: String? = entity.reply
        if (_tmpReply == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpReply)
        }
        val _tmpVoicePath: String? = entity.voicePath
        if (_tmpVoicePath == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpVoicePath)
        }
        statement.bindText(14, entity.videoTime)
        statement.bindText(15, entity.prompt)
        statement.bindText(16, __MsgSendStatus_enumToString(entity.sendStatus))
        val _tmpMsgSendType: Int? = entity.msgSendType
        if (_tmpMsgSendType == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpMsgSendType.toLong())
        }
      }
    }
  }

  /**
   * Inserts every record in one write transaction; records that conflict are skipped and the
   * others still go in. An empty list inserts nothing.
   */
  public override suspend fun insertIgnoreAll(msgRecords: List<MsgRecord>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMsgRecord.insert(_connection, msgRecords)
  }

  /**
   * Returns the rowid of the inserted row, or -1 when the insert changed no row because a conflict
   * made it be ignored.
   */
  public override suspend fun insertOrIgnore(msgRecord: MsgRecord): Long =
      performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfMsgRecord.insertAndReturnId(_connection, msgRecord)
    _result
  }

  /**
   * Runs in one write transaction, so an exception partway through rolls back the whole batch
   * instead of leaving some records replaced.
   */
  public override suspend fun insertOrReplaceAll(msgRecords: List<MsgRecord>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMsgRecord_1.insert(_connection, msgRecords)
  }

  /**
   * Single-record form of insertOrReplaceAll. Unlike insertOrIgnore, it returns no rowid.
   */
  public override suspend fun insertOrReplaceOne(msgRecord: MsgRecord): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMsgRecord_1.insert(_connection, msgRecord)
  }

  /**
   * Runs the default upsertAll body from MsgRecordDao inside one transaction, so the statements it
   * issues commit together or not at all.
   */
  public override suspend fun upsertAll(msgRecords: List<MsgRecord>): Unit =
      performInTransactionSuspending(__db) {
    super@MsgRecordDao_Impl.upsertAll(msgRecords)
  }

  /**
   * Same as upsertAll: the default upsertOne body from MsgRecordDao runs inside one transaction.
   */
  public override suspend fun upsertOne(msgRecord: MsgRecord): Unit =
      performInTransactionSuspending(__db) {
    super@MsgRecordDao_Impl.upsertOne(msgRecord)
  }

  /**
   * Looks the row up by msg_id, not by the local id. It returns null when no row matches. When
   * several rows match, the SQL sets no order, so which one comes back is not fixed.
   */
  public override suspend fun queryMsgRecordAsync(msgId: Long): MsgRecord? {
    val _sql: String = "select * from msg_record where msg_id=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, msgId)
        // Columns are looked up by name because select * returns them in the table's own order. A
        // missing column throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMsgId: Int = getColumnIndexOrThrow(_stmt, "msg_id")
        val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "role_id")
        val _columnIndexOfSpeakerType: Int = getColumnIndexOrThrow(_stmt, "speaker_type")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _columnIndexOfReplyId: Int = getColumnIndexOrThrow(_stmt, "reply_id")
        val _columnIndexOfIsLock: Int = getColumnIndexOrThrow(_stmt, "is_lock")
        val _columnIndexOfReply: Int = getColumnIndexOrThrow(_stmt, "reply")
        val _columnIndexOfVoicePath: Int = getColumnIndexOrThrow(_stmt, "voice_path")
        val _columnIndexOfVideoTime: Int = getColumnIndexOrThrow(_stmt, "video_time")
        val _columnIndexOfPrompt: Int = getColumnIndexOrThrow(_stmt, "prompt")
        val _columnIndexOfSendStatus: Int = getColumnIndexOrThrow(_stmt, "send_status")
        val _columnIndexOfMsgSendType: Int = getColumnIndexOrThrow(_stmt, "msg_send_type")
        val _result: MsgRecord?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMsgId: Long?
          if (_stmt.isNull(_columnIndexOfMsgId)) {
            _tmpMsgId = null
          } else {
            _tmpMsgId = _stmt.getLong(_columnIndexOfMsgId)
          }
          val _tmpRoleId: Long
          _tmpRoleId = _stmt.getLong(_columnIndexOfRoleId)
          val _tmpSpeakerType: Int
          _tmpSpeakerType = _stmt.getLong(_columnIndexOfSpeakerType).toInt()
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpIsRead: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp != 0
          val _tmpReplyId: Long
          _tmpReplyId = _stmt.getLong(_columnIndexOfReplyId)
          val _tmpIsLock: Int
          _tmpIsLock = _stmt.getLong(_columnIndexOfIsLock).toInt()
          val _tmpReply: String?
          if (_stmt.isNull(_columnIndexOfReply)) {
            _tmpReply = null
          } else {
            _tmpReply = _stmt.getText(_columnIndexOfReply)
          }
          val _tmpVoicePath: String?
          if (_stmt.isNull(_columnIndexOfVoicePath)) {
            _tmpVoicePath = null
          } else {
            _tmpVoicePath = _stmt.getText(_columnIndexOfVoicePath)
          }
          val _tmpVideoTime: String
          _tmpVideoTime = _stmt.getText(_columnIndexOfVideoTime)
          val _tmpPrompt: String
          _tmpPrompt = _stmt.getText(_columnIndexOfPrompt)
          val _tmpSendStatus: MsgSendStatus
          // An unknown send_status text throws IllegalArgumentException, which fails this whole
          // read rather than just skipping the row.
          _tmpSendStatus = __MsgSendStatus_stringToEnum(_stmt.getText(_columnIndexOfSendStatus))
          val _tmpMsgSendType: Int?
          if (_stmt.isNull(_columnIndexOfMsgSendType)) {
            _tmpMsgSendType = null
          } else {
            _tmpMsgSendType = _stmt.getLong(_columnIndexOfMsgSendType).toInt()
          }
          _result =
              MsgRecord(_tmpId, _tmpMsgId, _tmpRoleId, _tmpSpeakerType, _tmpType, _tmpContent, _tmpCreatedAt, _tmpUserId, _tmpIsRead, _tmpReplyId, _tmpIsLock, _tmpReply, _tmpVoicePath, _tmpVideoTime, _tmpPrompt, _tmpSendStatus, _tmpMsgSendType)
        } else {
          _result = null
        }
        // The finally below closes the statement on both this return and any exception thrown
        // while reading.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every message of one user and role pair, newest created_at first, each paired with the
   * record it replies to. The replied-to record is found by its msg_id, and the list is re-emitted
   * each time Room reports msg_record as written.
   */
  public override fun queryCurrentSessionMsg(userId: String, roleId: Long):
      Flow<List<MsgWithReply>> {
    val _sql: String = "select * from msg_record where user_id=? and role_id=? order by created_at desc"
    // false runs the query without a wrapping transaction. The table list limits re-runs to writes
    // on msg_record, so updateAIRoleMsgInfo, which writes user_ai_role, does not trigger a new
    // emission.
    return createFlow(__db, false, arrayOf("msg_record")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, roleId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMsgId: Int = getColumnIndexOrThrow(_stmt, "msg_id")
        val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "role_id")
        val _columnIndexOfSpeakerType: Int = getColumnIndexOrThrow(_stmt, "speaker_type")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _columnIndexOfReplyId: Int = getColumnIndexOrThrow(_stmt, "reply_id")
        val _columnIndexOfIsLock: Int = getColumnIndexOrThrow(_stmt, "is_lock")
        val _columnIndexOfReply: Int = getColumnIndexOrThrow(_stmt, "reply")
        val _columnIndexOfVoicePath: Int = getColumnIndexOrThrow(_stmt, "voice_path")
        val _columnIndexOfVideoTime: Int = getColumnIndexOrThrow(_stmt, "video_time")
        val _columnIndexOfPrompt: Int = getColumnIndexOrThrow(_stmt, "prompt")
        val _columnIndexOfSendStatus: Int = getColumnIndexOrThrow(_stmt, "send_status")
        val _columnIndexOfMsgSendType: Int = getColumnIndexOrThrow(_stmt, "msg_send_type")
        // Collect the reply ids first, then load the replied-to records by their msg_id.
        val _collectionMsgRecord: LongSparseArray<MsgRecord?> = LongSparseArray<MsgRecord?>()
        // First pass: only reply_id is read, and each value becomes a map key with a null value.
        // Duplicates collapse, so reply_ids 42, 42 and 0 give the keys {0, 42}.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfReplyId)
          _collectionMsgRecord.put(_tmpKey, null)
        }
        // reset rewinds the statement and keeps the bound userId and roleId, so the second loop
        // re-reads the same rows. Without it, the second loop would find no rows left to step
        // through.
        _stmt.reset()
        // Fills the map in place: each key gets the record whose msg_id equals it, or keeps null
        // when no record matches.
        __fetchRelationshipmsgRecordAscomZalralioMainDbTableMsgRecord(_connection, _collectionMsgRecord)
        val _result: MutableList<MsgWithReply> = mutableListOf()
        // Second pass: builds one MsgRecord per row, in the SQL order of created_at descending.
        while (_stmt.step()) {
          val _item: MsgWithReply
          val _tmpMsgRecord: MsgRecord
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMsgId: Long?
          if (_stmt.isNull(_columnIndexOfMsgId)) {
            _tmpMsgId = null
          } else {
            _tmpMsgId = _stmt.getLong(_columnIndexOfMsgId)
          }
          val _tmpRoleId: Long
          _tmpRoleId = _stmt.getLong(_columnIndexOfRoleId)
          val _tmpSpeakerType: Int
          _tmpSpeakerType = _stmt.getLong(_columnIndexOfSpeakerType).toInt()
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpIsRead: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp != 0
          val _tmpReplyId: Long
          _tmpReplyId = _stmt.getLong(_columnIndexOfReplyId)
          val _tmpIsLock: Int
          _tmpIsLock = _stmt.getLong(_columnIndexOfIsLock).toInt()
          val _tmpReply: String?
          if (_stmt.isNull(_columnIndexOfReply)) {
            _tmpReply = null
          } else {
            _tmpReply = _stmt.getText(_columnIndexOfReply)
          }
          val _tmpVoicePath: String?
          if (_stmt.isNull(_columnIndexOfVoicePath)) {
            _tmpVoicePath = null
          } else {
            _tmpVoicePath = _stmt.getText(_columnIndexOfVoicePath)
          }
          val _tmpVideoTime: String
          _tmpVideoTime = _stmt.getText(_columnIndexOfVideoTime)
          val _tmpPrompt: String
          _tmpPrompt = _stmt.getText(_columnIndexOfPrompt)
          val _tmpSendStatus: MsgSendStatus
          _tmpSendStatus = __MsgSendStatus_stringToEnum(_stmt.getText(_columnIndexOfSendStatus))
          val _tmpMsgSendType: Int?
          if (_stmt.isNull(_columnIndexOfMsgSendType)) {
            _tmpMsgSendType = null
          } else {
            _tmpMsgSendType = _stmt.getLong(_columnIndexOfMsgSendType).toInt()
          }
          _tmpMsgRecord =
              MsgRecord(_tmpId, _tmpMsgId, _tmpRoleId, _tmpSpeakerType, _tmpType, _tmpContent, _tmpCreatedAt, _tmpUserId, _tmpIsRead, _tmpReplyId, _tmpIsLock, _tmpReply, _tmpVoicePath, _tmpVideoTime, _tmpPrompt, _tmpSendStatus, _tmpMsgSendType)
          val _tmpMsgRecord_1: MsgRecord?
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfReplyId)
          // A row with reply_id 42 gets the record whose msg_id is 42. A reply_id that no record
          // has as its msg_id, such as 0 when no row has msg_id 0, gives a null reply.
          _tmpMsgRecord_1 = _collectionMsgRecord.get(_tmpKey_1)
          _item = MsgWithReply(_tmpMsgRecord, _tmpMsgRecord_1)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The row is found by its local id column, not by msg_id. When no row has that id, nothing
   * changes and no error is raised.
   */
  public override suspend fun updateMsgStatus(sendStatus: MsgSendStatus, localId: Long):
      Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update msg_record set send_status=? where id=?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, __MsgSendStatus_enumToString(sendStatus))
      _argIndex = 2
      _stmt.bindLong(_argIndex, localId)
      _stmt.step()
    }
  }

  public override suspend fun isNoMsgRecord(userId: String, roleId: Long): Boolean {
    // The SQL itself yields 1 when the pair has no rows and 0 otherwise, so the method returns
    // true for an empty conversation.
    val _sql: String = "select count(*) = 0 from msg_record where user_id=? and role_id=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, roleId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          // An aggregate without GROUP BY always yields one row, so this branch only runs if step
          // unexpectedly returns no row.
          _result = false
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches on msg_id inside one user and role. A row whose msg_id is NULL never equals the bound
   * value, so this method cannot delete it.
   */
  public override suspend fun delMsg(
    userId: String,
    roleId: Long,
    msgId: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "delete from msg_record where user_id = ? and role_id = ? and msg_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, roleId)
      _argIndex = 3
      _stmt.bindLong(_argIndex, msgId)
      _stmt.step()
    }
  }

  /**
   * Builds the IN list with one placeholder per role id. For roleIds [5, 9] the SQL ends "role_id
   * in (?,?)", with userId bound at index 1, 5 at index 2 and 9 at index 3.
   */
  public override suspend fun deleteRolesMsg(userId: String, roleIds: List<Long>): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("delete from msg_record where user_id = ? and role_id in (")
    val _inputSize: Int = roleIds.size
    // An empty roleIds gives an empty IN list, which SQLite accepts and which matches no row, so
    // nothing is deleted.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      for (_item: Long in roleIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    }
  }

  /**
   * Writes to user_ai_role, not msg_record, in its own write transaction. When no row matches the
   * user and role, nothing is updated.
   */
  public override suspend fun updateAIRoleMsgInfo(
    userId: String,
    roleId: Long,
    lastMsg: String,
    lastMsgAt: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update user_ai_role set last_msg=?, last_message_at=? where user_id=? and role_id=?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, lastMsg)
      _argIndex = 2
      _stmt.bindLong(_argIndex, lastMsgAt)
      _argIndex = 3
      _stmt.bindText(_argIndex, userId)
      _argIndex = 4
      _stmt.bindLong(_argIndex, roleId)
      _stmt.step()
    }
  }

  /**
   * Returns the row with the greatest created_at for the pair, or null when the pair has no rows.
   * When two rows share that created_at, which one comes back is not fixed.
   */
  public override suspend fun getLatestMsgRecord(userId: String, roleId: Long): MsgRecord? {
    val _sql: String =
        "select * from msg_record where user_id=? and role_id=? order by created_at desc limit 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, roleId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMsgId: Int = getColumnIndexOrThrow(_stmt, "msg_id")
        val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "role_id")
        val _columnIndexOfSpeakerType: Int = getColumnIndexOrThrow(_stmt, "speaker_type")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _columnIndexOfReplyId: Int = getColumnIndexOrThrow(_stmt, "reply_id")
        val _columnIndexOfIsLock: Int = getColumnIndexOrThrow(_stmt, "is_lock")
        val _columnIndexOfReply: Int = getColumnIndexOrThrow(_stmt, "reply")
        val _columnIndexOfVoicePath: Int = getColumnIndexOrThrow(_stmt, "voice_path")
        val _columnIndexOfVideoTime: Int = getColumnIndexOrThrow(_stmt, "video_time")
        val _columnIndexOfPrompt: Int = getColumnIndexOrThrow(_stmt, "prompt")
        val _columnIndexOfSendStatus: Int = getColumnIndexOrThrow(_stmt, "send_status")
        val _columnIndexOfMsgSendType: Int = getColumnIndexOrThrow(_stmt, "msg_send_type")
        val _result: MsgRecord?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMsgId: Long?
          if (_stmt.isNull(_columnIndexOfMsgId)) {
            _tmpMsgId = null
          } else {
            _tmpMsgId = _stmt.getLong(_columnIndexOfMsgId)
          }
          val _tmpRoleId: Long
          _tmpRoleId = _stmt.getLong(_columnIndexOfRoleId)
          val _tmpSpeakerType: Int
          _tmpSpeakerType = _stmt.getLong(_columnIndexOfSpeakerType).toInt()
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpIsRead: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp != 0
          val _tmpReplyId: Long
          _tmpReplyId = _stmt.getLong(_columnIndexOfReplyId)
          val _tmpIsLock: Int
          _tmpIsLock = _stmt.getLong(_columnIndexOfIsLock).toInt()
          val _tmpReply: String?
          if (_stmt.isNull(_columnIndexOfReply)) {
            _tmpReply = null
          } else {
            _tmpReply = _stmt.getText(_columnIndexOfReply)
          }
          val _tmpVoicePath: String?
          if (_stmt.isNull(_columnIndexOfVoicePath)) {
            _tmpVoicePath = null
          } else {
            _tmpVoicePath = _stmt.getText(_columnIndexOfVoicePath)
          }
          val _tmpVideoTime: String
          _tmpVideoTime = _stmt.getText(_columnIndexOfVideoTime)
          val _tmpPrompt: String
          _tmpPrompt = _stmt.getText(_columnIndexOfPrompt)
          val _tmpSendStatus: MsgSendStatus
          _tmpSendStatus = __MsgSendStatus_stringToEnum(_stmt.getText(_columnIndexOfSendStatus))
          val _tmpMsgSendType: Int?
          if (_stmt.isNull(_columnIndexOfMsgSendType)) {
            _tmpMsgSendType = null
          } else {
            _tmpMsgSendType = _stmt.getLong(_columnIndexOfMsgSendType).toInt()
          }
          _result =
              MsgRecord(_tmpId, _tmpMsgId, _tmpRoleId, _tmpSpeakerType, _tmpType, _tmpContent, _tmpCreatedAt, _tmpUserId, _tmpIsRead, _tmpReplyId, _tmpIsLock, _tmpReply, _tmpVoicePath, _tmpVideoTime, _tmpPrompt, _tmpSendStatus, _tmpMsgSendType)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getUnreadMsgCount(userId: String, roleId: Long): Long {
    // Counts rows with is_read = 0. Inserts store isRead as 1 or 0, so this counts the records
    // whose isRead is false.
    val _sql: String = "select count(*) from msg_record where is_read = 0 and user_id=? and role_id=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, roleId)
        val _result: Long
        if (_stmt.step()) {
          _result = _stmt.getLong(0)
        } else {
          // Like isNoMsgRecord, count(*) always yields one row, so 0 is only a fallback.
          _result = 0L
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks every row of the pair as read, so getUnreadMsgCount returns 0 for the pair until an
   * unread row is written again.
   */
  public override suspend fun setRoleMsgIsRead(userId: String, roleId: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update msg_record set is_read=1 where user_id=? and role_id=?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, roleId)
      _stmt.step()
    }
  }

  /**
   * Removes every row of the pair, whatever its msg_id, including rows whose msg_id is NULL, which
   * delMsg cannot reach.
   */
  public override suspend fun deleteSession(userId: String, roleId: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "delete from msg_record where user_id = ? and role_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, roleId)
      _stmt.step()
    }
  }

  /**
   * The row is found by its local id. Binding path as text means this method always stores a
   * non-null voice_path.
   */
  public override suspend fun setMsgVoicePath(id: Long, path: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update msg_record set voice_path = ? where id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, path)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Clears is_lock on the rows of every role of this user, not on one conversation.
   */
  public override suspend fun unlockAllMsg(userId: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update msg_record set is_lock = 0 where user_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _stmt.step()
    }
  }

  /**
   * Writes msg_id and send_status together in one statement, on the row found by its local id.
   * Afterwards, queryMsgRecordAsync and delMsg can find the row by that msg_id, and other rows
   * whose reply_id equals it get it as their reply.
   */
  public override suspend fun updateMsgIdAndStatus(
    msgId: Long,
    sendStatus: MsgSendStatus,
    localId: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update msg_record set msg_id=?, send_status=? where id=?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, msgId)
      _argIndex = 2
      _stmt.bindText(_argIndex, __MsgSendStatus_enumToString(sendStatus))
      _argIndex = 3
      _stmt.bindLong(_argIndex, localId)
      _stmt.step()
    }
  }

  /**
   * Fills a map that is keyed by msg_id, in place, with the MsgRecord that has each msg_id.
   * Callers pass keys with null values, and keys without a matching record keep null.
   */
  private fun __fetchRelationshipmsgRecordAscomZalralioMainDbTableMsgRecord(_connection: SQLiteConnection, _map: LongSparseArray<MsgRecord?>) {
    // With no keys, the method returns without preparing any statement.
    if (_map.isEmpty()) {
      return
    }
    // Above 999 keys, the map is split into smaller maps and this method runs once per part, so no
    // single IN list binds more than 999 parameters. The parts' results are written back into the
    // map.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipmsgRecordAscomZalralioMainDbTableMsgRecord(_connection, _tmpMap)
      }
      return
    }
    val _sql: String = "SELECT `id`,`msg_id`,`role_id`,`speaker_type`,`type`,`content`,`created_at`,`user_id`,`is_read`,`reply_id`,`is_lock`,`reply`,`voice_path`,`video_time`,`prompt`,`send_status`,`msg_send_type` FROM `msg_record` WHERE `msg_id` IN ("
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append(_sql)
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    // LongSparseArray keeps its keys sorted, so the keys are bound in ascending order from index
    // 1.
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the result has no msg_id column, the method returns and leaves every value null.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "msg_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indexes are 0-based and follow the explicit select list above, unlike bind
      // indexes, which start at 1. The list and these numbers must change together.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMsgId: Int = 1
      val _columnIndexOfRoleId: Int = 2
      val _columnIndexOfSpeakerType: Int = 3
      val _columnIndexOfType: Int = 4
      val _columnIndexOfContent: Int = 5
      val _columnIndexOfCreatedAt: Int = 6
      val _columnIndexOfUserId: Int = 7
      val _columnIndexOfIsRead: Int = 8
      val _columnIndexOfReplyId: Int = 9
      val _columnIndexOfIsLock: Int = 10
      val _columnIndexOfReply: Int = 11
      val _columnIndexOfVoicePath: Int = 12
      val _columnIndexOfVideoTime: Int = 13
      val _columnIndexOfPrompt: Int = 14
      val _columnIndexOfSendStatus: Int = 15
      val _columnIndexOfMsgSendType: Int = 16
      while (_stmt.step()) {
        val _tmpKey: Long?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getLong(_itemKeyIndex)
        }
        if (_tmpKey != null) {
          // Only keys that were requested are filled. If several records share one msg_id, each
          // later row overwrites the earlier one, so the last row read wins.
          if (_map.containsKey(_tmpKey)) {
            val _item_1: MsgRecord
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpMsgId: Long?
            if (_stmt.isNull(_columnIndexOfMsgId)) {
              _tmpMsgId = null
            } else {
              _tmpMsgId = _stmt.getLong(_columnIndexOfMsgId)
            }
            val _tmpRoleId: Long
            _tmpRoleId = _stmt.getLong(_columnIndexOfRoleId)
            val _tmpSpeakerType: Int
            _tmpSpeakerType = _stmt.getLong(_columnIndexOfSpeakerType).toInt()
            val _tmpType: Int
            _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
            val _tmpContent: String
            _tmpContent = _stmt.getText(_columnIndexOfContent)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpIsRead: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
            _tmpIsRead = _tmp != 0
            val _tmpReplyId: Long
            _tmpReplyId = _stmt.getLong(_columnIndexOfReplyId)
            val _tmpIsLock: Int
            _tmpIsLock = _stmt.getLong(_columnIndexOfIsLock).toInt()
            val _tmpReply: String?
            if (_stmt.isNull(_columnIndexOfReply)) {
              _tmpReply = null
            } else {
              _tmpReply = _stmt.getText(_columnIndexOfReply)
            }
            val _tmpVoicePath: String?
            if (_stmt.isNull(_columnIndexOfVoicePath)) {
              _tmpVoicePath = null
            } else {
              _tmpVoicePath = _stmt.getText(_columnIndexOfVoicePath)
            }
            val _tmpVideoTime: String
            _tmpVideoTime = _stmt.getText(_columnIndexOfVideoTime)
            val _tmpPrompt: String
            _tmpPrompt = _stmt.getText(_columnIndexOfPrompt)
            val _tmpSendStatus: MsgSendStatus
            _tmpSendStatus = __MsgSendStatus_stringToEnum(_stmt.getText(_columnIndexOfSendStatus))
            val _tmpMsgSendType: Int?
            if (_stmt.isNull(_columnIndexOfMsgSendType)) {
              _tmpMsgSendType = null
            } else {
              _tmpMsgSendType = _stmt.getLong(_columnIndexOfMsgSendType).toInt()
            }
            _item_1 =
                MsgRecord(_tmpId, _tmpMsgId, _tmpRoleId, _tmpSpeakerType, _tmpType, _tmpContent, _tmpCreatedAt, _tmpUserId, _tmpIsRead, _tmpReplyId, _tmpIsLock, _tmpReply, _tmpVoicePath, _tmpVideoTime, _tmpPrompt, _tmpSendStatus, _tmpMsgSendType)
            _map.put(_tmpKey, _item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * The when covers all three constants without an else, so adding a constant to MsgSendStatus
   * without a branch here fails to compile.
   */
  private fun __MsgSendStatus_enumToString(_value: MsgSendStatus): String {
    val _result: String
    _result = when (_value) {
      MsgSendStatus.Sending -> "Sending"
      MsgSendStatus.Success -> "Success"
      MsgSendStatus.Failed -> "Failed"
    }
    return _result
  }

  /**
   * Inverse of __MsgSendStatus_enumToString. The match is exact and case-sensitive, so "failed" or
   * any other text throws IllegalArgumentException.
   */
  private fun __MsgSendStatus_stringToEnum(_value: String): MsgSendStatus {
    when (_value) {
      "Sending" -> return MsgSendStatus.Sending
      "Success" -> return MsgSendStatus.Success
      "Failed" -> return MsgSendStatus.Failed
      else -> {
        throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because no type converters are needed: send_status is converted by the
     * two private functions above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

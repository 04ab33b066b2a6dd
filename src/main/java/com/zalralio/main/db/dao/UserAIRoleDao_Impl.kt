/*
 * Implements the UserAIRoleDao queries against the user_ai_role table, turning UserAIRole objects
 * into SQL bind arguments and result rows back into UserAIRole objects. Each suspend method runs
 * its statement through performSuspending on the shared RoomDatabase. Writes use a writable
 * connection inside a transaction, and reads use a read-only connection with no transaction. The
 * two insert adapters built in init bind all seven columns the same way and differ only in their
 * conflict clause. queryUserAIRoleFlow is the only method that returns a Flow, which re-runs its
 * query whenever user_ai_role changes.
 */
package com.zalralio.main.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zalralio.main.db.table.UserAIRole
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "ConvertToStringTemplate", "unused")
public class UserAIRoleDao_Impl(
  private val __db: RoomDatabase,
) : UserAIRoleDao {
  /**
   * Adapter for INSERT OR IGNORE: a row whose key already exists is left as it is, and the new
   * values are dropped.
   */
  private val __insertAdapterOfUserAIRole: EntityInsertAdapter<UserAIRole>
  /**
   * Adapter for INSERT OR REPLACE: a conflicting row is deleted and the new one takes its place,
   * so every column, including is_favorite, comes from the entity passed in.
   */
  private val __insertAdapterOfUserAIRole_1: EntityInsertAdapter<UserAIRole>

  init {
    this.__insertAdapterOfUserAIRole = object : EntityInsertAdapter<UserAIRole>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `user_ai_role` (`user_id`,`role_id`,`session_id`,`last_msg`,`last_message_at`,`session_top_up_at`,`is_favorite`) VALUES (?,?,?,?,?,?,?)"

      // Bind indexes 1 to 7 must follow the column order of the INSERT text above, and both
      // adapters must keep the same order. Nullable fields bind SQL NULL instead of a default
      // value, so a null stays distinct from 0 or an empty string when the row is read back.
      protected override fun bind(statement: SQLiteStatement, entity: UserAIRole) {
        statement.bindText(1, entity.userId)
        statement.bindLong(2, entity.roleId)
        val _tmpSessionId: Long? = entity.sessionId
        if (_tmpSessionId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpSessionId)
        }
        val _tmpLastMsg: String? = entity.lastMsg
        if (_tmpLastMsg == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLastMsg)
        }
        val _tmpLastMsgAt: Long? = entity.lastMsgAt
        if (_tmpLastMsgAt == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpLastMsgAt)
        }
        val _tmpSessionTopUpAt: Long? = entity.sessionTopUpAt
        if (_tmpSessionTopUpAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpSessionTopUpAt)
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
        // NULL. The row mappers below reverse this, treating any non-zero value as true.
        val _tmp: Int? = entity.isFavorite?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp.toLong())
        }
      }
    }
    this.__insertAdapterOfUserAIRole_1 = object : EntityInsertAdapter<UserAIRole>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `user_ai_role` (`user_id`,`role_id`,`session_id`,`last_msg`,`last_message_at`,`session_top_up_at`,`is_favorite`) VALUES (?,?,?,?,?,?,?)"

      // Same binding as the IGNORE adapter; a change to one column mapping must be made in both
      // bind methods.
      protected override fun bind(statement: SQLiteStatement, entity: UserAIRole) {
        statement.bindText(1, entity.userId)
        statement.bindLong(2, entity.roleId)
        val _tmpSessionId: Long? = entity.sessionId
        if (_tmpSessionId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpSessionId)
        }
        val _tmpLastMsg: String? = entity.lastMsg
        if (_tmpLastMsg == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLastMsg)
        }
        val _tmpLastMsgAt: Long? = entity.lastMsgAt
        if (_tmpLastMsgAt == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpLastMsgAt)
        }
        val _tmpSessionTopUpAt: Long? = entity.sessionTopUpAt
        if (_tmpSessionTopUpAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpSessionTopUpAt)
        }
        val _tmp: Int? = entity.isFavorite?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp.toLong())
        }
      }
    }
  }

  /**
   * Returns the rowid that the insert adapter reports; when the row is skipped because of a
   * conflict, Room reports -1 instead of a real id.
   */
  public override suspend fun insertOrIgnore(userAIRole: UserAIRole): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfUserAIRole.insertAndReturnId(_connection, userAIRole)
    _result
  }

  /**
   * One id per list entry, in list order, all inside a single transaction, so a failure part way
   * rolls back every row.
   */
  public override suspend fun insertOrIgnoreAll(userAIRoleList: List<UserAIRole>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfUserAIRole.insertAndReturnIdsList(_connection, userAIRoleList)
    _result
  }

  /**
   * Returns nothing. Because REPLACE deletes the old row first, any column the caller leaves null
   * overwrites a stored value.
   */
  public override suspend fun insertOrReplace(userAIRole: UserAIRole): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserAIRole_1.insert(_connection, userAIRole)
  }

  public override suspend fun insertOrReplaceAll(userAIRoleList: List<UserAIRole>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserAIRole_1.insert(_connection, userAIRoleList)
  }

  /**
   * Clears a single user and role pair's session fields but keeps the row itself.
   * session_top_up_at is set to 0, not NULL, so after this call getByUserAndRoleId returns
   * sessionTopUpAt = 0. If no row matches, nothing changes and no error is raised.
   */
  public override suspend fun deleteSession(userId: String, roleId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update user_ai_role set session_id = null, last_msg = null, last_message_at = null, session_top_up_at = 0 where user_id=? and role_id=?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, roleId)
      _stmt.step()
    }
  }

  /**
   * Returns null in two cases that the caller cannot tell apart: no matching row, or a row whose
   * session_id is NULL. Only the first row is read if several match.
   */
  public override suspend fun getSessionId(userId: String, roleId: Long): Long? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select session_id from user_ai_role where user_id=? and role_id=?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, roleId)
      val _result: Long?
      if (_stmt.step()) {
        if (_stmt.isNull(0)) {
          _result = null
        } else {
          _result = _stmt.getLong(0)
        }
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Builds the SQL at call time because the IN list needs one placeholder per id. Example:
   * sessionIds [7, 9] gives "session_id in (?,?)", with userId at index 1, 7 at index 2 and 9 at
   * index 3. This resets the rows whose session_id is in the list, in the same way deleteSession
   * does. With an empty list, SQLite treats "in ()" as false, so no row is updated.
   */
  public override suspend fun deleteNotExistSessionInfo(userId: String, sessionIds: List<Long>): Unit = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("update user_ai_role set session_id = null, last_msg = null, last_message_at = null, session_top_up_at = 0 where user_id=? and session_id in (")
    val _inputSize: Int = sessionIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      // Placeholders start at index 2 because index 1 already holds userId; the loop must bind
      // exactly _inputSize values to match the placeholders appended above.
      for (_item: Long in sessionIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    }
  }

  /**
   * count(*) always yields exactly one row, so the else branch is only a fallback. The count is
   * read as a Long and narrowed to Int. Rows whose session_id is NULL, for example after
   * deleteSession, are not counted.
   */
  public override suspend fun getSessionsCount(userId: String): Int = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select count(*) from user_ai_role where user_id=? and session_id is not null"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    }
  }

  /**
   * Returns the first matching row mapped to a UserAIRole, or null when none matches.
   */
  public override suspend fun getByUserAndRoleId(userId: String, roleId: Long): UserAIRole? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from user_ai_role where user_id=? and role_id=?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, roleId)
      // Column positions are looked up by name before stepping, because "select *" makes the
      // position depend on the table schema. A missing column throws at this point rather than
      // producing a wrong read later.
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "role_id")
      val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "session_id")
      val _columnIndexOfLastMsg: Int = getColumnIndexOrThrow(_stmt, "last_msg")
      val _columnIndexOfLastMsgAt: Int = getColumnIndexOrThrow(_stmt, "last_message_at")
      val _columnIndexOfSessionTopUpAt: Int = getColumnIndexOrThrow(_stmt, "session_top_up_at")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
      val _result: UserAIRole?
      if (_stmt.step()) {
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpRoleId: Long
        _tmpRoleId = _stmt.getLong(_columnIndexOfRoleId)
        val _tmpSessionId: Long?
        if (_stmt.isNull(_columnIndexOfSessionId)) {
          _tmpSessionId = null
        } else {
          _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId)
        }
        val _tmpLastMsg: String?
        if (_stmt.isNull(_columnIndexOfLastMsg)) {
          _tmpLastMsg = null
        } else {
          _tmpLastMsg = _stmt.getText(_columnIndexOfLastMsg)
        }
        val _tmpLastMsgAt: Long?
        if (_stmt.isNull(_columnIndexOfLastMsgAt)) {
          _tmpLastMsgAt = null
        } else {
          _tmpLastMsgAt = _stmt.getLong(_columnIndexOfLastMsgAt)
        }
        val _tmpSessionTopUpAt: Long?
        if (_stmt.isNull(_columnIndexOfSessionTopUpAt)) {
          _tmpSessionTopUpAt = null
        } else {
          _tmpSessionTopUpAt = _stmt.getLong(_columnIndexOfSessionTopUpAt)
        }
        val _tmpIsFavorite: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfIsFavorite)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        }
        // Any non-zero integer maps to true, so a stored 2 also reads as true; NULL stays null.
        _tmpIsFavorite = _tmp?.let { it != 0 }
        _result = UserAIRole(
          userId = _tmpUserId,
          roleId = _tmpRoleId,
          sessionId = _tmpSessionId,
          lastMsg = _tmpLastMsg,
          lastMsgAt = _tmpLastMsgAt,
          sessionTopUpAt = _tmpSessionTopUpAt,
          isFavorite = _tmpIsFavorite,
        )
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Not a suspend function: createFlow returns a cold Flow that runs the block on collection and
   * again after each write to user_ai_role, since that is the only table in _tableNames. Every
   * emission is the current first matching row or null. The false argument runs each query without
   * a transaction.
   */
  public override fun queryUserAIRoleFlow(userId: String?, roleId: Long): Flow<UserAIRole?> {
    val _tableNames: Array<String> = arrayOf("user_ai_role")
    return createFlow(__db, false, _tableNames) { _connection ->
      val _sql: String = "select * from user_ai_role where user_id=? and role_id=?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // A null userId binds SQL NULL, and "user_id = NULL" matches no row, so such a Flow emits
        // null on every change.
        if (userId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, userId)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, roleId)
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "role_id")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "session_id")
        val _columnIndexOfLastMsg: Int = getColumnIndexOrThrow(_stmt, "last_msg")
        val _columnIndexOfLastMsgAt: Int = getColumnIndexOrThrow(_stmt, "last_message_at")
        val _columnIndexOfSessionTopUpAt: Int = getColumnIndexOrThrow(_stmt, "session_top_up_at")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _result: UserAIRole?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpRoleId: Long
          _tmpRoleId = _stmt.getLong(_columnIndexOfRoleId)
          val _tmpSessionId: Long?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId)
          }
          val _tmpLastMsg: String?
          if (_stmt.isNull(_columnIndexOfLastMsg)) {
            _tmpLastMsg = null
          } else {
            _tmpLastMsg = _stmt.getText(_columnIndexOfLastMsg)
          }
          val _tmpLastMsgAt: Long?
          if (_stmt.isNull(_columnIndexOfLastMsgAt)) {
            _tmpLastMsgAt = null
          } else {
            _tmpLastMsgAt = _stmt.getLong(_columnIndexOfLastMsgAt)
          }
          val _tmpSessionTopUpAt: Long?
          if (_stmt.isNull(_columnIndexOfSessionTopUpAt)) {
            _tmpSessionTopUpAt = null
          } else {
            _tmpSessionTopUpAt = _stmt.getLong(_columnIndexOfSessionTopUpAt)
          }
          val _tmpIsFavorite: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsFavorite)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          }
          _tmpIsFavorite = _tmp?.let { it != 0 }
          _result = UserAIRole(
            userId = _tmpUserId,
            roleId = _tmpRoleId,
            sessionId = _tmpSessionId,
            lastMsg = _tmpLastMsg,
            lastMsgAt = _tmpLastMsgAt,
            sessionTopUpAt = _tmpSessionTopUpAt,
            isFavorite = _tmpIsFavorite,
          )
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Returns every row of the user whose session_id is not in the list. Rows with a NULL session_id
   * are left out whenever the list is non-empty, because "NULL not in (...)" is not true. With an
   * empty list, SQLite treats "not in ()" as true, so every row of the user is returned, including
   * NULL sessions.
   */
  public override suspend fun getNotExistSession(userId: String, sessionIds: List<Long>): List<UserAIRole> = performSuspending(__db, true, false) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("select * from user_ai_role where user_id=? and session_id not in (")
    val _inputSize: Int = sessionIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      // Binding follows the same order as deleteNotExistSessionInfo: userId first, then one id per
      // placeholder starting at index 2.
      for (_item: Long in sessionIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "role_id")
      val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "session_id")
      val _columnIndexOfLastMsg: Int = getColumnIndexOrThrow(_stmt, "last_msg")
      val _columnIndexOfLastMsgAt: Int = getColumnIndexOrThrow(_stmt, "last_message_at")
      val _columnIndexOfSessionTopUpAt: Int = getColumnIndexOrThrow(_stmt, "session_top_up_at")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
      val _result: MutableList<UserAIRole> = mutableListOf()
      // Each step loads the next row into _stmt, and the loop ends when step returns false. The
      // result list keeps the order SQLite returns the rows in, and no ORDER BY is given.
      while (_stmt.step()) {
        val _item_1: UserAIRole
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpRoleId: Long
        _tmpRoleId = _stmt.getLong(_columnIndexOfRoleId)
        val _tmpSessionId: Long?
        if (_stmt.isNull(_columnIndexOfSessionId)) {
          _tmpSessionId = null
        } else {
          _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId)
        }
        val _tmpLastMsg: String?
        if (_stmt.isNull(_columnIndexOfLastMsg)) {
          _tmpLastMsg = null
        } else {
          _tmpLastMsg = _stmt.getText(_columnIndexOfLastMsg)
        }
        val _tmpLastMsgAt: Long?
        if (_stmt.isNull(_columnIndexOfLastMsgAt)) {
          _tmpLastMsgAt = null
        } else {
          _tmpLastMsgAt = _stmt.getLong(_columnIndexOfLastMsgAt)
        }
        val _tmpSessionTopUpAt: Long?
        if (_stmt.isNull(_columnIndexOfSessionTopUpAt)) {
          _tmpSessionTopUpAt = null
        } else {
          _tmpSessionTopUpAt = _stmt.getLong(_columnIndexOfSessionTopUpAt)
        }
        val _tmpIsFavorite: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfIsFavorite)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        }
        _tmpIsFavorite = _tmp?.let { it != 0 }
        _item_1 = UserAIRole(
          userId = _tmpUserId,
          roleId = _tmpRoleId,
          sessionId = _tmpSessionId,
          lastMsg = _tmpLastMsg,
          lastMsgAt = _tmpLastMsgAt,
          sessionTopUpAt = _tmpSessionTopUpAt,
          isFavorite = _tmpIsFavorite,
        )
        _result.add(_item_1)
      }
      _result
    }
  }

  /**
   * Runs the interface's own upsertOne inside one transaction, so every read and write it makes
   * through this DAO is committed together or rolled back together.
   */
  public override suspend fun upsertOne(userAIRole: UserAIRole): Unit = performInTransactionSuspending(__db) {
    super@UserAIRoleDao_Impl.upsertOne(userAIRole)
  }

  /**
   * Same as upsertOne, but the whole list is handled inside a single transaction, not one
   * transaction per entry.
   */
  public override suspend fun upsertAll(userAIRoleList: List<UserAIRole>): Unit = performInTransactionSuspending(__db) {
    super@UserAIRoleDao_Impl.upsertAll(userAIRoleList)
  }

  public companion object {
    /**
     * Empty because every column in this DAO maps to a built-in SQLite type or Boolean, so no
     * TypeConverter classes have to be supplied to Room.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/*
 * Reads a user's chat sessions with AI roles as Flows that run again whenever the ai_role,
 * msg_record or user_ai_role tables change. Each query joins user_ai_role to ai_role and counts
 * unread messages with a subquery. The statement is stepped twice: the first pass collects role
 * ids into a LongSparseArray, fetchAiRoleRelation fills that map with AIRole objects, and the
 * second pass builds each AIRoleSessionInfo from the row's user columns, the map entry and the
 * count. A role id with no AIRole left in the map throws IllegalStateException.
 */
package com.zalralio.main.db.dao

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zalralio.main.db.converters.AiRoleClassify
import com.zalralio.main.db.converters.AiRoleClassifyConverter
import com.zalralio.main.db.converters.StringListConverter
import com.zalralio.main.db.result.AIRoleSessionInfo
import com.zalralio.main.db.table.AIRole
import com.zalralio.main.db.table.UserAIRole
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Holds the RoomDatabase and its own converter instances, which turn stored ai_role text into
 * richer values.
 */
public class AIRoleSessionDao_Impl(
    __db: RoomDatabase,
) : AIRoleSessionDao {
    /**
     * Turns the `images` text column into a List<String> for AIRole.
     */
    private val __stringListConverter: StringListConverter = StringListConverter()

    /**
     * Turns the nullable `classify` text column into an AiRoleClassify.
     */
    private val __aiRoleClassifyConverter: AiRoleClassifyConverter = AiRoleClassifyConverter()

    private val __db: RoomDatabase = __db

    /**
     * Fills _map in place. Keys are role ids and values start as null placeholders. Each ai_role
     * row whose id is a key replaces its placeholder with a built AIRole. Keys with no matching
     * row stay null, and the callers turn that into an exception.
     */
    private fun fetchAiRoleRelation(
      connection: SQLiteConnection,
      _map: LongSparseArray<AIRole?>,
    ) {
        // With no keys there is nothing to look up, so no statement is prepared.
        if (_map.isEmpty()) {
            return
        }
        // 999 is SQLite's well-known default limit on bound parameters. Larger maps are handed to
        // recursiveFetchLongSparseArray, which calls back into this method with smaller maps, so
        // one IN list never carries every key.
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                fetchAiRoleRelation(connection, _tmpMap)
                // The callback must return Unit.
                Unit
            }
            return
        }
        val _stringBuilder = StringBuilder()
        // The SELECT order fixes the positional indices 0 to 16 read below: 0 is id, 5 is
        // classify, 16 is talk_suggestion.
        _stringBuilder.append("SELECT `id`,`name`,`description`,`images`,`message_count`,`classify`,`voice_id`,`width`,`height`,`is_hot`,`created_at`,`updated_at`,`approval_status`,`is_show_model`,`model_name`,`type`,`talk_suggestion` FROM `ai_role` WHERE `id` IN (")
        val _inputSize: Int = _map.size()
        // There is one placeholder per key and no other bound argument. For example, 3 keys give
        // `IN (?,?,?)`.
        val _inputElementsCount: Int = _inputSize + 0
        appendPlaceholders(_stringBuilder, _inputElementsCount)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        // SQLite parameter indices start at 1.
        var _argIndex: Int = 1
        for (i in 0 until _inputSize) {
            // keyAt walks the keys by index, so parameter i+1 holds the i-th key.
            _stmt.bindLong(_argIndex, _map.keyAt(i))
            _argIndex++
        }
        try {
            // If the result has no `id` column, every placeholder is left null.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                // This skips rows whose id is not a requested key.
                if (_map.containsKey(_tmpKey)) {
                    // Index 0 is the same `id` column as _itemKeyIndex, read again for the
                    // constructor.
                    val _tmpId: Long = _stmt.getLong(0)
                    val _tmpName: String
                    _tmpName = _stmt.getText(1)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(2)
                    val _tmpImages: String
                    _tmpImages = _stmt.getText(3)
                    // The stored text becomes the image list.
                    val _tmpCurrentValue: List<String> = __stringListConverter.fromString(_tmpImages)
                    val _tmpMessageCount: Long = _stmt.getLong(4)
                    val _tmpClassify: AiRoleClassify?
                    val _tmp: String?
                    if (_stmt.isNull(5)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(5)
                    }
                    // A NULL classify stays null, and the converter is not called.
                    _tmpClassify = _tmp?.let { __aiRoleClassifyConverter.fromString(it) }
                    // INTEGER columns come back as Long and are narrowed with toInt, which keeps
                    // only the low 32 bits.
                    val _tmpVoiceId: Int = _stmt.getLong(6).toInt()
                    val _tmpWidth: Int = _stmt.getLong(7).toInt()
                    val _tmpHeight: Int = _stmt.getLong(8).toInt()
                    val _tmpIsHot: Int = _stmt.getLong(9).toInt()
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(10)
                    val _tmpUpdatedAt: String
                    _tmpUpdatedAt = _stmt.getText(11)
                    // Columns 12 to 16 are nullable, so each is checked with isNull before it is
                    // read.
                    val _tmpApprovalStatus: Int?
                    if (_stmt.isNull(12)) {
                        _tmpApprovalStatus = null
                    } else {
                        _tmpApprovalStatus = _stmt.getLong(12).toInt()
                    }
                    val _tmpIsShowModel: Int?
                    if (_stmt.isNull(13)) {
                        _tmpIsShowModel = null
                    } else {
                        _tmpIsShowModel = _stmt.getLong(13).toInt()
                    }
                    val _tmpModelName: String?
                    if (_stmt.isNull(14)) {
                        _tmpModelName = null
                    } else {
                        _tmpModelName = _stmt.getText(14)
                    }
                    val _tmpType: Int?
                    if (_stmt.isNull(15)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getLong(15).toInt()
                    }
                    val _tmpTalkSuggestion: String?
                    if (_stmt.isNull(16)) {
                        _tmpTalkSuggestion = null
                    } else {
                        _tmpTalkSuggestion = _stmt.getText(16)
                    }
                    // Overwrites the null placeholder for this key. The constructor argument order
                    // must match AIRole's parameter order.
                    _map.put(_tmpKey, AIRole(_tmpId, _tmpName, _tmpDescription, _tmpCurrentValue,
                        _tmpMessageCount, _tmpClassify, _tmpVoiceId, _tmpWidth, _tmpHeight, _tmpIsHot,
                        _tmpCreatedAt, _tmpUpdatedAt, _tmpApprovalStatus, _tmpIsShowModel,
                        _tmpModelName, _tmpType, _tmpTalkSuggestion))
                }
            }
        } finally {
            // Runs on every exit, including the early return when `id` is missing.
            _stmt.close()
        }
    }

    /**
     * Lists the sessions of userId where session_id is set. Pinned sessions (session_top_up_at >
     * 0) come first, newest pin first, and the rest follow by last_message_at, newest first. For
     * example, top-up values 500, 0 and 900 sort as 900, 500, then the 0 row. A null userId binds
     * NULL, and `u.user_id = NULL` is never true in SQL, so the list is empty.
     */
    public override fun querySessionsWithInfo(userId: String?): Flow<List<AIRoleSessionInfo>> {
        val _sql: String = """
        SELECT 
            u.*,
            r.*,
            (SELECT COUNT(*) FROM msg_record m WHERE m.role_id = u.role_id AND m.is_read = 0 AND m.user_id = u.user_id) as unread_count
        FROM user_ai_role u
        JOIN ai_role r ON u.role_id = r.id
        WHERE u.user_id = ? AND u.session_id IS NOT NULL
        ORDER BY
            CASE WHEN u.session_top_up_at > 0 THEN 1 ELSE 0 END DESC,
            u.session_top_up_at DESC, 
            u.last_message_at DESC
        """
        // The true argument runs each read in a transaction, so both passes and the role fetch see
        // the same data. The table array decides which changes cause a new emission.
        return createFlow(__db, true, arrayOf("ai_role", "msg_record", "user_ai_role")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _argIndex: Int = 1
                if (userId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, userId)
                }
                // Each lookup throws if the joined result lacks the named column, so a changed
                // schema fails here rather than reading the wrong column.
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
                val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "role_id")
                val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "session_id")
                val _columnIndexOfLastMsg: Int = getColumnIndexOrThrow(_stmt, "last_msg")
                val _columnIndexOfLastMessageAt: Int = getColumnIndexOrThrow(_stmt, "last_message_at")
                val _columnIndexOfSessionTopUpAt: Int = getColumnIndexOrThrow(_stmt, "session_top_up_at")
                val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
                val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
                // First pass collects the role ids so the related roles can be fetched in one go
                val _collectionAiRole: LongSparseArray<AIRole?> = LongSparseArray<AIRole?>()
                // The first pass reads only role_id. Repeated ids collapse into one key because
                // put replaces by key.
                while (_stmt.step()) {
                    val _tmpKey: Long = _stmt.getLong(_columnIndexOfRoleId)
                    _collectionAiRole.put(_tmpKey, null)
                }
                // reset rewinds the cursor for the second pass. The bound userId stays bound.
                _stmt.reset()
                // This must run before the second pass, because that pass looks up each role in
                // the filled map.
                fetchAiRoleRelation(_connection, _collectionAiRole)
                val _result: MutableList<AIRoleSessionInfo> = mutableListOf()
                while (_stmt.step()) {
                    val _item: AIRoleSessionInfo
                    // unread_count counts this user's msg_record rows for the role with is_read =
                    // 0.
                    val _tmpUnreadCount: Int = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
                    val _tmpUserAIRole: UserAIRole
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpRoleId: Long = _stmt.getLong(_columnIndexOfRoleId)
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
                    val _tmpLastMessageAt: Long?
                    if (_stmt.isNull(_columnIndexOfLastMessageAt)) {
                        _tmpLastMessageAt = null
                    } else {
                        _tmpLastMessageAt = _stmt.getLong(_columnIndexOfLastMessageAt)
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
                    // 0 maps to false, any other value maps to true, and NULL stays null.
                    _tmpIsFavorite = _tmp?.let { it != 0 }
                    _tmpUserAIRole = UserAIRole(_tmpUserId, _tmpRoleId, _tmpSessionId, _tmpLastMsg,
                        _tmpLastMessageAt, _tmpSessionTopUpAt, _tmpIsFavorite)
                    val _tmpAiRole: AIRole?
                    val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfRoleId)
                    // The row's role_id selects the AIRole that fetchAiRoleRelation stored.
                    _tmpAiRole = _collectionAiRole.get(_tmpKey_1)
                    // A null here means no ai_role row was found for this role_id.
                    if (_tmpAiRole == null) {
                        throw IllegalStateException("Relationship item 'aiRole' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'role_id' and entityColumn named 'id'.")
                    }
                    _item = AIRoleSessionInfo(_tmpUserAIRole, _tmpAiRole, _tmpUnreadCount)
                    _result.add(_item)
                }
                // The list is the value emitted by the Flow.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Looks up one user and role pair with no session_id filter. It emits null when no row
     * matches. If several rows match, only the first is used.
     */
    public override fun querySessionByIds(userId: String, roleId: Long):
        Flow<AIRoleSessionInfo?> {
        val _sql: String = """
        SELECT 
            u.*,
            r.*,
            (SELECT COUNT(*) FROM msg_record m WHERE m.role_id = u.role_id AND m.is_read = 0 AND m.user_id = u.user_id) as unread_count
        FROM user_ai_role u
        JOIN ai_role r ON u.role_id = r.id
        WHERE u.user_id = ? 
        AND u.role_id = ? 
        """
        return createFlow(__db, true, arrayOf("ai_role", "msg_record", "user_ai_role")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // userId and roleId are bound to parameters 1 and 2 in the order of the `?` marks.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, roleId)
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
                val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "role_id")
                val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "session_id")
                val _columnIndexOfLastMsg: Int = getColumnIndexOrThrow(_stmt, "last_msg")
                val _columnIndexOfLastMessageAt: Int = getColumnIndexOrThrow(_stmt, "last_message_at")
                val _columnIndexOfSessionTopUpAt: Int = getColumnIndexOrThrow(_stmt, "session_top_up_at")
                val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
                val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
                // First pass collects the role ids so the related roles can be fetched in one go
                val _collectionAiRole: LongSparseArray<AIRole?> = LongSparseArray<AIRole?>()
                // This is the same id-collecting pass as in querySessionsWithInfo, so the role is
                // fetched before the row is built.
                while (_stmt.step()) {
                    val _tmpKey: Long = _stmt.getLong(_columnIndexOfRoleId)
                    _collectionAiRole.put(_tmpKey, null)
                }
                // Rewinds the cursor so the step below starts again at the first row.
                _stmt.reset()
                fetchAiRoleRelation(_connection, _collectionAiRole)
                val _result: AIRoleSessionInfo?
                if (_stmt.step()) {
                    val _tmpUnreadCount: Int = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
                    val _tmpUserAIRole: UserAIRole
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpRoleId: Long = _stmt.getLong(_columnIndexOfRoleId)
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
                    val _tmpLastMessageAt: Long?
                    if (_stmt.isNull(_columnIndexOfLastMessageAt)) {
                        _tmpLastMessageAt = null
                    } else {
                        _tmpLastMessageAt = _stmt.getLong(_columnIndexOfLastMessageAt)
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
                    // 0 maps to false, any other value maps to true, and NULL stays null.
                    _tmpIsFavorite = _tmp?.let { it != 0 }
                    _tmpUserAIRole = UserAIRole(_tmpUserId, _tmpRoleId, _tmpSessionId, _tmpLastMsg,
                        _tmpLastMessageAt, _tmpSessionTopUpAt, _tmpIsFavorite)
                    val _tmpAiRole: AIRole?
                    val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfRoleId)
                    _tmpAiRole = _collectionAiRole.get(_tmpKey_1)
                    // A null here means no ai_role row was found for this role_id.
                    if (_tmpAiRole == null) {
                        throw IllegalStateException("Relationship item 'aiRole' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'role_id' and entityColumn named 'id'.")
                    }
                    _result = AIRoleSessionInfo(_tmpUserAIRole, _tmpAiRole, _tmpUnreadCount)
                } else {
                    // No matching row, so the Flow emits null.
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reports an empty list of required converter classes. The converters used here are created
     * directly in the fields.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

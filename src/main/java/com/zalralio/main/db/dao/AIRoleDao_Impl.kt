/*
 * Maps the ai_role table to AIRole objects and back for the AIRoleDao interface, on top of a
 * RoomDatabase. Writes go through two insert adapters that bind all 17 columns of an AIRole in the
 * same order. One adapter leaves a conflicting stored row alone and the other replaces it, and
 * both rely on the shared StringListConverter and AiRoleClassifyConverter fields to turn the
 * images list and the classify value into text. Reads prepare a statement, look up column indexes
 * by name, step through the rows and rebuild each AIRole field by field, reversing those same
 * conversions and reading NULL columns back as null. Flow-returning queries run again whenever
 * ai_role changes, suspend queries run once, the upserts run the interface's own logic inside one
 * transaction, and the remaining updates change a single column in place.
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
import com.zalralio.main.db.converters.AiRoleClassify
import com.zalralio.main.db.converters.AiRoleClassifyConverter
import com.zalralio.main.db.converters.StringListConverter
import com.zalralio.main.db.result.AIRoleImagesResult
import com.zalralio.main.db.table.AIRole
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Every DAO method wraps its SQL in a Room helper that lends it a connection: performSuspending
 * for one-shot work, createFlow for observed queries and performInTransactionSuspending for the
 * upserts.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
class AIRoleDao_Impl(
  __db: RoomDatabase,
) : AIRoleDao {
  /**
   * The database that every operation borrows its connection from; its table invalidation is what
   * makes the Flow queries emit again after a write.
   */
  private val __db: RoomDatabase

  /**
   * Adapter behind insertOrIgnore and insertOrIgnoreAll; with INSERT OR IGNORE, a row that
   * conflicts with a UNIQUE or PRIMARY KEY constraint is dropped and the stored row stays as it
   * was.
   */
  private val __insertAdapterOfAIRole: EntityInsertAdapter<AIRole>

  /**
   * Adapter behind insertOrReplaceAll and insertOrReplaceOne; with INSERT OR REPLACE, SQLite
   * deletes the conflicting row and then inserts the new one, so the stored row ends up equal to
   * the passed entity.
   */
  private val __insertAdapterOfAIRole_1: EntityInsertAdapter<AIRole>

  /**
   * Shared by both insert adapters and by every query that reads the images column: fromStringList
   * produces the text stored in images and fromString rebuilds the list, so the two directions
   * must stay in step for a list to survive a round trip.
   */
  private val stringListConverter: StringListConverter = StringListConverter()

  /**
   * Converts classify between AiRoleClassify and text; it is only called with non-null values,
   * because a null classify is written and read as SQL NULL without reaching the converter.
   */
  private val aiRoleClassifyConverter: AiRoleClassifyConverter = AiRoleClassifyConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfAIRole = object : EntityInsertAdapter<AIRole>() {
      // Placeholder n is bound to the n-th column in this list, so this column order and the
      // indexes used in bind below must match; the 17 columns are the same 17 values the reads
      // pass to the AIRole constructor.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `ai_role` (`id`,`name`,`description`,`images`,`message_count`,`classify`,`voice_id`,`width`,`height`,`is_hot`,`created_at`,`updated_at`,`approval_status`,`is_show_model`,`model_name`,`type`,`talk_suggestion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Non-null fields are bound directly, while nullable ones are checked first, because
      // bindText and bindLong take non-null values and SQL NULL needs its own bindNull call.
      protected override fun bind(statement: SQLiteStatement, entity: AIRole) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.description)
        // images is stored as the single text value that fromStringList returns, since a column
        // cannot hold the list itself.
        statement.bindText(4, stringListConverter.fromStringList(entity.images))
        // messageCount is already a Long, so it binds without the widening the Int fields below
        // need.
        statement.bindLong(5, entity.messageCount)
        // classify becomes text only when present; ?.let skips the converter for null, and the
        // check below then writes SQL NULL.
        val _tmpClassify: String? = entity.classify?.let { aiRoleClassifyConverter.fromAiRoleClassify(it) }
        if (_tmpClassify == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpClassify)
        }
        // SQLite integers are 64-bit, so each Int field is widened with toLong, which keeps every
        // Int value exactly; for example, width 1080 is stored as 1080L.
        statement.bindLong(7, entity.voiceId.toLong())
        statement.bindLong(8, entity.width.toLong())
        statement.bindLong(9, entity.height.toLong())
        // isHot is an Int, not a Boolean, so whatever number it holds is stored as is rather than
        // reduced to 0 or 1.
        statement.bindLong(10, entity.isHot.toLong())
        statement.bindText(11, entity.createdAt)
        statement.bindText(12, entity.updatedAt)
        // approval_status, is_show_model, model_name, type and talk_suggestion are the nullable
        // columns; storing their nulls as SQL NULL lets the reads tell an absent value apart from
        // 0 or text.
        val _tmpApprovalStatus: Int? = entity.approvalStatus
        if (_tmpApprovalStatus == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpApprovalStatus.toLong())
        }
        val _tmpIsShowModel: Int? = entity.isShowModel
        if (_tmpIsShowModel == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpIsShowModel.toLong())
        }
        val _tmpModelName: String? = entity.modelName
        if (_tmpModelName == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpModelName)
        }
        val _tmpType: Int? = entity.type
        if (_tmpType == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpType.toLong())
        }
        val _tmpTalkSuggestion: String? = entity.talkSuggestion
        if (_tmpTalkSuggestion == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpTalkSuggestion)
        }
      }
    }
    // Binds exactly as the adapter above and differs only in the conflict clause of its statement,
    // so a column added to one adapter has to be added to the other at the same position.
    this.__insertAdapterOfAIRole_1 = object : EntityInsertAdapter<AIRole>() {
      // REPLACE writes every listed column of the new row, so a field left null in the entity
      // clears that column instead of keeping the stored value.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ai_role` (`id`,`name`,`description`,`images`,`message_count`,`classify`,`voice_id`,`width`,`height`,`is_hot`,`created_at`,`updated_at`,`approval_status`,`is_show_model`,`model_name`,`type`,`talk_suggestion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AIRole) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.description)
        statement.bindText(4, stringListConverter.fromStringList(entity.images))
        statement.bindLong(5, entity.messageCount)
        val _tmpClassify: String? = entity.classify?.let { aiRoleClassifyConverter.fromAiRoleClassify(it) }
        if (_tmpClassify == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpClassify)
        }
        statement.bindLong(7, entity.voiceId.toLong())
        statement.bindLong(8, entity.width.toLong())
        statement.bindLong(9, entity.height.toLong())
        statement.bindLong(10, entity.isHot.toLong())
        statement.bindText(11, entity.createdAt)
        statement.bindText(12, entity.updatedAt)
        val _tmpApprovalStatus: Int? = entity.approvalStatus
        if (_tmpApprovalStatus == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpApprovalStatus.toLong())
        }
        val _tmpIsShowModel: Int? = entity.isShowModel
        if (_tmpIsShowModel == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpIsShowModel.toLong())
        }
        val _tmpModelName: String? = entity.modelName
        if (_tmpModelName == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpModelName)
        }
        val _tmpType: Int? = entity.type
        if (_tmpType == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpType.toLong())
        }
        val _tmpTalkSuggestion: String? = entity.talkSuggestion
        if (_tmpTalkSuggestion == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpTalkSuggestion)
        }
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction (isReadOnly false, inTransaction true); the
   * result is the new row's id, or -1 when INSERT OR IGNORE skipped the row because of a conflict.
   */
  public override suspend fun insertOrIgnore(aiRole: AIRole): Long = performSuspending(__db, false, true) { _connection ->
      val _result: Long = __insertAdapterOfAIRole.insertAndReturnId(_connection, aiRole)
      _result
  }

  /**
   * Returns one id per entity in the order of aiRoles, with -1 in the slots of skipped rows, so
   * two roles where only the first conflicts give a list like [-1, n]; because the whole list
   * shares one transaction, an exception part-way through leaves none of it inserted.
   */
  public override suspend fun insertOrIgnoreAll(aiRoles: List<AIRole>): List<Long> = performSuspending(__db, false, true) { _connection ->
      val _result: List<Long> = __insertAdapterOfAIRole.insertAndReturnIdsList(_connection, aiRoles)
      _result
  }

  /**
   * Writes every entity in one transaction, replacing conflicting rows; nothing is returned, so
   * callers cannot tell which rows were new and which were replaced.
   */
  public override suspend fun insertOrReplaceAll(aiRoles: List<AIRole>): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfAIRole_1.insert(_connection, aiRoles)
  }

  /**
   * Single-entity form of insertOrReplaceAll, using the same REPLACE adapter and the same
   * writable, transactional connection.
   */
  public override suspend fun insertOrReplaceOne(aiRole: AIRole): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfAIRole_1.insert(_connection, aiRole)
  }

  // Runs the interface's default upsert inside a transaction.
  public override suspend fun upsertAll(aiRoles: List<AIRole>): Unit = performInTransactionSuspending(__db) {
    // super@AIRoleDao_Impl names the interface's default body, so this call does not recurse into
    // the override, and any writes that body makes through this DAO join the transaction opened
    // here.
    super@AIRoleDao_Impl.upsertAll(aiRoles)
  }

  // Runs the interface's default upsert inside a transaction.
  public override suspend fun upsertOne(aiRole: AIRole): Unit = performInTransactionSuspending(__db) {
    // The interface's default upsertOne runs once, and its changes commit only if it returns
    // normally; an exception rolls the transaction back.
    super@AIRoleDao_Impl.upsertOne(aiRole)
  }

  /**
   * The returned Flow runs the lookup on collection and again after each write to ai_role through
   * this database, emitting the row as it is at that moment.
   */
  public override fun queryAIRole(roleId: Long): Flow<AIRole> {
    val _sql: String = "select * from ai_role where id=?"
    return createFlow(__db, false, arrayOf("ai_role")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement even when a column lookup or the
      // empty-result error below throws.
      try {
        var _argIndex: Int = 1
        // SQL parameters are numbered from 1, so the single ? takes index 1, while the column
        // indexes looked up below are 0-based positions in the result.
        _stmt.bindLong(_argIndex, roleId)
        // select * returns columns in table order, so each index is found by name, and
        // getColumnIndexOrThrow fails at once if the table lacks a column the AIRole constructor
        // needs.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfMessageCount: Int = getColumnIndexOrThrow(_stmt, "message_count")
        val _columnIndexOfClassify: Int = getColumnIndexOrThrow(_stmt, "classify")
        val _columnIndexOfVoiceId: Int = getColumnIndexOrThrow(_stmt, "voice_id")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfIsHot: Int = getColumnIndexOrThrow(_stmt, "is_hot")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfApprovalStatus: Int = getColumnIndexOrThrow(_stmt, "approval_status")
        val _columnIndexOfIsShowModel: Int = getColumnIndexOrThrow(_stmt, "is_show_model")
        val _columnIndexOfModelName: Int = getColumnIndexOrThrow(_stmt, "model_name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTalkSuggestion: Int = getColumnIndexOrThrow(_stmt, "talk_suggestion")
        val _result: AIRole
        // Only the first row is read; any further rows are ignored.
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpImages: List<String>
          val _tmp: String
          // images is read with getText and no null check, so the column is expected to hold text
          // in every row before fromString rebuilds the list.
          _tmp = _stmt.getText(_columnIndexOfImages)
          _tmpImages = stringListConverter.fromString(_tmp)
          val _tmpMessageCount: Long
          _tmpMessageCount = _stmt.getLong(_columnIndexOfMessageCount)
          val _tmpClassify: AiRoleClassify?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfClassify)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfClassify)
          }
          if (_tmp_1 == null) {
            _tmpClassify = null
          } else {
            _tmpClassify = aiRoleClassifyConverter.fromString(_tmp_1)
          }
          val _tmpVoiceId: Int
          // Stored integers come back as Long and are narrowed with toInt, which keeps only the
          // low 32 bits: 4294967297 would read back as 1, while any value written from an Int
          // returns unchanged.
          _tmpVoiceId = _stmt.getLong(_columnIndexOfVoiceId).toInt()
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpIsHot: Int
          _tmpIsHot = _stmt.getLong(_columnIndexOfIsHot).toInt()
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpApprovalStatus: Int?
          if (_stmt.isNull(_columnIndexOfApprovalStatus)) {
            _tmpApprovalStatus = null
          } else {
            _tmpApprovalStatus = _stmt.getLong(_columnIndexOfApprovalStatus).toInt()
          }
          val _tmpIsShowModel: Int?
          if (_stmt.isNull(_columnIndexOfIsShowModel)) {
            _tmpIsShowModel = null
          } else {
            _tmpIsShowModel = _stmt.getLong(_columnIndexOfIsShowModel).toInt()
          }
          val _tmpModelName: String?
          if (_stmt.isNull(_columnIndexOfModelName)) {
            _tmpModelName = null
          } else {
            _tmpModelName = _stmt.getText(_columnIndexOfModelName)
          }
          val _tmpType: Int?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          }
          val _tmpTalkSuggestion: String?
          if (_stmt.isNull(_columnIndexOfTalkSuggestion)) {
            _tmpTalkSuggestion = null
          } else {
            _tmpTalkSuggestion = _stmt.getText(_columnIndexOfTalkSuggestion)
          }
          // The arguments follow the AIRole constructor's positional order, which is also the
          // column order of the insert statements.
          _result = AIRole(_tmpId,_tmpName,_tmpDescription,_tmpImages,_tmpMessageCount,_tmpClassify,_tmpVoiceId,_tmpWidth,_tmpHeight,_tmpIsHot,_tmpCreatedAt,_tmpUpdatedAt,_tmpApprovalStatus,_tmpIsShowModel,_tmpModelName,_tmpType,_tmpTalkSuggestion)
        } else {
          // With no row for roleId the flow does not emit null: error throws an
          // IllegalStateException to the collector, and the same happens if the row is deleted
          // while the flow is being collected.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.zalralio.main.db.table.AIRole>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot read on a read-only connection without a transaction; unlike queryAIRole it returns
   * null when no row has this id instead of throwing.
   */
  public override suspend fun queryAIRoleAsync(roleId: Long): AIRole? {
    val _sql: String = "select * from ai_role where id=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, roleId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfMessageCount: Int = getColumnIndexOrThrow(_stmt, "message_count")
        val _columnIndexOfClassify: Int = getColumnIndexOrThrow(_stmt, "classify")
        val _columnIndexOfVoiceId: Int = getColumnIndexOrThrow(_stmt, "voice_id")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfIsHot: Int = getColumnIndexOrThrow(_stmt, "is_hot")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfApprovalStatus: Int = getColumnIndexOrThrow(_stmt, "approval_status")
        val _columnIndexOfIsShowModel: Int = getColumnIndexOrThrow(_stmt, "is_show_model")
        val _columnIndexOfModelName: Int = getColumnIndexOrThrow(_stmt, "model_name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTalkSuggestion: Int = getColumnIndexOrThrow(_stmt, "talk_suggestion")
        val _result: AIRole?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpImages: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfImages)
          _tmpImages = stringListConverter.fromString(_tmp)
          val _tmpMessageCount: Long
          _tmpMessageCount = _stmt.getLong(_columnIndexOfMessageCount)
          val _tmpClassify: AiRoleClassify?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfClassify)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfClassify)
          }
          if (_tmp_1 == null) {
            _tmpClassify = null
          } else {
            _tmpClassify = aiRoleClassifyConverter.fromString(_tmp_1)
          }
          val _tmpVoiceId: Int
          _tmpVoiceId = _stmt.getLong(_columnIndexOfVoiceId).toInt()
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpIsHot: Int
          _tmpIsHot = _stmt.getLong(_columnIndexOfIsHot).toInt()
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpApprovalStatus: Int?
          if (_stmt.isNull(_columnIndexOfApprovalStatus)) {
            _tmpApprovalStatus = null
          } else {
            _tmpApprovalStatus = _stmt.getLong(_columnIndexOfApprovalStatus).toInt()
          }
          val _tmpIsShowModel: Int?
          if (_stmt.isNull(_columnIndexOfIsShowModel)) {
            _tmpIsShowModel = null
          } else {
            _tmpIsShowModel = _stmt.getLong(_columnIndexOfIsShowModel).toInt()
          }
          val _tmpModelName: String?
          if (_stmt.isNull(_columnIndexOfModelName)) {
            _tmpModelName = null
          } else {
            _tmpModelName = _stmt.getText(_columnIndexOfModelName)
          }
          val _tmpType: Int?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          }
          val _tmpTalkSuggestion: String?
          if (_stmt.isNull(_columnIndexOfTalkSuggestion)) {
            _tmpTalkSuggestion = null
          } else {
            _tmpTalkSuggestion = _stmt.getText(_columnIndexOfTalkSuggestion)
          }
          _result = AIRole(_tmpId,_tmpName,_tmpDescription,_tmpImages,_tmpMessageCount,_tmpClassify,_tmpVoiceId,_tmpWidth,_tmpHeight,_tmpIsHot,_tmpCreatedAt,_tmpUpdatedAt,_tmpApprovalStatus,_tmpIsShowModel,_tmpModelName,_tmpType,_tmpTalkSuggestion)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every row whose classify text is exactly 'DAILY' and queries again after each change to
   * ai_role; a NULL classify never matches, and with no ORDER BY the list comes in whatever order
   * SQLite returns.
   */
  public override fun queryDailyAiRoles(): Flow<List<AIRole>> {
    val _sql: String = "select * from ai_role where classify='DAILY'"
    return createFlow(__db, false, arrayOf("ai_role")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfMessageCount: Int = getColumnIndexOrThrow(_stmt, "message_count")
        val _columnIndexOfClassify: Int = getColumnIndexOrThrow(_stmt, "classify")
        val _columnIndexOfVoiceId: Int = getColumnIndexOrThrow(_stmt, "voice_id")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfIsHot: Int = getColumnIndexOrThrow(_stmt, "is_hot")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfApprovalStatus: Int = getColumnIndexOrThrow(_stmt, "approval_status")
        val _columnIndexOfIsShowModel: Int = getColumnIndexOrThrow(_stmt, "is_show_model")
        val _columnIndexOfModelName: Int = getColumnIndexOrThrow(_stmt, "model_name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTalkSuggestion: Int = getColumnIndexOrThrow(_stmt, "talk_suggestion")
        // An empty result gives an empty list rather than an error, unlike queryAIRole.
        val _result: MutableList<AIRole> = mutableListOf()
        // step returns false once the rows run out, so the loop adds one AIRole per matching row,
        // in result order.
        while (_stmt.step()) {
          val _item: AIRole
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpImages: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfImages)
          _tmpImages = stringListConverter.fromString(_tmp)
          val _tmpMessageCount: Long
          _tmpMessageCount = _stmt.getLong(_columnIndexOfMessageCount)
          val _tmpClassify: AiRoleClassify?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfClassify)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfClassify)
          }
          if (_tmp_1 == null) {
            _tmpClassify = null
          } else {
            _tmpClassify = aiRoleClassifyConverter.fromString(_tmp_1)
          }
          val _tmpVoiceId: Int
          _tmpVoiceId = _stmt.getLong(_columnIndexOfVoiceId).toInt()
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpIsHot: Int
          _tmpIsHot = _stmt.getLong(_columnIndexOfIsHot).toInt()
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpApprovalStatus: Int?
          if (_stmt.isNull(_columnIndexOfApprovalStatus)) {
            _tmpApprovalStatus = null
          } else {
            _tmpApprovalStatus = _stmt.getLong(_columnIndexOfApprovalStatus).toInt()
          }
          val _tmpIsShowModel: Int?
          if (_stmt.isNull(_columnIndexOfIsShowModel)) {
            _tmpIsShowModel = null
          } else {
            _tmpIsShowModel = _stmt.getLong(_columnIndexOfIsShowModel).toInt()
          }
          val _tmpModelName: String?
          if (_stmt.isNull(_columnIndexOfModelName)) {
            _tmpModelName = null
          } else {
            _tmpModelName = _stmt.getText(_columnIndexOfModelName)
          }
          val _tmpType: Int?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          }
          val _tmpTalkSuggestion: String?
          if (_stmt.isNull(_columnIndexOfTalkSuggestion)) {
            _tmpTalkSuggestion = null
          } else {
            _tmpTalkSuggestion = _stmt.getText(_columnIndexOfTalkSuggestion)
          }
          _item = AIRole(_tmpId,_tmpName,_tmpDescription,_tmpImages,_tmpMessageCount,_tmpClassify,_tmpVoiceId,_tmpWidth,_tmpHeight,_tmpIsHot,_tmpCreatedAt,_tmpUpdatedAt,_tmpApprovalStatus,_tmpIsShowModel,_tmpModelName,_tmpType,_tmpTalkSuggestion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads only the images column of every row, sorted by classify text in ascending order, and
   * SQLite sorts NULL before any text, so rows with no classify come first; the query runs once,
   * so later writes show only on the next call.
   */
  public override suspend fun queryHomePageImages(): List<AIRoleImagesResult> {
    val _sql: String = "select images from ai_role order by classify asc"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<AIRoleImagesResult> = mutableListOf()
        while (_stmt.step()) {
          val _item: AIRoleImagesResult
          val _tmpImages: List<String>
          val _tmp: String
          // With a single selected column its index is 0, so no lookup by name is needed.
          _tmp = _stmt.getText(0)
          _tmpImages = stringListConverter.fromString(_tmp)
          _item = AIRoleImagesResult(_tmpImages)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Maps rows exactly as queryDailyAiRoles does, but for classify 'USER_CREATED';
   * resetClassifyWhereNotInRemote sets classify to null, so a user-created role whose id is left
   * out of that call drops out of this list.
   */
  public override fun queryUserCreatedAiRoles(): Flow<List<AIRole>> {
    val _sql: String = "select * from ai_role where classify='USER_CREATED'"
    return createFlow(__db, false, arrayOf("ai_role")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfMessageCount: Int = getColumnIndexOrThrow(_stmt, "message_count")
        val _columnIndexOfClassify: Int = getColumnIndexOrThrow(_stmt, "classify")
        val _columnIndexOfVoiceId: Int = getColumnIndexOrThrow(_stmt, "voice_id")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfIsHot: Int = getColumnIndexOrThrow(_stmt, "is_hot")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfApprovalStatus: Int = getColumnIndexOrThrow(_stmt, "approval_status")
        val _columnIndexOfIsShowModel: Int = getColumnIndexOrThrow(_stmt, "is_show_model")
        val _columnIndexOfModelName: Int = getColumnIndexOrThrow(_stmt, "model_name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTalkSuggestion: Int = getColumnIndexOrThrow(_stmt, "talk_suggestion")
        val _result: MutableList<AIRole> = mutableListOf()
        while (_stmt.step()) {
          val _item: AIRole
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpImages: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfImages)
          _tmpImages = stringListConverter.fromString(_tmp)
          val _tmpMessageCount: Long
          _tmpMessageCount = _stmt.getLong(_columnIndexOfMessageCount)
          val _tmpClassify: AiRoleClassify?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfClassify)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfClassify)
          }
          if (_tmp_1 == null) {
            _tmpClassify = null
          } else {
            _tmpClassify = aiRoleClassifyConverter.fromString(_tmp_1)
          }
          val _tmpVoiceId: Int
          _tmpVoiceId = _stmt.getLong(_columnIndexOfVoiceId).toInt()
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpIsHot: Int
          _tmpIsHot = _stmt.getLong(_columnIndexOfIsHot).toInt()
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpApprovalStatus: Int?
          if (_stmt.isNull(_columnIndexOfApprovalStatus)) {
            _tmpApprovalStatus = null
          } else {
            _tmpApprovalStatus = _stmt.getLong(_columnIndexOfApprovalStatus).toInt()
          }
          val _tmpIsShowModel: Int?
          if (_stmt.isNull(_columnIndexOfIsShowModel)) {
            _tmpIsShowModel = null
          } else {
            _tmpIsShowModel = _stmt.getLong(_columnIndexOfIsShowModel).toInt()
          }
          val _tmpModelName: String?
          if (_stmt.isNull(_columnIndexOfModelName)) {
            _tmpModelName = null
          } else {
            _tmpModelName = _stmt.getText(_columnIndexOfModelName)
          }
          val _tmpType: Int?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          }
          val _tmpTalkSuggestion: String?
          if (_stmt.isNull(_columnIndexOfTalkSuggestion)) {
            _tmpTalkSuggestion = null
          } else {
            _tmpTalkSuggestion = _stmt.getText(_columnIndexOfTalkSuggestion)
          }
          _item = AIRole(_tmpId,_tmpName,_tmpDescription,_tmpImages,_tmpMessageCount,_tmpClassify,_tmpVoiceId,_tmpWidth,_tmpHeight,_tmpIsHot,_tmpCreatedAt,_tmpUpdatedAt,_tmpApprovalStatus,_tmpIsShowModel,_tmpModelName,_tmpType,_tmpTalkSuggestion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears classify on every row whose id is not in ids and leaves every other column untouched;
   * the number of placeholders depends on ids, so the SQL is built and prepared on each call.
   */
  public override suspend fun resetClassifyWhereNotInRemote(ids: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("update ai_role set classify = null where id not in (")
    val _inputSize: Int = ids.size
    // appendPlaceholders writes one comma-separated ? per id, so ids [3, 7] give "update ai_role
    // set classify = null where id not in (?,?)"; an empty list gives "not in ()", which SQLite
    // accepts as true for every row, so classify is then cleared everywhere.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order starting at index 1, one per placeholder; a duplicate id
        // only repeats a value inside NOT IN and changes nothing.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // A single step runs the UPDATE inside the transaction opened by performSuspending, which
        // commits when the block returns.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets talk_suggestion for one role; a null argument stores SQL NULL, and a roleId with no row
   * updates nothing without raising an error.
   */
  public override suspend fun updateTalkSuggestion(roleId: Long, talkSuggestion: String?): Unit {
    val _sql: String = "update ai_role set talk_suggestion = ? where id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (talkSuggestion == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, talkSuggestion)
        }
        // The second ? is the id in the WHERE clause, so it is bound at index 2 whichever branch
        // bound index 1.
        _argIndex = 2
        _stmt.bindLong(_argIndex, roleId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Both converters used here are built as fields of this class, so none has to be handed in from
   * outside and the list is empty.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}

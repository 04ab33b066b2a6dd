/*
 * Stores and reads AIRoleTag rows in ai_role_tag through a Room database, and reads one AIRole
 * together with the tags linked to it through ai_role_tag_relation. Writes go through three
 * statement adapters built once in init, which differ only in what happens when a row clashes with
 * a stored one: skip it, replace it, or update it in place. Reads bind their parameters, step a
 * SQLiteStatement, map each row into an entity, and close the statement in a finally block. The
 * role-with-tags read steps the same statement twice: first to gather role ids and fetch all their
 * tags in one joined query, then to build the result from the first row.
 */
package com.zalralio.main.db.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zalralio.main.db.converters.AiRoleClassify
import com.zalralio.main.db.converters.AiRoleClassifyConverter
import com.zalralio.main.db.converters.StringListConverter
import com.zalralio.main.db.result.AIRoleWithTags
import com.zalralio.main.db.table.AIRole
import com.zalralio.main.db.table.AIRoleTag
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements AIRoleTagDao against the ai_role_tag table, with the role's tags read through
 * ai_role_tag_relation.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class AIRoleTagDao_Impl(
  __db: RoomDatabase,
) : AIRoleTagDao {
  /**
   * Database that every query and write runs against; the two flows also watch its tables so they
   * can re-run after writes.
   */
  private val __db: RoomDatabase

  /**
   * Backs insertOrIgnore and insertOrIgnoreAll: a row that conflicts with a uniqueness constraint
   * is skipped rather than failing the write.
   */
  private val __insertAdapterOfAIRoleTag: EntityInsertAdapter<AIRoleTag>

  /**
   * Backs insertOrReplaceAll: a conflicting stored row is removed and the new row is written in
   * its place.
   */
  private val __insertAdapterOfAIRoleTag_1: EntityInsertAdapter<AIRoleTag>

  /**
   * Backs upsertAll: the plain INSERT is tried first, and on a uniqueness conflict the UPDATE
   * keyed by id runs instead, so the existing row changes in place.
   */
  private val __upsertAdapterOfAIRoleTag: EntityUpsertAdapter<AIRoleTag>

  /**
   * Turns the images column text into a List<String> when a role row is read.
   */
  private val __stringListConverter: StringListConverter = StringListConverter()

  /**
   * Turns classify text into an AiRoleClassify; it is only called once the column is known not to
   * be NULL.
   */
  private val __aiRoleClassifyConverter: AiRoleClassifyConverter = AiRoleClassifyConverter()
  init {
    this.__db = __db
    // Each adapter binds the five values in the order of the column list in its SQL: id, name,
    // status, created_at, updated_at.
    this.__insertAdapterOfAIRoleTag = object : EntityInsertAdapter<AIRoleTag>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `ai_role_tag` (`id`,`name`,`status`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AIRoleTag) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        // status is an Int on the entity but is bound as a 64-bit integer, so 2 is stored as 2L.
        statement.bindLong(3, entity.status.toLong())
        statement.bindText(4, entity.createdAt)
        statement.bindText(5, entity.updatedAt)
      }
    }
    this.__insertAdapterOfAIRoleTag_1 = object : EntityInsertAdapter<AIRoleTag>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ai_role_tag` (`id`,`name`,`status`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AIRoleTag) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.status.toLong())
        statement.bindText(4, entity.createdAt)
        statement.bindText(5, entity.updatedAt)
      }
    }
    this.__upsertAdapterOfAIRoleTag = EntityUpsertAdapter<AIRoleTag>(object : EntityInsertAdapter<AIRoleTag>() {
      protected override fun createQuery(): String = "INSERT INTO `ai_role_tag` (`id`,`name`,`status`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AIRoleTag) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.status.toLong())
        statement.bindText(4, entity.createdAt)
        statement.bindText(5, entity.updatedAt)
      }
    }, object : EntityDeleteOrUpdateAdapter<AIRoleTag>() {
      protected override fun createQuery(): String = "UPDATE `ai_role_tag` SET `id` = ?,`name` = ?,`status` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AIRoleTag) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.status.toLong())
        statement.bindText(4, entity.createdAt)
        statement.bindText(5, entity.updatedAt)
        // Binds the WHERE id. Parameter 1 sets id to this same value, so the matched row keeps its
        // key.
        statement.bindLong(6, entity.id)
      }
    })
  }

  /**
   * Runs on a writable connection inside a transaction. A clashing tag is dropped silently, and
   * nothing reports whether it was written.
   */
  public override suspend fun insertOrIgnore(tags: AIRoleTag): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAIRoleTag.insert(_connection, tags)
  }

  /**
   * All tags go into one transaction, so an exception on any row rolls back the rows written
   * before it; an empty list writes nothing.
   */
  public override suspend fun insertOrIgnoreAll(tags: List<AIRoleTag>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAIRoleTag.insert(_connection, tags)
  }

  /**
   * Each tag replaces whatever stored row it clashes with; stored rows whose ids are not in the
   * list stay as they are.
   */
  public override suspend fun insertOrReplaceAll(tags: List<AIRoleTag>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAIRoleTag_1.insert(_connection, tags)
  }

  public override suspend fun upsertAll(tags: List<AIRoleTag>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfAIRoleTag.upsert(_connection, tags)
  }

  /**
   * Runs the interface's own deleteNotExistTags body inside one transaction, so every statement it
   * issues commits or rolls back together.
   */
  public override suspend fun deleteNotExistTags(tags: List<AIRoleTag>): Unit = performInTransactionSuspending(__db) {
    super@AIRoleTagDao_Impl.deleteNotExistTags(tags)
  }

  /**
   * The flow runs the query when it is collected and again after each write to ai_role_tag; the
   * false argument means the block runs without a transaction.
   */
  public override fun getAllTagsFlow(): Flow<List<AIRoleTag>> {
    val _sql: String = "select * from ai_role_tag"
    return createFlow(__db, false, arrayOf("ai_role_tag")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readTags(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot read of every tag on a read-only connection; an empty table gives an empty list.
   */
  public override suspend fun getAllTags(): List<AIRoleTag> {
    val _sql: String = "select * from ai_role_tag"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readTags(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Row mapper shared by both tag queries. It resolves the column indexes by name once, before
   * stepping, and throws if select * lacks any of the five columns. The caller keeps ownership of
   * the statement and closes it.
   */
  private fun readTags(_stmt: SQLiteStatement): List<AIRoleTag> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
    val _result: MutableList<AIRoleTag> = mutableListOf()
    while (_stmt.step()) {
      val _item: AIRoleTag
      val _tmpId: Long
      _tmpId = _stmt.getLong(_columnIndexOfId)
      val _tmpName: String
      _tmpName = _stmt.getText(_columnIndexOfName)
      val _tmpStatus: Int
      // The Long is narrowed to Int; a stored value outside the Int range keeps only its low 32
      // bits.
      _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
      val _tmpCreatedAt: String
      _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
      val _tmpUpdatedAt: String
      _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
      _item = AIRoleTag(_tmpId,_tmpName,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt)
      _result.add(_item)
    }
    return _result
  }

  /**
   * The role row and its tags are read in one transaction; the flow re-runs when any of the three
   * tables changes, and emits null while the role is missing.
   */
  public override fun getAIRoleWithTagsFlow(roleId: Long): Flow<AIRoleWithTags?> {
    val _sql: String = "select * from ai_role where id = ?"
    return createFlow(__db, true, arrayOf("ai_role_tag_relation", "ai_role_tag", "ai_role")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only the first matching row is turned into a result below, however many rows the query
        // returns.
        _stmt.bindLong(_argIndex, roleId)
        // Indexes are found by column name, so the mapping does not depend on the column order of
        // ai_role; a missing column throws.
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
        // First pass collects the role ids, so that the tags of every role are fetched in one go.
        val _collectionTags: LongSparseArray<MutableList<AIRoleTag>> = LongSparseArray<MutableList<AIRoleTag>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          // The check keeps the list made on the first sighting of an id from being replaced when
          // the same id comes up again.
          if (!_collectionTags.containsKey(_tmpKey)) {
            _collectionTags.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds the statement so the second pass starts again at the first row; without it
        // step() would return false and the result would always be null.
        _stmt.reset()
        // Must run after the first pass has added every key and before any role is built, because
        // each role's tag list is taken from _collectionTags below.
        __fetchRelationshipaiRoleTagAscomZalralioMainDbTableAIRoleTag(_connection, _collectionTags)
        val _result: AIRoleWithTags?
        if (_stmt.step()) {
          val _tmpAiRole: AIRole
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpImages: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfImages)
          // images is stored as a single text value and split into a list by the converter.
          _tmpImages = __stringListConverter.fromString(_tmp)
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
            _tmpClassify = __aiRoleClassifyConverter.fromString(_tmp_1)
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
          _tmpAiRole = AIRole(_tmpId,_tmpName,_tmpDescription,_tmpImages,_tmpMessageCount,_tmpClassify,_tmpVoiceId,_tmpWidth,_tmpHeight,_tmpIsHot,_tmpCreatedAt,_tmpUpdatedAt,_tmpApprovalStatus,_tmpIsShowModel,_tmpModelName,_tmpType,_tmpTalkSuggestion)
          val _tmpTagsCollection: MutableList<AIRoleTag>
          val _tmpKey_1: Long
          // Re-reads the id to find the list the first pass created. checkNotNull holds because
          // that pass added a key for every id the statement returned.
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpTagsCollection = checkNotNull(_collectionTags.get(_tmpKey_1))
          // The list is the same object the relationship fetch filled, so a role with no linked
          // tags gets an empty list, not null.
          _result = AIRoleWithTags(_tmpAiRole,_tmpTagsCollection)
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
   * Deletes the link rows whose tag_id is not in tagIds. For example, with [3, 7] the SQL ends in
   * "not in (?,?)" with 3 and 7 bound, and every link to any other tag is removed.
   */
  public override suspend fun deleteByTagIds(tagIds: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("delete from ai_role_tag_relation where tag_id not in (")
    val _inputSize: Int = tagIds.size
    // Writes one ? per id, so the placeholders match the bind loop below one to one.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in tagIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // A single step runs the delete; the number of deleted rows is not read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every tag whose id is not in tagIds, keeping only the given ones; with [1, 4], every
   * tag except 1 and 4 is removed from ai_role_tag.
   */
  public override suspend fun deleteNotInRemoteTags(tagIds: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("delete from ai_role_tag where id not in (")
    val _inputSize: Int = tagIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in tagIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills each role id key with the tags joined to it through ai_role_tag_relation.
   */
  private fun __fetchRelationshipaiRoleTagAscomZalralioMainDbTableAIRoleTag(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<AIRoleTag>>) {
    // An empty map means the role query returned no rows, so the join is skipped and every list
    // stays as it is.
    if (_map.isEmpty()) {
      return
    }
    // SQLite's default limit on bound parameters is 999, so a larger key set is split into batches
    // and each batch goes through this method again, adding to the same lists.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipaiRoleTagAscomZalralioMainDbTableAIRoleTag(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Selects _junction.role_id after the tag columns so each tag row can be routed to its role. A
    // tag linked to several of the requested roles comes back once per role.
    _stringBuilder.append("SELECT `ai_role_tag`.`id` AS `id`,`ai_role_tag`.`name` AS `name`,`ai_role_tag`.`status` AS `status`,`ai_role_tag`.`created_at` AS `created_at`,`ai_role_tag`.`updated_at` AS `updated_at`,_junction.`role_id` FROM `ai_role_tag_relation` AS _junction INNER JOIN `ai_role_tag` ON (_junction.`tag_id` = `ai_role_tag`.`id`) WHERE _junction.`role_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binds the keys in the map's index order; the order of the result rows does not follow it.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // The junction's role_id is the last selected column.
      val _itemKeyIndex: Int = 5
      // These are fixed positions in the SELECT list above, so any change to that column order
      // must be mirrored in these numbers.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfStatus: Int = 2
      val _columnIndexOfCreatedAt: Int = 3
      val _columnIndexOfUpdatedAt: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Null means the row carries a role_id that was not requested; such rows are skipped.
        val _tmpRelation: MutableList<AIRoleTag>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: AIRoleTag
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          _item_1 = AIRoleTag(_tmpId,_tmpName,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * The list is empty because this class creates both of its converters itself.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

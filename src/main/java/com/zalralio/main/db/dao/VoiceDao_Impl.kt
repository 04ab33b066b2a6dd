/*
 * Room-backed storage for `Voice` rows in the `voice` table: it upserts lists of voices, deletes
 * every row or just the rows whose ids are missing from a given list, and exposes three live
 * queries. These select recommended rows, `sex = 1` rows and `sex = 2` rows. Each write runs
 * through `performSuspending` as a non-read-only call inside a transaction. Each read is a
 * `createFlow` keyed on the `voice` table, so it re-runs after writes to that table. The three
 * reads share the same row-to-`Voice` mapping. The only state is the database and one upsert
 * adapter, both fixed at construction.
 */
package com.zalralio.main.db.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zalralio.main.db.table.Voice
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Every operation goes through the `RoomDatabase` passed in, so one instance should be built per
 * database and reused rather than rebuilt per call.
 */
@Suppress("UNCHECKED_CAST")
@StabilityInferred(parameters = 0)
public class VoiceDao_Impl(
  __db: RoomDatabase,
) : VoiceDao {
  private val __db: RoomDatabase

  /**
   * Built once in `init` and reused for every `upsertAll` call, so its two SQL strings are
   * prepared from the same templates each time.
   */
  private val __upsertAdapterOfVoice: EntityUpsertAdapter<Voice>
  init {
    this.__db = __db
    // The upsert adapter first tries the INSERT; when that hits a unique-key conflict it runs the
    // UPDATE for the same entity instead. For example, saving id 7 when id 7 already exists ends
    // as `UPDATE ... WHERE id = 7`.
    this.__upsertAdapterOfVoice = EntityUpsertAdapter<Voice>(object : EntityInsertAdapter<Voice>() {
      protected override fun createQuery(): String = "INSERT INTO `voice` (`id`,`type`,`voice`,`show_name`,`avatar`,`lang_id`,`cate_id`,`sex`,`advanced`,`recommended`,`category_name`,`default`,`age`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Indexes 1 to 13 must follow the column order in the INSERT string, and a mismatch silently
      // stores values in the wrong columns. `Int` fields are widened with `toLong()` because the
      // statement only binds 64-bit integers.
      protected override fun bind(statement: SQLiteStatement, entity: Voice) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.type.toLong())
        statement.bindText(3, entity.voice)
        statement.bindText(4, entity.showName)
        statement.bindText(5, entity.avatar)
        statement.bindLong(6, entity.langId)
        statement.bindLong(7, entity.cateId)
        statement.bindLong(8, entity.sex.toLong())
        statement.bindLong(9, entity.advanced.toLong())
        statement.bindLong(10, entity.recommended.toLong())
        statement.bindText(11, entity.categoryName)
        statement.bindLong(12, entity.default.toLong())
        statement.bindLong(13, entity.age.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<Voice>() {
      // The SET list has 13 placeholders and the WHERE clause adds a 14th. Because the same id is
      // bound in both places, `id` is rewritten to its current value and the row never moves to
      // another key.
      protected override fun createQuery(): String = "UPDATE `voice` SET `id` = ?,`type` = ?,`voice` = ?,`show_name` = ?,`avatar` = ?,`lang_id` = ?,`cate_id` = ?,`sex` = ?,`advanced` = ?,`recommended` = ?,`category_name` = ?,`default` = ?,`age` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Voice) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.type.toLong())
        statement.bindText(3, entity.voice)
        statement.bindText(4, entity.showName)
        statement.bindText(5, entity.avatar)
        statement.bindLong(6, entity.langId)
        statement.bindLong(7, entity.cateId)
        statement.bindLong(8, entity.sex.toLong())
        statement.bindLong(9, entity.advanced.toLong())
        statement.bindLong(10, entity.recommended.toLong())
        statement.bindText(11, entity.categoryName)
        statement.bindLong(12, entity.default.toLong())
        statement.bindLong(13, entity.age.toLong())
        // This binds the key for the WHERE clause, taken from the same `entity.id` as index 1.
        statement.bindLong(14, entity.id)
      }
    })
  }

  /**
   * The whole list is written in one transaction, and each element independently becomes an insert
   * or an update. An empty list writes nothing. An exception from any element propagates out of
   * the transaction block.
   */
  public override suspend fun upsertAll(voices: List<Voice>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfVoice.upsert(_connection, voices)
  }

  /**
   * The statement has no parameters, so a single `step()` executes the delete, and `use` closes
   * the statement even if stepping throws.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "delete from voice"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * The IN list gets one `?` per id. For example, ids `[3, 5, 9]` produce `delete from voice where
   * id not in (?,?,?)` with 3, 5 and 9 bound to slots 1 to 3. An empty list produces `not in ()`,
   * which SQLite evaluates as true, so every row is deleted. A list longer than SQLite's
   * host-parameter limit makes `prepare` fail.
   */
  public override suspend fun deleteNotInIds(ids: List<Long>): Unit = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("delete from voice where id not in (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      for (_item: Long in ids) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    }
  }

  /**
   * The read runs outside a transaction. Listing `voice` as the observed table makes the flow
   * query again and emit a fresh list after any write to that table, including `upsertAll` and
   * both deletes.
   */
  public override fun getRecommendedVoiceFlow(): Flow<List<Voice>> = createFlow(__db, false, arrayOf("voice")) { _connection ->
    val _sql: String = "select * from voice where recommended = 1"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfVoice: Int = getColumnIndexOrThrow(_stmt, "voice")
      val _columnIndexOfShowName: Int = getColumnIndexOrThrow(_stmt, "show_name")
      val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
      val _columnIndexOfLangId: Int = getColumnIndexOrThrow(_stmt, "lang_id")
      val _columnIndexOfCateId: Int = getColumnIndexOrThrow(_stmt, "cate_id")
      val _columnIndexOfSex: Int = getColumnIndexOrThrow(_stmt, "sex")
      val _columnIndexOfAdvanced: Int = getColumnIndexOrThrow(_stmt, "advanced")
      val _columnIndexOfRecommended: Int = getColumnIndexOrThrow(_stmt, "recommended")
      val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
      val _columnIndexOfDefault: Int = getColumnIndexOrThrow(_stmt, "default")
      val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
      val _result: MutableList<Voice> = mutableListOf<Voice>()
      // `step()` returns true once per matching row. With no matches the loop never runs and the
      // flow emits an empty list.
      while (_stmt.step()) {
        val _item: Voice
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpType: Int
        // Integer columns are always read as `Long`, and `toInt()` keeps only the low 32 bits, so
        // stored values outside the `Int` range come back changed.
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpVoice: String
        // `getText` feeds the non-null `String` parameters of `Voice`, so this mapping expects the
        // text columns to hold values rather than NULL.
        _tmpVoice = _stmt.getText(_columnIndexOfVoice)
        val _tmpShowName: String
        _tmpShowName = _stmt.getText(_columnIndexOfShowName)
        val _tmpAvatar: String
        _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
        val _tmpLangId: Long
        _tmpLangId = _stmt.getLong(_columnIndexOfLangId)
        val _tmpCateId: Long
        _tmpCateId = _stmt.getLong(_columnIndexOfCateId)
        val _tmpSex: Int
        _tmpSex = _stmt.getLong(_columnIndexOfSex).toInt()
        val _tmpAdvanced: Int
        _tmpAdvanced = _stmt.getLong(_columnIndexOfAdvanced).toInt()
        val _tmpRecommended: Int
        _tmpRecommended = _stmt.getLong(_columnIndexOfRecommended).toInt()
        val _tmpCategoryName: String
        _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
        val _tmpDefault: Int
        _tmpDefault = _stmt.getLong(_columnIndexOfDefault).toInt()
        val _tmpAge: Int
        _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
        // The arguments are positional and follow the table's column order. Adding or reordering
        // `Voice` properties requires changing this call and the matching calls in the other two
        // queries.
        _item = Voice(_tmpId,_tmpType,_tmpVoice,_tmpShowName,_tmpAvatar,_tmpLangId,_tmpCateId,_tmpSex,_tmpAdvanced,_tmpRecommended,_tmpCategoryName,_tmpDefault,_tmpAge)
        _result.add(_item)
      }
      // The completed list is the value of the `use` block and therefore the value emitted by the
      // flow for this run.
      _result
    }
  }

  /**
   * This uses the same mapping as the recommended query. Only the WHERE clause differs, selecting
   * rows whose `sex` column equals 1.
   */
  public override fun getMaleVoiceFlow(): Flow<List<Voice>> = createFlow(__db, false, arrayOf("voice")) { _connection ->
    val _sql: String = "select * from voice where sex = 1"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfVoice: Int = getColumnIndexOrThrow(_stmt, "voice")
      val _columnIndexOfShowName: Int = getColumnIndexOrThrow(_stmt, "show_name")
      val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
      val _columnIndexOfLangId: Int = getColumnIndexOrThrow(_stmt, "lang_id")
      val _columnIndexOfCateId: Int = getColumnIndexOrThrow(_stmt, "cate_id")
      val _columnIndexOfSex: Int = getColumnIndexOrThrow(_stmt, "sex")
      val _columnIndexOfAdvanced: Int = getColumnIndexOrThrow(_stmt, "advanced")
      val _columnIndexOfRecommended: Int = getColumnIndexOrThrow(_stmt, "recommended")
      val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
      val _columnIndexOfDefault: Int = getColumnIndexOrThrow(_stmt, "default")
      val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
      val _result: MutableList<Voice> = mutableListOf<Voice>()
      while (_stmt.step()) {
        val _item: Voice
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpVoice: String
        _tmpVoice = _stmt.getText(_columnIndexOfVoice)
        val _tmpShowName: String
        _tmpShowName = _stmt.getText(_columnIndexOfShowName)
        val _tmpAvatar: String
        _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
        val _tmpLangId: Long
        _tmpLangId = _stmt.getLong(_columnIndexOfLangId)
        val _tmpCateId: Long
        _tmpCateId = _stmt.getLong(_columnIndexOfCateId)
        val _tmpSex: Int
        _tmpSex = _stmt.getLong(_columnIndexOfSex).toInt()
        val _tmpAdvanced: Int
        _tmpAdvanced = _stmt.getLong(_columnIndexOfAdvanced).toInt()
        val _tmpRecommended: Int
        _tmpRecommended = _stmt.getLong(_columnIndexOfRecommended).toInt()
        val _tmpCategoryName: String
        _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
        val _tmpDefault: Int
        _tmpDefault = _stmt.getLong(_columnIndexOfDefault).toInt()
        val _tmpAge: Int
        _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
        _item = Voice(_tmpId,_tmpType,_tmpVoice,_tmpShowName,_tmpAvatar,_tmpLangId,_tmpCateId,_tmpSex,_tmpAdvanced,_tmpRecommended,_tmpCategoryName,_tmpDefault,_tmpAge)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * This uses the same mapping again, selecting rows whose `sex` column equals 2. Rows with any
   * other `sex` value appear in neither this flow nor the `sex = 1` flow.
   */
  public override fun getFemaleVoiceFlow(): Flow<List<Voice>> = createFlow(__db, false, arrayOf("voice")) { _connection ->
    val _sql: String = "select * from voice where sex = 2"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfVoice: Int = getColumnIndexOrThrow(_stmt, "voice")
      val _columnIndexOfShowName: Int = getColumnIndexOrThrow(_stmt, "show_name")
      val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
      val _columnIndexOfLangId: Int = getColumnIndexOrThrow(_stmt, "lang_id")
      val _columnIndexOfCateId: Int = getColumnIndexOrThrow(_stmt, "cate_id")
      val _columnIndexOfSex: Int = getColumnIndexOrThrow(_stmt, "sex")
      val _columnIndexOfAdvanced: Int = getColumnIndexOrThrow(_stmt, "advanced")
      val _columnIndexOfRecommended: Int = getColumnIndexOrThrow(_stmt, "recommended")
      val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
      val _columnIndexOfDefault: Int = getColumnIndexOrThrow(_stmt, "default")
      val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
      val _result: MutableList<Voice> = mutableListOf<Voice>()
      while (_stmt.step()) {
        val _item: Voice
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpVoice: String
        _tmpVoice = _stmt.getText(_columnIndexOfVoice)
        val _tmpShowName: String
        _tmpShowName = _stmt.getText(_columnIndexOfShowName)
        val _tmpAvatar: String
        _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
        val _tmpLangId: Long
        _tmpLangId = _stmt.getLong(_columnIndexOfLangId)
        val _tmpCateId: Long
        _tmpCateId = _stmt.getLong(_columnIndexOfCateId)
        val _tmpSex: Int
        _tmpSex = _stmt.getLong(_columnIndexOfSex).toInt()
        val _tmpAdvanced: Int
        _tmpAdvanced = _stmt.getLong(_columnIndexOfAdvanced).toInt()
        val _tmpRecommended: Int
        _tmpRecommended = _stmt.getLong(_columnIndexOfRecommended).toInt()
        val _tmpCategoryName: String
        _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
        val _tmpDefault: Int
        _tmpDefault = _stmt.getLong(_columnIndexOfDefault).toInt()
        val _tmpAge: Int
        _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
        _item = Voice(_tmpId,_tmpType,_tmpVoice,_tmpShowName,_tmpAvatar,_tmpLangId,_tmpCateId,_tmpSex,_tmpAdvanced,_tmpRecommended,_tmpCategoryName,_tmpDefault,_tmpAge)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * The list is empty because every `Voice` field is bound and read directly as a long or as text,
   * so no type converter classes are involved.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/*
 * Room's open path for DTDatabase: it creates or migrates the file, checks each of the six tables
 * column by column, and builds the seven DAOs. createAllTables, the validation maps in
 * onValidateSchema, the identity hash and the table lists given to the invalidation tracker and to
 * clearAllTables all describe the same schema. A change to any table must be made in every one of
 * these places, or the open fails on its next run. The DAO getters and the companion factories
 * pair up by kind number, and each DAO is created once per database instance.
 */
package com.zalralio.main.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.zalralio.main.db.dao.AIRoleDao
import com.zalralio.main.db.dao.AIRoleDao_Impl
import com.zalralio.main.db.dao.AIRoleSessionDao
import com.zalralio.main.db.dao.AIRoleSessionDao_Impl
import com.zalralio.main.db.dao.AIRoleTagDao
import com.zalralio.main.db.dao.AIRoleTagDao_Impl
import com.zalralio.main.db.dao.AIRoleTagRelationDao
import com.zalralio.main.db.dao.AIRoleTagRelationDao_Impl
import com.zalralio.main.db.dao.MsgRecordDao
import com.zalralio.main.db.dao.MsgRecordDao_Impl
import com.zalralio.main.db.dao.UserAIRoleDao
import com.zalralio.main.db.dao.UserAIRoleDao_Impl
import com.zalralio.main.db.dao.VoiceDao
import com.zalralio.main.db.dao.VoiceDao_Impl
import kotlin.reflect.KClass

/**
 * Room's database class for DTDatabase, version 7. A fresh file gets every table at once from
 * createAllTables; an older file is brought up to 7 by the six auto-migrations, and the schema is
 * then checked table by table against the entities.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class DTDatabase_Impl : DTDatabase() {
  // Each DAO is built once, on first use, by DatabaseSupplier with its kind number.
  private val _aiRoleDao: Lazy<AIRoleDao> = lazy(DatabaseSupplier(this, 0)) as Lazy<AIRoleDao>

  /**
   * The kind numbers 0 to 6 follow the order of the create functions in the companion object.
   */
  private val _msgRecordDao: Lazy<MsgRecordDao> = lazy(DatabaseSupplier(this, 1)) as Lazy<MsgRecordDao>

  /**
   * Like every other DAO field, the Lazy is read only through its public getter, so a DAO that is
   * never asked for is never built.
   */
  private val _userAIRoleDao: Lazy<UserAIRoleDao> = lazy(DatabaseSupplier(this, 2)) as Lazy<UserAIRoleDao>

  /**
   * No table carries this DAO's name: the schema has six tables but seven DAOs.
   */
  private val _aiRoleSessionDao: Lazy<AIRoleSessionDao> = lazy(DatabaseSupplier(this, 3)) as Lazy<AIRoleSessionDao>

  /**
   * The DAO for the voice table; its kind number is 4.
   */
  private val _voiceDao: Lazy<VoiceDao> = lazy(DatabaseSupplier(this, 4)) as Lazy<VoiceDao>

  /**
   * The DAO for the ai_role_tag table; its kind number is 5.
   */
  private val _aiRoleTagDao: Lazy<AIRoleTagDao> = lazy(DatabaseSupplier(this, 5)) as Lazy<AIRoleTagDao>

  /**
   * The DAO for the ai_role_tag_relation table; its kind number is 6.
   */
  private val _aiRoleTagRelationDao: Lazy<AIRoleTagRelationDao> = lazy(DatabaseSupplier(this, 6)) as Lazy<AIRoleTagRelationDao>

  /**
   * Room calls this once to get the delegate that runs creation, migration and validation whenever
   * a connection is opened.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The arguments are the schema version, then the identity hash and the legacy hash. Room
    // compares the hash with the one stored in room_master_table when the file opens, so it must
    // equal the value written by createAllTables. It changes together with the version whenever
    // the schema changes.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(7, "1ec8c8c2aab123224dbe4436a1866135", "1ec8c8c2aab123224dbe4436a1866135") {
      // Only a file with no schema yet reaches this method. CREATE ... IF NOT EXISTS keeps a rerun
      // from failing on tables that already exist.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The DEFAULT clauses here must match, text for text, the default values given in the
        // ai_role validation map. For example, width's DEFAULT 0 is checked as "0" and
        // created_at's DEFAULT '' as "''".
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ai_role` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `images` TEXT NOT NULL, `message_count` INTEGER NOT NULL, `classify` TEXT, `voice_id` INTEGER NOT NULL, `width` INTEGER NOT NULL DEFAULT 0, `height` INTEGER NOT NULL DEFAULT 0, `is_hot` INTEGER NOT NULL DEFAULT 0, `created_at` TEXT NOT NULL DEFAULT '', `updated_at` TEXT NOT NULL DEFAULT '', `approval_status` INTEGER, `is_show_model` INTEGER, `model_name` TEXT, `type` INTEGER, `talk_suggestion` TEXT, PRIMARY KEY(`id`))")
        // Because the id is AUTOINCREMENT, an insert with id 0 gets a new id that has never been
        // used. A row written without send_status stores 'Success'.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `msg_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg_id` INTEGER, `role_id` INTEGER NOT NULL, `speaker_type` INTEGER NOT NULL, `type` INTEGER NOT NULL, `content` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `reply_id` INTEGER NOT NULL, `is_lock` INTEGER NOT NULL, `reply` TEXT, `voice_path` TEXT, `video_time` TEXT NOT NULL DEFAULT '', `prompt` TEXT NOT NULL DEFAULT '', `send_status` TEXT NOT NULL DEFAULT 'Success', `msg_send_type` INTEGER DEFAULT NULL)")
        // The key is the pair of columns, so one user can have one row for each role, and the same
        // role can appear for many users.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_ai_role` (`user_id` TEXT NOT NULL, `role_id` INTEGER NOT NULL, `session_id` INTEGER, `last_msg` TEXT, `last_message_at` INTEGER, `session_top_up_at` INTEGER, `is_favorite` INTEGER, PRIMARY KEY(`user_id`, `role_id`))")
        // The validation for user_ai_role expects this unique index under exactly this name.
        // Dropping it here, or renaming it, makes the open fail even though the primary key covers
        // the same columns.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_ai_role_user_id_role_id` ON `user_ai_role` (`user_id`, `role_id`)")
        // The column default is wrapped in backticks because DEFAULT is an SQL keyword.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `voice` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `voice` TEXT NOT NULL, `show_name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `lang_id` INTEGER NOT NULL, `cate_id` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `advanced` INTEGER NOT NULL, `recommended` INTEGER NOT NULL, `category_name` TEXT NOT NULL, `default` INTEGER NOT NULL, `age` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ai_role_tag` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `status` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The pair key lets each role and tag pair appear at most once. No foreign keys are
        // declared, so the ids are not checked against ai_role or ai_role_tag.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ai_role_tag_relation` (`role_id` INTEGER NOT NULL, `tag_id` INTEGER NOT NULL, PRIMARY KEY(`role_id`, `tag_id`))")
        // This table lives outside the entity list: dropAllTables, clearAllTables and the tracker
        // all leave it alone.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single hash row, even when this method runs again after the
        // entity tables have been dropped.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ec8c8c2aab123224dbe4436a1866135')")
      }

      // Drops only the six entity tables; the hash row in room_master_table stays until
      // createAllTables replaces it.
      public override fun dropAllTables(connection: SQLiteConnection) {
        // DROP ... IF EXISTS keeps this from failing on a file where the table was never created.
        connection.execSQL("DROP TABLE IF EXISTS `ai_role`")
        connection.execSQL("DROP TABLE IF EXISTS `msg_record`")
        connection.execSQL("DROP TABLE IF EXISTS `user_ai_role`")
        connection.execSQL("DROP TABLE IF EXISTS `voice`")
        connection.execSQL("DROP TABLE IF EXISTS `ai_role_tag`")
        connection.execSQL("DROP TABLE IF EXISTS `ai_role_tag_relation`")
      }

      // Left empty, so a new file starts with all six tables empty and no seed rows.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // This runs on every open, after creation or migration has finished.
      public override fun onOpen(connection: SQLiteConnection) {
        // Ties the tracker to this connection so that writes to the six tables reach anyone
        // observing them.
        internalInitInvalidationTracker(connection)
      }

      // This runs before the auto-migrations change any table.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes Room's FTS sync triggers so that they cannot fire while tables are rebuilt; none
        // of the six tables here is an FTS table.
        dropFtsSyncTriggers(connection)
      }

      // Left empty: after the migrations, schema validation is the next step.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares each table as the file holds it with the table the entity describes; the first
      // difference fails the open with both descriptions in the message.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // TableInfo.Column takes the name, the SQL type, whether the column is NOT NULL, its place
        // in the primary key (0 for none, 1 for first), and its default as SQL text.
        val _columnsAiRole: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAiRole.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAiRole.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAiRole.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAiRole.put("images", TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAiRole.put("message_count", TableInfo.Column("message_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAiRole.put("classify", TableInfo.Column("classify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAiRole.put("voice_id", TableInfo.Column("voice_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default is the SQL text "0", not a number, because the comparison is against the
        // text SQLite reports.
        _columnsAiRole.put("width", TableInfo.Column("width", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsAiRole.put("height", TableInfo.Column("height", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsAiRole.put("is_hot", TableInfo.Column("is_hot", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        // The quotes are part of the value: "''" stands for an empty string literal.
        _columnsAiRole.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsAiRole.put("updated_at", TableInfo.Column("updated_at", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsAiRole.put("approval_status", TableInfo.Column("approval_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAiRole.put("is_show_model", TableInfo.Column("is_show_model", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAiRole.put("model_name", TableInfo.Column("model_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAiRole.put("type", TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAiRole.put("talk_suggestion", TableInfo.Column("talk_suggestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty, because ai_role declares no foreign keys; read must find none in the file either.
        val _foreignKeysAiRole: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAiRole: MutableSet<TableInfo.Index> = mutableSetOf()
        // The table the entity describes is built in memory and compared as a whole, so one
        // changed column, key or index is enough to fail.
        val _infoAiRole: TableInfo = TableInfo("ai_role", _columnsAiRole, _foreignKeysAiRole, _indicesAiRole)
        // read asks SQLite for the table's columns, foreign keys and indices as they really are in
        // the file.
        val _existingAiRole: TableInfo = read(connection, "ai_role")
        // The checks run in table order, and the first mismatch returns at once, so later tables
        // go unchecked.
        if (!_infoAiRole.equals(_existingAiRole)) {
          // trimMargin strips the leading bars, so the message reads: table(entity class), then
          // Expected: and Found:, each followed by its table description.
          return RoomOpenDelegate.ValidationResult(false, """ai_role(com.zalralio.main.db.table.AIRole).
              | Expected:
              |""".trimMargin() + _infoAiRole + """
              |
              | Found:
              |""".trimMargin() + _existingAiRole)
        }
        // The checks for msg_record follow the same pattern as those for ai_role.
        val _columnsMsgRecord: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // TableInfo.Column has no field for AUTOINCREMENT, so validation cannot tell whether the
        // file's id column keeps it.
        _columnsMsgRecord.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMsgRecord.put("msg_id", TableInfo.Column("msg_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMsgRecord.put("role_id", TableInfo.Column("role_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMsgRecord.put("speaker_type", TableInfo.Column("speaker_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMsgRecord.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMsgRecord.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMsgRecord.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMsgRecord.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMsgRecord.put("is_read", TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMsgRecord.put("reply_id", TableInfo.Column("reply_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMsgRecord.put("is_lock", TableInfo.Column("is_lock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMsgRecord.put("reply", TableInfo.Column("reply", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMsgRecord.put("voice_path", TableInfo.Column("voice_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMsgRecord.put("video_time", TableInfo.Column("video_time", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsMsgRecord.put("prompt", TableInfo.Column("prompt", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        // The quotes around Success are part of the stored default text, matching DEFAULT
        // 'Success' in createAllTables.
        _columnsMsgRecord.put("send_status", TableInfo.Column("send_status", "TEXT", true, 0, "'Success'", TableInfo.CREATED_FROM_ENTITY))
        // DEFAULT NULL is reported as the text "NULL", so the default here is that text and not a
        // Kotlin null.
        _columnsMsgRecord.put("msg_send_type", TableInfo.Column("msg_send_type", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMsgRecord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMsgRecord: MutableSet<TableInfo.Index> = mutableSetOf()
        // msg_record has no foreign keys and no indices, so both sets stay empty.
        val _infoMsgRecord: TableInfo = TableInfo("msg_record", _columnsMsgRecord, _foreignKeysMsgRecord, _indicesMsgRecord)
        val _existingMsgRecord: TableInfo = read(connection, "msg_record")
        if (!_infoMsgRecord.equals(_existingMsgRecord)) {
          return RoomOpenDelegate.ValidationResult(false, """msg_record(com.zalralio.main.db.table.MsgRecord).
              | Expected:
              |""".trimMargin() + _infoMsgRecord + """
              |
              | Found:
              |""".trimMargin() + _existingMsgRecord)
        }
        // The checks for user_ai_role follow the same pattern.
        val _columnsUserAiRole: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Key positions 1 and 2 record the order of the columns in the key, so swapping user_id
        // and role_id in the CREATE statement would fail this check.
        _columnsUserAiRole.put("user_id", TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAiRole.put("role_id", TableInfo.Column("role_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAiRole.put("session_id", TableInfo.Column("session_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAiRole.put("last_msg", TableInfo.Column("last_msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAiRole.put("last_message_at", TableInfo.Column("last_message_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAiRole.put("session_top_up_at", TableInfo.Column("session_top_up_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // is_favorite is a nullable INTEGER with no default, so rows written before it existed
        // read as null.
        _columnsUserAiRole.put("is_favorite", TableInfo.Column("is_favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserAiRole: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserAiRole: MutableSet<TableInfo.Index> = mutableSetOf()
        // The arguments are the name, unique set to true, the columns in order, and one sort order
        // for each column. All of them must match the CREATE UNIQUE INDEX statement.
        _indicesUserAiRole.add(TableInfo.Index("index_user_ai_role_user_id_role_id", true, listOf("user_id", "role_id"), listOf("ASC", "ASC")))
        val _infoUserAiRole: TableInfo = TableInfo("user_ai_role", _columnsUserAiRole, _foreignKeysUserAiRole, _indicesUserAiRole)
        val _existingUserAiRole: TableInfo = read(connection, "user_ai_role")
        if (!_infoUserAiRole.equals(_existingUserAiRole)) {
          // The entity class named in this message is only text; the check itself depends on the
          // table description alone.
          return RoomOpenDelegate.ValidationResult(false, """user_ai_role(com.zalralio.main.db.table.UserAIRole).
              | Expected:
              |""".trimMargin() + _infoUserAiRole + """
              |
              | Found:
              |""".trimMargin() + _existingUserAiRole)
        }
        // The checks for voice follow the same pattern, with every column NOT NULL.
        val _columnsVoice: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVoice.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoice.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoice.put("voice", TableInfo.Column("voice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoice.put("show_name", TableInfo.Column("show_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoice.put("avatar", TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoice.put("lang_id", TableInfo.Column("lang_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoice.put("cate_id", TableInfo.Column("cate_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoice.put("sex", TableInfo.Column("sex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoice.put("advanced", TableInfo.Column("advanced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoice.put("recommended", TableInfo.Column("recommended", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoice.put("category_name", TableInfo.Column("category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The map key and column name carry no backticks: quoting only matters inside SQL text.
        _columnsVoice.put("default", TableInfo.Column("default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoice.put("age", TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVoice: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVoice: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVoice: TableInfo = TableInfo("voice", _columnsVoice, _foreignKeysVoice, _indicesVoice)
        val _existingVoice: TableInfo = read(connection, "voice")
        // Thirteen columns must all match, with none extra and none missing.
        if (!_infoVoice.equals(_existingVoice)) {
          return RoomOpenDelegate.ValidationResult(false, """voice(com.zalralio.main.db.table.Voice).
              | Expected:
              |""".trimMargin() + _infoVoice + """
              |
              | Found:
              |""".trimMargin() + _existingVoice)
        }
        // The checks for ai_role_tag follow the same pattern.
        val _columnsAiRoleTag: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAiRoleTag.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAiRoleTag.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAiRoleTag.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Unlike in ai_role, created_at here has no default, so an insert has to supply it.
        _columnsAiRoleTag.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAiRoleTag.put("updated_at", TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAiRoleTag: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAiRoleTag: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAiRoleTag: TableInfo = TableInfo("ai_role_tag", _columnsAiRoleTag, _foreignKeysAiRoleTag, _indicesAiRoleTag)
        val _existingAiRoleTag: TableInfo = read(connection, "ai_role_tag")
        if (!_infoAiRoleTag.equals(_existingAiRoleTag)) {
          // The message names the entity class AIRoleTag.
          return RoomOpenDelegate.ValidationResult(false, """ai_role_tag(com.zalralio.main.db.table.AIRoleTag).
              | Expected:
              |""".trimMargin() + _infoAiRoleTag + """
              |
              | Found:
              |""".trimMargin() + _existingAiRoleTag)
        }
        // The checks for the last table, ai_role_tag_relation.
        val _columnsAiRoleTagRelation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Both columns belong to the key: role_id comes first and tag_id second.
        _columnsAiRoleTagRelation.put("role_id", TableInfo.Column("role_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAiRoleTagRelation.put("tag_id", TableInfo.Column("tag_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAiRoleTagRelation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAiRoleTagRelation: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAiRoleTagRelation: TableInfo = TableInfo("ai_role_tag_relation", _columnsAiRoleTagRelation, _foreignKeysAiRoleTagRelation, _indicesAiRoleTagRelation)
        val _existingAiRoleTagRelation: TableInfo = read(connection, "ai_role_tag_relation")
        if (!_infoAiRoleTagRelation.equals(_existingAiRoleTagRelation)) {
          // This is the last table; reaching past it means every check has passed.
          return RoomOpenDelegate.ValidationResult(false, """ai_role_tag_relation(com.zalralio.main.db.table.AIRoleTagRelation).
              | Expected:
              |""".trimMargin() + _infoAiRoleTagRelation + """
              |
              | Found:
              |""".trimMargin() + _existingAiRoleTagRelation)
        }
        // Returned only after all six tables have matched; the open then goes on to onOpen.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    // Room keeps this delegate for every later connection.
    return _openDelegate
  }

  /**
   * The tracker lists the tables whose writes notify observers; a table left out of this list
   * never triggers a refresh of its queries.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Empty, because no table here is backed by FTS shadow tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // Empty, because the schema declares no views.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // These names must match createAllTables exactly, since a misspelt table fails when the
    // tracker is set up.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ai_role", "msg_record", "user_ai_role", "voice", "ai_role_tag", "ai_role_tag_relation")
  }

  /**
   * Deletes every row but keeps the tables and the stored hash.
   */
  public override fun clearAllTables() {
    // false tells Room there are no foreign keys to deal with while clearing, which agrees with
    // the empty foreign-key sets in validation.
    super.performClear(false, "ai_role", "msg_record", "user_ai_role", "voice", "ai_role_tag", "ai_role_tag_relation")
  }

  /**
   * Room uses this map to check, for each DAO, that the type converters it needs have been
   * supplied to the database.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // AIRoleDao_Impl exposes its list as a property, while the other DAOs use a getter.
    _typeConvertersMap.put(AIRoleDao::class, AIRoleDao_Impl.requiredConverters)
    _typeConvertersMap.put(MsgRecordDao::class, MsgRecordDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserAIRoleDao::class, UserAIRoleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AIRoleSessionDao::class, AIRoleSessionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VoiceDao::class, VoiceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AIRoleTagDao::class, AIRoleTagDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AIRoleTagRelationDao::class, AIRoleTagRelationDao_Impl.getRequiredConverters())
    // The map holds one entry per DAO: seven in all.
    return _typeConvertersMap
  }

  /**
   * No auto-migration here needs a spec class, so the set is empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // Because the set is empty, createAutoMigrations gets no specs it must use.
    return _autoMigrationSpecsSet
  }

  /**
   * Room chains these steps by version: a file at version 4 runs 4 to 5, then 5 to 6, then 6 to 7.
   * A version 8 would need a 7 to 8 step here, plus a new version and hash in the delegate.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // The first step, from version 1 to 2; the list order follows the versions.
    _autoMigrations.add(DTDatabase_AutoMigration_1_2_Impl())
    _autoMigrations.add(DTDatabase_AutoMigration_2_3_Impl())
    _autoMigrations.add(DTDatabase_AutoMigration_3_4_Impl())
    _autoMigrations.add(DTDatabase_AutoMigration_4_5_Impl())
    _autoMigrations.add(DTDatabase_AutoMigration_5_6_Impl())
    // The last step ends at 7, the version given to the delegate.
    _autoMigrations.add(DTDatabase_AutoMigration_6_7_Impl())
    return _autoMigrations
  }

  /**
   * The first call builds the DAO, and every later call returns that same instance.
   */
  public override fun aiRoleDao(): AIRoleDao = _aiRoleDao.value

  /**
   * The same lazy rule as aiRoleDao applies to the msg_record DAO.
   */
  public override fun msgRecordDao(): MsgRecordDao = _msgRecordDao.value

  /**
   * The same lazy rule applies to the user_ai_role DAO.
   */
  public override fun userAIRoleDao(): UserAIRoleDao = _userAIRoleDao.value

  /**
   * The same lazy rule applies to the session DAO.
   */
  public override fun aiRoleSessionDao(): AIRoleSessionDao = _aiRoleSessionDao.value

  /**
   * The same lazy rule applies to the voice DAO.
   */
  public override fun voiceDao(): VoiceDao = _voiceDao.value

  /**
   * The same lazy rule applies to the ai_role_tag DAO.
   */
  public override fun aiRoleTagDao(): AIRoleTagDao = _aiRoleTagDao.value

  /**
   * The same lazy rule applies to the ai_role_tag_relation DAO.
   */
  public override fun aiRoleTagRelationDao(): AIRoleTagRelationDao = _aiRoleTagRelationDao.value

  // DatabaseSupplier calls these by kind to build each DAO on first use.
  public companion object {
    /**
     * JvmStatic makes each factory a real static method. Each call creates a new DAO, so single
     * instances come from the lazy fields, not from here.
     */
    @JvmStatic
    public fun createAiRoleDao(database: DTDatabase_Impl): AIRoleDao = AIRoleDao_Impl(database)

    /**
     * The factory for kind 1, the msg_record DAO.
     */
    @JvmStatic
    public fun createMsgRecordDao(database: DTDatabase_Impl): MsgRecordDao = MsgRecordDao_Impl(database)

    /**
     * The factory for kind 2, the user_ai_role DAO.
     */
    @JvmStatic
    public fun createUserAiRoleDao(database: DTDatabase_Impl): UserAIRoleDao = UserAIRoleDao_Impl(database)

    /**
     * The factory for kind 3, the session DAO.
     */
    @JvmStatic
    public fun createAiRoleSessionDao(database: DTDatabase_Impl): AIRoleSessionDao = AIRoleSessionDao_Impl(database)

    /**
     * The factory for kind 4, the voice DAO.
     */
    @JvmStatic
    public fun createVoiceDao(database: DTDatabase_Impl): VoiceDao = VoiceDao_Impl(database)

    /**
     * The factory for kind 5, the ai_role_tag DAO.
     */
    @JvmStatic
    public fun createAiRoleTagDao(database: DTDatabase_Impl): AIRoleTagDao = AIRoleTagDao_Impl(database)

    /**
     * The factory for kind 6, the ai_role_tag_relation DAO.
     */
    @JvmStatic
    public fun createAiRoleTagRelationDao(database: DTDatabase_Impl): AIRoleTagRelationDao = AIRoleTagRelationDao_Impl(database)
  }
}

package com.zalralio.main.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection

internal class DTDatabase_AutoMigration_4_5_Impl : Migration(4, 5) {
  override fun migrate(connection: SQLiteConnection) {
    // All four columns are nullable, so existing roles read null for each of them.
    SQLite.execSQL(connection, "ALTER TABLE `ai_role` ADD COLUMN `is_show_model` INTEGER DEFAULT NULL")
    SQLite.execSQL(connection, "ALTER TABLE `ai_role` ADD COLUMN `model_name` TEXT DEFAULT NULL")
    SQLite.execSQL(connection, "ALTER TABLE `ai_role` ADD COLUMN `type` INTEGER DEFAULT NULL")
    SQLite.execSQL(connection, "ALTER TABLE `ai_role` ADD COLUMN `talk_suggestion` TEXT DEFAULT NULL")
  }
}

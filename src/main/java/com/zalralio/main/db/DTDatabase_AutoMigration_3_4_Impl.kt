package com.zalralio.main.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection

internal class DTDatabase_AutoMigration_3_4_Impl : Migration(3, 4) {
  override fun migrate(connection: SQLiteConnection) {
    // Existing messages get '' for video_time.
    SQLite.execSQL(connection, "ALTER TABLE `msg_record` ADD COLUMN `video_time` TEXT NOT NULL DEFAULT ''")
  }
}

/*
 * Adds video_time to msg_record for version 4; existing messages get an empty string, since a NOT
 * NULL column needs a default.
 */
package com.zalralio.main.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class DTDatabase_AutoMigration_3_4_Impl : Migration(3, 4) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `msg_record` ADD COLUMN `video_time` TEXT NOT NULL DEFAULT ''")
  }
}

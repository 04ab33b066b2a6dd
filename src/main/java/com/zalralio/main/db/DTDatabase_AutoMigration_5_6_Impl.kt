/*
 * Adds a prompt column to msg_record for version 6; existing messages get an empty string because
 * the column is NOT NULL.
 */
package com.zalralio.main.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class DTDatabase_AutoMigration_5_6_Impl : Migration(5, 6) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `msg_record` ADD COLUMN `prompt` TEXT NOT NULL DEFAULT ''")
  }
}

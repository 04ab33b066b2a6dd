/*
 * Adds a nullable approval_status column to ai_role for version 3; existing rows hold null there.
 */
package com.zalralio.main.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class DTDatabase_AutoMigration_2_3_Impl : Migration(2, 3) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `ai_role` ADD COLUMN `approval_status` INTEGER DEFAULT NULL")
  }
}

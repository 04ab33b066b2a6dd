/*
 * Adds two msg_record columns for version 7: send_status, which existing rows set to 'Success',
 * and a nullable msg_send_type, which they leave null.
 */
package com.zalralio.main.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class DTDatabase_AutoMigration_6_7_Impl : Migration(6, 7) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `msg_record` ADD COLUMN `send_status` TEXT NOT NULL DEFAULT 'Success'")
    connection.execSQL("ALTER TABLE `msg_record` ADD COLUMN `msg_send_type` INTEGER DEFAULT NULL")
  }
}

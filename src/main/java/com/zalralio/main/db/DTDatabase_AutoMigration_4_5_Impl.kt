/*
 * Moves ai_role from version 4 to 5 by adding four nullable columns: is_show_model, model_name,
 * type and talk_suggestion. Each existing role row holds null in all four until it is rewritten.
 */
package com.zalralio.main.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class DTDatabase_AutoMigration_4_5_Impl : Migration(4, 5) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `ai_role` ADD COLUMN `is_show_model` INTEGER DEFAULT NULL")
    connection.execSQL("ALTER TABLE `ai_role` ADD COLUMN `model_name` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `ai_role` ADD COLUMN `type` INTEGER DEFAULT NULL")
    connection.execSQL("ALTER TABLE `ai_role` ADD COLUMN `talk_suggestion` TEXT DEFAULT NULL")
  }
}

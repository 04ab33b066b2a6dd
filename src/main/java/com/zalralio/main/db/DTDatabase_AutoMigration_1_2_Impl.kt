/*
 * Moves the schema from version 1 to 2 by adding five columns to ai_role and creating the voice,
 * ai_role_tag and ai_role_tag_relation tables. SQLite needs a default to add a NOT NULL column, so
 * existing roles get 0 or an empty string in each new column.
 */
package com.zalralio.main.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class DTDatabase_AutoMigration_1_2_Impl : Migration(1, 2) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `ai_role` ADD COLUMN `width` INTEGER NOT NULL DEFAULT 0")
    connection.execSQL("ALTER TABLE `ai_role` ADD COLUMN `height` INTEGER NOT NULL DEFAULT 0")
    connection.execSQL("ALTER TABLE `ai_role` ADD COLUMN `is_hot` INTEGER NOT NULL DEFAULT 0")
    connection.execSQL("ALTER TABLE `ai_role` ADD COLUMN `created_at` TEXT NOT NULL DEFAULT ''")
    connection.execSQL("ALTER TABLE `ai_role` ADD COLUMN `updated_at` TEXT NOT NULL DEFAULT ''")
    // The column named default is backquoted because DEFAULT is an SQL keyword.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `voice` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `voice` TEXT NOT NULL, `show_name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `lang_id` INTEGER NOT NULL, `cate_id` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `advanced` INTEGER NOT NULL, `recommended` INTEGER NOT NULL, `category_name` TEXT NOT NULL, `default` INTEGER NOT NULL, `age` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `ai_role_tag` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `status` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))")
    // The composite primary key allows each role and tag pair only once.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `ai_role_tag_relation` (`role_id` INTEGER NOT NULL, `tag_id` INTEGER NOT NULL, PRIMARY KEY(`role_id`, `tag_id`))")
  }
}

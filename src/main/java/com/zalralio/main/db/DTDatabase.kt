/*
 * Declares the Room database over six entity tables at schema version 7, with an automatic
 * migration for each step from version 1, and exposes its DAOs. One lazily built instance is
 * shared through the companion. When App.showLog is set, the builder also uses TRUNCATE journaling
 * and sends each executed query to showSqlLog.
 */
package com.zalralio.main.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zalralio.main.App
import com.zalralio.main.db.converters.StringListConverter
import com.zalralio.main.db.dao.AIRoleDao
import com.zalralio.main.db.dao.AIRoleSessionDao
import com.zalralio.main.db.dao.AIRoleTagDao
import com.zalralio.main.db.dao.AIRoleTagRelationDao
import com.zalralio.main.db.dao.MsgRecordDao
import com.zalralio.main.db.dao.UserAIRoleDao
import com.zalralio.main.db.dao.VoiceDao
import com.zalralio.main.db.table.AIRole
import com.zalralio.main.db.table.AIRoleTag
import com.zalralio.main.db.table.AIRoleTagRelation
import com.zalralio.main.db.table.MsgRecord
import com.zalralio.main.db.table.UserAIRole
import com.zalralio.main.db.table.Voice
import java.util.concurrent.Executors

/**
 * Raising the version to 8 needs a new entry here or an explicit Migration; otherwise Room fails
 * to open an existing version 7 database.
 */
@Database(
    entities = [
        AIRole::class,
        MsgRecord::class,
        UserAIRole::class,
        Voice::class,
        AIRoleTag::class,
        AIRoleTagRelation::class
    ], version = 7, autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6),
        AutoMigration(from = 6, to = 7,)
    ]
)
@TypeConverters(StringListConverter::class)
abstract class DTDatabase : RoomDatabase() {

    abstract fun msgRecordDao(): MsgRecordDao
    abstract fun aiRoleDao(): AIRoleDao
    abstract fun aiRoleSessionDao(): AIRoleSessionDao
    abstract fun aiRoleTagDao(): AIRoleTagDao
    abstract fun aiRoleTagRelationDao(): AIRoleTagRelationDao
    abstract fun userAIRoleDao(): UserAIRoleDao

    abstract fun voiceDao(): VoiceDao

    companion object {

        /**
         * Built on first access and reused after that; lazy's default synchronized mode stops two
         * threads from building it together. Calling createInstance directly still builds a
         * separate database object.
         */
        val instance: DTDatabase by lazy { createInstance() }

        @JvmStatic
        fun createInstance(): DTDatabase {
            val db = Room.databaseBuilder(
                App.instance,
                DTDatabase::class.java,
                "db_zalralio",
            )

            if (App.showLog) {
                db.setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                // A single thread keeps the log lines in the order the queries ran, and keeps the
                // logging off the query thread.
                val queryExecutor = Executors.newSingleThreadExecutor()
                db.setQueryCallback(showSqlLog, queryExecutor)
            }

            return db.build()
        }


    }
}

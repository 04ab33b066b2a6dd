/*
 * Inserts role-to-tag links into ai_role_tag_relation and skips any row that conflicts with an
 * existing one. The insert adapter holds the SQL and binds each entity's two ids.
 * insertOrIgnoreAll runs that adapter over the whole list through performSuspending.
 */
package com.zalralio.main.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zalralio.main.db.table.AIRoleTagRelation
import kotlin.reflect.KClass

public class AIRoleTagRelationDao_Impl(
    __db: RoomDatabase,
) : AIRoleTagRelationDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfAIRoleTagRelation:
        EntityInsertAdapter<AIRoleTagRelation> = object : EntityInsertAdapter<AIRoleTagRelation>() {
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `ai_role_tag_relation` (`role_id`,`tag_id`) VALUES (?,?)"

            // Binds roleId to parameter 1 and tagId to parameter 2, matching the column order in
            // the query.
            protected override fun bind(statement: SQLiteStatement,
                entity: AIRoleTagRelation) {
                statement.bindLong(1, entity.roleId)
                statement.bindLong(2, entity.tagId)
            }
        }

    /**
     * false asks for a writable connection and true wraps all the inserts in one transaction.
     */
    public override suspend fun insertOrIgnoreAll(tagRelations: List<AIRoleTagRelation>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfAIRoleTagRelation.insert(_connection, tagRelations)
        }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

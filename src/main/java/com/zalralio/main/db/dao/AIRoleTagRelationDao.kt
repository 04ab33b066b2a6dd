package com.zalralio.main.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.zalralio.main.db.table.AIRoleTagRelation

/**
 * Data access object for [AIRoleTagRelation] data.
 */
@Dao
public interface AIRoleTagRelationDao {
    /**
     * Insert the given AIRoleTagRelation data into the database.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public suspend fun insertOrIgnoreAll(tagRelations: List<AIRoleTagRelation>)
}

package com.zalralio.main.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.zalralio.main.db.result.AIRoleWithTags
import com.zalralio.main.db.table.AIRoleTag
import kotlinx.coroutines.flow.Flow

/**
 * Data access object for [AIRoleTag] data.
 */
@Dao
public interface AIRoleTagDao {
    /**
     * Insert the given AIRoleTag data into the database.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public suspend fun insertOrIgnore(tags: AIRoleTag)

    /**
     * Insert the given AIRoleTag data into the database.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public suspend fun insertOrIgnoreAll(tags: List<AIRoleTag>)

    /**
     * Insert the given AIRoleTag data into the database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public suspend fun insertOrReplaceAll(tags: List<AIRoleTag>)

    /**
     * Get all AI role tags from the database.
     */
    @Query(value = "select * from ai_role_tag")
    public fun getAllTagsFlow(): Flow<List<AIRoleTag>>

    /**
     * Get all AI role tags from the database.
     */
    @Query(value = "select * from ai_role_tag")
    public suspend fun getAllTags(): List<AIRoleTag>

    /**
     * Get an AI role with its tags from the database.
     */
    @Transaction
    @Query(value = "select * from ai_role where id = :roleId")
    public fun getAIRoleWithTagsFlow(roleId: Long): Flow<AIRoleWithTags?>

    /**
     * Delete the tag relations whose tag id is not in the given ids.
     */
    @Query(value = "delete from ai_role_tag_relation where tag_id not in (:tagIds)")
    public suspend fun deleteByTagIds(tagIds: List<Long>)

    /**
     * Delete the tags whose id is not in the given ids.
     */
    @Query(value = "delete from ai_role_tag where id not in (:tagIds)")
    public suspend fun deleteNotInRemoteTags(tagIds: List<Long>)

    /**
     * Delete the tags, and their relations, that are not in the given list.
     */
    @Transaction
    public suspend fun deleteNotExistTags(tags: List<AIRoleTag>) {
        // Relations are removed before their tags, inside the method's transaction. With an empty
        // list, SQLite treats `not in ()` as true for every row, so every relation is deleted.
        deleteByTagIds(tagIds = tags.map { it.id })
        // With the same ids, tags not in the list are deleted. An empty list removes every tag.
        deleteNotInRemoteTags(tagIds = tags.map { it.id })
    }
    /**
     * Insert or update the given AIRoleTag data in the database.
     */
    @Upsert
    public suspend fun upsertAll(tags: List<AIRoleTag>)
}

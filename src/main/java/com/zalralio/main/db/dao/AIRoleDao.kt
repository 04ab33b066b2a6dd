/*
 * Stores and reads AI role rows, with upserts that merge incoming roles into rows that already
 * exist rather than blindly overwriting them. An upsert first tries an ignoring insert, then reads
 * each conflicting stored row, merges it with the incoming role, and writes the result back with a
 * replacing insert.
 */
package com.zalralio.main.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zalralio.main.db.result.AIRoleImagesResult
import com.zalralio.main.db.table.AIRole
import com.zalralio.main.db.update.merge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Dao
interface AIRoleDao {

    /**
     * Returns one row id per input in the same order, with -1 wherever a conflict made the insert
     * skip that role.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnoreAll(aiRoles: List<AIRole>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnore(aiRole: AIRole): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceAll(aiRoles: List<AIRole>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceOne(aiRole: AIRole)

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from ai_role where id=:roleId")
    suspend fun queryAIRoleAsync(roleId: Long): AIRole?

    @Query("select * from ai_role where id=:roleId")
    fun queryAIRole(roleId: Long): Flow<AIRole>

    /**
     * Reads only the images column of every role, ordered by the stored classify text.
     */
    @Query("select images from ai_role order by classify asc")
    suspend fun queryHomePageImages():List<AIRoleImagesResult>

    @Transaction
    suspend fun upsertOne(aiRole: AIRole) {
        val rowId = insertOrIgnore(aiRole)
        // Any id other than -1 means the role was new, so there is nothing left to merge.
        if (rowId != -1L) return
        val oldItem = queryAIRoleAsync(aiRole.id)
        val newItem = oldItem.merge(aiRole)
        insertOrReplaceOne(newItem)
    }

    @Transaction
    suspend fun upsertAll(aiRoles: List<AIRole>) {
        withContext(Dispatchers.IO) {
            if (aiRoles.isEmpty()) return@withContext
            // The ids line up with aiRoles by index: ids [5, -1] mark only the second role as
            // already stored.
            val rowIds = insertOrIgnoreAll(aiRoles)
            val existed = buildList {
                rowIds.forEachIndexed { idx, rowId ->
                    if (rowId == -1L) add(aiRoles[idx])
                }
            }
            if (existed.isEmpty()) {
                return@withContext
            }
            // Each stored role is read and merged in its own async child; awaiting in list order
            // keeps mergedList aligned with existed.
            val deferredList = existed.map {
                async {
                    val oldItem = queryAIRoleAsync(it.id)
                    oldItem.merge(it)
                }
            }
            val mergedList = deferredList.map { it.await() }
            insertOrReplaceAll(mergedList)
        }
    }

    /**
     * Rows whose classify is null match neither this query nor the user-created one.
     */
    @Query("select * from ai_role where classify='DAILY'")
    fun queryDailyAiRoles(): Flow<List<AIRole>>

    @Query("select * from ai_role where classify='USER_CREATED'")
    fun queryUserCreatedAiRoles(): Flow<List<AIRole>>

    /**
     * 重置非远端列表中的分类为null
     * */
    @Query("update ai_role set classify = null where id not in (:ids)")
    suspend fun resetClassifyWhereNotInRemote(ids: List<Long>)

    /**
     * 更新 AI角色聊天建议
     * */
    @Query("update ai_role set talk_suggestion = :talkSuggestion where id = :roleId")
    suspend fun updateTalkSuggestion(roleId: Long, talkSuggestion: String?)
}

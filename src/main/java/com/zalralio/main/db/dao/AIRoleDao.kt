package com.zalralio.main.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zalralio.main.db.result.AIRoleImagesResult
import com.zalralio.main.db.table.AIRole
import com.zalralio.main.db.update.merge
import g2.K_2
import j2.i
import n2.d

@Dao
interface AIRoleDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnoreAll(aiRoles: List<AIRole>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnore(aiRole: AIRole): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceAll(aiRoles: List<AIRole>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceOne(aiRole: AIRole)

    @Query("select * from ai_role where id=:roleId")
    suspend fun queryAIRoleAsync(roleId: Long): AIRole?

    @Query("select * from ai_role where id=:roleId")
    fun queryAIRole(roleId: Long): i<AIRole?>

    @Query("select images from ai_role order by classify asc")
    suspend fun queryHomePageImages():List<AIRoleImagesResult>

    @Transaction
    suspend fun upsertOne(aiRole: AIRole) {
        val rowId = insertOrIgnore(aiRole)
        if (rowId != -1L) return
        val oldItem = queryAIRoleAsync(aiRole.id)
        val newItem = merge(oldItem, aiRole)
        insertOrReplaceOne(newItem)
    }

    @Transaction
    suspend fun upsertAll(aiRoles: List<AIRole>) {
        K_2.y(d.a) {
            if (aiRoles.isEmpty()) return@y
            val rowIds = insertOrIgnoreAll(aiRoles)
            val existed = buildList {
                rowIds.forEachIndexed { idx, rowId ->
                    if (rowId == -1L) add(aiRoles[idx])
                }
            }
            if (existed.isEmpty()) {
                return@y
            }
            val deferredList = existed.map {
                K_2.e(this, null, {
                    val oldItem = queryAIRoleAsync(it.id)
                    merge(oldItem, it)
                }, 3)
            }
            val mergedList = deferredList.map { it.await() }
            insertOrReplaceAll(mergedList)
        }
    }

    @Query("select * from ai_role where classify='DAILY'")
    fun queryDailyAiRoles(): i<List<AIRole>>

    @Query("select * from ai_role where classify='USER_CREATED'")
    fun queryUserCreatedAiRoles(): i<List<AIRole>>

    /**
     * 重置非远端列表中的分类为null
     * */
    @Query("update ai_role set classify = null where id not in (:ids)")
    suspend fun resetClassifyWhereNotInRemote(ids: List<Long>)

    /**
     * 更新 AI角色聊天建议
     * */
    @Query("update ai_role set talk_suggestion = :talkSuggestion where id = :roleId")
    suspend fun updateTalkSuggestion(roleId: Long, talkSuggestion: String)
}

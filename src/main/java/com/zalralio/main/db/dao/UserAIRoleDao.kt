/*
 * Reads and writes user_ai_role rows, looked up by user id and role id, that carry per-role
 * session data. Upserts first insert with IGNORE; a result of -1 marks a row that already exists,
 * which is read back, combined with the incoming row through merge and written again with REPLACE.
 * Session-clearing queries null session_id, last_msg and last_message_at and reset
 * session_top_up_at to 0 but keep the row.
 */
package com.zalralio.main.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.zalralio.main.db.table.UserAIRole
import com.zalralio.main.db.update.merge

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Dao
interface UserAIRoleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(userAIRole: UserAIRole)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnore(userAIRole: UserAIRole): Long

    @Query("select * from user_ai_role where user_id=:userId and role_id=:roleId")
    fun queryUserAIRoleFlow(userId: String?, roleId: Long): Flow<UserAIRole?>

    @Query("select * from user_ai_role where user_id=:userId and role_id=:roleId")
    suspend fun getByUserAndRoleId(userId: String, roleId: Long): UserAIRole?

    @Query("update user_ai_role set session_id = null, last_msg = null, last_message_at = null, session_top_up_at = 0 where user_id=:userId and role_id=:roleId")
    suspend fun deleteSession(userId: String, roleId: Long)


    /**
     * Counts only this user's rows whose session_id is set.
     */
    @Query("select count(*) from user_ai_role where user_id=:userId and session_id is not null")
    suspend fun getSessionsCount(userId: String): Int


    /// 服务端不存在的会话，且存在本地。清空本地全部关联角色的会话
    @Query("update user_ai_role set session_id = null, last_msg = null, last_message_at = null, session_top_up_at = 0 where user_id=:userId and session_id in (:sessionIds)")
    suspend fun deleteNotExistSessionInfo(userId: String, sessionIds: List<Long>)

    /// 不存在的会话
    @Query("select * from user_ai_role where user_id=:userId and session_id not in (:sessionIds)")
    suspend fun getNotExistSession(userId: String, sessionIds: List<Long>): List<UserAIRole>


    /**
     * Returns null both when no row matches and when the matching row has no session.
     */
    @Query("select session_id from user_ai_role where user_id=:userId and role_id=:roleId")
    suspend fun getSessionId(userId: String, roleId: Long): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceAll(userAIRoleList: List<UserAIRole>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnoreAll(userAIRoleList: List<UserAIRole>) : List<Long>

    @Transaction
    suspend fun upsertAll(userAIRoleList: List<UserAIRole>) {
        withContext(Dispatchers.IO) {
            // An empty list returns before any database call.
            if(userAIRoleList.isEmpty()) return@withContext
            val insertResults = insertOrIgnoreAll(userAIRoleList)
            //找出本地已存在、需要合并的
            val increaseUserAIRoles = mutableListOf<UserAIRole>()
            // Room returns one row id per input item in the same order, so the index maps each -1
            // (conflict, row skipped) back to its incoming item.
            insertResults.forEachIndexed { index, l ->
                if (l == -1L) {
                    increaseUserAIRoles.add(userAIRoleList[index])
                }
            }
            if(increaseUserAIRoles.isEmpty()) return@withContext
            // Each lookup and merge runs as a child coroutine of this withContext scope; awaiting
            // them in order keeps the merged list in input order.
            val tasks = increaseUserAIRoles.map {
                async {
                    val localUserAIRole = getByUserAndRoleId(it.userId, it.roleId)
                    localUserAIRole.merge(it)
                }
            }
            val toInsertList = tasks.map { it.await() }
            // REPLACE overwrites the existing rows with the merged values.
            insertOrReplaceAll(toInsertList)
        }

    }

    @Transaction
    suspend fun upsertOne(userAIRole: UserAIRole) {
        val i = insertOrIgnore(userAIRole)
        // A new row id means the insert went through, so there is nothing to merge.
        if (i != -1L) {
            //说明插入成功了。不需要更新
            return
        }
        // 说明本地已经存在该角色，需要对比更新
        val localUserAIRole = getByUserAndRoleId(userAIRole.userId, userAIRole.roleId)
        val toUpdateRole = localUserAIRole.merge(userAIRole)
        insertOrReplace(toUpdateRole)
    }
}

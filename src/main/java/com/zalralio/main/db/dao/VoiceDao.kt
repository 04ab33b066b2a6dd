/*
 * Room access to the voice table: bulk upsert, live lists filtered by the recommended flag or by
 * sex value 1 or 2, and deletes of all rows or of unlisted rows.
 */
package com.zalralio.main.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.zalralio.main.db.table.Voice

import kotlinx.coroutines.flow.Flow

@Dao
interface VoiceDao {

    @Upsert
    suspend fun upsertAll(voices: List<Voice>)

    @Query("select * from voice where recommended = 1")
    fun getRecommendedVoiceFlow(): Flow<List<Voice>>

    @Query("select * from voice where sex = 1")
    fun getMaleVoiceFlow(): Flow<List<Voice>>

    @Query("select * from voice where sex = 2")
    fun getFemaleVoiceFlow(): Flow<List<Voice>>

    @Query("delete from voice")
    suspend fun deleteAll()

    /**
     * With ids [1, 2] and stored ids 1 to 4, rows 3 and 4 are removed.
     */
    @Query("delete from voice where id not in (:ids)")
    suspend fun deleteNotInIds(ids: List<Long>)
}

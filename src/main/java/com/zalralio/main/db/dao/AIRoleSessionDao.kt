/*
 * Reads one user's chat sessions by joining that user's AI role link rows with the matching AI
 * role rows. Each result also carries a count of unread messages for that same user and role,
 * computed by a correlated subquery. Both queries return Flows that Room re-runs when the tables
 * they read change.
 */
package com.zalralio.main.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalralio.main.db.result.AIRoleSessionInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface AIRoleSessionDao {

    /**
     * 直接用 ROLE_ID 取出
     * */
    @Query(
        "\n" +
                "        SELECT \n" +
                "            u.*,\n" +
                "            r.*,\n" +
                "            (SELECT COUNT(*) FROM msg_record m WHERE m.role_id = u.role_id AND m.is_read = 0 AND m.user_id = u.user_id) as unread_count\n" +
                "        FROM user_ai_role u\n" +
                "        JOIN ai_role r ON u.role_id = r.id\n" +
                "        WHERE u.user_id = :userId \n" +
                "        AND u.role_id = :roleId \n" +
                "        "
    )
    /**
     * Room runs this read inside a database transaction.
     */
    @Transaction
    fun querySessionByIds(userId: String, roleId: Long): Flow<AIRoleSessionInfo?>

    /**
     * Only rows with a session_id are listed. Pinned sessions (session_top_up_at > 0) come first,
     * newest pin first, and then the rest follow by last_message_at, so pins at 30 and 10 precede
     * an unpinned row whose last message is at 99.
     */
    @Query(
        "\n" +
                "        SELECT \n" +
                "            u.*,\n" +
                "            r.*,\n" +
                "            (SELECT COUNT(*) FROM msg_record m WHERE m.role_id = u.role_id AND m.is_read = 0 AND m.user_id = u.user_id) as unread_count\n" +
                "        FROM user_ai_role u\n" +
                "        JOIN ai_role r ON u.role_id = r.id\n" +
                "        WHERE u.user_id = :userId AND u.session_id IS NOT NULL\n" +
                "        ORDER BY\n" +
                "            CASE WHEN u.session_top_up_at > 0 THEN 1 ELSE 0 END DESC,\n" +
                "            u.session_top_up_at DESC, \n" +
                "            u.last_message_at DESC\n" +
                "        "
    )
    @Transaction
    fun querySessionsWithInfo(userId: String?): Flow<List<AIRoleSessionInfo>>
}

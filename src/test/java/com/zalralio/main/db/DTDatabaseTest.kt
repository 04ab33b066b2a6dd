/*
 * Robolectric tests that check the app's Room DAOs and the upgrade of an old database file, each
 * test opening a fresh DTDatabase through its companion. open() stores the instance in db so that
 * close() can shut it after every test, even one whose assertion failed, and then stop Koin. The
 * role and msg helpers build rows with fixed defaults, so each test names only the fields its
 * assertions depend on. The stub server starts once per class, before any test opens the database.
 */
package com.zalralio.main.db

import android.database.sqlite.SQLiteDatabase
import com.zalralio.main.AppLauncher
import com.zalralio.main.db.converters.AiRoleClassify
import com.zalralio.main.db.table.AIRole
import com.zalralio.main.db.table.AIRoleTag
import com.zalralio.main.db.table.AIRoleTagRelation
import com.zalralio.main.db.table.MsgRecord
import com.zalralio.main.db.table.MsgSendStatus
import com.zalralio.main.db.table.UserAIRole
import com.zalralio.main.db.table.newMyTextMsg
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules of the app's DAOs that the home (J1), explore (J5), chat list (J9, J10) and chat (J12,
 * J13) screens rest on, and the migration of an old file; on the database DTDatabase's companion
 * opens under the app's Application.
 */
@RunWith(RobolectricTestRunner::class)
class DTDatabaseTest {
    /**
     * The one user id that msg rows carry and every session and message query passes, so rows from
     * all the helpers meet in the same queries.
     */
    private val user = "u1"
    /**
     * Null until a test calls open(), so close() has nothing to shut for a test that never opened
     * the database.
     */
    private var db: DTDatabase? = null

    /**
     * Goes through createInstance instead of building Room directly, so each test sees the same
     * database setup and migrations that the app uses.
     */
    private fun open(): DTDatabase = DTDatabase.createInstance().also { db = it }

    @After
    fun close() {
        db?.close()
        // Koin's global context stays started after a test, so it is stopped here to let the next
        // test start it again.
        stopKoin()
    }

    private fun role(id: Long, name: String, classify: AiRoleClassify?, width: Int = 300, images: List<String> = listOf("https://img/$id.png")) =
        AIRole(id, name, "about $name", images, 5, classify, 7, width, 400, 0, "2024-01-01", "2024-01-02")

    /**
     * By default a message is read, of type 1, replies to nothing, was sent successfully, and
     * belongs to user.
     */
    private fun msg(msgId: Long, roleId: Long, createdAt: Long, type: Int = 1, isRead: Boolean = true, replyId: Long = 0) =
        MsgRecord(msgId = msgId, roleId = roleId, speakerType = 1, type = type, content = "m$msgId", createdAt = createdAt,
            userId = user, isRead = isRead, replyId = replyId, isLock = 1, reply = null, videoTime = "", sendStatus = MsgSendStatus.Success)

    @Test
    fun homeRolesMergeOnUpsertAndWhatTheServerNoLongerListsGoes() = runBlocking {
        val db = open()
        val dao = db.aiRoleDao()
        // Role 1 and role 2 are DAILY and role 3 is USER_CREATED, so clearing classify shows up in
        // both filtered queries.
        dao.upsertAll(listOf(role(1, "A", AiRoleClassify.DAILY), role(2, "B", AiRoleClassify.DAILY), role(3, "C", AiRoleClassify.USER_CREATED)))
        // A partial copy of a stored role (a session list entry) keeps the stored fields.
        dao.upsertAll(listOf(role(1, "", null, width = 0, images = emptyList())))
        val merged = dao.queryAIRoleAsync(1)!!
        assertEquals(listOf("A", 300, listOf("https://img/1.png"), AiRoleClassify.DAILY),
            listOf(merged.name, merged.width, merged.images, merged.classify))

        // Only id 2 is still listed. The next two asserts show that role 1 has left the daily list
        // and role 3 the user-created list.
        dao.resetClassifyWhereNotInRemote(listOf(2))
        assertEquals(listOf(2L), dao.queryDailyAiRoles().first().map { it.id })
        assertEquals(emptyList<AIRole>(), dao.queryUserCreatedAiRoles().first())

        // Tags the server no longer lists go, with their relations.
        val tagDao = db.aiRoleTagDao()
        tagDao.upsertAll(listOf(AIRoleTag(10, "funny", 1, "", ""), AIRoleTag(11, "calm", 1, "", "")))
        db.aiRoleTagRelationDao().insertOrIgnoreAll(listOf(AIRoleTagRelation(1, 10), AIRoleTagRelation(1, 11)))
        // The kept list holds only tag 11, so tag 10 and its relation to role 1 are deleted and
        // role 1 keeps just "calm".
        tagDao.deleteNotExistTags(listOf(AIRoleTag(11, "calm", 1, "", "")))
        assertEquals(listOf("calm"), tagDao.getAIRoleWithTagsFlow(1).first()!!.tags.map { it.name })
    }

    @Test
    fun sessionListSortsPinnedFirstAndCountsUnread() = runBlocking {
        val db = open()
        db.aiRoleDao().upsertAll(listOf(role(1, "A", null), role(2, "B", null), role(3, "C", null)))
        val userDao = db.userAIRoleDao()
        // As the server's session list gives them: unpinned sessions carry 0.
        userDao.upsertAll(listOf(UserAIRole(user, 1, 11, sessionTopUpAt = 0), UserAIRole(user, 2, 12, sessionTopUpAt = 0), UserAIRole(user, 3, null)))
        val msgDao = db.msgRecordDao()
        // Role 1 gets two unread messages, and the later one, at 110, has type 2. That message is
        // what the session summary below shows as "[image]" at 110.
        msgDao.upsertAll(listOf(msg(101, 1, 100, isRead = false), msg(102, 1, 110, type = 2, isRead = false)))
        msgDao.upsertAll(listOf(msg(201, 2, 200)))

        var sessions = db.aiRoleSessionDao().querySessionsWithInfo(user).first()
        // Role 3 has no session; role 2 talked last.
        assertEquals(listOf(2L, 1L), sessions.map { it.aiRole.id })
        // Counts follow the sorted order: role 2's one message was read, and both of role 1's
        // messages are unread.
        assertEquals(listOf(0, 2), sessions.map { it.unreadCount })
        assertEquals("[image]" to 110L, sessions[1].userAIRole.lastMsg to sessions[1].userAIRole.lastMsgAt)

        // Pinning writes only session_top_up_at; the merge keeps the session and its summary.
        userDao.upsertOne(UserAIRole(user, 1, null, null, null, 5_000, null))
        sessions = db.aiRoleSessionDao().querySessionsWithInfo(user).first()
        // Role 1 now sorts first: its pin time of 5000 beats role 2's 0, even though role 2 talked
        // last.
        assertEquals(listOf(1L, 2L), sessions.map { it.aiRole.id })
        assertEquals(11L to "[image]", sessions[0].userAIRole.sessionId to sessions[0].userAIRole.lastMsg)

        // Marks every message of role 1 for this user as read, so the session's unread count drops
        // from 2 to 0.
        msgDao.setRoleMsgIsRead(user, 1)
        assertEquals(0, db.aiRoleSessionDao().querySessionByIds(user, 1).first()!!.unreadCount)
    }

    @Test
    fun theServersPageMergesIntoTheSentMessage() = runBlocking {
        val db = open()
        db.userAIRoleDao().upsertOne(UserAIRole(user, 1, 11))
        val msgDao = db.msgRecordDao()
        // The local insert returns the row id. The next line gives that row server id 1001, and
        // the line after gives it a voice file.
        val localId = msgDao.insertOrIgnore(newMyTextMsg(1, "hi", user, 0, null, 1))
        msgDao.updateMsgIdAndStatus(1001, MsgSendStatus.Success, localId)
        msgDao.setMsgVoicePath(localId, "/voice/1001.mp3")

        // The server's page holds the sent message again and the reply to it.
        msgDao.upsertAll(listOf(msg(1002, 1, 2_000, replyId = 1001), msg(1001, 1, 1_000).copy(speakerType = 2, content = "hi")))
        val messages = msgDao.queryCurrentSessionMsg(user, 1).first()
        // The newest message comes first: 1002 at 2000, then 1001 at 1000, and 1002's replyId
        // resolves to 1001 as its reply.
        assertEquals(listOf(1002L, 1001L), messages.map { it.msg.msgId })
        assertEquals(1001L, messages[0].reply?.msgId)
        // The server's copy of 1001 merged into the local row: the row id and voice path survive
        // the upsert.
        assertEquals(localId to "/voice/1001.mp3", messages[1].msg.id to messages[1].msg.voicePath)
    }

    @Test
    fun versionOneFileMigratesToSeven() = runBlocking {
        // The test builds a version 1 file by hand under the name that open() then reads, so
        // opening it must run the migrations.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("db_zalralio")
        file.parentFile!!.mkdirs()
        // use closes the raw handle before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `ai_role` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `images` TEXT NOT NULL, `message_count` INTEGER NOT NULL, `classify` TEXT, `voice_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE `msg_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg_id` INTEGER, `role_id` INTEGER NOT NULL, `speaker_type` INTEGER NOT NULL, `type` INTEGER NOT NULL, `content` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `reply_id` INTEGER NOT NULL, `is_lock` INTEGER NOT NULL, `reply` TEXT, `voice_path` TEXT)")
            old.execSQL("CREATE TABLE `user_ai_role` (`user_id` TEXT NOT NULL, `role_id` INTEGER NOT NULL, `session_id` INTEGER, `last_msg` TEXT, `last_message_at` INTEGER, `session_top_up_at` INTEGER, `is_favorite` INTEGER, PRIMARY KEY(`user_id`, `role_id`))")
            old.execSQL("CREATE UNIQUE INDEX `index_user_ai_role_user_id_role_id` ON `user_ai_role` (`user_id`, `role_id`)")
            old.execSQL("INSERT INTO ai_role VALUES (1, 'A', 'd', '[\"x\"]', 2, 'DAILY', 7)")
            old.execSQL("INSERT INTO msg_record (msg_id, role_id, speaker_type, type, content, created_at, user_id, is_read, reply_id, is_lock) VALUES (5, 1, 1, 1, 'old', 10, 'u1', 1, 0, 0)")
            old.version = 1
        }
        val db = open()
        val role = db.aiRoleDao().queryAIRoleAsync(1)!!
        // Version 1 kept images as JSON text, and the converter reads '["x"]' back as a list.
        assertEquals(listOf("x"), role.images)
        // Columns added by later versions come back with their defaults: width 0, no talk
        // suggestion, send status Success, an empty prompt and no send type.
        assertEquals(0, role.width)
        assertNull(role.talkSuggestion)
        val migrated = db.msgRecordDao().queryMsgRecordAsync(5)!!
        assertEquals(MsgSendStatus.Success, migrated.sendStatus)
        assertEquals("", migrated.prompt)
        assertNull(migrated.msgSendType)
        // The voice table exists after the upgrade and starts empty.
        assertTrue(db.voiceDao().getRecommendedVoiceFlow().first().isEmpty())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Runs once before any test in the class, since the class opens its database under the
            // app's Application.
            AppLauncher.startServer()
        }
    }
}

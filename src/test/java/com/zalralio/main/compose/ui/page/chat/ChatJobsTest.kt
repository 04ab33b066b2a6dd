package com.zalralio.main.compose.ui.page.chat

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.zalralio.main.App
import com.zalralio.main.AppLauncher
import com.zalralio.main.Membership
import com.zalralio.main.activity.MainActivity
import com.zalralio.main.bean.UserManager
import com.zalralio.main.db.DTDatabase
import com.zalralio.main.view.RequirePurchaseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.ChatBackend
import java.io.File

/** The chat list and chat screen jobs, from the app's start against the stand-in server. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    // Coroutines of composition scopes resume on the main thread, as in the app (the test's
    // default resumes them on whichever thread finished the awaited work, Room's included).
    @get:Rule
    val rule = createEmptyComposeRule(Dispatchers.Main)
    private val server get() = AppLauncher.server

    private lateinit var main: ActivityScenario<MainActivity>
    private fun back() = main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
    private val roles get() = server.data.getAsJsonArray("roles").map { it.asJsonObject }
    private val token get() = Membership.userBean!!.token!!

    /**
     * Robolectric keeps the app's singletons (database, signed-in guest) from test to test: each
     * test ends by removing its chats, here and on the server.
     */
    @After
    fun removeChats() {
        server.chat.busy = false
        if (Membership.isLogin()) {
            Regex("\"session_id\":(\\d+)").findAll(get("sessions")).forEach { post("delete-session", "id" to it.groupValues[1]) }
        }
        kotlin.concurrent.thread { DTDatabase.instance.clearAllTables() }.join()
        org.koin.core.context.stopKoin()
    }

    /** Starts the app and opens the chats tab. */
    private fun openChats() {
        main = AppLauncher.toMain(rule)
        AppLauncher.waitFor(rule, "the guest login") { Membership.isLogin() }
        rule.onNodeWithTag("navigation_item_1").performClick()
    }

    private fun waitFor(matcher: SemanticsMatcher) = wait(matcher.description) {
        rule.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitGone(matcher: SemanticsMatcher) = wait("no ${matcher.description}") {
        rule.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
    }

    private fun wait(what: String = "the condition", condition: () -> Boolean) = AppLauncher.waitFor(rule, what, condition)

    /** Random match from the empty chat list; returns the role the chat opened with. */
    private fun openRandomChat(prepare: () -> Unit = {}): com.google.gson.JsonObject {
        openChats()
        prepare()
        waitFor(hasText("Random match"))
        rule.onNodeWithText("Random match").performClick()
        wait { roles.any { rule.onAllNodesWithText(it["hello"].asString).fetchSemanticsNodes().isNotEmpty() } }
        return roles.first { rule.onAllNodesWithText(it["hello"].asString).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun send(text: String) {
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNode(hasSetTextAction()).performImeAction()
    }

    private fun post(path: String, vararg form: Pair<String, String>) = OkHttpClient().newCall(
        Request.Builder().url(server.link("chat-api.service.example", path)).header("Token", token)
            .post(FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()).build()
    ).execute().use { it.body!!.string() }

    private fun get(path: String) = OkHttpClient().newCall(
        Request.Builder().url(server.link("chat-api.service.example", path)).header("Token", token).build()
    ).execute().use { it.body!!.string() }

    @Test
    fun randomMatchOpensAChatWhereASentMessageGetsAReply() {
        openRandomChat()
        send("Tell me about dinosaurs")
        waitFor(hasText("Tell me about dinosaurs"))
        waitFor(hasText("Dinosaurs? That sounds interesting", substring = true))
    }

    @Test
    fun aChatIsPinnedToTheTopAndThenDeleted() {
        val first = openRandomChat()
        // A second chat, begun on the server as another device would; the list syncs it in.
        post("random")
        back()
        waitGone(hasText("made up by AI", substring = true))
        val names = roles.map { it["name"].asString }
        wait { names.count { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } == 2 }
        val firstName = first["name"].asString
        val other = names.first { it != firstName && rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        val bottom = listOf(firstName, other).maxBy { rule.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        rule.onNodeWithText(bottom).performSemanticsAction(SemanticsActions.OnLongClick)
        rule.onNodeWithText("Pin to top").performClick()
        wait {
            listOf(firstName, other).minBy { rule.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top } == bottom
        }
        rule.onNodeWithText(bottom).performSemanticsAction(SemanticsActions.OnLongClick)
        rule.onNodeWithText("Unpin").assertExists()
        rule.onNodeWithText("Delete").performClick()
        rule.onAllNodesWithText("Delete").onLast().performClick()
        waitGone(hasText(bottom))
        assertTrue(!get("sessions").contains("\"role_name\":\"$bottom\""))
    }

    @Test
    fun anOpeningSuggestionIsSentWhenTapped() {
        val role = openRandomChat()
        val suggestion = "Hi ${role["name"].asString}, how is your day going?"
        waitFor(hasText(suggestion))
        rule.onNodeWithText(suggestion).performClick()
        waitFor(hasText("Hello! I'm ${role["name"].asString}", substring = true))
        // Once the user has spoken, the suggestions are gone.
        waitGone(hasText(suggestion) and hasClickAction())
    }

    @Test
    fun anInspirationIsSentAndCountsAgainstTheFreeTrials() {
        val role = openRandomChat()
        // The text field's trailing icons: the photo request, then the AI suggestions.
        val left = UserManager.getAIReplyLastCount()
        rule.onNode(hasSetTextAction()).onChildren().filter(hasClickAction())[1].performClick()
        val first = "What would a ${role["occupation"].asString} say about"
        waitFor(hasText(first, substring = true))
        rule.onNode(hasText(first, substring = true)).performClick()
        waitFor(hasText(first, substring = true) and hasAnyAncestor(hasScrollToIndexAction()))
        assertEquals(left - 1, UserManager.getAIReplyLastCount())
    }

    @Test
    fun aMessageIsRepliedToCopiedAndDeleted() {
        val hello = openRandomChat()["hello"].asString
        val longPress = SemanticsActions.OnLongClick
        rule.onNodeWithText(hello).performSemanticsAction(longPress)
        rule.onNodeWithText("Reply").performClick()
        // The reply preview above the input shows the quoted message.
        wait { rule.onAllNodesWithText(hello).fetchSemanticsNodes().size == 2 }
        send("Why that?")
        val answer = "Good question about that!"
        waitFor(hasText(answer, substring = true))
        rule.onNode(hasText(answer, substring = true)).performSemanticsAction(longPress)
        rule.onNodeWithText("Copy").performClick()
        val clipboard = App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith(answer))
        rule.onNode(hasText(answer, substring = true)).performSemanticsAction(longPress)
        rule.onNodeWithText("Delete").performClick()
        waitGone(hasText(answer, substring = true))
        val session = Regex("\"session_id\":(\\d+)").find(get("sessions"))!!.groupValues[1]
        assertTrue(!get("messages?session_id=$session").contains(answer))
    }

    @Test
    fun olderMessagesLoadAsTheListScrollsUp() {
        val role = openRandomChat()
        back()
        waitGone(hasText("made up by AI", substring = true))
        // 120 more messages on the server, as written on another device: more than one page of
        // 100. This device forgets the chat's messages, so it pages them all in from the server.
        synchronized(server.chat) {
            val s = server.chat.user(token).sessions.values.single()
            val hello = s.messages.single()
            repeat(120) { s.messages += ChatBackend.Msg(hello.id + 10_000 + it, 2, 1, "Note number $it", hello.time + 1 + it, 0, null) }
        }
        runBlocking { DTDatabase.instance.msgRecordDao().deleteSession(Membership.userId!!, role["id"].asLong) }
        rule.onNodeWithText(role["name"].asString).performClick()
        waitFor(hasText("Note number 119"))
        wait("the first message") { runCatching { rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(role["hello"].asString)) }.isSuccess }
    }

    @Test
    fun aRoleMessageIsReadAloudFromAFileKeptForTheNextTime() {
        val role = openRandomChat()
        val speaker = hasClickAction() and hasAnySibling(hasText(role["hello"].asString))
        val trials = UserManager.ttsTrialCount
        // The speaker lies within the bubble's long-press area, which takes injected touches.
        rule.onNode(speaker, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        val voiceDir = File(App.instance.filesDir, "voice")
        wait { UserManager.ttsTrialCount > trials || ShadowToast.getTextOfLatestToast() != null }
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertEquals(1, voiceDir.listFiles()!!.size)
        rule.onNode(speaker, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick) // stops
        rule.onNode(speaker, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick) // plays the kept file
        rule.waitForIdle()
        assertEquals(1, voiceDir.listFiles()!!.size)
        assertEquals(trials + 1, UserManager.ttsTrialCount)
    }

    @Test
    fun aFlaggedWordIsRefusedAndAFailedSendIsRetried() {
        openRandomChat()
        send("Let's go to the casino")
        wait { ShadowToast.getTextOfLatestToast() == App.instance.getString(com.zalralio.main.R.string.content_sensitive) }
        // While the service is busy the send fails; once it answers again, retrying sends it.
        server.chat.busy = true
        send("Tell me about volcanoes")
        // The retry icon sits in the row of the bubble that holds the message.
        val retry = hasClickAction() and SemanticsMatcher("beside the message") { icon ->
            SemanticsActions.OnLongClick !in icon.config && icon.parent!!.children.any { bubble ->
                SemanticsActions.OnLongClick in bubble.config && icon.boundsInRoot.center.y in bubble.boundsInRoot.top..bubble.boundsInRoot.bottom &&
                    bubble.children.any { "Tell me about volcanoes" in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() }
            }
        }
        waitFor(retry)
        server.chat.busy = false
        rule.onNode(retry, useUnmergedTree = true).performClick()
        waitFor(hasText("Volcanoes? That sounds interesting", substring = true))
        assertTrue(rule.onAllNodes(retry, useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
    }

    /** The test (only) sets this guest to paid, with the stand-in's coins. */
    private fun becomeVip() {
        UserManager.updateVipState(true)
        UserManager.setUserCoins(server.chat.user(token).coins)
        wait { Membership.isVip() }
    }

    @Test
    fun aPhotoIsAskedForAndOpensZoomed() {
        openRandomChat()
        becomeVip()
        rule.onNode(hasSetTextAction()).onChildren().filter(hasClickAction())[0].performClick()
        rule.onNodeWithText("Show me a selfie").performClick()
        waitFor(hasText("Send me a selfie", substring = true))
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasSetTextAction())).onLast().performClick()
        // The role's picture arrives as a type 2 message; tapping it opens the zoom page.
        val image = SemanticsMatcher("a picture") {
            SemanticsActions.OnLongClick in it.config && SemanticsProperties.Text !in it.config
        }
        AppLauncher.waitFor(rule, "the picture") { rule.onAllNodes(image).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(image).performClick()
        waitGone(hasText("made up by AI", substring = true))
    }

    /** A free user past a limit is offered membership instead: read-aloud, inspirations, pictures. */
    @Test
    fun aFreeUserPastALimitIsOfferedMembership() {
        fun offered() = (ShadowDialog.getLatestDialog() as? RequirePurchaseDialog)?.takeIf { it.isShowing }?.type
        val role = openRandomChat {
            UserManager.ttsTrialCount = 3
            repeat(3) { UserManager.plusAIReplyCount() }
        }
        rule.onNode(hasClickAction() and hasAnySibling(hasText(role["hello"].asString)), useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        wait("the read-aloud offer") { offered() == 2 }
        ShadowDialog.getLatestDialog().dismiss()
        assertNull(File(App.instance.filesDir, "voice").listFiles())
        rule.onNode(hasSetTextAction()).onChildren().filter(hasClickAction())[1].performClick()
        wait("the inspiration offer") { offered() == 1 }
        ShadowDialog.getLatestDialog().dismiss()
        rule.onNode(hasSetTextAction()).onChildren().filter(hasClickAction())[0].performClick()
        rule.onNodeWithText("Show me a selfie").performClick()
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasSetTextAction())).onLast().performClick()
        wait("the picture offer") { offered() == 0 }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppLauncher.startServer()
        }
    }
}

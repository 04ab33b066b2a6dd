package com.zalralio.main.compose.ui.page.chat

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.zalralio.main.AppLauncher
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.activity.MainActivity
import com.zalralio.main.db.DTDatabase
import kotlinx.coroutines.Dispatchers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule

/**
 * The app started and the chats tab opened, against the stand-in server, with the helpers the chat
 * jobs' tests share. Each test class runs in its own JVM, so one class's players and singletons
 * never reach another's tests.
 */
@OptIn(ExperimentalTestApi::class)
abstract class ChatScreenTest {
    // Coroutines of composition scopes resume on the main thread, as in the app (the test's
    // default resumes them on whichever thread finished the awaited work, Room's included).
    @get:Rule
    val rule = createEmptyComposeRule(Dispatchers.Main)

    /** The chat page's AI disclaimer, shown while a chat is open. */
    protected val disclaimer = hasText("made up by AI", substring = true)
    protected val server get() = AppLauncher.server

    protected lateinit var main: ActivityScenario<MainActivity>
    protected fun back() = main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
    protected val roles get() = server.data.getAsJsonArray("roles").map { it.asJsonObject }
    protected val token get() = Membership.userBean!!.token!!

    /**
     * Robolectric keeps the app's singletons (database, signed-in guest) from test to test: each
     * test ends by closing the app (its view models stop syncing) and removing its chats, here and
     * on the server, so that the free user's chat limit never counts earlier tests' chats. Replies
     * still on their way are let in first, so that none lands in the next test's chats.
     */
    @After
    fun removeChats() {
        server.chat.busy = false
        wait("the replies on their way") { !server.chat.pushing }
        if (::main.isInitialized) main.close()
        if (Membership.isLogin()) {
            Regex("\"session_id\":(\\d+)").findAll(get("sessions")).forEach { post("delete-session", "id" to it.groupValues[1]) }
        }
        kotlin.concurrent.thread { DTDatabase.instance.clearAllTables() }.join()
        org.koin.core.context.stopKoin()
    }

    /** Starts the app and opens the chats tab. */
    protected fun openChats() {
        main = AppLauncher.toMain(rule)
        AppLauncher.waitFor(rule, "the guest login") { Membership.isLogin() }
        rule.onNodeWithTag("navigation_item_1").performClick()
    }

    protected fun waitFor(matcher: SemanticsMatcher) = wait(matcher.description) {
        rule.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    protected fun waitGone(matcher: SemanticsMatcher) = wait("no ${matcher.description}") {
        rule.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
    }

    protected fun wait(what: String = "the condition", condition: () -> Boolean) = AppLauncher.waitFor(rule, what, condition)

    /** Random match from the empty chat list; returns the role the chat opened with. */
    protected fun openRandomChat(prepare: () -> Unit = {}): com.google.gson.JsonObject {
        openChats()
        prepare()
        waitFor(hasText("Random match"))
        rule.onNodeWithText("Random match").performClick()
        wait { roles.any { rule.onAllNodesWithText(it["hello"].asString).fetchSemanticsNodes().isNotEmpty() } }
        return roles.first { rule.onAllNodesWithText(it["hello"].asString).fetchSemanticsNodes().isNotEmpty() }
    }

    protected fun send(text: String) {
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNode(hasSetTextAction()).performImeAction()
    }

    protected fun post(path: String, vararg form: Pair<String, String>) = OkHttpClient().newCall(
        Request.Builder().url(server.link("chat-api.service.example", path)).header("Token", token)
            .post(FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()).build()
    ).execute().use { it.body!!.string() }

    protected fun get(path: String) = OkHttpClient().newCall(
        Request.Builder().url(server.link("chat-api.service.example", path)).header("Token", token).build()
    ).execute().use { it.body!!.string() }

    /**
     * The guest becomes a member holding [coins] on the stand-in, as a paid order makes it; the app
     * reads both when it starts again (MainViewModel), and Mine shows them. Then the chat with
     * [role] is opened again from the chat list.
     */
    protected fun becomeMemberAndReopen(role: String, coins: Int = 0) {
        AppLauncher.paid(Membership.email!!, "101")
        server.chat.user(token).coins = coins
        main.close()
        main = AppLauncher.toMain(rule)
        rule.onNodeWithTag("navigation_item_3").performClick()
        waitFor(hasText(AppLauncher.text(R.string.expires_title), substring = true))
        waitFor(hasText("$coins"))
        rule.onNodeWithTag("navigation_item_1").performClick()
        wait("the chat with $role") { rule.onAllNodes(chatInList(role)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(chatInList(role)).performClick()
    }

    /** The chat list's row of the chat with [role] (the home page beside it shows roles' names too). */
    protected fun chatInList(role: String) = hasText(role) and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick)

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppLauncher.startServer()
        }
    }
}

package com.zalralio.main.compose.ui.page.main.home

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.performTextInput
import com.zalralio.main.AppLauncher
import com.zalralio.main.AppLauncher.text
import com.zalralio.main.Membership
import com.zalralio.main.compose.ui.page.main.chats.ChatsRepo
import com.zalralio.main.R
import com.zalralio.main.activity.MainActivity
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Base of the discover job tests: one test per class, as surefire gives each class a JVM of its
 * own and each test starts the app from its launcher against the stand-in server.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: Robolectric's default 320x470 leaves most role cards off screen.
@Config(qualifiers = "w360dp-h1000dp")
abstract class DiscoverJobTest {
    /** Effects run on a StandardTestDispatcher: a coroutine that a Room or network thread resumes goes on on the main thread, as on a device. */
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    lateinit var main: ActivityScenario<MainActivity>

    /** From the launcher to the home page, with the stand-in's roles shown and the privacy agreement accepted. */
    fun toHome() {
        main = AppLauncher.toMain(compose)
        waitFor("Aria")
        compose.mainClock.advanceTimeBy(1_500)
        waitFor(text(R.string.privacy_agreement_dialog_accept_btn_text))
        compose.onNodeWithText(text(R.string.privacy_agreement_dialog_accept_btn_text)).performClick()
    }

    /** Types [word] into the home search bar and presses the keyboard's search key. */
    fun search(word: String) {
        compose.onNode(hasSetTextAction()).performTextInput(word)
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.mainClock.advanceTimeBy(500)
    }

    /** The system back key. */
    fun pressBack() {
        main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /**
     * Waits in real time (up to 15 s) until [condition] holds, moving the test clock on with it so
     * that queued effects (a tab's scroll, a reply's continuation) run on the main thread.
     */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) {
                println(compose.onAllNodes(isRoot())[0].printToString(Int.MAX_VALUE))
                "timed out waiting for $what"
            }
            Thread.sleep(50)
            compose.mainClock.advanceTimeBy(50)
            compose.waitForIdle()
        }
    }

    fun waitFor(text: String) = waitUntil("\"$text\"") { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Clicks the main screen's navigation item [index] (0 home, 1 chats, 2 explore, 3 mine). */
    fun tab(index: Int) {
        compose.onNodeWithTag("navigation_item_$index").performClick()
        compose.mainClock.advanceTimeBy(1_000)
    }

    /** The signed-in (guest) user's state on the stand-in chat backend. */
    fun serverUser() = AppLauncher.server.chat.user(Membership.token)

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppLauncher.startServer()
        }
    }
}

/** J1: the home page lists the stand-in's daily featured roles, then the user-created ones. */
class HomeBrowseTest : DiscoverJobTest() {
    @Test
    fun homeListsTheDailyFeaturedAndTheUserCreatedRoles() {
        toHome()
        compose.onNodeWithText(text(R.string.home_daily_featured_title)).assertIsDisplayed()
        listOf("Aria", "Mira").forEach { compose.onNodeWithText(it).assertIsDisplayed() }
        waitUntil("Kai's card") {
            compose.onAllNodesWithText("Kai").fetchSemanticsNodes().isNotEmpty() ||
                compose.onNode(hasScrollToIndexAction()).performTouchInput { swipeUp() }.let { false }
        }
        compose.onNodeWithText(text(R.string.home_created_from_users_title)).assertIsDisplayed()
        compose.onNodeWithText("Kai").assertIsDisplayed()
        compose.onNodeWithText("Ren").assertExists()
    }
}

/** J2: a search lists the roles whose words match, and a hit opens a chat with that role. */
class HomeSearchTest : DiscoverJobTest() {
    @Test
    fun searchListsTheRolesThatMatchAndAHitOpensItsChat() {
        toHome()
        search("detective")
        waitUntil("search results") { compose.onAllNodes(isPopup()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isPopup())).assertCountEquals(1)
        compose.onNode(hasText("Mira") and hasAnyAncestor(isPopup())).performClick()
        waitFor("What does a detective do all day?")
        assertEquals(listOf("Mira"), serverUser().sessions.values.map { it.role.name })
    }
}

/** J2's rules: an empty word sends no search; a word without hits shows "No results", which opens nothing. */
class HomeSearchRulesTest : DiscoverJobTest() {
    @Test
    fun anEmptyWordSearchesNothingAndAWordWithoutHitsShowsNoResultsThatOpenNothing() {
        toHome()
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.waitForIdle()
        compose.onAllNodes(isPopup()).assertCountEquals(0)
        search("zebra")
        waitUntil("no result") { compose.onAllNodes(hasText(text(R.string.no_result)) and hasAnyAncestor(isPopup())).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(text(R.string.no_result)) and hasAnyAncestor(isPopup())).performClick()
        compose.waitForIdle()
        compose.onNode(hasSetTextAction()).assertTextEquals("zebra")
        assertEquals(0, serverUser().sessions.size)
    }
}

/** J3: a home role card starts a chat with its role (a session on the server) and opens it. */
class StartChatTest : DiscoverJobTest() {
    @Test
    fun aRoleCardStartsAChatWithThatRole() {
        toHome()
        compose.onNodeWithText("Aria").performClick()
        waitFor("Hi Aria, how is your day going?")
        assertEquals(listOf("Aria"), serverUser().sessions.values.map { it.role.name })
    }
}

/** J3's gate: a user without VIP who holds five sessions gets the purchase dialog, not a sixth chat. */
class StartChatLimitTest : DiscoverJobTest() {
    @Test
    fun aSixthChatWithoutVipAsksToBuyInstead() {
        toHome()
        // Five sessions made on the server, then synced by the chat list.
        val http = OkHttpClient()
        (2..6).forEach { id ->
            http.newCall(Request.Builder().url("${AppLauncher.server.url}/chat-api.service.example/chat?id=$id")
                .header("Token", Membership.token).build()).execute().close()
        }
        tab(1)
        // The count the gate reads; a name on screen may be a home card's.
        waitUntil("the five sessions synced") { runBlocking { ChatsRepo().getSessionsCount() } == 5 }
        tab(0)
        compose.onAllNodesWithText("Aria")[0].performClick()
        waitUntil("the purchase dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(serverUser().sessions.values.none { it.role.name == "Aria" })
    }
}

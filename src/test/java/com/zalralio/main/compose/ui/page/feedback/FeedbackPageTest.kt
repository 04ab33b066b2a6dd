package com.zalralio.main.compose.ui.page.feedback

import android.net.ConnectivityManager
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.zalralio.main.AppLauncher
import com.zalralio.main.AppLauncher.text
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.compose.ui.page.PHONE
import com.zalralio.main.compose.ui.page.openFromMine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.koin.core.context.stopKoin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J45: Mine -> Feedback: the message goes to the membership service stand-in as a "Feedback" event. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class FeedbackPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val submit get() = compose.onNode(hasText(text(R.string.submit)) and hasClickAction())
    private fun shown(id: Int) = compose.onAllNodesWithText(text(id)).fetchSemanticsNodes().isNotEmpty()

    /** J45: Mine -> Feedback: a message sent with the account's email reaches the server and closes the page. */
    @Test
    fun sendingFeedbackReachesTheServerAndClosesThePage() {
        openFromMine(compose, R.string.feedback)
        AppLauncher.waitForText(compose, text(R.string.we_are_always_looking_for_inspirations))
        // The email is the account's; the message is still empty, so nothing can be sent yet.
        assertTrue(compose.onAllNodes(hasText(Membership.email!!)).fetchSemanticsNodes().isNotEmpty())
        submit.assertIsNotEnabled()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("More voices, please")
        submit.assertIsEnabled().performClick()
        AppLauncher.waitFor(compose, "the page to close") { !shown(R.string.we_are_always_looking_for_inspirations) }
        assertEquals(text(R.string.report_successful), ShadowToast.getTextOfLatestToast())
        val sent = AppLauncher.server.account.events.last()
        assertEquals(listOf(Membership.email, "Feedback", "More voices, please"), listOf(sent["email"], sent["title"], sent["content"]))
    }

    /**
     * J45's rules: a blank email keeps Submit off, one the server refuses or no network sends
     * nothing and keeps the page, and leaving with a draft asks to discard it.
     */
    @Test
    fun blankOrRefusedEmailOrNoNetworkSendsNothingAndLeavingAsksToDiscard() {
        val main = openFromMine(compose, R.string.feedback)
        AppLauncher.waitForText(compose, text(R.string.we_are_always_looking_for_inspirations))
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("draft")
        // A blank email keeps the button off as well.
        compose.onAllNodes(hasSetTextAction())[1].performTextClearance()
        submit.assertIsNotEnabled()
        // The server refuses what isn't an email: the app says so and keeps the page and the draft.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("me at example")
        submit.performClick()
        AppLauncher.waitFor(compose, "the refusal") { ShadowToast.getTextOfLatestToast() == text(R.string.login_email_valid) }
        assertTrue(compose.onAllNodes(hasText("draft")).fetchSemanticsNodes().isNotEmpty())
        compose.onAllNodes(hasSetTextAction())[1].performTextClearance()
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("me@example.com")
        // Offline, sending only says it failed.
        val sent = AppLauncher.server.account.events.size
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        submit.performClick()
        assertEquals(text(R.string.report_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(sent, AppLauncher.server.account.events.size)
        main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        AppLauncher.waitForText(compose, text(R.string.discard_changes_and_go_back))
        compose.onNodeWithText(text(R.string.cancel)).performClick()
        assertTrue(shown(R.string.we_are_always_looking_for_inspirations))
        assertTrue(!shown(R.string.discard_changes_and_go_back))
        main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText(text(R.string.Delete)).performClick()
        AppLauncher.waitFor(compose, "the page to close") { !shown(R.string.we_are_always_looking_for_inspirations) }
        assertTrue(shown(R.string.feedback))
    }

    @After
    fun stopApp() = stopKoin()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppLauncher.startServer()
        }
    }
}

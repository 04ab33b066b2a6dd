package com.zalralio.main.compose.ui.page.main.report

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.zalralio.main.AppLauncher
import com.zalralio.main.AppLauncher.text
import com.zalralio.main.R
import com.zalralio.main.compose.ui.page.main.home.DiscoverJobTest
import com.zalralio.main.compose.ui.page.roledetail.openAria
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * Returns only once the report page's content label shows, so field lookups that follow find this
 * page's fields.
 */
private fun DiscoverJobTest.openReport() {
    openAria()
    compose.onNodeWithContentDescription("report").performClick()
    waitUntil("the report page") { onReportPage() }
}

/**
 * Substring match, so a node holding the label among other words counts; false once the page
 * closes, which the discard test waits on.
 */
private fun DiscoverJobTest.onReportPage() = compose.onAllNodesWithText(text(R.string.report_content), substring = true).fetchSemanticsNodes().isNotEmpty()

/**
 * Fields in screen order: 0 holds the role's name, 1 the content, 2 the email.
 */
private fun DiscoverJobTest.field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

/**
 * Needs the click action too, so a plain text node with the same words is never matched.
 */
private fun DiscoverJobTest.submit() = compose.onNode(hasText(text(R.string.submit)) and hasClickAction())

/** J8: the report page, opened from a role's details, sends the report and says so. */
class ReportTest : DiscoverJobTest() {
    @Test
    fun aReportOfTheRoleIsSentAndConfirmed() {
        openReport()
        field(0).assertTextContains("Aria")
        field(1).performTextInput("Rude replies")
        // Replacement clears whatever the field already holds before typing.
        field(2).performTextReplacement("me@example.com")
        submit().performClick()
        waitUntil("the report on the server") { AppLauncher.server.account.events.isNotEmpty() }
        // single() also fails if the report was sent more than once.
        val event = AppLauncher.server.account.events.single()
        // The content joins the role's name and the typed text with " : ", giving "Aria : Rude
        // replies".
        assertEquals(listOf("me@example.com", "Report", "Aria : Rude replies"), listOf(event["email"], event["title"], event["content"]))
        waitUntil("the success toast") { ShadowToast.getTextOfLatestToast() == text(R.string.report_successful) }
    }
}

/** J8's rules: no submit without content, and leaving asks first: cancel stays, delete goes back. */
class ReportRulesTest : DiscoverJobTest() {
    @Test
    fun anEmptyReportCannotBeSentAndLeavingAsksToDiscard() {
        openReport()
        submit().assertIsNotEnabled()
        // Spaces alone are still blank, so submit stays disabled; appending "x" gives "   x",
        // which enables it.
        field(1).performTextInput("   ")
        submit().assertIsNotEnabled()
        field(1).performTextInput("x")
        submit().assertIsEnabled()
        pressBack()
        waitFor(text(R.string.discard_changes_and_go_back))
        compose.onNodeWithText(text(R.string.cancel)).performClick()
        compose.waitForIdle()
        assertTrue(onReportPage())
        pressBack()
        waitFor(text(R.string.Delete))
        compose.onNodeWithText(text(R.string.Delete)).performClick()
        // Delete leaves without sending: the role's details show again and the server holds no
        // event.
        waitUntil("the role's details") { !onReportPage() }
        compose.onNodeWithText(text(R.string.chat)).assertExists()
        assertTrue(AppLauncher.server.account.events.isEmpty())
    }
}

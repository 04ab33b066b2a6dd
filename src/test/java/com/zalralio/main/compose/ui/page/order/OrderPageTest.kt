package com.zalralio.main.compose.ui.page.order

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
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

/** J42: Mine -> My orders, listing the account's orders from the membership service stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class OrderPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** J42: Mine -> My orders lists the account's paid orders, newest first, with their amounts and dates. */
    @Test
    fun myOrdersListsThePaidOrdersNewestFirst() {
        // The checkout stand-in never sells: the test marks two orders paid on the server.
        openFromMine(compose, R.string.my_order) {
            // The order marked second is the newer one, so newest first puts it above the other.
            AppLauncher.paid(Membership.email!!, "101")
            AppLauncher.paid(Membership.email!!, "201")
        }
        AppLauncher.waitForText(compose, "100 Coins")
        // single() fails unless each name appears exactly once.
        val names = listOf("100 Coins", "Monthly VIP").map { compose.onAllNodesWithText(it).fetchSemanticsNodes().single() }
        // A smaller top in root coordinates is higher on screen.
        assertTrue(names[0].boundsInRoot.top < names[1].boundsInRoot.top)
        assertTrue(compose.onAllNodesWithText("9.99 USD").fetchSemanticsNodes().isNotEmpty())
        // Two orders marked paid, so "Paid" shows exactly twice.
        assertTrue(compose.onAllNodesWithText("Paid").fetchSemanticsNodes().size == 2)
        val dates = compose.onAllNodes(hasText(text(R.string.order_date), substring = true)).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text].joinToString() }
        assertEquals(2, dates.size)
        // After the label, the text must be four digits, two and two joined by hyphens, then a
        // space and the rest; the text itself is the failure message.
        dates.forEach { assertTrue(it, it.removePrefix(text(R.string.order_date)).matches(Regex("\\d{4}-\\d{2}-\\d{2} .+"))) }
    }

    /** J42's paging: orders past the first page load when the list is scrolled down. */
    @Test
    fun ordersPastTheFirstPageLoadWhenTheListIsScrolledDown() {
        openFromMine(compose, R.string.my_order) {
            AppLauncher.paid(Membership.email!!, "201")
            // PAGE_SIZE newer orders fill the first page, pushing the one older order onto the
            // second.
            repeat(OrderViewModel.PAGE_SIZE) { AppLauncher.paid(Membership.email!!, "101") }
        }
        AppLauncher.waitForText(compose, "Monthly VIP")
        assertTrue(compose.onAllNodesWithText("100 Coins").fetchSemanticsNodes().isEmpty())
        AppLauncher.waitFor(compose, "the second page") {
            // The swipe runs on every check, so the list keeps scrolling until the next page's
            // order appears.
            compose.onNode(hasScrollAction()).performTouchInput { swipeUp() }
            compose.onAllNodesWithText("100 Coins").fetchSemanticsNodes().isNotEmpty()
        }
    }

    /**
     * Stops the Koin context so the next test's app start in this process begins with none.
     */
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

package com.zalralio.main.compose.ui.page.order

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import com.zalralio.main.AppLauncher
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.compose.ui.page.PHONE
import com.zalralio.main.compose.ui.page.openFromMine
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.koin.core.context.stopKoin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Mine -> My orders, listing the account's orders from the membership service stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class OrderPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun myOrdersListsThePaidOrdersNewestFirst() {
        // The checkout stand-in never sells: the test marks two orders paid on the server.
        openFromMine(compose, R.string.my_order) {
            AppLauncher.paid(Membership.email!!, "101")
            AppLauncher.paid(Membership.email!!, "201")
        }
        AppLauncher.waitForText(compose, "100 Coins")
        val names = listOf("100 Coins", "Monthly VIP").map { compose.onAllNodesWithText(it).fetchSemanticsNodes().single() }
        assertTrue(names[0].boundsInRoot.top < names[1].boundsInRoot.top)
        assertTrue(compose.onAllNodesWithText("9.99 USD").fetchSemanticsNodes().isNotEmpty())
        assertTrue(compose.onAllNodesWithText("Paid").fetchSemanticsNodes().size == 2)
    }

    @Test
    fun ordersPastTheFirstPageLoadWhenTheListIsScrolledDown() {
        openFromMine(compose, R.string.my_order) {
            AppLauncher.paid(Membership.email!!, "201")
            repeat(OrderViewModel.PAGE_SIZE) { AppLauncher.paid(Membership.email!!, "101") }
        }
        AppLauncher.waitForText(compose, "Monthly VIP")
        assertTrue(compose.onAllNodesWithText("100 Coins").fetchSemanticsNodes().isEmpty())
        AppLauncher.waitFor(compose, "the second page") {
            compose.onNode(hasScrollAction()).performTouchInput { swipeUp() }
            compose.onAllNodesWithText("100 Coins").fetchSemanticsNodes().isNotEmpty()
        }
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

package com.zalralio.main.compose.ui.page.product

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zalralio.main.AppLauncher
import com.zalralio.main.AppLauncher.text
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.compose.ui.page.PHONE
import com.zalralio.main.compose.ui.page.openFromMine
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J40: the product page for a subscriber. A class of its own: the VIP state lives in singletons that
 * outlast one test's app, and each test class runs in a fresh JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class ProductSubscriberTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun nodes(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes()
    private fun waitForRow(text: String) = AppLauncher.waitFor(compose, text) { nodes(text).isNotEmpty() }

    /**
     * J40 for a subscriber: the product page (Mine -> Upgrade) switches to the coin packs and buys
     * one through the checkout.
     */
    @Test
    fun aSubscriberCanSwitchToCoinPacksAndBuyOne() {
        // The checkout stand-in never sells: the test makes this guest a subscriber on the server,
        // and the app reads it when it starts again.
        val first = AppLauncher.toMain(compose)
        AppLauncher.waitFor(compose, "the guest account") { Membership.isLogin() }
        AppLauncher.paid(Membership.email!!, "101")
        first.close()
        openFromMine(compose, R.string.upgrade)
        waitForRow("Monthly VIP")
        assertTrue(nodes("100 Coins").isEmpty())
        compose.onNodeWithText(text(R.string.coin)).performClick()
        waitForRow("100 Coins")
        assertTrue(nodes("Monthly VIP").isEmpty())
        // The iCart channel has no Google Play subscription to cancel.
        assertTrue(nodes(text(R.string.how_to_cancel_subscript)).isEmpty())

        compose.onAllNodesWithText(text(R.string.subscribe)).onLast().performClick()
        var checkout: Intent? = null
        AppLauncher.waitFor(compose, "the checkout") { checkout = AppLauncher.nextStarted(); checkout != null }
        assertEquals("201", checkout!!.getStringExtra("url")!!.toHttpUrl().queryParameter("sku_id"))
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

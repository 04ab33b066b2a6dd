package com.zalralio.main.compose.ui.page.product

import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.zalralio.main.AppLauncher
import com.zalralio.main.AppLauncher.text
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.activity.WebActivity
import com.zalralio.main.compose.ui.page.PHONE
import com.zalralio.main.compose.ui.page.openFromMine
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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

/** Buying from the product page (Mine -> Subscribe) against the iCart checkout stand-in, which never sells. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class ProductPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    // A plan row merges its texts (name, prices) into one node.
    private fun nodes(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes()
    private fun waitForRow(text: String) = AppLauncher.waitFor(compose, text) { nodes(text).isNotEmpty() }

    /** Opens the product page, waits for the plans, taps Subscribe; returns the checkout it opened. */
    private fun buyFirstPlan(): Intent {
        openFromMine(compose, R.string.subscribe)
        waitForRow("Monthly VIP")
        // Coin packs are for subscribers: without VIP the page has no plan/coin switch.
        assertTrue(nodes(text(R.string.coin)).isEmpty())
        compose.onAllNodesWithText(text(R.string.subscribe)).onLast().performClick()
        var checkout: Intent? = null
        AppLauncher.waitFor(compose, "the checkout") { checkout = AppLauncher.nextStarted(); checkout != null }
        assertEquals(WebActivity::class.java.name, checkout!!.component!!.className)
        return checkout!!
    }

    @Test
    fun buyingTheMonthlyPlanOpensTheCheckoutAndLeavingItEndsUnpaid() {
        val checkout = buyFirstPlan()
        val url = checkout.getStringExtra("url")!!.toHttpUrl()
        assertEquals("101", url.queryParameter("sku_id"))
        // The checkout page comes from the stand-in, for this account.
        val web = ActivityScenario.launch<WebActivity>(checkout)
        web.onActivity {
            val loaded = shadowOf(it.findViewById<WebView>(R.id.webView)).lastLoadedUrl
            assertTrue(loaded, loaded.startsWith(AppLauncher.server.url + "/order-api.app.example/checkout"))
            // What the checkout page shows: this guest's order, unpaid.
            val page = OkHttpClient().newCall(Request.Builder().url(loaded).build()).execute().body!!.string()
            assertTrue(page, page.contains("Account: ${Membership.email}") && page.contains("<p id=\"status\">Unpaid</p>"))
        }
        web.close()
        compose.waitForIdle()
        // Nothing was paid: no success message, no VIP, and the page still offers the plans.
        assertNotEquals(text(R.string.payment_successful), ShadowToast.getTextOfLatestToast())
        assertFalse(Membership.isVip())
        assertTrue(nodes("Monthly VIP").isNotEmpty())
    }

    @Test
    fun manageSubscriptionOpensThePlayStoreSubscriptions() {
        val app = RuntimeEnvironment.getApplication()
        Membership.toGoogleSubscription(app)
        val intent = AppLauncher.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/account/subscriptions", intent.dataString)
        assertEquals("com.android.vending", intent.`package`)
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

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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J40: buying from the product page (Mine -> Subscribe) against the iCart checkout stand-in, which never sells. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class ProductPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    // A plan row merges its texts (name, prices) into one node.
    private fun nodes(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes()
    private fun waitForRow(text: String) = AppLauncher.waitFor(compose, text) { nodes(text).isNotEmpty() }

    /**
     * J40: Mine -> Subscribe -> the monthly plan opens the iCart checkout for its SKU, through the
     * server setting; leaving the checkout ends unpaid.
     */
    @Test
    fun buyingTheMonthlyPlanOpensTheCheckoutAndLeavingItEndsUnpaid() {
        openFromMine(compose, R.string.subscribe)
        waitForRow("Monthly VIP")
        // Coin packs are for subscribers: without VIP the page has no plan/coin switch.
        assertTrue(nodes(text(R.string.coin)).isEmpty())
        compose.onAllNodesWithText(text(R.string.subscribe)).onLast().performClick()
        var checkout: Intent? = null
        AppLauncher.waitFor(compose, "the checkout") { checkout = AppLauncher.nextStarted(); checkout != null }
        assertEquals(WebActivity::class.java.name, checkout!!.component!!.className)
        assertEquals("101", checkout!!.getStringExtra("url")!!.toHttpUrl().queryParameter("sku_id"))
        val web = ActivityScenario.launch<WebActivity>(checkout)
        web.onActivity {
            val loaded = shadowOf(it.findViewById<WebView>(R.id.webView)).lastLoadedUrl
            assertTrue(loaded, loaded.startsWith(AppLauncher.server.url + "/order-api.app.example/checkout"))
        }
        web.close()
        compose.waitForIdle()
        // Nothing was paid: no success message, no VIP, and the page still offers the plans.
        assertNotEquals(text(R.string.payment_successful), ShadowToast.getTextOfLatestToast())
        assertFalse(Membership.isVip())
        assertTrue(nodes("Monthly VIP").isNotEmpty())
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

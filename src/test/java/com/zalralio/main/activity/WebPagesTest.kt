package com.zalralio.main.activity

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.zalralio.main.AppLauncher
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
import org.robolectric.Shadows.shadowOf

/** J47: Mine -> Terms of Service opens WebActivity on the legal page, served by the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class WebPagesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * J47: Mine -> Terms of Service opens WebActivity on the terms, through the server setting; web
     * links load in it, other schemes go to their app, and back closes it.
     */
    @Test
    fun termsOfServiceShowsTheTermsPageAndOutsideLinksLeaveTheApp() {
        openFromMine(compose, R.string.terms_of_service)
        val open = AppLauncher.nextStarted()!!
        assertEquals(WebActivity::class.java.name, open.component!!.className)
        val page = AppLauncher.server.link("www.chat-app.example", "company/terms-of-service.html?from=android_app")
        ActivityScenario.launch<WebActivity>(open).onActivity {
            val web = it.findViewById<WebView>(R.id.webView)
            assertEquals(page, shadowOf(web).lastLoadedUrl)
            // Web links stay in the page; other schemes go to the app that handles them.
            val client = shadowOf(web).webViewClient
            assertTrue(client.shouldOverrideUrlLoading(web, request("https://www.chat-app.example/company/privacy-policy.html")))
            assertEquals(AppLauncher.server.link("www.chat-app.example", "company/privacy-policy.html"), shadowOf(web).lastLoadedUrl)
            assertTrue(client.shouldOverrideUrlLoading(web, request("mailto:help@chat-app.example")))
            val mail = AppLauncher.nextStarted()!!
            assertEquals(Intent.ACTION_VIEW, mail.action)
            assertEquals("mailto:help@chat-app.example", mail.dataString)
            it.findViewById<android.view.View>(R.id.iv_back)!!.performClick()
            assertTrue(it.isFinishing)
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

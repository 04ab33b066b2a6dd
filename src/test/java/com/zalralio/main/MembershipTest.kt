package com.zalralio.main

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zalralio.main.AppLauncher.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * J35's rule: the Mine tab refreshes the account, and when the account service no longer knows the
 * session (401, as after a password reset on another device) Membership signs the app out and the
 * main page takes the user to Login with a toast.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun aSessionTheServiceNoLongerKnowsSignsOutToTheLoginPage() {
        AppLauncher.toMain(compose)
        // The privacy agreement shows a second after the main page.
        compose.mainClock.advanceTimeBy(1_500)
        AppLauncher.waitForText(compose, text(R.string.privacy_agreement_dialog_accept_btn_text))
        compose.onNodeWithText(text(R.string.privacy_agreement_dialog_accept_btn_text)).performClick()
        // The guest signs in, and the VIP refresh that follows is answered while the session holds.
        AppLauncher.waitFor(compose, "the guest sign-in") {
            Membership.isLogin() && AppLauncher.server.served.any { it.endsWith("member/permissions") }
        }
        val server = AppLauncher.server
        synchronized(server.account) { server.account.account(Membership.email!!)!!.tokens.clear() }
        compose.onNodeWithTag("navigation_item_3").performClick()
        AppLauncher.waitForText(compose, text(R.string.continue_with_google))
        assertEquals(text(R.string.logout_out_toast), ShadowToast.getTextOfLatestToast())
        assertFalse(Membership.isLogin())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppLauncher.startServer()
        }
    }
}

/*
 * Drives the app through a first launch and then a relaunch, checking where the splash sends a new
 * user and a returning one. AppLauncher carries the flow: launchSplash gives back the intent the
 * splash moves on to, and nextStarted returns the next activity start the app asked for, or null
 * when there is none. Each intent is started with ActivityScenario, and the single compose rule
 * drives whichever activity is showing. UserManager's stored answers and agreement carry over from
 * the first launch to the relaunch.
 */
package com.zalralio.main.activity

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.zalralio.main.AppLauncher
import com.zalralio.main.AppLauncher.text
import com.zalralio.main.R
import com.zalralio.main.bean.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app started from its launcher with the manifest's Application, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The empty rule starts no activity itself; it works on whatever ActivityScenario launches
     * below.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun firstLaunchAsksGenderAndAgeThenLaterLaunchesGoStraightToTheMainScreen() {
        // On a first launch, nothing is stored yet, so the splash's next intent must target the
        // gender and age picker.
        val select = AppLauncher.launchSplash(compose)
        assertEquals(NewUserInfoSelectActivity::class.java.name, select.component?.className)
        ActivityScenario.launch<NewUserInfoSelectActivity>(select)
        // Continue stays disabled until both a gender and an age are chosen.
        compose.onNodeWithText(text(R.string.new_user_info_select_page_male)).performClick()
        compose.onNode(hasText(text(R.string.new_user_info_select_page_submit_btn_text)) and hasClickAction())
            .assertIsNotEnabled()
        // The app has started nothing since the splash's intent was taken, so a gender alone does
        // not move on.
        assertNull(AppLauncher.nextStarted())
        compose.onNodeWithText(text(R.string.new_user_info_select_page_female)).performClick()
        compose.onNodeWithText(text(R.string.new_user_info_select_page_age_18)).performClick()
        compose.onNodeWithText(text(R.string.new_user_info_select_page_submit_btn_text)).performClick()
        // Female and 18+ are the second and third choices, stored one-based.
        assertEquals(2, UserManager.gender)
        assertEquals(3, UserManager.age)
        val main = AppLauncher.nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component?.className)

        ActivityScenario.launch<MainActivity>(main)
        (0..3).forEach { compose.onNodeWithTag("navigation_item_$it").assertIsDisplayed() }
        // The home page shows the roles the stand-in serves.
        AppLauncher.waitForText(compose, "Aria")
        // The privacy agreement shows, a second after the main screen, until it is accepted.
        compose.mainClock.advanceTimeBy(1_500)
        // Advancing 1.5 s passes the one-second delay; waitForText then waits for the dialog's
        // button to appear.
        AppLauncher.waitForText(compose, text(R.string.privacy_agreement_dialog_accept_btn_text))
        compose.onNodeWithText(text(R.string.privacy_agreement_dialog_accept_btn_text)).performClick()
        assertTrue(UserManager.isAgreePrivacyPolicy)
        // With no node left holding the accept text, the dialog is gone once accepted.
        assertTrue(compose.onAllNodesWithText(text(R.string.privacy_agreement_dialog_accept_btn_text)).fetchSemanticsNodes().isEmpty())

        // On the relaunch, the stored choices make the splash target MainActivity directly.
        assertEquals(MainActivity::class.java.name, AppLauncher.launchSplash(compose).component?.className)
        assertFalse(UserManager.isFirstTimeLaunchApp())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppLauncher.startServer()
        }
    }
}

package com.zalralio.main.compose.ui.page

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.zalralio.main.AppLauncher
import com.zalralio.main.AppLauncher.text
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.activity.MainActivity
import com.zalralio.main.bean.UserManager

/** A phone-sized screen (Robolectric's default is smaller than the pages are laid out for). */
const val PHONE = "w411dp-h891dp"

/**
 * Starts the app to the main screen as a guest, accepts the privacy agreement, runs [whenSignedIn]
 * (e.g. to seed the server for this account), opens the Mine tab and taps the entry titled [title].
 */
fun openFromMine(compose: ComposeTestRule, title: Int, whenSignedIn: () -> Unit = {}): ActivityScenario<MainActivity> {
    val main = AppLauncher.toMain(compose)
    // The privacy agreement shows a second after the main screen until it has been accepted once.
    if (!UserManager.isAgreePrivacyPolicy) {
        compose.mainClock.advanceTimeBy(1_500)
        AppLauncher.waitForText(compose, text(R.string.privacy_agreement_dialog_accept_btn_text))
        compose.onNodeWithText(text(R.string.privacy_agreement_dialog_accept_btn_text)).performClick()
    }
    AppLauncher.waitFor(compose, "the guest account") { Membership.isLogin() }
    whenSignedIn()
    compose.onNodeWithTag("navigation_item_3").performClick()
    AppLauncher.waitForText(compose, text(title))
    val entry = compose.onNodeWithText(text(title))
    runCatching { entry.performScrollTo() } // the menu scrolls; the VIP card's button doesn't
    entry.performClick()
    compose.waitForIdle()
    return main
}

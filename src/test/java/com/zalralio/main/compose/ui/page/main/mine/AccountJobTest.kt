package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import com.zalralio.main.AppLauncher
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.activity.MainActivity
import com.zalralio.main.bean.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import googlelogin.DEVICE_ACCOUNT_EMAIL
import java.security.MessageDigest

/**
 * Jobs J30-J39, each from the app's start against the stand-in account service; one class a job,
 * as the app's state (signed-in account, settings) lives as long as the process. No class but
 * ResetPasswordTest sets a screen size: with one, a dialog holding a text field (the deletion code)
 * never gets idle under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AccountJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    protected lateinit var main: ActivityScenario<MainActivity>

    @After
    fun stop() {
        stopKoin()
    }

    /**
     * From the app's start (privacy accepted, guest signed in) to the Mine tab; the guest's email.
     * [whenSignedIn] runs once the guest is signed in, before Mine opens (to set the guest's state on the stand-in).
     */
    protected fun openMine(whenSignedIn: () -> Unit = {}): String {
        main = AppLauncher.toMain(compose)
        // The privacy agreement shows a second after the main page.
        compose.mainClock.advanceTimeBy(1_500)
        waitFor(text(R.string.privacy_agreement_dialog_accept_btn_text))
        tap(text(R.string.privacy_agreement_dialog_accept_btn_text))
        waitUntil("the guest sign-in") { Membership.email != null }
        whenSignedIn()
        compose.onNodeWithTag("navigation_item_3").performClick()
        return Membership.email!!.also { waitFor(it) }
    }

    protected fun openUserInfo(email: String) {
        compose.onNodeWithText(email).performClick()
        waitFor(text(R.string.personal_information))
    }

    protected fun logOut() {
        tap(text(R.string.login_out))
        tap(text(R.string.yes))
        waitFor(signedOutText())
    }

    /** "Log in" opens the start of the signed-out sentence. */
    protected fun openLogin() {
        compose.onNodeWithText(signedOutText()).performTouchInput { click(centerLeft + Offset(4f, 0f)) }
        waitFor(text(R.string.continue_with_google))
    }

    protected fun signedOutText() = text(R.string.please_login).format(text(R.string.log_in), text(R.string.sign_up))

    /** Waits until [email] is signed in and shown as text (not only typed into a field). */
    protected fun waitForSignedIn(email: String) {
        waitUntil("$email signed in") { Membership.email == email }
        waitUntil("$email shown") { compose.onAllNodes(hasText(email) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Signs up [email] with [password] from the login page; the new account is signed in. */
    protected fun signUp(email: String, password: String) {
        tap(text(R.string.sign_up))
        waitFor(text(R.string.signup_note))
        input(0, email)
        input(1, password)
        input(2, password)
        tap(text(R.string.sign_up))
    }

    /** Taps the innermost clickable showing [text] (a screen that clears focus on a tap is clickable too). */
    protected fun tap(text: String) = compose.onAllNodes(hasText(text) and hasClickAction()).onLast().performClick()

    protected fun input(index: Int, value: String) = compose.onAllNodes(hasSetTextAction())[index].performTextInput(value)

    protected fun waitFor(text: String) = AppLauncher.waitForText(compose, text)

    protected fun waitUntil(what: String, condition: () -> Boolean) = AppLauncher.waitFor(compose, what, condition)

    protected fun text(id: Int) = AppLauncher.text(id)

    protected fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppLauncher.startServer()
        }
    }
}

/** J38 (log out, back to the signed-out Mine tab), then J30 (log in with email and password). */
class LogInTest : AccountJobTest() {
    @Test
    fun logOutThenLogInWithEmailAndPassword() {
        val email = openMine()
        openUserInfo(email)
        logOut()
        assertNull(Membership.email)
        openLogin()
        input(0, "nobody@example.com")
        // The password every guest once shared; this guest has its own.
        input(1, "a123456")
        tap(text(R.string.login))
        waitFor(text(R.string.login_email_no_exist))
        compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
        input(0, email)
        tap(text(R.string.login))
        waitFor(text(R.string.please_enter_the_correct_password))
        compose.onAllNodes(hasSetTextAction())[1].performTextClearance()
        input(1, UserManager.guestPassword)
        tap(text(R.string.login))
        waitForSignedIn(email)
    }
}

/** J31: the device's Google account signs in, with an account of its own on the service. */
class GoogleSignInTest : AccountJobTest() {
    @Test
    fun continueWithGoogleSignsInWithTheDevicesAccount() {
        openUserInfo(openMine())
        logOut()
        openLogin()
        tap(text(R.string.continue_with_google))
        waitForSignedIn(DEVICE_ACCOUNT_EMAIL)
        assertEquals(setOf("google:$DEVICE_ACCOUNT_EMAIL"), AppLauncher.server.account.account(DEVICE_ACCOUNT_EMAIL)!!.providers)
    }
}

/** J32: the Google account's email has an email account first: the link pages bind them with its password. */
class LinkGoogleSignInTest : AccountJobTest() {
    @Test
    fun googleSignInIsLinkedToTheEmailAccountOfItsEmailWithItsPassword() {
        openUserInfo(openMine())
        logOut()
        openLogin()
        signUp(DEVICE_ACCOUNT_EMAIL, "a123456")
        waitForSignedIn(DEVICE_ACCOUNT_EMAIL)
        openUserInfo(DEVICE_ACCOUNT_EMAIL)
        logOut()
        openLogin()
        tap(text(R.string.continue_with_google))
        waitFor(text(R.string.please_enter_an_account_email_you_want_to_bind))
        input(0, DEVICE_ACCOUNT_EMAIL)
        tap(text(R.string.next))
        waitFor(text(R.string.to_ensure_the_security_of_your_account_please_enter_the_password_of_the_account_email_to_confirm_the_binding))
        input(0, "b123456")
        tap(text(R.string.next))
        waitFor(text(R.string.please_enter_the_correct_password))
        compose.onNode(hasSetTextAction()).performTextClearance()
        input(0, "a123456")
        tap(text(R.string.next))
        waitUntil("the main screen") { compose.onAllNodesWithTag("navigation_item_3").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("navigation_item_3").performClick()
        waitForSignedIn(DEVICE_ACCOUNT_EMAIL)
        assertTrue("google:$DEVICE_ACCOUNT_EMAIL" in AppLauncher.server.account.account(DEVICE_ACCOUNT_EMAIL)!!.providers)
    }
}

/** J33 */
class SignUpTest : AccountJobTest() {
    @Test
    fun signUpWithEmail() {
        val email = openMine()
        openUserInfo(email)
        logOut()
        openLogin()
        signUp(email, "b123456")
        waitFor(text(R.string.login_email_exists))
        compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
        input(0, "new.user@example.com")
        tap(text(R.string.sign_up))
        waitForSignedIn("new.user@example.com")
    }
}

/** J34 (on a taller screen: the page's submit button lies below the default one). */
@Config(qualifiers = "w411dp-h891dp")
class ResetPasswordTest : AccountJobTest() {
    @Test
    fun resetAForgottenPassword() {
        val email = openMine()
        openUserInfo(email)
        logOut()
        openLogin()
        tap(text(R.string.login_forgot_password))
        waitFor(text(R.string.reset_psw))
        input(0, email)
        tap(text(R.string.get))
        waitUntil("the code toast") { ShadowToast.getTextOfLatestToast() == text(R.string.code_will_send) }
        val code = AppLauncher.server.account.lastCode(email, 1)!!
        input(1, "x$code")
        input(2, "b123456")
        input(3, "b123456")
        tap(text(R.string.submit))
        waitUntil("the wrong-code toast") { ShadowToast.getTextOfLatestToast() == text(R.string.error_code) }
        compose.onAllNodes(hasSetTextAction())[1].performTextClearance()
        input(1, code)
        tap(text(R.string.submit))
        waitFor(text(R.string.continue_with_google))
        assertEquals(text(R.string.your_password_has_been_changed_please_login_again), ShadowToast.getTextOfLatestToast())
        assertEquals(md5("b123456"), AppLauncher.server.account.account(email)!!.password)
    }
}

/** J35: Mine shows the signed-in account, the coins the service holds for it, and the VIP card for a free user. */
class MineTabTest : AccountJobTest() {
    @Test
    fun mineTabShowsTheSignedInAccountItsCoinsAndTheVipCard() {
        val email = openMine { AppLauncher.server.chat.user(Membership.token).coins = 25 }
        waitFor("25")
        compose.onNodeWithText(email).assertExists()
        compose.onNodeWithText(text(R.string.subscribe)).assertExists()
    }
}

/** J36 (the account's details show its names from the service), then J37 (edit the first name). */
class EditNameTest : AccountJobTest() {
    @Test
    fun accountDetailsShowTheAccountsNameAndItsFirstNameIsEdited() {
        val email = openMine { synchronized(AppLauncher.server.account) { AppLauncher.server.account.account(Membership.email!!)!!.firstName = "Ann" } }
        openUserInfo(email)
        waitFor("Ann")
        tap(text(R.string.first_name))
        waitFor(text(R.string.save))
        compose.onNode(hasSetTextAction()).performTextReplacement("Bea")
        tap(text(R.string.save))
        waitFor(text(R.string.personal_information))
        waitFor("Bea")
        assertEquals("Bea", AppLauncher.server.account.account(email)!!.firstName)
    }
}

/** J39 */
class DeleteAccountTest : AccountJobTest() {
    @Test
    fun deleteTheAccountWithTheCodeSentToItsEmail() {
        val email = openMine()
        openUserInfo(email)
        tap(text(R.string.delete_account))
        tap(text(R.string.next))
        waitFor(text(R.string.confirm_your_account_email))
        tap(text(R.string.get))
        waitUntil("the deletion code") { AppLauncher.server.account.lastCode(email, 2) != null }
        val code = AppLauncher.server.account.lastCode(email, 2)!!
        input(0, "x$code")
        tap(text(R.string.confirm))
        waitFor(text(R.string.code_is_incorrect_please_enter_the_verification_code_received_by_your_email))
        compose.onNode(hasSetTextAction()).performTextClearance()
        input(0, code)
        tap(text(R.string.confirm))
        waitFor(text(R.string.your_account_has_been_successfully_deleted))
        tap(text(R.string.ok))
        waitFor(signedOutText())
        assertNull(AppLauncher.server.account.account(email))
    }
}

/** J39's rule: rights still held are told before the deletion goes on, and a subscription stops it. */
class DeleteAccountWithRightsTest : AccountJobTest() {
    @Test
    fun oneTimeRightsAreToldFirstAndASubscriptionStopsTheDeletion() {
        val email = openMine()
        openUserInfo(email)
        AppLauncher.paid(email, "201")
        tap(text(R.string.delete_account))
        tap(text(R.string.next))
        waitFor(text(R.string.your_account_still_has_valid_rights))
        tap(text(R.string.next))
        waitFor(text(R.string.confirm_your_account_email))
        tap(text(R.string.cancel))

        AppLauncher.paid(email, "101")
        tap(text(R.string.delete_account))
        tap(text(R.string.next))
        waitFor(text(R.string.your_account_still_has_valid_rights))
        assertTrue(compose.onAllNodes(hasText(text(R.string.next)) and hasClickAction()).fetchSemanticsNodes().isEmpty())
        tap(text(R.string.cancel))
        assertNull(AppLauncher.server.account.lastCode(email, 2))
    }
}

package com.zalralio.main

import android.content.Intent
import android.os.Looper
import app.payment.ActionType
import com.zalralio.kidsguard.net.ServerSetting
import com.zalralio.kidsguard.net.util.EncryptedUtil
import com.zalralio.main.activity.WebActivity
import com.zalralio.main.bean.UserManager
import com.zalralio.main.config.Constant
import com.zalralio.main.repo.PermissionRepo
import com.zalralio.main.repo.UserCoinRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Sign-in, VIP and coins, and the iCart purchase through Membership and its client, from the guest the app signs in at start, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MembershipTest {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun guestSignUpAndEmailLogin() = runBlocking {
        waitUntil { Membership.isLogin() }
        val guest = UserManager.guestEmail!!
        assertEquals(guest, Membership.email)
        assertNotNull(server.account.account(guest))

        val account = Membership.account
        assertEquals(200, account.signUp("ann@example.com", md5("secret1"), "", Constant.fromSite).code)
        waitUntil { Membership.email == "ann@example.com" }
        assertEquals(406, account.signUp("ann@example.com", md5("other1"), "", Constant.fromSite).code)

        val deviceId = UserManager.deviceId
        assertEquals(409, account.updateUserInfo(guest, md5("wrong1"), deviceId).code)
        assertEquals(410, account.updateUserInfo("bob@example.com", md5("a123456"), deviceId).code)
        assertEquals("ann@example.com", Membership.email)
        assertEquals(200, account.updateUserInfo(guest, md5("a123456"), deviceId).code)
        waitUntil { Membership.email == guest }
    }

    @Test
    fun passwordResetEndsTheOldSession() = runBlocking {
        waitUntil { Membership.isLogin() }
        val email = Membership.email!!
        val account = Membership.account
        val invalid = CoroutineScope(Dispatchers.Unconfined).async { Membership.loginInvalidEvent.first() }
        assertEquals(200, account.sendVerificationCode(email, ActionType.FORGET_PASSWORD, email).code)
        val code = server.account.lastCode(email, ActionType.FORGET_PASSWORD.code)!!
        assertEquals(421, account.api.resetPassword(email, "9$code", md5("secret2"), account.clientId, "d", account.clientId, "phone-app").code)
        assertEquals(200, account.api.resetPassword(email, code, md5("secret2"), account.clientId, "d", account.clientId, "phone-app").code)

        // The service no longer knows the token: the client signs out and Membership says so.
        assertEquals(401, account.fetchMemberInfo().code)
        waitUntil { !Membership.isLogin() && invalid.isCompleted }
        assertEquals(LoginInvalidEvent.LoginInvalid, invalid.await())
        assertEquals(200, account.updateUserInfo(email, md5("secret2"), UserManager.deviceId).code)
        waitUntil { Membership.isLogin() }
    }

    @Test
    fun vipAndCoinRefreshAndAnUnpaidICartPurchase() = runBlocking {
        waitUntil { Membership.isLogin() }
        val email = Membership.email!!
        assertTrue(UserCoinRepo().refreshUserCoin().isSuccess)
        waitUntil { runBlocking { UserManager.userCoinsFlow.first() } == server.data["coins"].asInt }
        assertTrue(PermissionRepo().refreshVipState().isSuccess)
        assertFalse(UserManager.vipState.first())

        val account = Membership.account
        val sku = account.api.getSkuList(account.clientId, account.clientId, 4).data!!.first { it.licenseID == "1" }
        val purchase = async(Dispatchers.IO) { Membership.membershipClient.store.payViaIcart(sku.buyList[0].buyUrl) }
        var started: Intent? = null
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
        val checkout = started!!
        assertEquals(WebActivity::class.java.name, checkout.component!!.className)
        val url = checkout.getStringExtra("url")!!.toHttpUrl()
        assertEquals(listOf(sku.skuID, "USD", "YOUR_PRODUCT_ID", Constant.fromSite, "web"),
            listOf("sku_id", "currency", "pid", "custom", "tpcp").map { url.queryParameter(it) })
        // The checkout stand-in shows the order for this account, unpaid; leaving it ends the wait with no buyer.
        val page = OkHttpClient().newCall(Request.Builder().url(ServerSetting.url(url.toString())).build()).execute().body!!.string()
        assertTrue(page.contains("Account: $email") && page.contains("Unpaid"))
        Robolectric.buildActivity(WebActivity::class.java, checkout).create().destroy()
        assertEquals("", purchase.await())
        assertTrue(PermissionRepo().refreshVipState().isSuccess)
        assertFalse(UserManager.vipState.first())

        // Only a paid order (here set paid by the test: the checkout never sells) makes the account VIP.
        AppLauncher.paid(email, sku.skuID)
        assertTrue(PermissionRepo().refreshVipState().isSuccess)
        waitUntil { Membership.isVip() }
    }

    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer().start()
            System.setProperty("zalralio.server", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("zalralio.server")
            server.shutdown()
        }

        fun md5(text: String) = EncryptedUtil.md5(text)!!

        /** Runs the main looper until the condition holds (15 s at most). */
        fun waitUntil(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 15_000
            var met = condition()
            while (!met && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                met = condition()
            }
            assertTrue("condition not met in time", met)
        }
    }
}

package app.payment

import android.os.Looper
import android.util.Base64
import app.order.AddGPrefix
import app.order.ApiClient
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MembershipClientTest {
    private lateinit var server: StubServer
    private lateinit var client: ApiClient
    private val checkouts = ArrayList<Pair<String, CompletableDeferred<String>>>()
    private val repo get() = client.sessionManager

    @Before
    fun start() {
        server = StubServer().start()
        System.setProperty("zalralio.server", server.url)
        client = ApiClient(
            RuntimeEnvironment.getApplication(), "YOUR_PRODUCT_ID", "https://account-api.app.example/", AddGPrefix,
            { url, deferred -> checkouts += url to deferred }, { "device-1" }
        )
        // The stores live as long as the process; each test starts signed out.
        runBlocking { client.authService.saveAll() }
    }

    @After
    fun stop() {
        System.clearProperty("zalralio.server")
        server.shutdown()
    }

    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun signUpAndPasswordLogin() = runBlocking {
        val signUp = repo.signUp("ann@example.com", md5("secret1"), "", "site")
        assertEquals(200, signUp.code)
        val user = repo.userPrefs.first()!!
        assertEquals(signUp.data!!.token, user.token)
        assertEquals(406, repo.signUp("ann@example.com", md5("other"), "", "site").code)

        assertEquals(409, repo.updateUserInfo("ann@example.com", md5("wrong"), "device-1").code)
        assertEquals(410, repo.updateUserInfo("bob@example.com", md5("secret1"), "device-1").code)
        assertEquals(user, repo.userPrefs.first())

        val login = repo.updateUserInfo("ann@example.com", md5("secret1"), "device-1")
        assertEquals(200, login.code)
        assertEquals(login.data!!.token, repo.userPrefs.first()!!.token)
        // The client fetches the member of each new user by itself.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ann@example.com", repo.fetchMemberInfo().data!!.email)
        assertEquals("ann@example.com", repo.memberPrefs.first()!!.email)
    }

    @Test
    fun iCartPurchaseThatIsNotPaidGrantsNothing() = runBlocking {
        repo.signUp("ann@example.com", md5("secret1"), "", "site")
        val sku = repo.api.getSkuList(repo.clientId, client.appId, 4).data!!.first { it.licenseID == "1" }
        val purchase = async(Dispatchers.IO) { client.store.payViaIcart(sku.buyList[0].buyUrl) }
        while (checkouts.isEmpty()) Thread.sleep(10)
        val (url, deferred) = checkouts.single()
        assertTrue(url.startsWith(sku.buyUrl + "&currency=USD&language=EN&uc_signal="))
        val signal = xorDecode(url.substringAfter("uc_signal="))
        assertTrue(signal, signal.contains("\"email\":\"ann@example.com\""))
        // The checkout page never reports a purchase; closing it completes the wait with no email.
        deferred.complete("")
        assertEquals("", purchase.await())
        assertEquals(emptyList<Any>(), repo.api.fetchPermissions(repo.clientId, 1, client.deviceType).data)
        assertNull(repo.memberPrefs.first()?.permission)
    }

    @Test
    fun passwordResetEndsTheOldSession() = runBlocking {
        repo.signUp("ann@example.com", md5("secret1"), "", "site")
        val states = ArrayList<LoginState>()
        repo.loginStateListener = { states += it }
        assertEquals(200, repo.sendVerificationCode("ann@example.com", ActionType.FORGET_PASSWORD, "ann@example.com").code)
        val code = server.account.lastCode("ann@example.com", ActionType.FORGET_PASSWORD.code)!!
        assertEquals(421, repo.api.resetPassword("ann@example.com", "x$code", md5("secret2"), repo.clientId, "d", client.appId, "phone-app").code)
        assertEquals(200, repo.api.resetPassword("ann@example.com", code, md5("secret2"), repo.clientId, "d", client.appId, "phone-app").code)

        assertEquals(401, repo.fetchMemberInfo().code)
        assertEquals(listOf(LoginState.LOGIN_INVALID), states)
        // The client signs out on its main scope.
        for (i in 0 until 500) {
            if (repo.userPrefs.first() == null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNull(repo.userPrefs.first())
        assertEquals(200, repo.updateUserInfo("ann@example.com", md5("secret2"), "device-1").code)
    }

    private fun xorDecode(s: String): String {
        val key = md5("xor-key-placeholder").toByteArray()
        val d = Base64.decode(s, Base64.NO_WRAP)
        return String(ByteArray(d.size) { (d[it].toInt() xor key[it % key.size].toInt()).toByte() })
    }
}

package com.zalralio.kidsguard.net

import app.logging.ApplicationHolder
import com.zalralio.kidsguard.net.client.newFastJsonRetrofit
import com.zalralio.kidsguard.net.client.newMoshiRetrofit
import com.zalralio.kidsguard.net.ws.WSManager
import com.zalralio.kidsguard.net.ws.WSResp
import com.zalralio.kidsguard.net.ws.WsData
import com.zalralio.main.api.AccountApi
import com.zalralio.main.api.CommonApi
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.http.GET
import stubs.server.StubServer

/** The app's clients against the stand-in server, reached through the zalralio.server setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApplication::class)
class NetworkClientsTest {
    private lateinit var server: StubServer

    interface LegalPages {
        @GET("company/privacy-policy.html")
        suspend fun privacyPolicy(): String
    }

    @Before
    fun startServer() {
        server = StubServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.url)
    }

    @After
    fun stopServer() {
        WSManager.close()
        System.clearProperty(ServerSetting.PROPERTY)
        server.shutdown()
    }

    private val commonApi
        get() = newMoshiRetrofit(ApplicationHolder.getApplication(), "https://lac-api.example/")
            .create(CommonApi::class.java)

    @Test
    fun moshiClientGetsTypedVoices() = runBlocking {
        val voices = commonApi.getVoices(langId = 1)
        assertEquals(200, voices.code)
        assertTrue(voices.data!!.isNotEmpty())
        assertTrue(voices.data!!.all { it.langId == 1L && it.showName.isNotEmpty() })
    }

    @Test
    fun fastJsonClientGetsTypedGuest() = runBlocking {
        val guest = newFastJsonRetrofit(ApplicationHolder.getApplication(), "https://accountapi.provider.example")
            .create(AccountApi::class.java)
            .reportAndCreateGuest("net-test-device", "en", "google", "200553")
        assertTrue(guest.isSuccess)
        assertEquals(1, guest.data.is_create)
        assertTrue(guest.data.tourists_code.startsWith("G"))
    }

    @Test
    fun serverErrorComesBackAsTheErrorEnvelope() = runBlocking {
        var error: Pair<Int, String>? = null
        commonApi.getVoiceLink(langId = 1, voice = "nobody")
            .success { throw AssertionError("no voice link expected") }
            .error { code, msg -> error = code to msg }
        assertEquals(404 to "Voice not found", error)
    }

    @Test
    fun stringConverterTakesWhatFastJsonDeclines() = runBlocking {
        val page = newFastJsonRetrofit(ApplicationHolder.getApplication(), "https://www.chat-app.example/")
            .create(LegalPages::class.java).privacyPolicy()
        assertTrue(page, page.startsWith("<html>") && "Privacy" in page)
    }

    @Test
    fun websocketMessagePushedByTheServerArrivesOnTheFlow() = runBlocking {
        WSManager.open(NetTestApplication.TOKEN, "1")
        val chat = OkHttpClient.Builder().addInterceptor(ServerSetting).build()
        fun post(path: String, form: FormBody?) = chat.newCall(
            Request.Builder().url("https://chat-api.service.example/$path").header("Token", NetTestApplication.TOKEN)
                .apply { if (form != null) post(form) }.build()
        ).execute().use { it.body!!.string() }
        val sessionId = Regex("\"session_id\":(\\d+)").find(post("chat?id=1", null))!!.groupValues[1]
        // The socket opens asynchronously; a message sent before it is open gets no push, so send again.
        var received: WSResp? = null
        for (attempt in 1..10) {
            val next = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(1500) { WSManager.websocketMessageFlow.first() } }
            post("send-message", FormBody.Builder().add("session_id", sessionId).add("content", "hello there")
                .add("reply_id", "0").add("type", "1").build())
            received = runCatching { next.await() }.getOrNull()
            if (received != null) break
        }
        val text = received as WsData.Text
        assertEquals(1L, text.roleId)
        assertTrue(text.text, text.text.startsWith("Hello! I'm Aria"))
    }
}

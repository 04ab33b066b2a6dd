/*
 * Drives the app's client against a MockWebServer and checks that an HTTP error, an empty body, a
 * dead server and an expired token each come back as an envelope with a code and message. The
 * expired token also triggers one logout on the test Application.
 */
package com.zalralio.kidsguard.net.interceptor

import app.logging.ApplicationHolder
import com.zalralio.kidsguard.net.NetTestApplication
import com.zalralio.kidsguard.net.ServerSetting
import com.zalralio.main.R
import com.zalralio.main.api.zalraLioApi
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * How answers that are no good reach the callers of the app's own client (zalraLioApi, the chat
 * API every job's screens load from): always as the envelope, never as an exception.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApplication::class)
class ResponseInterceptorTest {
    private val server = MockWebServer()
    private val app get() = ApplicationHolder.getApplication() as NetTestApplication

    @Before
    fun start() {
        server.start()
        // Pointing ServerSetting at the mock server sends the client's requests there; stop clears
        // the property again.
        System.setProperty(ServerSetting.PROPERTY, server.url("/").toString())
    }

    @After
    fun stop() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.shutdown()
    }

    private fun home() = runBlocking { zalraLioApi.getHomeData() }

    @Test
    fun httpErrorsAndEmptyBodiesBecomeErrorCodes() {
        // MockWebServer answers in enqueue order: the first call gets the 500, and the next two
        // get the empty body and the JSON literal null.
        server.enqueue(MockResponse().setResponseCode(500).setBody("oops"))
        server.enqueue(MockResponse().setBody(""))
        server.enqueue(MockResponse().setBody("null"))
        val httpError = home()
        assertEquals(500 to app.getString(R.string.INTERNAL_SERVER_ERROR), httpError.code to httpError.msg)
        repeat(2) {
            val empty = home()
            // An empty body and null both come out as code 16 with the NULL_DATA text.
            assertEquals(16 to app.getString(R.string.NULL_DATA), empty.code to empty.msg)
        }
    }

    @Test
    fun unreachableServerIsANetworkError() {
        // With the server already down the connection fails, yet home() returns code 12 instead of
        // throwing.
        server.shutdown()
        val failed = home()
        assertEquals(12 to app.getString(R.string.NETWORK_ERROR), failed.code to failed.msg)
    }

    @Test
    fun expiredTokenLogsOutAndPassesTheAnswerOn() {
        server.enqueue(MockResponse().setBody("""{"code":50004,"msg":"token expired","data":null}"""))
        val expired = home()
        assertEquals(50004 to "token expired", expired.code to expired.msg)
        assertEquals(1, app.logouts)
        // The signed-in headers went with the request.
        val sent = server.takeRequest()
        assertEquals(NetTestApplication.TOKEN, sent.getHeader("Token"))
        assertEquals("net-test-device", sent.getHeader("Device-Code"))
        assertEquals("1", sent.getHeader("language"))
    }
}

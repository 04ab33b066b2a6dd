/*
 * Runs WSManager against a MockWebServer socket that pushes two frames on open. It collects the
 * first two items of websocketMessageFlow and checks that both arrive, in order, as WsError.
 */
package com.zalralio.kidsguard.net.ws

import android.app.Application
import com.zalralio.kidsguard.net.ServerSetting
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The chat jobs' error path (J12, J19): a pushed frame that carries no usable message becomes a
 * WsError (WebsocketMessage.parse2WSResp), which the app never stores as a message; the chat page
 * shows the picture-failure toast instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WSManagerTest {
    private val server = MockWebServer()

    @After
    fun stop() {
        // WSManager is a shared object, so it is closed after each test before the server shuts
        // down.
        WSManager.close()
        System.clearProperty(ServerSetting.PROPERTY)
        server.shutdown()
    }

    @Test
    fun framesWithoutAMessageBecomeErrors() = runBlocking {
        val frames = listOf(
            """{"type":"message","data":{"session_id":3,"type":1,"content":"no id","time":100,"is_lock":0}}""",
            """{"type":"error","data":{"code":3,"type":2,"content":"","time":100,"is_lock":0}}""",
        )
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                frames.forEach { webSocket.send(it) }
            }

            // Answering the client's close with code 1000 lets the socket finish closing when
            // WSManager.close runs.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
            }
        }))
        server.start()
        // The property is set before open, so the connection goes to the mock server.
        System.setProperty(ServerSetting.PROPERTY, server.url("/").toString())
        // UNDISPATCHED starts collecting before open is called, so the collector is already
        // listening when the frames are pushed. take ends the collection after two items, and the
        // 5 s timeout fails the test instead of hanging.
        val received = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeout(5000) { WSManager.websocketMessageFlow.take(frames.size).toList() }
        }
        WSManager.open("t0k3n", "2")
        // The message frame has no id and gives UNKNOWN_WS_ERROR; the error frame carries code 3
        // and is expected as GEN_IMAGE_ERROR_COINS_NOT_ENOUGH.
        assertEquals(listOf(WsError(UNKNOWN_WS_ERROR), WsError(GEN_IMAGE_ERROR_COINS_NOT_ENOUGH)), received.await())
    }
}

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

/** How WSManager reads what the server pushes: each frame becomes WsData or WsError. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WSManagerTest {
    private val server = MockWebServer()

    @After
    fun stop() {
        WSManager.close()
        System.clearProperty(ServerSetting.PROPERTY)
        server.shutdown()
    }

    @Test
    fun framesBecomeDataOrErrors() = runBlocking {
        val frames = listOf(
            """{"type":"message","data":{"id":7,"session_id":3,"role_id":2,"type":2,"content":"https://img/x.png","time":100,"is_lock":1,"prompt":"a cat"}}""",
            """{"type":"message","data":{"session_id":3,"type":1,"content":"no id","time":100,"is_lock":0}}""",
            """{"type":"error","data":{"code":3,"type":2,"content":"","time":100,"is_lock":0}}""",
            """{"type":"message","data":"not an object"}""",
        )
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                frames.forEach { webSocket.send(it) }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
            }
        }))
        server.start()
        System.setProperty(ServerSetting.PROPERTY, server.url("/").toString())
        val received = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeout(5000) { WSManager.websocketMessageFlow.take(frames.size).toList() }
        }
        WSManager.open("t0k3n", "2")
        assertEquals(
            listOf(
                WsData.Image(msgId = 7, roleId = 2, url = "https://img/x.png", prompt = "a cat", time = 100, isLock = 1, replyId = 0, reply = null),
                WsError(UNKNOWN_WS_ERROR),
                WsError(GEN_IMAGE_ERROR_COINS_NOT_ENOUGH),
            ),
            received.await().take(3),
        )
        assertEquals(UNKNOWN_WS_ERROR, (received.await()[3] as WsError).code)
        val request = server.takeRequest()
        assertEquals("/chat-api.service.example/ws?token=t0k3n&language=2", request.path)
    }
}

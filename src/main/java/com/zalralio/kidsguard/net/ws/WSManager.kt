package com.zalralio.kidsguard.net.ws

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.zalralio.kidsguard.net.client.WebSocketClient
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Fallback code when a websocket message has no usable payload or error code.
 */
const val UNKNOWN_WS_ERROR = -1L

const val GEN_IMAGE_ERROR_COINS_NOT_ENOUGH = 3L

/**
 * The app's one websocket. open() connects with the user's token and language (closing any earlier
 * socket); every text frame the server pushes is read as a WebsocketMessage and emitted on
 * websocketMessageFlow as WsData, or WsError when it carries no usable message. The code names no
 * websocket URL, so it is the chat API host's /ws.
 */
object WSManager {
    private const val URL = "wss://chat-api.service.example/ws"

    private val gson = Gson()
    private val messages = MutableSharedFlow<WSResp>(extraBufferCapacity = 64)
    val websocketMessageFlow: SharedFlow<WSResp> = messages.asSharedFlow()

    private var webSocket: WebSocket? = null

    private val listener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val resp = try {
                gson.fromJson(text, WebsocketMessage::class.java).parse2WSResp()
            } catch (e: JsonParseException) {
                WsError(UNKNOWN_WS_ERROR, e.message)
            }
            messages.tryEmit(resp)
        }
    }

    @Synchronized
    fun open(token: String, languageId: String) {
        close()
        webSocket = WebSocketClient.getSharedClient()
            .newConnect("$URL?token=$token&language=$languageId", listener)
    }

    @Synchronized
    fun close() {
        webSocket?.close(1000, null)
        webSocket = null
    }
}

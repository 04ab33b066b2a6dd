/*
 * Keeps one lazily built OkHttp client and opens websocket connections through it, so every
 * connection shares its timeouts, ping interval and the ServerSetting interceptor. The companion
 * holds a single lazily made instance for shared use.
 */
package com.zalralio.kidsguard.net.client

import com.zalralio.kidsguard.net.ServerSetting
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

open class WebSocketClient() {
    /**
     * 懒加载创建的 websocket client
     */
    val mClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .readTimeout((5).toLong(), TimeUnit.SECONDS)
            .writeTimeout((5).toLong(), TimeUnit.SECONDS)
            .connectTimeout((15).toLong(), TimeUnit.SECONDS)
            .pingInterval((5).toLong(), TimeUnit.SECONDS)
            .addInterceptor(ServerSetting)
            .build()
    }

    /**
     * 新建一个 WebSocket 连接
     *
     * @param url      连接地址
     * @param listener WebSocketListener
     * @return WebSocket
     */
    fun newConnect(url: String, listener: WebSocketListener): WebSocket {
        val request: Request =
            Request.Builder().get().url(url).build()
        return mClient.newWebSocket(request, listener)
    }

    companion object {
        private val shared by lazy { WebSocketClient() }

        /** The one client the app's websocket (WSManager) connects through. */
        @JvmStatic
        fun getSharedClient(): WebSocketClient = shared
    }
}

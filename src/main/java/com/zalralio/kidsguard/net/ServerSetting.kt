package com.zalralio.kidsguard.net

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The server setting: when the system property `zalralio.server` is set (e.g. http://127.0.0.1:PORT),
 * every absolute URL `https://HOST/PATH?Q` goes to `${zalralio.server}/HOST/PATH?Q` instead
 * (`wss://` to `ws://`). When it is unset, URLs stay as written. As an interceptor it is added to
 * every OkHttpClient the app builds; [url] is for pages and downloads opened outside OkHttp.
 */
object ServerSetting : Interceptor {
    const val PROPERTY = "zalralio.server"

    @JvmStatic
    fun url(url: String): String {
        val server = System.getProperty(PROPERTY)?.trimEnd('/')
        if (server.isNullOrEmpty() || url.startsWith(server)) return url
        val socket = url.startsWith("ws:", true) || url.startsWith("wss:", true)
        val parsed = (if (socket) "http" + url.substringAfter(':').let { ":$it" } else url)
            .toHttpUrlOrNull() ?: return url
        val target = StringBuilder(if (socket) server.replaceFirst("http", "ws") else server)
            .append('/').append(parsed.host).append(parsed.encodedPath)
        parsed.encodedQuery?.let { target.append('?').append(it) }
        parsed.encodedFragment?.let { target.append('#').append(it) }
        return target.toString()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = url(request.url.toString())
        return chain.proceed(request.newBuilder().url(target).build())
    }
}

package app.interceptor

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every membership request to the configured account host (the client's own base URL is
 * only the SDK default) and signs it with the user's token in the Token header, when there is one.
 */
class TokenInterceptor(
    private val tokenSupplier: () -> String,
    private val baseUrlProvider: () -> HttpUrl,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = baseUrlProvider()
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        val builder = request.newBuilder().url(url)
        val token = tokenSupplier()
        if (token.isNotEmpty()) builder.header("Token", token)
        return chain.proceed(builder.build())
    }
}

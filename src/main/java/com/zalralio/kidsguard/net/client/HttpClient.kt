/*
 * Top-level helpers that build a Retrofit instance, or an API proxy of type T, with either a
 * FastJson or a lenient Moshi converter. Each path goes through newRetrofit, which makes a fresh
 * OkHttp client from newOkHttpClient with the default TLS setup, a 60 s timeout, the request and
 * response interceptors, ServerSetting and optional body logging. Nothing is cached, so every call
 * builds a new client. The inline reified variants take the application from ApplicationHolder and
 * pass T's class to Retrofit.create.
 */
package com.zalralio.kidsguard.net.client

import app.logging.ApplicationHolder
import com.dravorix.utils.BaseApplication
import com.zalralio.kidsguard.net.FastJsonConverterFactory
import com.zalralio.kidsguard.net.ServerSetting
import com.zalralio.kidsguard.net.StringConverterFactory
import com.zalralio.kidsguard.net.interceptor.RequestInterceptor
import com.zalralio.kidsguard.net.interceptor.ResponseInterceptor
import com.zalralio.kidsguard.net.ssl.HttpsConfigInterface
import com.zalralio.kidsguard.net.ssl.IgnoreHttpsConfig
import com.zalralio.kidsguard.net.util.sMoshi
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import app.layout.AppLogger
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import converter.moshi.MoshiConverterFactory

fun newFastJsonRetrofit(application: BaseApplication, baseUrl: String): Retrofit {
    // Only the converter is overridden; TLS config and timeout stay at newOkHttpClient's defaults.
    return newRetrofit(baseUrl, application, converter = FastJsonConverterFactory.create())
}

inline fun <reified T> newFastJsonRetrofitApi(baseUrl: String): T {
    return newFastJsonRetrofit(
        ApplicationHolder.getApplication(),
        baseUrl
    ).create(T::class.java)
}

fun newMoshiRetrofit(application: BaseApplication, baseUrl: String): Retrofit {
    // asLenient lets Moshi accept non-strict JSON, and this path uses sMoshi, unlike newRetrofit's
    // default, which builds a plain Moshi.
    return newRetrofit(
        baseUrl,
        application,
        converter = MoshiConverterFactory.create(sMoshi).asLenient()
    )
}

inline fun <reified T> newMoshiRetrofitApi(baseUrl: String): T {
    return newMoshiRetrofit(
        ApplicationHolder.getApplication(),
        baseUrl
    ).create(T::class.java)
}

/**
 * Builds the OkHttpClient: the platform's certificate and hostname checks and a 60 s timeout by default,
 * with RequestInterceptor and ResponseInterceptor added,
 * and body logging when BaseApplication.showLog is set.
 *
 * @param application the application Context
 * @param config the SSL socket factory, trust manager and hostname verifier
 * @param timeout the connect, call, read and write timeout in milliseconds
 */
private fun newOkHttpClient(
    application: BaseApplication,
    config: HttpsConfigInterface = IgnoreHttpsConfig(),
    timeout: Long = 60 * 1000
): OkHttpClient {
    var builder = OkHttpClient.Builder()
    if (config !is IgnoreHttpsConfig) {
        builder.sslSocketFactory(
            config.providerSSLSocketFactory(),
            config.providerTrustManager()
        )
            .hostnameVerifier(config.providerHostNameVerifier())
    }
    // Interceptors run in the order they are added: RequestInterceptor, ResponseInterceptor,
    // ServerSetting, then the logger when enabled, so the logger sees each request after the first
    // three have handled it.
    builder = builder
        .connectTimeout(timeout, TimeUnit.MILLISECONDS)
        .callTimeout(timeout, TimeUnit.MILLISECONDS)
        .readTimeout(timeout, TimeUnit.MILLISECONDS)
        .writeTimeout(timeout, TimeUnit.MILLISECONDS)
        .addInterceptor(RequestInterceptor(application))
        .addInterceptor(ResponseInterceptor(application))
        .addInterceptor(ServerSetting)
    // showLog is read only while a client is being built, so it must be set before a Retrofit is
    // created for that client's traffic to be logged.
    if (BaseApplication.showLog) {
        var logger = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                AppLogger.log(12, message, "http_logging")
            }
        })
        // BODY logs the headers and full bodies of both requests and responses.
        logger.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(logger)
    }
    return builder.build()

}

private fun newRetrofit(
    baseUrl: String,
    application: BaseApplication,
    converter: Converter.Factory =
        MoshiConverterFactory.create(Moshi.Builder().build())
): Retrofit {
    var default = Retrofit.Builder()
    default.baseUrl(baseUrl)
    // Each Retrofit gets its own new OkHttpClient, so separate instances share no connection pool.
    default.client(newOkHttpClient(application))
    default.addConverterFactory(converter)
    default.addConverterFactory(StringConverterFactory())
    return default.build()
}

/*
 * Builds the OkHttp client and Retrofit instance that RetrofitClient assembles from its builder
 * settings. getOkhttpClient applies the optional custom TLS setup, one timeout for all four
 * phases, the caller's interceptors and then ServerSetting. getRetrofit wires that client to a
 * base URL, an optional call adapter and two converters.
 */
package com.zalralio.kidsguard.net.client

import com.zalralio.kidsguard.net.ServerSetting
import com.zalralio.kidsguard.net.StringConverterFactory
import com.zalralio.kidsguard.net.ssl.HttpsConfigInterface
import com.zalralio.kidsguard.net.ssl.IgnoreHttpsConfig
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

open class BaseRetrofitClient {

    fun getOkhttpClient(
        httpsConfig: HttpsConfigInterface,
        interceptors: List<Interceptor>,
        timeout: Long
    ): OkHttpClient {

        var builder = OkHttpClient.Builder()
        // The default IgnoreHttpsConfig leaves the platform's certificate and hostname checks in place.
        if (httpsConfig !is IgnoreHttpsConfig) {
            builder.sslSocketFactory(
                httpsConfig.providerSSLSocketFactory(),
                httpsConfig.providerTrustManager()
            )
                .hostnameVerifier(httpsConfig.providerHostNameVerifier())
        }
        // One millisecond value bounds connect, read, write and the whole call, so 60000 caps an
        // entire call at 60 s, not just each phase.
        builder = builder
            .connectTimeout(timeout, TimeUnit.MILLISECONDS)
            .callTimeout(timeout, TimeUnit.MILLISECONDS)
            .readTimeout(timeout, TimeUnit.MILLISECONDS)
            .writeTimeout(timeout, TimeUnit.MILLISECONDS)

        // Caller interceptors are added before ServerSetting, so on each request they run first
        // and ServerSetting comes last of them.
        builder.interceptors().addAll(interceptors)
        builder.addInterceptor(ServerSetting)

        return builder.build()
    }


    fun getRetrofit(
        baseUrl: String,
        okHttpClient: OkHttpClient,
        converter: Converter.Factory,
        callAdapter: CallAdapter.Factory?
    ): Retrofit {
        var default = Retrofit.Builder()
        default.baseUrl(baseUrl)
        default.client(okHttpClient)
        if (callAdapter != null)
            default.addCallAdapterFactory(callAdapter)
        // Retrofit tries converters in the order they were registered, so the given factory gets
        // first pick of every response type, String included.
        default.addConverterFactory(converter)
        default.addConverterFactory(StringConverterFactory())
        return default.build()
    }
}

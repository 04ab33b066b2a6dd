/*
 * Assembles an OkHttp client and a Retrofit instance from a SessionState's URL, configurer and
 * interceptors, all once in init. Every call adapter factory given to Retrofit is wrapped in a
 * ListeningCallAdapterFactory bound to listener, which forwards answers to responseListeners. The
 * supplied factories are wrapped first, then Retrofit's own defaults.
 */
package app.client

import app.net2.ListeningCallAdapterFactory
import com.zalralio.kidsguard.net.ServerSetting
import java.util.Collections
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

class HttpClient(
    builder: SessionState,
    val callAdapterFactories: List<CallAdapter.Factory>,
    val converterFactories: List<Converter.Factory>
) {

    val baseUrl: String
    val configurer: OkHttpClient.Builder.() -> Unit
    val interceptors: List<Interceptor>
    val client: OkHttpClient
    val serviceFactory: Retrofit

    /**
     * This list is read at each answer, so listeners added after construction are still called.
     */
    val responseListeners = ArrayList<OnResponseListener>()

    /**
     * Hands every answer to each of responseListeners, in the order they were added.
     */
    val listener = OnResponseListener { request, result ->
        responseListeners.forEach { it.onResponse(request, result) }
    }

    val serviceMethodCache: java.util.HashMap<Any, Any> = java.util.HashMap()

    init {

        this.baseUrl = builder.url
        this.configurer = builder.httpFactory
        this.interceptors = Collections.unmodifiableList(builder.interceptors)

        val okHttpClient = okhttp3.OkHttpClient.Builder().apply {
            // The configurer runs first, so interceptors it adds come before the session's list,
            // and ServerSetting is always added last.
            configurer(this)
            interceptors.forEach { addInterceptor(it) }
            addInterceptor(ServerSetting)
        }.build()

        client = okHttpClient

        val responseListener = listener
        val factories = java.util.ArrayList<CallAdapter.Factory>().apply {
            callAdapterFactories.forEach {
                add(ListeningCallAdapterFactory(it, responseListener))
            }
        }

        // The factories Retrofit adds on its own are wrapped as well
        val defaultCallAdapterFactories = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
            .callAdapterFactories()
        // Retrofit's build appends its own unwrapped defaults after these, so the wrapped copies
        // come first and are matched before them.
        defaultCallAdapterFactories.forEach {
            factories.add(ListeningCallAdapterFactory(it, responseListener))
        }

        serviceFactory = Retrofit.Builder().apply {
            baseUrl(this@HttpClient.baseUrl)
            client(okHttpClient)
            factories.forEach { factory ->
                addCallAdapterFactory(factory)
            }
            converterFactories.forEach { factory ->
                addConverterFactory(factory)
            }
        }.build()
    }

    /**
     * Retrofit returns a proxy whose calls go through the wrapped adapters and the given
     * converters.
     */
    fun <T> create(service: Class<T>): T = serviceFactory.create(service)
}

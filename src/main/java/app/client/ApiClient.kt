package app.client

import app.net2.ListeningCallAdapterFactory
import java.util.Collections
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The Retrofit client of the membership service, built from a [SessionState]: base URL in text,
 * the OkHttp configurer in mapper, interceptors in primaryItems.
 */
class ApiClient(
    builder: SessionState,
    val callAdapterFactories: List<CallAdapter.Factory>,
    val converterFactories: List<Converter.Factory>
) {

    val baseUrl: String
    val configurer: OkHttpClient.Builder.() -> Unit
    val interceptors: List<Interceptor>
    val client: OkHttpClient
    val serviceFactory: Retrofit

    /** Told of every answer; the owner adds each listener once. */
    val responseListeners = ArrayList<OnResponseListener>()

    /** Hands each answer to every response listener, in the order they were added. */
    val listener = OnResponseListener { request, result ->
        responseListeners.toList().forEach { it.onResponse(request, result) }
    }

    val serviceMethodCache: java.util.HashMap<Any, Any> = java.util.HashMap()

    init {

        this.baseUrl = builder.text
        @Suppress("UNCHECKED_CAST")
        this.configurer = builder.mapper as OkHttpClient.Builder.() -> Unit
        // Read-only view over the builder's list, not a copy of it.
        @Suppress("UNCHECKED_CAST")
        this.interceptors = Collections.unmodifiableList(builder.primaryItems as List<Interceptor>)

        val okHttpClient = okhttp3.OkHttpClient.Builder().apply {
            // The configurer runs first, so these interceptors come after any it adds.
            configurer(this)
            interceptors.forEach { addInterceptor(it) }
        }.build()

        client = okHttpClient

        val responseListener = listener
        // Every factory is wrapped so the adapters it makes are reported to the listener.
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
        // Defaults are appended after the caller's factories, keeping that order.
        defaultCallAdapterFactories.forEach {
            factories.add(ListeningCallAdapterFactory(it, responseListener))
        }

        // A second builder gets the combined list; the first one only served to read the defaults.
        serviceFactory = Retrofit.Builder().apply {
            baseUrl(this@ApiClient.baseUrl)
            client(okHttpClient)
            factories.forEach { factory ->
                addCallAdapterFactory(factory)
            }
            converterFactories.forEach { factory ->
                addConverterFactory(factory)
            }
        }.build()
    }
}

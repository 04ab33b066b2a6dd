package app.client

import app.net2.ListeningCallAdapterFactory
import app.order.ResponseListener
import java.util.Collections
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import app.net2.Retrofit

class ApiClient(
    builder: ApiClientBuilder,
    val callAdapterFactories: List<CallAdapter.Factory>,
    val converterFactories: List<Converter.Factory>
) {

    val baseUrl: String
    val configurer: OkHttpClient.Builder.() -> Unit
    val interceptors: List<Interceptor>
    val client: OkHttpClient
    val serviceFactory: Retrofit

    val pendingAdapters = ArrayList<CallAdapter<*, *>>()

    /**
     * Records each distinct adapter once, in first-seen order; repeat reports are ignored.
     */
    val listener: ResponseListener = ResponseListener { callAdapter ->
        if (callAdapter !in pendingAdapters) {
            pendingAdapters.add(callAdapter)
        }
    }

    val serviceMethodCache: java.util.HashMap<Any, Any> = java.util.HashMap()

    init {

        this.baseUrl = builder.baseUrl
        this.configurer = builder.callback
        // Read-only view over the builder's list, not a copy of it.
        this.interceptors = Collections.unmodifiableList(builder.items)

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

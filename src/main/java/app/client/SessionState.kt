package app.client

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * The settings an HttpClient is built from. Starts with an empty url, DefaultClientConfigurer as
 * httpFactory, and three empty lists; the lists are never replaced.
 */
class SessionState {
    var url: String = ""
    var httpFactory: OkHttpClient.Builder.() -> Unit = DefaultClientConfigurer
    val interceptors = ArrayList<Interceptor>()
    val callAdapterFactories = ArrayList<CallAdapter.Factory>()
    val converterFactories = ArrayList<Converter.Factory>()
}

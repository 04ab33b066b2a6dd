/*
 * Reports raw call results to an OnResponseListener by wrapping each Call before the delegate
 * factory's adapter sees it. The listener therefore fires whatever shape that adapter later gives
 * the result.
 */
package app.net2

import app.client.OnResponseListener
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Wraps a call adapter factory: the adapters it makes hand their calls a wrapper that reports each
 * answer (request and body) to the listener before the caller gets it.
 */
class ListeningCallAdapterFactory(
    private val delegate: CallAdapter.Factory,
    private val listener: OnResponseListener,
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returns null when the delegate declines, which lets Retrofit try its next factory.
        @Suppress("UNCHECKED_CAST")
        val adapter = delegate.get(returnType, annotations, retrofit) as CallAdapter<Any?, Any?>? ?: return null
        return object : CallAdapter<Any?, Any?> {
            override fun responseType(): Type = adapter.responseType()
            /**
             * The wrapper sits underneath the delegate's adapter.
             */
            override fun adapt(call: Call<Any?>): Any? = adapter.adapt(ListeningCall(call))
        }
    }

    private inner class ListeningCall(private val call: Call<Any?>) : Call<Any?> by call {
        /**
         * For an unsuccessful response body() is null, so the listener receives null.
         */
        override fun execute(): Response<Any?> =
            call.execute().also { listener.onResponse(call.request(), it.body()) }

        override fun enqueue(callback: Callback<Any?>) {
            call.enqueue(object : Callback<Any?> {
                override fun onResponse(c: Call<Any?>, response: Response<Any?>) {
                    // The listener runs before the caller's callback.
                    listener.onResponse(call.request(), response.body())
                    callback.onResponse(this@ListeningCall, response)
                }

                // Failures reach only the callback, never the listener.
                override fun onFailure(c: Call<Any?>, t: Throwable) {
                    callback.onFailure(this@ListeningCall, t)
                }
            })
        }

        /**
         * Clones are rewrapped so that they keep reporting.
         */
        override fun clone(): Call<Any?> = ListeningCall(call.clone())
    }
}

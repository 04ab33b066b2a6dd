package app.adapter

import com.mfccgroup.android.httpclient.adapter.API
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Adapts the calls whose answer is an API envelope so that they never throw: an HTTP error
 * becomes an API carrying the HTTP status as its code, and a call that got no answer an API with
 * code [CODE_NO_ANSWER] and the cause as originThrowable. Callers then read code and msg only.
 */
class DefaultAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, returnType)
        if (getRawType(bodyType) != API::class.java) return null
        return object : CallAdapter<API<Any?>, Call<API<Any?>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<API<Any?>>): Call<API<Any?>> = ApiCall(call)
        }
    }

    private class ApiCall(private val delegate: Call<API<Any?>>) : Call<API<Any?>> {
        override fun enqueue(callback: Callback<API<Any?>>) = delegate.enqueue(object : Callback<API<Any?>> {
            override fun onResponse(call: Call<API<Any?>>, response: Response<API<Any?>>) =
                callback.onResponse(this@ApiCall, answer(response))

            override fun onFailure(call: Call<API<Any?>>, t: Throwable) =
                callback.onResponse(this@ApiCall, Response.success(API(CODE_NO_ANSWER, t.message, null, t)))
        })

        override fun execute(): Response<API<Any?>> = try {
            answer(delegate.execute())
        } catch (e: Exception) {
            Response.success(API(CODE_NO_ANSWER, e.message, null, e))
        }

        private fun answer(response: Response<API<Any?>>): Response<API<Any?>> {
            val body = response.body()
            if (response.isSuccessful && body != null) return response
            val error = retrofit2.HttpException(response)
            return Response.success(API(response.code(), response.message(), null, error))
        }

        override fun clone(): Call<API<Any?>> = ApiCall(delegate.clone())
        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    companion object {
        /** The code of a call that got no answer (no connection, timeout, unreadable body). */
        const val CODE_NO_ANSWER = -1

        @JvmField
        val DEFAULT = DefaultAdapterFactory()
    }
}

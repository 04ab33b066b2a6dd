/*
 * Holds one request/response pair with its timestamps and the OkHttp Call behind it, and acts as a
 * CoroutineScope over the given context.
 */
package app.bridge

import app.aws.http.HttpRequest
import app.http.builder.DefaultHttpResponse
import app.http.SizedContent
import app.parse.Timestamp
import kotlinx.coroutines.CoroutineScope
import okhttp3.Call
import kotlin.coroutines.CoroutineContext

internal class HttpExchange(
    val request: HttpRequest,
    val response: DefaultHttpResponse,
    val requestTime: Timestamp,
    val responseTime: Timestamp,
    override val coroutineContext: CoroutineContext,
    val call: Call
) : CoroutineScope {
    /**
     * The copy keeps the same Call and context, so cancelling through either copy cancels the one
     * shared call.
     */
    fun withResponse(response: DefaultHttpResponse): HttpExchange {
        return HttpExchange(request, response, requestTime, responseTime, coroutineContext, call)
    }

    fun cancelCall() {
        // Cancel the streamed response body, if there is one, then the call itself.
        runCatching {
            (response.body as? SizedContent)?.body?.cancel()
        }
        // This runs even if cancelling the body threw, because runCatching swallows that failure.
        call.cancel()
    }
}

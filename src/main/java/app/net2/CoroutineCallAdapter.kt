/*
 * Turns an HTTP call into a suspend result by hand. It wraps the intercepted caller continuation
 * in a cancellable suspension, and it registers a handler that cancels the call if the coroutine
 * is cancelled. It then enqueues the call with a callback that resumes the suspension and returns
 * the suspension's result.
 */
package app.net2

import app.coroutines.CancellableSuspension

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

import okhttp3.Call
import okhttp3.ResponseBody

class CoroutineCallAdapter(
    source: ServiceMethodFactory,
    callFactory: Call.Factory,
    converter: Converter<ResponseBody, *>?,
    private val callAdapter: CallProvider,
) : BaseCallAdapter(source, callFactory, converter) {

    override fun adapt(callable: RequestArgs, extras: Array<Any>): Any? {
        val call = callAdapter.adapt(callable) as HttpCall
        // The caller's continuation is passed as the last argument
        @Suppress("UNCHECKED_CAST")
        val continuation = extras[extras.size - 1] as Continuation<Any?>
        return try {
            // intercepted() lets the resumption go through the continuation's dispatcher rather
            // than the callback's thread.
            val suspension = CancellableSuspension(1, continuation.intercepted())
            suspension.initCancellability()
            suspension.invokeOnCancellation(CancelHandler(call, 2))
            call.enqueue(ContinuationCallback(suspension, 2))
            suspension.getResult()
        } catch (e: Exception) {
            ErrorLogger.suspendAndThrow(continuation, e)
        }
    }
}

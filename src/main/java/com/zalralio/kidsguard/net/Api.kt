/*
 * Extension helpers that branch on the status code of three reply wrappers: Response and
 * ListResponse count 200 as success, while Resp counts 1. Each success or error helper runs its
 * lambda only in its own case and returns the same receiver, so calls chain as reply.success {
 * }.error { }. getSuccessData gives the payload on success and null otherwise. runHttp wraps a
 * suspend request so that failures other than cancellation end as null.
 */
package com.zalralio.kidsguard.net

import app.layout.AppLogger
import kotlin.coroutines.cancellation.CancellationException

// 请求是否成功
suspend inline fun <T> Response<T>.asyncSuccess(action: suspend (data: T?) -> Unit): Response<T> {
    if (code == 200) {
        action(data)
    }
    return this
}

inline fun <T> ListResponse<T>.error(action: (code: Int, msg: String?) -> Unit): ListResponse<T> {
    if (code != 200) {
        action(code, msg)
    }
    return this
}

inline fun <T> Response<T>.getSuccessData(): T? {
    return if (code == 200) {
        data
    } else {
        null
    }
}
inline fun <T> Response<T>.success(action: (data: T?) -> Unit): Response<T> {
    if (code == 200) {
        action(data)
    }
    return this
}
inline fun <T> Response<T>.error(action: (code: Int, msg: String) -> Unit): Response<T> {
    if (code != 200) {
        // A null code reaches the callback as 0 and a null msg as an empty string, so the callback
        // never sees null; a null code also counts as an error because null != 200.
        action(code ?: 0, msg ?: "")
    }
    return this
}

inline fun <T> ListResponse<T>.getSuccessData(): T? {
    return if (code == 200) {
        data
    } else {
        null
    }
}

inline fun <T> ListResponse<T>.success(action: (data: T) -> Unit): ListResponse<T> {
    if (code == 200) {
        // Unlike Response.success, a 200 with null data runs nothing, which lets the callback take
        // a non-null T.
        if (data != null) action(data!!)
    }
    return this
}
suspend inline fun <T> ListResponse<T>.asyncSuccess(action: suspend (data: T) -> Unit): ListResponse<T> {
    if (code == 200) {
        if (data != null) action(data!!)
    }
    return this
}
inline fun <T> Response<T>.error(action: (code: Int, msg: String?, data: T?) -> Unit): Response<T> {
    if (code != 200) {
        action(code ?: 0, msg, data)
    }
    return this
}

inline fun <T> Resp<T>.success(action: (data: T?) -> Unit): Resp<T> {
    if (code == 1) {
        action(data)
    }
    return this
}
inline fun <T> Resp<T>.error(action: (code: Int, msg: String) -> Unit): Resp<T> {
    if (code != 1) {
        action(code ?: 0, message ?: "")
    }
    return this
}
suspend inline fun <T> Response<T>.asyncError(action: suspend (code: Int, msg: String) -> Unit): Response<T> {
    if (code != 200) {
      action(code ?: 0, msg ?: "")
    }
    return this
}

// Runs the request; any exception other than cancellation is logged and turned into null
suspend inline fun <T> runHttp(crossinline block: suspend () -> T?): T? {
    // Any Exception other than cancellation is logged and becomes null, so callers cannot tell a
    // failed request from a null result.
    return try {
        block()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops; the broader Exception catch below
        // would otherwise swallow it.
        throw e
    } catch (e: Exception) {
        AppLogger.e(12, e.stackTraceToString(), "http_error")
        null
    }
}

inline fun <T> Response<T>.successFun(action: (data: T?) -> Unit): Response<T> {
    if (code == 200) {
        action(data)
    }
    return this
}

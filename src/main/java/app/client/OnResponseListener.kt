package app.client

import okhttp3.Request

/** Told of the answer of every call a client made with [ApiClient] returns. */
fun interface OnResponseListener {
    fun onResponse(request: Request, result: Any?)
}

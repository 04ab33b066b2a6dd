package app.client

import okhttp3.Request

/**
 * Told of every answer an HttpClient's calls get: the request and the converted body.
 */
fun interface OnResponseListener {
    fun onResponse(request: Request, result: Any?)
}

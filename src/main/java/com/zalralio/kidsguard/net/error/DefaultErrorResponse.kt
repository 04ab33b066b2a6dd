/*
 * Turns an error code into a localized JSON error response. The code is looked up in a fixed
 * table, unknown codes get the UNKNOWN text, and the JSON becomes the body of a 203 response.
 */
package com.zalralio.kidsguard.net.error

import android.content.Context
import com.zalralio.main.R
import okhttp3.Request
import okhttp3.Response

class DefaultErrorResponse(private val context: Context):BaseResponseBuilder(),ErrorResponseInterface{
    override fun buildErrorJson(code: Int, msg: String): String {
        // Example: code 404 with msg "x" gives {"code":404,"data":null,"msg":"x"}.
        return "{\"code\":$code,\"data\":null,\"msg\":\"$msg\"}"
    }

    override fun buildErrorResp(request: Request, errorCode: Int): Response {
        val errorMsg = defaultErrorMap[errorCode] ?: context.getString(R.string.UNKNOWN)
        return buildResponse(request, buildErrorJson(errorCode, errorMsg))
    }

    /**
     * This is a getter, so the map and its strings are rebuilt from the context on every read.
     * Codes 12 and 17 share the NETWORK_ERROR text, and a code that is absent, such as 502, falls
     * back to UNKNOWN.
     */
    val defaultErrorMap:Map<Int,String>
        get() = mapOf(
            304 to context.getString(R.string.NO_CACHE),
            401 to context.getString(R.string.UNAUTHORIZED),
            403 to context.getString(R.string.FORBIDDEN),
            404 to context.getString(R.string.NOT_FOUND),
            408 to context.getString(R.string.REQUEST_TIMEOUT),
            500 to context.getString(R.string.INTERNAL_SERVER_ERROR),
            503 to context.getString(R.string.SERVICE_UNAVAILABLE),
            11 to context.getString(R.string.PARSE_ERROR),
            12 to context.getString(R.string.NETWORK_ERROR),
            15 to context.getString(R.string.TIMEOUT_ERROR),
            16 to context.getString(R.string.NULL_DATA),
            17 to context.getString(R.string.NETWORK_ERROR),
            10 to context.getString(R.string.UNKNOWN)
        )

    override fun reBuildErrorResp(response: Response, errorCode: Int): Response {
        val errorMsg = defaultErrorMap[errorCode] ?: context.getString(R.string.UNKNOWN)
        return reBuildResponse(response, buildErrorJson(errorCode, errorMsg))
    }
}

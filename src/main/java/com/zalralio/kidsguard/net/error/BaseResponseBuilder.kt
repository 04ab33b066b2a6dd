/*
 * Produces OkHttp responses that carry a given JSON body. A response is either built from scratch
 * for a request or copied from an existing response with a new code, message and body.
 */
package com.zalralio.kidsguard.net.error

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

open class BaseResponseBuilder {
    private fun buildResponse(
        request: Request,
        httpCode: Int,
        httpMsg: String,
        bodyJsonString: String
    ): Response {
        // OkHttp's builder rejects a response that lacks a request, protocol, code or message, so
        // each one is set here.
        return Response.Builder().request(request)
            .protocol(Protocol.HTTP_1_1)
            .message(httpMsg)
            .code(httpCode)
            .body(bodyJsonString.toResponseBody("application/json".toMediaType()))
            .build()
    }

    fun reBuildResponse(
        response: Response,
        httpCode: Int,
        httpMsg: String,
        bodyJsonString: String
    ): Response {
        return response.newBuilder()
            .message(httpMsg)
            .code(httpCode)
            .body(bodyJsonString.toResponseBody("application/json".toMediaType()))
            .build()
    }

    fun reBuildResponse(
        response: Response,
        bodyJsonString: String
    ): Response {
        // 203 is within 200..299, so isSuccessful stays true and any error code travels only in
        // the JSON body.
        return reBuildResponse(response, 203, "", bodyJsonString)
    }

    fun buildResponse(request: Request, bodyJsonString: String): Response {
        return buildResponse(request, 203, "", bodyJsonString)
    }
}

/*
 * Declares how an error code becomes JSON text and a new or rebuilt response.
 */
package com.zalralio.kidsguard.net.error

import okhttp3.Request
import okhttp3.Response

interface ErrorResponseInterface {

    fun buildErrorJson(code: Int, msg: String): String

    fun buildErrorResp(request: Request, errorCode: Int): Response

    fun reBuildErrorResp(response: Response, errorCode: Int): Response
}

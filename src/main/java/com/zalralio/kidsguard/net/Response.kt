/*
 * Wraps a server reply as code, data and message; only code 200 counts as success, and data is
 * tagged IgnoreStringForObject.
 */
package com.zalralio.kidsguard.net

import com.zalralio.kidsguard.net.client.IgnoreStringForObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Response<T>(
    val code: Int?,
    @field:IgnoreStringForObject
    val data: T?,
    val msg: String?
) {
    fun isSuccess(): Boolean {
        return code != null && code == 200
    }
}

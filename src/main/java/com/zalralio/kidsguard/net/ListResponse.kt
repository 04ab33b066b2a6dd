/*
 * Moshi reply wrapper in which code and msg are non-null, and data is nullable and tagged
 * @SingleToArray.
 */
package com.zalralio.kidsguard.net

import com.zalralio.kidsguard.net.client.SingleToArray
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListResponse<T>(
    val code: Int,
    @SingleToArray val data: T?,
    val msg: String
)

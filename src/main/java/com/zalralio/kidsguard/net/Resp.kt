/*
 * Moshi reply wrapper with every field nullable, read and written by RespJsonAdapter.
 */
package com.zalralio.kidsguard.net

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Resp<T>(
    val code: Int?,
    val data: T?,
    val message: String?,
)

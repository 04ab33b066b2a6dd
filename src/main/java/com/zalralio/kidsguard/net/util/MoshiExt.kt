/*
 * A shared Moshi instance plus reified helpers that parse JSON into a list or an object and
 * serialize values back to JSON.
 */
package com.zalralio.kidsguard.net.util

import com.zalralio.kidsguard.net.client.IgnoreStringForObjectAdapter
import com.zalralio.kidsguard.net.client.SingleToArrayAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

val sMoshi = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .add(SingleToArrayAdapter.INSTANCE)
    .add(IgnoreStringForObjectAdapter.INSTANCE).build()

inline fun <reified T> String.parseToArray(): List<T> {
    // Blank input skips parsing and yields an empty list, and a literal JSON null also yields an
    // empty list.
    return if (isBlank()) {
        listOf()
    } else sMoshi.adapter<List<T>>(
        Types.newParameterizedType(
            MutableList::class.java,
            T::class.java
        )
    ).fromJson(this) ?: listOf()
}

inline fun <reified T> String.parseToObject(): T? {
    // There is no blank check here, so empty or malformed input throws from Moshi instead of
    // returning null.
    return sMoshi.adapter(T::class.java).fromJson(this)
}

inline fun <reified T> T.toJsonString(): String {
    return sMoshi.adapter(T::class.java).toJson(this) ?: ""
}

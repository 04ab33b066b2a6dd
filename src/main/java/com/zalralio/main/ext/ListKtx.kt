/*
 * Compares two URL lists in order, element by element, ignoring each URL's query.
 */
package com.zalralio.main.ext

/**
 * 只比较url，不比较param.
 */
fun List<String>.uriContentEquals(other: List<String>): Boolean {
    val aUrls = map { it.toNoQueryURI() }.toTypedArray()
    val bUrls = other.map { it.toNoQueryURI() }.toTypedArray()
    return aUrls.contentEquals(bUrls)
}

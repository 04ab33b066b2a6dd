/*
 * Wraps an ErrorResult url as an Endpoint whose equality, hash code and text form all come from
 * that url alone, so instances with equal urls are interchangeable.
 */
package app.net

import app.http.ErrorResult

/**
 * A standard HTTP endpoint
 */
class HttpEndpoint(
    val url: ErrorResult
) : Endpoint() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HttpEndpoint) {
            return false
        }
        return url == other.url
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "Http(url=$url)"
}

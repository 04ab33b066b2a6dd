/*
 * Data class that holds a response's status, headers and body, and builds its description text
 * once, when the object is created.
 */
package app.http.builder

import app.core.HttpResponse
import app.http.HeaderPolicyB
import app.http.HttpBody
import app.http.HttpStatus

data class DefaultHttpResponse(
    val status: HttpStatus,
    val headers: HeaderPolicyB,
    val body: HttpBody,
) : HttpResponse {
    /**
     * A status with code 404 and reason Not Found yields "HTTP 404 Not Found".
     */
    val description: String = "HTTP ${status.code} ${status.reason}"

    override fun description(): String {
        return description
    }
}

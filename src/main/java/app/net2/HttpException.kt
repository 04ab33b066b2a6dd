/*
 * Defines a runtime exception with four constructors. One builds "HTTP code message" from an
 * ApiResponse's raw response, such as "HTTP 404 Not Found", one takes a message and cause, and two
 * build fixed instance-profile messages around a cause.
 */
package app.net2

class HttpException : RuntimeException {

    constructor(rsp: ApiResponse<*>) : super("HTTP ${rsp.raw.code()} ${rsp.raw.message()}") {
        val code = rsp.raw.code()
        val message = rsp.raw.message()
    }

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(exception: Exception) : super("Failed to load instance profile name", exception)

    /**
     * Quotes the profile name, so the name web gives: Failed to load credentials for EC2 instance
     * profile "web".
     */
    constructor(name: String, credentialsException: Exception) : super(buildString {
        append("Failed to load credentials for EC2 instance profile \"")
        append(name)
        append('"')
    }, credentialsException)

}

/*
 * A plain Exception subclass whose four constructors each pass message and cause straight to
 * Exception.
 */
package app.errors

/** The exception WrappedException and ProtocolException extend. */
open class BaseException : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}

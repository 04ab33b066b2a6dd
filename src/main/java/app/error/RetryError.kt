/*
 * Defines an error value carrying the RetryReason that led to it.
 */
package app.error

public data class RetryError(val reason: RetryReason) : BaseError()

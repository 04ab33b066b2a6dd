package app.exception

/*
 * Failures of the membership client's purchase and billing steps. The payment code throws the
 * objects as they are (`throw NetworkException`) and the product screen catches them by type.
 */

/** Google Play services are missing, so a Google Play purchase can't start. */
object GooglePlayUnavailableException : Exception("Google Play services are unavailable")

/** The order service's answer held no order_no. */
object OrderParseException : Exception("The order answer has no order_no")

/** No signed-in user to buy for. */
object UserInfoMissingException : Exception("No user is signed in")

/** The user cancelled the Google Play purchase. */
object NetworkException : Exception("The purchase was cancelled")

/** Google Play reported no purchase for the product bought. */
object PaymentException : Exception("No purchase came back for the product")

object ProductNotFoundException : Exception("The product is not on Google Play")

object AlreadyOwnedException : Exception("The product is already owned")

object FeatureUnsupportedException : Exception("Google Play does not support this feature here")

class ConnectionException(message: String) : Exception(message)

class UnknownBillingException(message: String) : Exception(message)

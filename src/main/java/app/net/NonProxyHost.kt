package app.net

/**
 * A host/port combination that should not be proxied.
 */
data class NonProxyHost(
    val hostMatch: String,
    val port: Int?,
)

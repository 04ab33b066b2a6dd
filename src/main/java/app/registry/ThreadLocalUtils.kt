package app.registry

import kotlin.coroutines.CoroutineContext

/**
 * Gets the [NoOpCloseableHolder] of the [ThreadLocalElement] attached to this context, or returns
 * `null` if no such element is attached.
 */
fun CoroutineContext.findThreadLocal(): NoOpCloseableHolder? {
    // Looked up by the single companion key, so a context holds at most one such element.
    return (this[ThreadLocalElement.key] as? ThreadLocalElement)?.context
}

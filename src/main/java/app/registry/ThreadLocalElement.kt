/*
 * Coroutine context element, stored under the companion's key, that returns the shared
 * NoOpCloseableHolder.instance whenever a coroutine resumes on a thread and closes that state when
 * it leaves the thread.
 */
package app.registry

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class ThreadLocalElement(
    val context: NoOpCloseableHolder,
) : AbstractCoroutineContextElement(key), ThreadContextElement<ResourceCloser> {
    companion object {
        val key = RegistryKey()
    }

    override fun restoreThreadContext(context: CoroutineContext, oldState: ResourceCloser) {
        oldState.close()
    }

    override fun updateThreadContext(context: CoroutineContext): ResourceCloser = NoOpCloseableHolder.instance

}

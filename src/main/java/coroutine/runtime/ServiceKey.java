/*
 * Empty marker class usable as a key for a coroutine context element.
 */
package coroutine.runtime;

import kotlin.coroutines.CoroutineContext;

public final class ServiceKey implements CoroutineContext.Key {
}

/*
 * Member-less marker type used as a coroutine context key.
 */
package app.net;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey implements CoroutineContext.Key {
}

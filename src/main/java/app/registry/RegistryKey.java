/*
 * Declares a marker type with no members that implements CoroutineContext.Key, so it can key an
 * element of a coroutine context.
 */
package app.registry;

import kotlin.coroutines.CoroutineContext;

public final class RegistryKey implements CoroutineContext.Key {
}

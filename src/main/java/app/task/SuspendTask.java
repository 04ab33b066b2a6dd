/*
 * Contract for a unit of work run with a coroutine Continuation and returning an Object.
 */
package app.task;

import kotlin.coroutines.Continuation;

public interface SuspendTask {
    Object run(Continuation continuation);
}

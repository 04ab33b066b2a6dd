/*
 * Declares a step taking a run context and a Kotlin Continuation, which is how a suspending call
 * looks from Java.
 */
package app.aws.core;

import kotlin.coroutines.Continuation;

public interface SuspendingStep {
    Object run(RunContext runContext, Continuation continuation);
}

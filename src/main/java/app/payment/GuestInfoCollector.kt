/*
 * Implements a two-argument suspend lambda by hand on the coroutine library's internal
 * SuspendLambda, which these suppressions allow. invoke builds a fresh copy through create, bound
 * to the given scope, and then runs its body once. The body finishes with null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment

import app.track.Adapter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class GuestInfoCollector(
    val owner: Adapter,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the value given to create; invokeSuspend casts it to CoroutineScope, so it must be set
     * before the body runs.
     */
    var receiver: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val collector = GuestInfoCollector(owner, completion as Continuation<Any?>)
        collector.receiver = value
        return collector
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val collector = create(p1 as CoroutineScope, p2 as Continuation<*>)
        (collector as GuestInfoCollector).invokeSuspend(Result.success(Unit))
        return null
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows the failure if the resumed result holds one.
        result.getOrThrow()
        val scope = receiver as CoroutineScope

        return null
    }
}

/*
 * Adapts a ContinuationCore so a waiter on a LockedMap can be resumed through the
 * CancellableContinuation and SelectClause interfaces. Most methods forward straight to scope; the
 * two resume paths, b and i, also write token into the mutex through LockedMap.ownerUpdater.
 */
package app.concurrent;

import app.bridge.DispatchingLambda;
import app.http.request.JsonRequestSerializer;

import coroutines.CancellableContinuation;
import coroutines.ContinuationCore;
import coroutines.SelectClause;

import internal.Segment;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CancellableLockScope implements CancellableContinuation, SelectClause {

    public final LockedMap owner;
    public final ContinuationCore scope;
    public final Object token;

    @Override
    public void d(Function1 handler) {
        scope.d(handler);
    }

    @Override
    public boolean f(Throwable cause) {
        return scope.f(cause);
    }

    /**
     * value must be a Unit or the cast throws; the caller's onCancellation is not forwarded, and a
     * handler built from the mutex and this scope goes to tryResume instead.
     */
    @Override
    public JsonRequestSerializer b(Object value, Function3 onCancellation) {
        Unit unit = (Unit) value;
        LockedMap mutex = owner;

        JsonRequestSerializer resumeToken = scope.tryResume(unit, new androidx.navigation.serialization.c(2, mutex, this));
        // A non-null token means tryResume succeeded, so only then is the owner written; otherwise
        // the mutex owner is left as it was.
        if (resumeToken != null) {
            LockedMap.ownerUpdater.set(mutex, token);
        }
        return resumeToken;
    }

    @Override
    public void g(Segment segment, int index) {
        scope.g(segment, index);
    }

    @Override
    public boolean h() {
        return scope.h();
    }

    @Override
    public void l(Object obj) {
        scope.l(obj);
    }

    @Override
    public boolean isActive() {
        return scope.isActive();
    }

    @Override
    public void e(Object value, Function1 onCancellation) {
        Unit unit = (Unit) value;
        scope.e(unit, onCancellation);
    }

    @Override
    public void resumeWith(Object value) {
        scope.resumeWith(value);
    }

    @Override
    public CoroutineContext getContext() {
        return scope.context;
    }

    /**
     * Unlike b, writes the owner first and then resumes through scope.e; the passed onCancellation
     * is again replaced, here by a DispatchingLambda over the mutex and this scope.
     */
    @Override
    public void i(Object value, Function3 onCancellation) {
        Unit unit = (Unit) value;
        LockedMap.ownerUpdater.set(owner, token);
        scope.e(unit, new DispatchingLambda(21, this.owner, this));
    }

    public CancellableLockScope(LockedMap owner, ContinuationCore scope, Object token) {
        this.owner = owner;
        this.scope = scope;
        this.token = token;
    }
}

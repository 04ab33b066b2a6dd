/*
 * Lock contract keyed by an owner object: query it, try to lock without waiting, lock through a
 * Continuation, or release it by owner.
 */
package app.concurrent;

import app.sync.SelectRegistration;

import kotlin.coroutines.Continuation;

public interface Mutex {
    SelectRegistration getOnLock();

    boolean isLocked();

    boolean holdsLock(Object owner);

    boolean tryLock(Object owner);

    Object lock(Object context, Continuation coroutine);

    void unlock(Object owner);
}

/*
 * Background thread that loops, taking the next node from the shared timeout queue under the
 * shared lock and calling timedOut() on it after releasing the lock. It ends when removeHead
 * returns the head node itself, clearing head before returning.
 */
package app.compose.helpers;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;

public final class AsyncTimeoutWatchdog extends Thread {
    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        while (true) {
            try {
                while (true) {
                    AsyncTimeout.Companion.getClass();
                    Lock lock = AsyncTimeout.lock;
                    lock.lock();
                    AsyncTimeout node;
                    try {
                        AsyncTimeout.Companion.getClass();
                        node = AsyncTimeoutQueue.removeHead();
                        // Getting head back ends this thread; head is cleared while the lock is
                        // still held.
                        if (node == AsyncTimeout.head) {
                            AsyncTimeout.head = null;
                            return;
                        }
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        lock.unlock();
                    }
                    // timedOut runs after the unlock so it does not hold the shared lock; a null
                    // node just loops again.
                    if (node != null) {
                        node.timedOut();
                    }
                }
            } catch (InterruptedException e) {
                // Interrupted while waiting: keep watching.
            }
        }
    }

    public AsyncTimeoutWatchdog(String name) {
        super(name);
    }
}

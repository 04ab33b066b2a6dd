/*
 * Wraps a Selectable used for locking so that completing the select also records owner in mutex
 * through LockedMap.ownerUpdater. Registration and g pass straight to the delegate.
 */
package app.concurrent;

import app.sync.Selectable;

import coroutines.SelectInstance;

import internal.Segment;

public final class SelectLockRegistration implements Selectable {

    public final LockedMap mutex;
    public final Selectable delegate;
    public final Object owner;

    @Override
    public void register(SelectInstance select) {
        delegate.register(select);
    }

    @Override
    public void complete(Object value) {
        LockedMap.ownerUpdater.set(mutex, owner);
        delegate.complete(value);
    }

    @Override
    public boolean tryComplete(Object value, Object reason) {
        boolean result = delegate.tryComplete(value, reason);
        if (result) {
            LockedMap.ownerUpdater.set(mutex, owner);
        }
        return result;
    }

    @Override
    public void g(Segment segment, int index) {
        delegate.g(segment, index);
    }

    public SelectLockRegistration(LockedMap mutex, Selectable delegate, Object owner) {
        this.mutex = mutex;
        this.delegate = delegate;
        this.owner = owner;
    }
}

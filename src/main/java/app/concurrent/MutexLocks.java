/*
 * Holds two marker serializers, NO_OWNER and ALREADY_LOCKED_BY_OWNER, each created once at class
 * load, plus a factory that returns a new LockedMap built with false on every call.
 */
package app.concurrent;

import app.http.request.JsonRequestSerializer;

public abstract class MutexLocks {
    public static final JsonRequestSerializer noOwner = new JsonRequestSerializer("NO_OWNER", 8);
    public static final JsonRequestSerializer alreadyLockedByOwner = new JsonRequestSerializer("ALREADY_LOCKED_BY_OWNER", 8);

    public static LockedMap newOwnerlessMutex() {
        return new LockedMap(false);
    }
}

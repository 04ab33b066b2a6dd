/*
 * Holds semaphore tuning values and four cell-state markers, all fixed once in the static
 * initializer. The two int settings come from the kotlinx.coroutines.semaphore system properties
 * through SystemProps.systemProp, and segmentSize also sets the length of every SemaphoreSegment
 * cells array.
 */
package app.concurrent;

import app.http.request.JsonRequestSerializer;

import internal.SystemProps;

public abstract class SemaphoreKt {
    public static final int maxSpinCycles;
    public static final JsonRequestSerializer permit;
    public static final JsonRequestSerializer taken;
    public static final JsonRequestSerializer broken;
    public static final JsonRequestSerializer cancelled;
    public static final int segmentSize;

    public static SemaphoreSegmentNode newSemaphoreSegment(int offset) {
        return new SemaphoreSegmentNode(offset, 0);
    }

    static {
        maxSpinCycles = SystemProps.systemProp(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");

        permit = new JsonRequestSerializer("PERMIT", 8);
        taken = new JsonRequestSerializer("TAKEN", 8);
        broken = new JsonRequestSerializer("BROKEN", 8);
        cancelled = new JsonRequestSerializer("CANCELLED", 8);
        segmentSize = SystemProps.systemProp(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }
}

/*
 * Segment holding segmentSize atomic cells; g reports that same count, so it always matches the
 * cells array length.
 */
package app.concurrent;

import internal.Segment;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends Segment {
    
    public final AtomicReferenceArray cells;

    @Override
    public int g() {
        return SemaphoreKt.segmentSize;
    }

    /**
     * Writes the cancelled marker into the cell before calling the inherited i(); index must be
     * below segmentSize or the array throws.
     */
    @Override
    public void h(int index, CoroutineContext context) {
        cells.set(index, SemaphoreKt.cancelled);
        i();
    }

    @Override
    public String toString() {
        return "SemaphoreSegment[id=" + this.c + ", hashCode=" + this.hashCode() + "]";
    }

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        this.cells = new AtomicReferenceArray(SemaphoreKt.segmentSize);
    }
}

/*
 * Immutable holder of a start and an end long.
 */
package app.util.range;

public final class LongRange {
    public final long start;
    public final long end;

    public LongRange(long start, long end, int mask) {
        this.start = start;
        this.end = end;
    }
}

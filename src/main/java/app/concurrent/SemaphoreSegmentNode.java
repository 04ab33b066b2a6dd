/*
 * SegmentBase node for semaphores; the constructor only passes both ints upward.
 */
package app.concurrent;

public final class SemaphoreSegmentNode extends SegmentBase implements SemaphoreHandle {
    public SemaphoreSegmentNode(int pointers, int offset) {
        super(pointers, offset);
    }
}

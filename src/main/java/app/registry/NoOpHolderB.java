/*
 * Holds a separate NoOpCloseableHolder instance in a static field; like the one in NoOpHolderA, it
 * has no instance state.
 */
package app.registry;

public final class NoOpHolderB {
    public static final NoOpCloseableHolder holder = new NoOpCloseableHolder();
}

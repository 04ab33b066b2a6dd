/*
 * Holds its own NoOpCloseableHolder instance in a static field; that instance has no instance
 * state.
 */
package app.registry;

public final class NoOpHolderA {
    public static final NoOpCloseableHolder holder = new NoOpCloseableHolder();
}

/*
 * Holds one shared NoOpCloseable in a static field, created when this class is first initialized.
 */
package app.registry;

public final class NoOpCloseableHolder {
    public static final NoOpCloseable instance = new NoOpCloseable();
}

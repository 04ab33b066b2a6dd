/*
 * Provides a ResourceCloser whose close() does nothing, so calling it any number of times has no
 * effect.
 */
package app.registry;

public final class NoOpCloseable implements ResourceCloser {

    @Override
    public void close() {
        // No operation
    }
}

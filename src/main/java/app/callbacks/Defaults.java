/*
 * Provides one shared Defaults instance and one shared DefaultCallback for reuse.
 */
package app.callbacks;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    public static final DefaultCallback DEFAULT_CALLBACK = new DefaultCallback();
}

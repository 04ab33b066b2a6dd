/*
 * Shares one CompositeAdapter instance built with argument 0.
 */
package app.net;

public final class DefaultPriority {
    public static final CompositeAdapter ZERO_PRIORITY = new CompositeAdapter(0);
}

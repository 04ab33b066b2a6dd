/*
 * Holds one shared DefaultValue, a BaseError reached through the static instance field.
 */
package app.error;

public final class DefaultValue extends BaseError {
    public static final DefaultValue instance = new DefaultValue();
}

/*
 * Holds one shared NoneValue, a BaseError reached through the static instance field.
 */
package app.error;

public final class NoneValue extends BaseError {
  public static final NoneValue instance = new NoneValue();
}

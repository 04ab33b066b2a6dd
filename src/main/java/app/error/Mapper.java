/*
 * Declares a single operation that converts any object into a BaseError.
 */
package app.error;

public interface Mapper {
    BaseError map(Object value);
}

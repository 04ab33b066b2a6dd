/*
 * Read-only description of an item: a long timestamp, a text label and an int size.
 */
package app.protocol;

public interface Descriptor {
    long timestamp();
    String label();
    int size();
}

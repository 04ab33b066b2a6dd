/*
 * A Descriptor that can also be closed and reports a boxed Integer priority.
 */
package app.protocol;

public interface Connection extends Descriptor {
    void close();
    Integer priority();
}

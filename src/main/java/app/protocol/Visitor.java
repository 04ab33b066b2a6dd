/*
 * Base callback interface: implementers handle one Item at a time through accept.
 */
package app.protocol;

public interface Visitor {
    void accept(Item item);
}

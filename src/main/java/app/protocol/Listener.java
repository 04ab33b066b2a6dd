/*
 * Subtype of Visitor that adds no methods beyond accept.
 */
package app.protocol;

public interface Listener extends Visitor {
}

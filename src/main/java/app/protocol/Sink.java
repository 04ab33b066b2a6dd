/*
 * A Visitor that takes packets, each paired with a String, through write, and also offers flush.
 */
package app.protocol;

public interface Sink extends Visitor {
    void write(Packet packet, String str);
    void flush();
}

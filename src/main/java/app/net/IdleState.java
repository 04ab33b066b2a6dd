/*
 * Single shared instance of an Endpoint subclass that adds no members.
 */
package app.net;

public final class IdleState extends Endpoint {
    public static final IdleState INSTANCE = new IdleState();
}

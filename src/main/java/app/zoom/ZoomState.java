/*
 * Wraps a ZoomModel so it can be used wherever a ZoomSource is expected.
 */
package app.zoom;

public final class ZoomState implements ZoomSource {
    public final ZoomModel state;

    public ZoomState(ZoomModel state) {
        this.state = state;
    }
}

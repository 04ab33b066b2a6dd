/*
 * Exposes the shared ZoomDefaults instance as a constant.
 */
package app.zoom;

public interface ZoomConstants {
    ZoomDefaults defaults = ZoomDefaults.instance;
}

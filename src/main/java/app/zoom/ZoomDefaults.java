package app.zoom;


public final class ZoomDefaults {
    public static final ZoomDefaults instance = new ZoomDefaults();
    /**
     * This is 50 dp stored as a Dp float (in Java a Dp is its float), not pixels.
     */
    public static final float defaultSize = 50f;
}

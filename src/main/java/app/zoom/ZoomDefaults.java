package app.zoom;

import androidx.compose.ui.unit.Dp;

public final class ZoomDefaults {
    public static final ZoomDefaults instance = new ZoomDefaults();
    /**
     * This is 50 dp stored as a Dp float, not pixels.
     */
    public static final float defaultSize = Dp.constructor_impl(50);
}

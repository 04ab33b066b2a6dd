/*
 * Turns a Drawable's intrinsic dimensions into a packed Compose Size, or returns the unspecified
 * size when either dimension is missing.
 */
package app.compose;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.geometry.Size;

import app.internal.LazyInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class DrawableSizes {
    /**
     * Computed on first access, with no synchronization.
     */
    public static final Lazy lazySize = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(15));

    public static final long getSize(Drawable drawable) {
        // Drawables without an intrinsic size report -1, so both dimensions must be non-negative;
        // for example, 24 by -1 gives Size.Unspecified.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            float width = drawable.getIntrinsicWidth();
            float height = drawable.getIntrinsicHeight();
            // width in the high 32 bits, height in the low 32 bits
            return Size.constructor_impl((long) Float.floatToRawIntBits(width) << 32
                    | Float.floatToRawIntBits(height) & 0xffffffffL);
        }
        return Size.Companion.getUnspecified_NH_jbRc();
    }
}

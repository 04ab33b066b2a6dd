/*
 * Bounds are computed as a Rect from a packed size and a layout direction.
 */
package app.zoom;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.LayoutDirection;

public interface BoundsProvider {
    Rect computeBounds(long size, LayoutDirection layoutDirection);
}

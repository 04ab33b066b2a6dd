/*
 * Immutable pair of float zoom limits, with a helper that scales the minimum zoom by a packed
 * size.
 */
package app.zoom;

import app.animation.GestureMath;

public final class ZoomRange {
    public final float maxZoom;
    public final float minZoom;

    public ZoomRange(float minZoom, float maxZoom) {
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    public final float scaleMinZoom(long size) {
        // Multiplies minZoom by the value GestureMath.maxComponent returns for the packed size.
        // For example, a minZoom of 0.5 and a result of 200 give 100.
        return this.minZoom * GestureMath.maxComponent(size);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ZoomRange)) return false;
        ZoomRange that = (ZoomRange) other;
        if (Float.compare(this.minZoom, that.minZoom) != 0) return false;
        // Float.compare makes NaN limits equal to each other and keeps 0.0f distinct from -0.0f.
        return Float.compare(this.maxZoom, that.maxZoom) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.maxZoom) + Float.hashCode(this.minZoom) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ZoomRange(minZoomAsRatioOfBaseZoom=");
        sb.append(this.minZoom);
        sb.append(", maxZoomAsRatioOfSize=");
        sb.append(this.maxZoom);
        sb.append(')');
        return sb.toString();
    }
}

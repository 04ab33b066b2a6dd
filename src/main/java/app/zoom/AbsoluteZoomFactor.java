/*
 * Pairs a packed long base zoom with a float user zoom and offers their combined scale. Equality,
 * hashing and text all use both fields.
 */
package app.zoom;

import app.compose.helpers.ComposeNodeHelper;

public final class AbsoluteZoomFactor {
    public final long baseZoom;
    public final float userZoom;

    public AbsoluteZoomFactor(long baseZoom, float userZoom) {
        this.baseZoom = baseZoom;
        this.userZoom = userZoom;
    }

    /**
     * The scaled zoom is computed by PackedValues.scaleFactorTimes from the packed base and the
     * user factor, and the result is returned in packed long form.
     */
    public final long getScaledZoom() {
        return PackedValues.scaleFactorTimes(this.baseZoom, this.userZoom);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AbsoluteZoomFactor)) return false;
        AbsoluteZoomFactor that = (AbsoluteZoomFactor) other;
        // The packed values are compared directly, and userZoom uses Float.compare, so
        // NaN zooms still compare equal.
        if (this.baseZoom != that.baseZoom) return false;
        return Float.compare(this.userZoom, that.userZoom) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is the Long hash of baseZoom times 31 plus the Float hash of userZoom, so it
        // covers the same two fields that equals compares.
        return Float.hashCode(this.userZoom) + Long.hashCode(this.baseZoom) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AbsoluteZoomFactor(baseZoom=");
        // The base zoom is unpacked to text by PackedValues and wrapped as
        // BaseZoomFactor(value=...), and the user zoom is then shown as UserZoomFactor(value=...).
        sb.append(ComposeNodeHelper.concat("BaseZoomFactor(value=", PackedValues.scaleFactorToString(this.baseZoom), ")"));
        sb.append(", userZoom=");
        sb.append("UserZoomFactor(value=" + this.userZoom + ")");
        sb.append(')');
        return sb.toString();
    }
}

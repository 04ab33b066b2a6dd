/*
 * Immutable snapshot of a gesture with a float user zoom and two packed long positions, a user
 * offset and the last centroid.
 */
package app.zoom;

import app.compose.helpers.ComposeNodeHelper;

public final class GestureState {
    public final long lastCentroid;
    public final long userOffset;
    public final float userZoom;

    /**
     * The zoom comes first here, yet the offset is assigned first. Both longs are packed
     * positions, so swapping them compiles without error.
     */
    public GestureState(float userZoom, long userOffset, long lastCentroid) {
        this.userOffset = userOffset;
        this.userZoom = userZoom;
        this.lastCentroid = lastCentroid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GestureState)) return false;
        GestureState that = (GestureState) other;
        if (this.userOffset != that.userOffset) return false;
        // Float.compare treats two NaN zooms as equal and 0.0f differently from -0.0f, unlike the
        // == operator.
        if (Float.compare(this.userZoom, that.userZoom) != 0) return false;
        return this.lastCentroid == that.lastCentroid;
    }

    @Override
    public final int hashCode() {
        // The hash is seeded with the offset hash times 31, the zoom is folded in through the
        // helper with multiplier 31, and the centroid hash is added last.
        int hash = Long.hashCode(this.userOffset) * 31;
        hash = ComposeNodeHelper.accumulateHash(this.userZoom, hash, 31);
        return Long.hashCode(this.lastCentroid) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GestureState(userOffset=");
        sb.append(ComposeNodeHelper.concat("UserOffset(value=", PackedValues.offsetToString(this.userOffset), ")"));
        sb.append(", userZoom=");
        sb.append("UserZoomFactor(value=" + this.userZoom + ")");
        sb.append(", lastCentroid=");
        // The centroid is printed as a bare offset, while the offset is wrapped in
        // UserOffset(value=...).
        sb.append(PackedValues.offsetToString(this.lastCentroid));
        sb.append(')');
        return sb.toString();
    }
}

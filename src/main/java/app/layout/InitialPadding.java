/*
 * Immutable value holding four integer paddings, with the same structure and equality rules as the
 * margin type, but named InitialPadding in its output.
 */
package app.layout;

import app.compose.helpers.ComposeNodeHelper;

public final class InitialPadding {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * Parameters are ordered left, top, right, bottom, not in field declaration order. Swapping
     * two of them compiles silently because all four are int.
     */
    public InitialPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InitialPadding)) return false;
        InitialPadding that = (InitialPadding) other;
        if (this.left != that.left) return false;
        if (this.top != that.top) return false;
        if (this.right != that.right) return false;
        return this.bottom == that.bottom;
    }

    @Override
    public final int hashCode() {
        // Left times 31 seeds the hash, then top and right are folded in through the helper with
        // multiplier 31, and bottom is added last, so all four compared fields take part.
        int hash = Integer.hashCode(this.left) * 31;
        hash = ComposeNodeHelper.accumulateHash(this.top, hash, 31);
        hash = ComposeNodeHelper.accumulateHash(this.right, hash, 31);
        return Integer.hashCode(this.bottom) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InitialPadding(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        // The bottom value and ')' are passed to the helper, and the helper's result is the
        // returned text.
        return ComposeNodeHelper.appendAndBuild(sb, this.bottom, ')');
    }
}

/*
 * Boolean wrapper that passes 9 to its HttpRequestKt base; equality and hash depend only on the
 * flag, and toString prints Bool(value=...).
 */
package app.value;

import app.runtime.HttpRequestKt;
import app.util.StringBuilderHelper;

public final class BoolValue extends HttpRequestKt {
    public final boolean value;

    public BoolValue(boolean value) {
        super(9);
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Distinct instances with the same flag are equal; for example, new BoolValue(true) equals
        // another new BoolValue(true).
        return (obj instanceof BoolValue) && this.value == ((BoolValue) obj).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("Bool(value="), this.value, ')');
    }
}

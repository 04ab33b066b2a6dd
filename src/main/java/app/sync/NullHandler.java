/*
 * Shared Function3 that ignores all three arguments and always returns null.
 */
package app.sync;

import kotlin.jvm.functions.Function3;

public final class NullHandler implements Function3 {
    public static final NullHandler instance = new NullHandler();

    @Override public Object invoke(Object receiver, Object value, Object select) {
        return null;
    }
}

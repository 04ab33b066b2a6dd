/*
 * One shared instance built with 9, though the constructor stays public.
 */
package app.value;

import app.runtime.HttpRequestKt;

public final class NullValue extends HttpRequestKt {
    public static final NullValue INSTANCE = new NullValue(9);

    public NullValue(int i) {
        super(i);
    }
}

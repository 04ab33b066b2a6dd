/*
 * One shared instance built with 9, though the constructor stays public.
 */
package app.value;

import app.runtime.HttpRequestKt;

public final class MapValue extends HttpRequestKt {
    public static final MapValue INSTANCE = new MapValue(9);

    public MapValue(int i) {
        super(i);
    }
}

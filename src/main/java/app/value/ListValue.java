/*
 * One shared instance built with 9; the public constructor still allows others.
 */
package app.value;

import app.runtime.HttpRequestKt;

public final class ListValue extends HttpRequestKt {
    public static final ListValue INSTANCE = new ListValue(9);

    public ListValue(int i) {
        super(i);
    }
}

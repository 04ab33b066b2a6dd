/*
 * Three shared instances, all built with 9, so only identity tells them apart; this class does not
 * override equals.
 */
package app.value;

import app.runtime.HttpRequestKt;

public final class TextValue extends HttpRequestKt {
    public static final TextValue PRIMARY = new TextValue(9);
    public static final TextValue SECONDARY = new TextValue(9);
    public static final TextValue TERTIARY = new TextValue(9);

    public TextValue(int i) {
        super(i);
    }
}

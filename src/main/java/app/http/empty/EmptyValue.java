/*
 * Provides a single shared instance of a CommonUtils subclass that adds no members of its own.
 */
package app.http.empty;

import app.parse.CommonUtils;

public final class EmptyValue extends CommonUtils {

    public static final EmptyValue INSTANCE = new EmptyValue();
}

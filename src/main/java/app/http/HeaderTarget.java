/*
 * Two distinct instances, FIRST and SECOND, which compare by identity because equals is not
 * overridden.
 */
package app.http;

public final class HeaderTarget {
    public static final HeaderTarget FIRST = new HeaderTarget();
    public static final HeaderTarget SECOND = new HeaderTarget();
}

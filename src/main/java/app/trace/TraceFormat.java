/*
 * Holds one shared AllowedCharacters set named "trace header" that admits the 95 printable ASCII
 * characters, from space through tilde.
 */
package app.trace;

import app.text.AllowedCharacters;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.CharRange;

public abstract class TraceFormat {
    public static final AllowedCharacters printableAscii;

    static {
        // characters 32..126 inclusive
        printableAscii = new AllowedCharacters("trace header", CollectionsKt.toSet(new CharRange((char) 32, (char) 126)));
    }
}

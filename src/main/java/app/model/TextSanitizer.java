/*
 * Holds one shared regex matching any single character outside printable ASCII, space through
 * tilde.
 */
package app.model;

import kotlin.text.Regex;

public abstract class TextSanitizer {
    public static final Regex nonPrintablePattern = new Regex("[^\\x20-\\x7E]");

}

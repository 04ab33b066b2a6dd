/*
 * A mutable pair of string fields, key and value, both null until assigned.
 */
package app.errors;

public final class StringPair {
    public String key;
    public String value;
}

package app.compose.helpers;

import okio.ByteString;

public abstract class Base642 {
    /**
     * Bytes of the 64-character standard Base64 alphabet; index 0 is 'A' and index 63 is '/'.
     */
    public static final byte[] STANDARD_ALPHABET;

    static {
        // Reads ByteString's companion before the alphabets are encoded.
        ByteString.Companion companion = ByteString.Companion;
        STANDARD_ALPHABET = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        // URL-safe alphabet: encoded, but the result is not kept.
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}

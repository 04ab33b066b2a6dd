package app.compose.helpers;

import app.animation.ByteStrings;

public abstract class Base642 {
    /**
     * Bytes of the 64-character standard Base64 alphabet; index 0 is 'A' and index 63 is '/'.
     */
    public static final byte[] STANDARD_ALPHABET;

    static {
        // Reads ByteString2's static instance before the alphabets are encoded.
        ByteString2 instance = ByteString2.INSTANCE;
        STANDARD_ALPHABET = ByteStrings.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        // URL-safe alphabet: encoded, but the result is not kept.
        ByteStrings.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}

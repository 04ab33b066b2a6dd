/*
 * XOR-masks text with a repeating key, the MD5 of the constructor argument, then Base64-encodes
 * the masked result.
 */
package com.zalralio.main.utils;

import android.text.TextUtils;
import android.util.Base64;

public class XOREncryption {
    private String mKey = "";

    /**
     * An empty digest is rejected because each masking step takes an index modulo the key length.
     */
    public XOREncryption(String key) {
        mKey = EncryptUtils.INSTANCE.md5(key);
        if (TextUtils.isEmpty(mKey)) {
            throw new IllegalArgumentException("key is empty...");
        }
    }

    /**
     * Returns exactly what strEncrypt returns for the same input.
     */
    public String strDecrypt(String source) {
        return strEncrypt(source);
    }

    public String strEncrypt(String source) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < source.length(); i++) {
            // Character i is masked with key character i mod key length, so the key repeats across
            // long input.
            int keyValue = mKey.charAt(i % mKey.length
                    ());
            int sourceValue = source.charAt(i);
            char cValue = (char) (sourceValue ^ keyValue);
            s.append(cValue);
        }
        return Base64.encodeToString(s.toString().getBytes(), Base64.DEFAULT);
    }

    /**
     * Masks the platform-default encoding bytes instead of characters, so the output length
     * follows the byte count.
     */
    public byte[] strEncrypt1(String source) {
        byte[] s = source.getBytes();
        byte[] key = mKey.getBytes();

        // Sized by the encoded bytes so multi-byte characters are not cut off
        byte[] n = new byte[s.length];
        for (int i = 0; i < s.length; i++) {
            int keyValue = key[i % mKey.length
                    ()];
            byte sourceValue = s[i];
            byte cValue = (byte) (sourceValue ^ keyValue);
            n[i] = cValue;
        }
        return Base64.encode(n, Base64.DEFAULT);
    }
}

package com.telvolor.sqdby.utlis.codec;

import android.util.Base64;

/**
 * Encodes bytes as a single-line Base64 string.
 */
public class Base64Encoder {

    /**
     * Returns null for null input.
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}

package com.telvolor.sqdby.utlis;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters as the presenters send them.
 */
public class JsonUtils {

    /**
     * The map a presenter sends for a screen's parameters: each value as its text, null values
     * left out.
     */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> toJson(Map<String, ?> params) {
        Map<String, Object> body = new HashMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                body.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return (Map<String, V>) body;
    }

    /**
     * A password as it is sent and stored: the hex MD5 of its text.
     */
    public static String encrypt(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

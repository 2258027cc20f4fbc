package com.google.okhtp3ex;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.SortedMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the closed native signer and key holder of the same name, which cannot be had here.
 * It holds one local key: {@link #decode()} hands it out (the app decrypts server content with it) and
 * {@link #HeartBeat} signs the sorted request parameters with it (HMAC-SHA256, hex). The server stand-in in
 * stubs/standin/server uses the same key.
 */
public final class Entry {

    private static final String KEY = "standin-local-key-0123456789abcd";

    private Entry() {
    }

    public static String decode() {
        return KEY;
    }

    // HMAC-SHA256 of "k1=v1&k2=v2…" over the entries in key order, as lower-case hex.
    public static String HeartBeat(Context context, SortedMap<String, Object> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

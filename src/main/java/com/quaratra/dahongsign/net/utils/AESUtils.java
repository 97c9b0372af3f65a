/*
 * Encrypts a request string with AES under a key the caller supplies, and returns the ciphertext
 * as single-line Base64 text.
 */
package com.quaratra.dahongsign.net.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密请求参数
 */
public class AESUtils {

    /**
     * AES/ECB/PKCS5Padding with the key's UTF-8 bytes (16, 24 or 32 of them); returns Base64.
     */
    public static String encryptData(String key, String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // NO_WRAP keeps the Base64 on one line, so no newline ends up inside a request parameter.
        // An invalid key or padding failure escapes as the thrown Exception.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}

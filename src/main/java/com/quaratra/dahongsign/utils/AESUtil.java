/*
 * Encrypts a string with AES under the given key and returns the cipher bytes as single-line
 * Base64 text; encode is the public entry and encrypt does the cipher work.
 */
package com.quaratra.dahongsign.utils;

import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES工具类
 */
public class AESUtil {
    private static final String ALGORITHM = "AES";
    private static final String ALGORITHMSTR = "AES/ECB/PKCS7Padding";

    public static String encode(String content, String aesKey) {
        // Empty content, or a null or empty key at the next check, returns the content unchanged
        // instead of encrypting.
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        if (aesKey == null || aesKey.isEmpty()) {
            return content;
        }
        try {
            String res = android.util.Base64.encodeToString(encrypt(aesKey, content), android.util.Base64.DEFAULT);
            // Base64.DEFAULT wraps its output with line breaks, so they are removed to give one
            // unbroken line.
            if (res.contains("\n")) {
                res = res.replace("\n", "");
            }
            return res;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static byte[] encrypt(String aesKey, String content) throws Exception {
        SecretKeySpec key = new SecretKeySpec(aesKey.getBytes(), ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] byteRes = cipher.doFinal(content.getBytes("UTF-8"));
        return byteRes;
    }

}

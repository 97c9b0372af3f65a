/*
 * Encrypts a short string, such as an AES key, with the RSA public key held in PUBLIC_KEY, and
 * returns Base64. Any failure in decoding, key parsing or encryption reaches the caller as an
 * exception.
 */
package com.quaratra.dahongsign.net.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密（加密 AES 密钥）
 */
public class RSAUtils {

    /**
     * The server's RSA public key, Base64 X.509. Placeholder, like HttpUtils.KEY.
     */
    public static final String PUBLIC_KEY = "YOUR_RSA_PUBLIC_KEY";

    /**
     * RSA/ECB/PKCS1Padding with PUBLIC_KEY; returns Base64.
     */
    public static String encryptByPublicKey(String data) throws Exception {
        // The key is decoded from Base64 and rebuilt from its X.509 form on every call; nothing is
        // cached between calls.
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 v1.5 padding limits the input to the key size in bytes minus 11. For example, a
        // 2048-bit key takes at most 245 bytes, and longer data makes doFinal throw.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}

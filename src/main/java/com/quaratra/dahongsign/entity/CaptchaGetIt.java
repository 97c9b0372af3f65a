/*
 * Only getters exist; no setter or constructor sets the fields, so they stay null unless something
 * fills them reflectively, as a JSON parser does.
 */
package com.quaratra.dahongsign.entity;

/**
 * Block-puzzle captcha: both images are base64, token and secretKey go back with the check.
 */
public class CaptchaGetIt {
    private String originalImageBase64;
    private String jigsawImageBase64;
    private String token;
    private String secretKey;

    public String getOriginalImageBase64() {
        return originalImageBase64;
    }

    public String getJigsawImageBase64() {
        return jigsawImageBase64;
    }

    public String getToken() {
        return token;
    }

    public String getSecretKey() {
        return secretKey;
    }
}

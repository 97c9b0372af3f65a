/*
 * The login flow's phone-number step returns the exact token it was given, null included.
 */
package com.quaratra.dahongsign.utils;

/**
 * The one-key login token is exchanged by the app's server (HttpUtils.oneClickLogin); this local
 * step only hands the token back so the login page can close.
 */
public class MockRequest {

    public static String getPhoneNumber(String token) {
        return token;
    }
}

/*
 * Validates phone numbers as strings before they are used.
 */
package com.quaratra.dahongsign.utils;

import android.text.TextUtils;

/**
 * Input checks.
 */
public class MatchUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidPhoneNumber(String phone) {
        // The second digit must be 3–9, and the whole string must be the 11 digits alone, so
        // spaces or a "+86" prefix fail.
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }
}

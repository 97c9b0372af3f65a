/*
 * Trims any of a given set of characters from both ends of a string and leaves the inside
 * untouched.
 */
package com.quaratra.dahongsign.view.address;

/**
 * Text helpers for addresses.
 */
public class AddressStringUtil {

    /**
     * Removes the given characters from both ends, e.g. strip("[a, b]", "[]") gives "a, b".
     */
    public static String strip(String str, String chars) {
        if (str == null) {
            return null;
        }
        // The two indexes close in from either side, and the second loop stops at start, so a
        // string made only of listed characters, e.g. strip("[]", "[]"), gives an empty string.
        int start = 0;
        int end = str.length();
        while (start < end && chars.indexOf(str.charAt(start)) >= 0) {
            start++;
        }
        while (end > start && chars.indexOf(str.charAt(end - 1)) >= 0) {
            end--;
        }
        return str.substring(start, end);
    }
}

/*
 * The timestamp is one static value shared by every caller, so a tap on one button also blocks a
 * tap on another button within the window.
 */
package com.quaratra.dahongsign.utils;

/**
 * Guards against double taps across the app.
 */
public class SecondClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 800;
    private static long lastClickTime;

    /**
     * True when called again within 800 ms of the last accepted click; that click is then ignored.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Rejected taps leave lastClickTime unchanged. The very first call is always accepted,
        // since the field starts at 0.
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

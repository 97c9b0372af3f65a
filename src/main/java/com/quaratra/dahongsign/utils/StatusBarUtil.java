/*
 * Sets the status bar colour and the tint of its icons on an activity's window.
 */
package com.quaratra.dahongsign.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

/**
 * Status bar colour and icon tint.
 */
public class StatusBarUtil {

    public static void setColor(Activity activity, @ColorInt int color) {
        // setStatusBarColor takes effect only when the window draws the system bar backgrounds,
        // which is why the flag is added first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * Dark icons, for a light status bar.
     */
    public static void setDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR keeps the other visibility flags. Nothing here clears the light status bar flag
        // again.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}

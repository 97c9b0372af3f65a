/*
 * A single gate that every Glide load in the app's image helpers checks first, so no load is
 * started for a screen that is already going away.
 */
package com.quaratra.dahongsign.utils;

import android.content.Context;

import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * Checks before an image load.
 */
public class ImageLoaderUtils {

    /**
     * False when the context is an activity that is finishing or destroyed.
     */
    public static boolean assertValidRequest(Context context) {
        // The decision is made entirely by the picture selector library's helper.
        return ActivityCompatHelper.assertValidRequest(context);
    }
}

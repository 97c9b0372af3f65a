/*
 * Stores string values in one private preferences file named "shared_preferences_util".
 */
package com.quaratra.dahongsign.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A small key-value store in the app's shared preferences.
 */
public class SharedPreferencesUtil {

    private final SharedPreferences sp;

    public SharedPreferencesUtil(Context context) {
        sp = context.getSharedPreferences("shared_preferences_util", Context.MODE_PRIVATE);
    }

    public void setValue(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting a result.
        sp.edit().putString(key, value).apply();
    }
}

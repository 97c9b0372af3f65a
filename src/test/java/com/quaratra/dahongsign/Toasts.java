/*
 * Reads the latest toast's text for assertions. It looks first at a message view inside a custom
 * toast view, then falls back to Robolectric's record of plain text toasts.
 */
package com.quaratra.dahongsign;

import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The text of the last toast, also when the app's ToastUtils shows it in its own view (where ShadowToast keeps no text). */
public final class Toasts {
    private Toasts() {
    }

    public static String last() {
        // Idling first delivers toasts that were posted to the main looper but not shown yet.
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            TextView text = toast.getView().findViewById(android.R.id.message);
            if (text != null) return text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}

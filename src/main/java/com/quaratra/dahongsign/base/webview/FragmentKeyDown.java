package com.quaratra.dahongsign.base.webview;

import android.view.KeyEvent;

/**
 * A fragment that gets its screen's key presses first.
 */
public interface FragmentKeyDown {

    /**
     * True when the fragment consumed the key.
     */
    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}

/*
 * Share click callback that passes a single text string.
 */
package com.quaratra.dahongsign.listener;

public interface OnShareClickListener {
    void onShareClick(String text);
}

/*
 * Single-method callback that reports the int position of a clicked item.
 */
package com.quaratra.dahongsign.listener;

public interface OnClickListener {
    void onItemClick(int position);
}

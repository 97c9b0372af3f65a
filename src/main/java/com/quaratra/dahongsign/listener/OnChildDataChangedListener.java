/*
 * Callback passing an info string when child data changes.
 */
package com.quaratra.dahongsign.listener;

public interface OnChildDataChangedListener {
    void onChildDataChanged(String info);
}

/*
 * Callback reporting which item position was selected in a dialog.
 */
package com.quaratra.dahongsign.listener;

public interface DialogOnItemSelectListener {
    void onItemClick(int position);
}

/*
 * Callback that hands two strings to the receiver on a click.
 */
package com.quaratra.dahongsign.listener;

public interface OnMulClickListener {
    void onClick(String s,String s1);
}

/*
 * Item click callback passing the clicked position and a font color string.
 */
package com.quaratra.dahongsign.listener;

public interface MyOnClickListener {
    void onItemClick(int position, String fontColor);
}

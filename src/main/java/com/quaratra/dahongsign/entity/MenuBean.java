/*
 * Menu entry with a name and a drawable resource id, read through getters only.
 */
package com.quaratra.dahongsign.entity;

import androidx.annotation.DrawableRes;

public class MenuBean {
    private String name;
    @DrawableRes
    private int resId;

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}

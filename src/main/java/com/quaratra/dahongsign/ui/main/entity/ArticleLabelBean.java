/*
 * Article label record whose provideText returns lable, so a wheel picker lists the label text, or
 * null when lable is unset.
 */
package com.quaratra.dahongsign.ui.main.entity;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

public class ArticleLabelBean implements TextProvider {
    public String color;
    public String id;
    public String insertTime;
    public String isHide;
    public String lable;
    @Override
    public String provideText() {
        return lable;
    }
}

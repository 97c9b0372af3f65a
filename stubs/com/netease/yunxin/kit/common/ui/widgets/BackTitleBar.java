// Stand-in for the NetEase UI kit common library (com.netease.yunxin.kit.common), stand-in, not rebuilt.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A title bar: one centred title.
 */
public class BackTitleBar extends FrameLayout {
    private final TextView title;

    public BackTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setTextSize(17);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}

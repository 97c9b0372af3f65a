// Stand-in for the NetEase chat UI kit (com.netease.yunxin.kit.chatkit.ui, the classes its fork in src/ lacks), stand-in, not rebuilt.
package com.netease.yunxin.kit.chatkit.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The input bar of the kit's older chat layouts (chat_view_layout), which nothing shows.
 */
public class MessageBottomLayout extends FrameLayout {
    public MessageBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

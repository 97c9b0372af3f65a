// Stand-in for the NetEase chat UI kit (com.netease.yunxin.kit.chatkit.ui, the classes its fork in src/ lacks), stand-in, not rebuilt.
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The voice recording panel of the input bar; the stand-in records nothing, the panel stays hidden.
 */
public class RecordView extends FrameLayout {
    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

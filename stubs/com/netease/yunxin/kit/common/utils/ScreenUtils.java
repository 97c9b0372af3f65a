// Stand-in for the NetEase UI kit common library (com.netease.yunxin.kit.common), stand-in, not rebuilt.
package com.netease.yunxin.kit.common.utils;

import android.content.res.Resources;

public class ScreenUtils {
    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}

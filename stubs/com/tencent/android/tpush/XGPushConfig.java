// Stand-in for Tencent push (com.tencent.android.tpush), stand-in, not rebuilt: a push service; its settings (vendor channels, debug), accepted.
package com.tencent.android.tpush;

import android.content.Context;

/**
 * Each call is ignored; the Tencent SDK stores and applies these settings.
 */
public class XGPushConfig {

    public static void enablePullUpOtherApp(Context context, boolean enable) {
    }

    public static void enableDebug(Context context, boolean enable) {
    }

    public static void setMiPushAppId(Context context, String appId) {
    }

    public static void setMiPushAppKey(Context context, String appKey) {
    }

    public static void setOppoPushAppId(Context context, String appId) {
    }

    public static void setOppoPushAppKey(Context context, String appKey) {
    }

    public static void enableOtherPush(Context context, boolean enable) {
    }
}

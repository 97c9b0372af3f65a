// Stand-in for the NetEase IM UI kit core (com.netease.yunxin.kit.corekit.im), stand-in, not rebuilt: runs on the in-memory IM SDK stand-in.
package com.netease.yunxin.kit.corekit.im.repo;

public class SettingRepo {
    private static boolean pushNotify = true;
    private static boolean showReadStatus;

    public static boolean isPushNotify() {
        return pushNotify;
    }

    public static void setPushNotify(boolean notify) {
        pushNotify = notify;
    }

    public static void setShowReadStatus(boolean show) {
        showReadStatus = show;
    }
}

// Stand-in for the NetEase IM UI kit core (com.netease.yunxin.kit.corekit.im), stand-in, not rebuilt: runs on the in-memory IM SDK stand-in.
package com.netease.yunxin.kit.corekit.im.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

public class IMKitUtils {
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return TextUtils.equals(info.processName, context.getPackageName());
                }
            }
        }
        return true;
    }
}

// Stand-in for ShareSDK (cn.sharesdk), stand-in, not rebuilt: a sharing service; its start-up call, accepted.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    /**
     * ShareSDK's own initSDK sets the SDK up; this stub does nothing.
     */
    public static void initSDK(Context context) {
    }
}

// Stand-in for Heytap (OPPO) push (com.heytap.msp), stand-in, not rebuilt: a push service; its start-up call, accepted.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {

    /**
     * Empty here; Heytap's own init starts its push client.
     */
    public static void init(Context context, boolean debug) {
    }
}

// Stand-in for Tencent push (com.tencent.android.tpush), stand-in, not rebuilt: a push service; a notification that was shown.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushShowedResult extends PushMessage {
    XGPushShowedResult(Intent intent) {
        super(intent);
    }
}

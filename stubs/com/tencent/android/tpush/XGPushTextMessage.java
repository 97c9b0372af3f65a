// Stand-in for Tencent push (com.tencent.android.tpush), stand-in, not rebuilt: a push service; a message delivered to the app without a notification.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushTextMessage extends PushMessage {
    XGPushTextMessage(Intent intent) {
        super(intent);
    }
}

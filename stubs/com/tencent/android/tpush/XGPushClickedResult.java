// Stand-in for Tencent push (com.tencent.android.tpush), stand-in, not rebuilt: a push service; a notification the user clicked or cleared.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult extends PushMessage {
    private final int actionType;

    XGPushClickedResult(Intent intent) {
        super(intent);
        actionType = intent.getIntExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, NotificationAction.clicked.getType());
    }

    /** A NotificationAction type. */
    public int getActionType() {
        return actionType;
    }
}

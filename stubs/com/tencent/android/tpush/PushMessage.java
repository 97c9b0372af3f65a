// Stand-in for Tencent push (com.tencent.android.tpush), stand-in, not rebuilt: a push service; the title, content and custom content a push carries, read from the broadcast.
package com.tencent.android.tpush;

import android.content.Intent;

class PushMessage {
    private final String title;
    private final String content;
    private final String customContent;

    PushMessage(Intent intent) {
        title = intent.getStringExtra(XGPushBaseReceiver.EXTRA_TITLE);
        content = intent.getStringExtra(XGPushBaseReceiver.EXTRA_CONTENT);
        customContent = intent.getStringExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[title=" + title + ", content=" + content + ", customContent=" + customContent + "]";
    }
}

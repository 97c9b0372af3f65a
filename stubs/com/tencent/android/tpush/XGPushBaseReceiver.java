// Stand-in for Tencent push (com.tencent.android.tpush), stand-in, not rebuilt: a push service; the app's push receiver base; it turns the push broadcasts (ACTION, with EXTRA_TYPE and the extras below) into the callbacks.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Register the subclass in the manifest with an intent filter for ACTION. A push arrives as a
 * broadcast of ACTION to the app's package, with EXTRA_TYPE one of the TYPE_ values and, for
 * messages, EXTRA_TITLE, EXTRA_CONTENT, EXTRA_CUSTOM_CONTENT (and EXTRA_ACTION_TYPE for clicks).
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.tencent.android.tpush.action.PUSH";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    public static final String EXTRA_ACTION_TYPE = "action_type";
    public static final String EXTRA_TOKEN = "token";
    public static final String TYPE_REGISTER = "register";
    public static final String TYPE_UNREGISTER = "unregister";
    public static final String TYPE_SHOWED = "showed";
    public static final String TYPE_CLICKED = "clicked";
    public static final String TYPE_TEXT = "text";

    static Intent message(Context context, String type) {
        return new Intent(ACTION).setPackage(context.getPackageName()).putExtra(EXTRA_TYPE, type);
    }

    /**
     * Register and unregister always report error code 0, and nothing here calls the tag, account
     * or attribute callbacks, whereas the Tencent SDK reports each operation's real error code
     * through them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(EXTRA_TYPE);
        if (TYPE_REGISTER.equals(type)) {
            onRegisterResult(context, 0, new XGPushRegisterResult(intent.getStringExtra(EXTRA_TOKEN)));
        } else if (TYPE_UNREGISTER.equals(type)) {
            onUnregisterResult(context, 0);
        } else if (TYPE_SHOWED.equals(type)) {
            onNotificationShowedResult(context, new XGPushShowedResult(intent));
        } else if (TYPE_CLICKED.equals(type)) {
            onNotificationClickedResult(context, new XGPushClickedResult(intent));
        } else if (TYPE_TEXT.equals(type)) {
            onTextMessage(context, new XGPushTextMessage(intent));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onQueryTagsResult(Context context, int errorCode, String data, String operateName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult message);

    public abstract void onSetAccountResult(Context context, int errorCode, String accountName);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String accountName);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attributeKey);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attributeKey);
}

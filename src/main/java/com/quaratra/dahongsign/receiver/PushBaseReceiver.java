/*
 * Receives Tencent XG push events. A shown notification posts 1 to the LiveDataBus channel
 * "sys_msg_unread_count" so that observers of that key can react. Click and clear actions are
 * logged, as are the register and unregister results. The tag, attribute, account and text-message
 * callbacks take no action.
 */
package com.quaratra.dahongsign.receiver;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class PushBaseReceiver extends XGPushBaseReceiver {

    private static String LogTag = "PushBaseReceiver";

    // 通知展示
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        notifiShowedRlt.toString();
        Log.e("onNotificationShowed",notifiShowedRlt.getContent()+" =================== "+ notifiShowedRlt.toString());
        // The value posted is always 1, not a running count. postValue may be called off the main
        // thread, and if several posts land before the main thread runs, observers see only the
        // last one.
        LiveDataBus.get().with("sys_msg_unread_count", Integer.class).postValue(1);
    }

    // 通知点击回调
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        // A null context or message ends the call with nothing logged.
        if (context == null || message == null) {
            return;
        }
        String result = "";
        // The action type tells a click from a clear. Any other type leaves result empty, so only
        // the log prefix is written.
        if (message.getActionType() == NotificationAction.clicked.getType()) {
            //通知在通知栏被点击
            Log.e("onNotificationClick","substring =======");
            String title = message.getTitle();
            LogUtils.eTag(LogTag,title );


            result = "通知被打开 :" + message;
            message.getCustomContent();
        } else if (message.getActionType() == NotificationAction.delete.getType()) {
            //通知被清除
            result = "通知被清除 :" + message;
        }

        Log.d(LogTag, "广播接收到通知:" + result);
    }

    /**
     * This override and the other empty ones below receive their events but do nothing with them.
     */
    @Override
    public void onDeleteTagResult(Context context, int i, String s) {

    }

    @Override
    public void onQueryTagsResult(Context context, int i, String s, String s1) {

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {

    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String accountName) {

    }

    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String attributeKey) {

    }

    @Override
    public void onSetAttributeResult(Context context, int errorCode, String attributeKey) {

    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String accountName) {

    }

    // 注册结果
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // errorCode 0 means registration succeeded, and the device token is logged. Any other code
        // is logged together with the result object.
        if (errorCode == 0) {
            text = "注册成功，token：" + message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        Log.e(LogTag, text);
    }

    // 反注册结果
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        // Only a null context is checked here, since this callback gets no result object.
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        Log.d(LogTag, text);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {

    }
}

// Stand-in for Tencent push (com.tencent.android.tpush), stand-in, not rebuilt: a push service; registration and accounts are accepted on this device, and results reach the app's receiver as broadcasts.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.UUID;

/**
 * No push server is reached: the token is random and new each process, and upsertAccounts always
 * succeeds, whereas the Tencent SDK gets the token from its service and can report failure.
 */
public class XGPushManager {
    private static final String TOKEN = UUID.randomUUID().toString();

    /** Answers the callback with this device's token and tells the receiver the registration succeeded. */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(TOKEN, 0));
        context.sendBroadcast(XGPushBaseReceiver.message(context, XGPushBaseReceiver.TYPE_REGISTER).putExtra(XGPushBaseReceiver.EXTRA_TOKEN, TOKEN));
    }

    public static void unregisterPush(Context context) {
        context.sendBroadcast(XGPushBaseReceiver.message(context, XGPushBaseReceiver.TYPE_UNREGISTER));
    }

    public static void upsertAccounts(Context context, List<AccountInfo> accounts, XGIOperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(accounts, 0));
    }

    /** No notification is ever posted by this stand-in, so no channel is made. */
    public static void createNotificationChannel(Context context, String channelId, String channelName, boolean enableVibration,
                                                 boolean enableLights, boolean enableSound, Uri soundUri) {
    }

    public static class AccountInfo {
        private final int accountType;
        private final String accountName;

        public AccountInfo(int accountType, String accountName) {
            this.accountType = accountType;
            this.accountName = accountName;
        }

        @Override
        public String toString() {
            return accountType + ":" + accountName;
        }
    }
}

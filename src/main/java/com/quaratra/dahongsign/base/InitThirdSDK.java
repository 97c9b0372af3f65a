/*
 * Starts the app's third-party services in one pass: crash reporting, NetEase IM with its custom
 * chat message types, ShareSDK, and Tencent push with Xiaomi and OPPO vendor channels. IM options
 * come from NimSDKOptionConfig.getSDKOptions. The account and token saved in UserUtils decide
 * whether the IM client is given login details. After the push registration request is sent, a
 * notification channel with the app's raw msg sound is created. When a user id is stored, that id
 * is then bound to the device through registerPushAccount. Every call reads
 * MyApplication.getInstance(), so initSDK must run after the application instance exists.
 */
package com.quaratra.dahongsign.base;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;

import com.quaratra.dahongsign.utils.UserUtils;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.support.common.ActivityMgr;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.custom.ChangeLawyerAttachment;
import com.netease.yunxin.kit.chatkit.ui.custom.ConfirmAcceptAttachment;
import com.netease.yunxin.kit.chatkit.ui.custom.EvaluateAttachment;
import com.netease.yunxin.kit.chatkit.ui.custom.OneForOneOnlineAttachment;
import com.netease.yunxin.kit.chatkit.ui.custom.OneForOnePaySuccessAttachment;
import com.netease.yunxin.kit.chatkit.ui.custom.OrderAttachment;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.ChangeLawyerViewHolder;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.ConfirmAcceptViewHolder;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.EvaluateViewHolder;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.OneForOneOnlineViewHolder;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.OneForOnePaySuccessViewHolder;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.OrderViewHolder;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.repo.SettingRepo;
import com.netease.yunxin.kit.corekit.im.utils.IMKitUtils;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class InitThirdSDK {
    private static final String TAG = "InitThirdSDK";

    /**
     * Runs in whatever process calls it; only the vendor push setup and the notification switch
     * are limited to the main process.
     */
    public static void initSDK() {


        // 初始化 Bugly 崩溃上报
        CrashReport.initCrashReport(MyApplication.getInstance(), "YOUR_BUGLY_APP_ID", false);

        // These options carry the notification, storage and vendor-push settings, and must be
        // built before IMKitClient.init reads them below.
        SDKOptions options = NimSDKOptionConfig.getSDKOptions(MyApplication.getInstance(), "YOUR_NIM_APP_KEY");

        String accid = UserUtils.getInstance().getAccid();

        String token = UserUtils.getInstance().getToken();

        LoginInfo info = null;
        // Credentials are passed only when both strings are non-empty and the stored IM-login flag
        // is true. Otherwise info stays null and the client is initialized without them; for
        // example, a saved token with getIMLogined() false still gives null.
        if (!TextUtils.isEmpty(accid) && !TextUtils.isEmpty(token) && UserUtils.getInstance().getIMLogined()) {
            info = new LoginInfo(accid, token);
        }

        IMKitClient.init(MyApplication.getInstance(), info, options);
        // 仅在主进程中初始化厂商推送和通知开关
        if (IMKitUtils.isMainProcess(MyApplication.getInstance())) {
            ActivityMgr.INST.init(MyApplication.getInstance());
            HeytapPushManager.init(MyApplication.getInstance(), true);
            // Sets IM notifications on or off from the value SettingRepo reports, so the saved
            // preference takes effect at startup.
            IMKitClient.toggleNotification(SettingRepo.isPushNotify());
        }
        // Each custom message type number is registered twice, once with its attachment class and
        // once with the view holder that shows it. Both calls must use the same number, and a new
        // type needs both.
        ChatKitClient.addCustomAttach(1002, ConfirmAcceptAttachment.class);
        ChatKitClient.addCustomViewHolder(1002, ConfirmAcceptViewHolder.class);
        ChatKitClient.addCustomAttach(1003, OrderAttachment.class);
        ChatKitClient.addCustomViewHolder(1003, OrderViewHolder.class);
        ChatKitClient.addCustomAttach(1004, OneForOneOnlineAttachment.class);
        ChatKitClient.addCustomViewHolder(1004, OneForOneOnlineViewHolder.class);
        ChatKitClient.addCustomAttach(1007, ChangeLawyerAttachment.class);
        ChatKitClient.addCustomViewHolder(1007, ChangeLawyerViewHolder.class);

        ChatKitClient.addCustomAttach(1005, OneForOnePaySuccessAttachment.class);
        ChatKitClient.addCustomViewHolder(1005, OneForOnePaySuccessViewHolder.class);
        ChatKitClient.addCustomAttach(1006, EvaluateAttachment.class);
        ChatKitClient.addCustomViewHolder(1006, EvaluateViewHolder.class);

        ShareSDK.initSDK(MyApplication.getInstance());//初始化sharesdk

        //信鸽初始化
        XGPushConfig.enablePullUpOtherApp(MyApplication.getInstance(), true);
        XGPushConfig.enableDebug(MyApplication.getInstance(), true);
        //配置小米和oppo
        //设置小米厂商推送
        XGPushConfig.setMiPushAppId(MyApplication.getInstance(), "YOUR_MI_PUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(MyApplication.getInstance(), "YOUR_MI_PUSH_APP_KEY");

        //设置oppo厂商推送
        XGPushConfig.setOppoPushAppId(MyApplication.getInstance(), "YOUR_OPPO_PUSH_APP_ID");
        XGPushConfig.setOppoPushAppKey(MyApplication.getInstance(), "YOUR_OPPO_PUSH_APP_KEY");
        //开启第三方推送通道
        XGPushConfig.enableOtherPush(MyApplication.getInstance(), true);

        XGPushConfig.enableDebug(MyApplication.getInstance(), false);
        //注册信鸽服务的接口
        Log.e("TPush", "注册成功");
        // pushListener is a static field that is set when the class loads, so it is non-null here
        // even though it is declared below. The registration result arrives later through its
        // callbacks.
        XGPushManager.registerPush(MyApplication.getInstance(), pushListener);
        // Same string as NimSDKOptionConfig.NOTIFY_SOUND_KEY; the package name in it must match
        // the app's package or the raw msg sound will not resolve.
        Uri uri = Uri.parse("android.resource://com.quaratra.dahongsign/raw/msg");
        XGPushManager.createNotificationChannel(MyApplication.getInstance(), "大鸿签消息通知", "大鸿签消息通知", true, true, true, uri);
        // Only a null uid skips the account binding; an empty string is still sent.
        if (UserUtils.getInstance().getUid() != null) {
            registerPushAccount(UserUtils.getInstance().getUid());
        }
    }

    /**
     * Receives the outcome of registerPush. onSuccess gets the device token as o, and onFail gets
     * the error code and message; both only log.
     */
    private static XGIOperateCallback pushListener = new XGIOperateCallback() {
        @Override
        public void onSuccess(Object o, int i) {

            Log.e("TPush", "注册成功，设备token为：" + o);
        }

        @Override
        public void onFail(Object o, int i, String s) {
            Log.d("TPush", "注册失败，错误码：" + i + ",错误信息：" + s);

        }
    };


    /**
     * 注册账号服务
     */
    private static void registerPushAccount(String uid) {

        // A one-item list holding uid with account type 0; upsertAccounts adds or updates that
        // account on this device's push registration.
        List<XGPushManager.AccountInfo> accounts = new ArrayList<>();
        XGPushManager.AccountInfo accountInfo = new XGPushManager.AccountInfo(0, uid);
        accounts.add(accountInfo);

        XGIOperateCallback pushOperateCallback = new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.e("TPush", "onSuccess AddAccount, data:" + data + ", flag:" + flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w("TPush", "onFail, data:" + data + ", code:" + errCode + ", msge:" + msg);
            }
        };

        // The result comes back through pushOperateCallback, which only logs, so a failure is not
        // retried here.
        XGPushManager.upsertAccounts(MyApplication.getInstance(), accounts, pushOperateCallback);
    }
}

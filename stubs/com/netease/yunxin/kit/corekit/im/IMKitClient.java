// Stand-in for the NetEase IM UI kit core (com.netease.yunxin.kit.corekit.im), stand-in, not rebuilt: runs on the in-memory IM SDK stand-in.
package com.netease.yunxin.kit.corekit.im;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachParser;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;
import com.netease.yunxin.kit.corekit.im.repo.SettingRepo;

public class IMKitClient {
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        if (loginInfo != null) {
            NIMClient.getService(AuthService.class).login(loginInfo);
        }
    }

    public static void toggleNotification(boolean open) {
        SettingRepo.setPushNotify(open);
    }

    public static String account() {
        return AuthService.getAccount();
    }

    /**
     * Calls onSuccess at once and never onError, while the kit's own login reports the server's
     * answer, failures included.
     */
    public static void loginIM(LoginInfo loginInfo, LoginCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(loginInfo);
        callback.onSuccess(loginInfo);
    }
}

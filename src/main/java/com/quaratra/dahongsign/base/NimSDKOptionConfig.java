/*
 * Builds the NetEase IM SDKOptions that InitThirdSDK passes to IMKitClient.init. These cover the
 * app key, the status bar notification look and filter, the storage root, thumbnail size,
 * unread-count and receipt flags, and vendor push credentials. getSDKOptions drives the other
 * static helpers. Each call makes new option and config objects, so nothing is shared between
 * calls. The storage path depends on the context's external cache dir and the thumbnail size on
 * the current display width, and both are read at call time.
 */
package com.quaratra.dahongsign.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.nim.MsgActivity;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusBarNotificationFilter;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.common.utils.ScreenUtils;

import java.io.IOException;

/**
 * SDK配置，维护和配置过程请参考相关文档
 */
public class NimSDKOptionConfig {

    public final static String NOTIFY_SOUND_KEY = "android.resource://com.quaratra.dahongsign/raw/msg";

    /**
     * Notification light timing: on for 1000 ms, then off for 1500 ms, giving a 2500 ms blink
     * cycle.
     */
    public static final int LED_ON_MS = 1000;
    public static final int LED_OFF_MS = 1500;

    /**
     * Package-private, so only classes in this package can build options. The thumbnail edge is
     * 59.2% of the display width, truncated by the int cast; for example, 1080 px gives 639.36,
     * stored as 639.
     */
    static SDKOptions getSDKOptions(Context context, String appKey) {
        SDKOptions options = new SDKOptions();
        options.appKey = appKey;
        initStatusBarNotificationConfig(options);
        options.sdkStorageRootPath = getAppCacheDir(context);
        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;
        // 配置附件缩略图的尺寸大小
        options.thumbnailSize = (int) (ScreenUtils.getDisplayWidth() * 0.592);
        // 在线多端同步未读数
        options.sessionReadAck = true;

        // 采用异步初始化 SDK
        options.asyncInitSDK = true;
        options.animatedImageThumbnailEnabled = true;
        options.reducedIM = false;
        // 检查清单文件配置
        options.checkManifestConfig = false;

        options.enableTeamMsgAck = true;
        options.enableFcs = false;
        options.shouldConsiderRevokedMessageUnreadCount = true;
        options.notifyStickTopSession = true;

        // Vendor credentials for Xiaomi, Huawei, vivo and OPPO push through the IM service; the
        // Xiaomi and OPPO values also appear in InitThirdSDK for Tencent push.
        options.mixPushConfig = buildMixPushConfig();

        options.shouldConsiderRevokedMessageUnreadCount = true;
        return options;
    }


    public static void initStatusBarNotificationConfig(SDKOptions options) {
        // load 应用的状态栏配置
        StatusBarNotificationConfig config = loadStatusBarNotificationConfig();

        // Returns DEFAULT for every message, so no message gets its own filtering policy; this is
        // the hook for dropping notifications per message.
        config.notificationFilter = new StatusBarNotificationFilter() {
            @Override
            public FilterPolicy shouldFilter(IMMessage message) {
                return FilterPolicy.DEFAULT;
            }
        };

        options.statusBarNotificationConfig = config;
    }

    /**
     * 配置 APP 保存图片/语音/文件/log album/cache/ 等目录
     */
    static String getAppCacheDir(Context context) {
        // Falls back to a folder named after the package under external storage when the external
        // cache dir is null, or when resolving its canonical path fails. For example, that gives
        // ".../com.quaratra.dahongsign". The result is never empty.
        String storageRootPath = null;
        try {
            // 优先使用SD卡应用扩展缓存目录(APP卸载后，该目录下被清除)
            if (context.getExternalCacheDir() != null) {
                storageRootPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(storageRootPath)) {
            // 否则放在扩展卡根目录下以包名命名的目录
            storageRootPath = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        }

        return storageRootPath;
    }

    /**
     * load 应用的状态栏配置
     */
    public static StatusBarNotificationConfig loadStatusBarNotificationConfig() {
        // A new config is made on every call, so changes to one returned object do not reach later
        // ones.
        StatusBarNotificationConfig userConfig = new StatusBarNotificationConfig();
        userConfig.notificationEntrance = MsgActivity.class; //指向点击消息栏后调转的页面
        userConfig.notificationSmallIconId = R.mipmap.icon_logo;

        // A six-digit hex string, so alpha is full: the stored value is 0xFF3A9EFB.
        userConfig.notificationColor = Color.parseColor("#3a9efb");//默认颜色
        userConfig.notificationFoldStyle = NotificationFoldStyle.ALL;

        userConfig.downTimeEnableNotification = true; //是否启用免打扰模式
        // 灯光闪烁相关
        userConfig.ledARGB = Color.GREEN; //闪光灯

        // The blink cycle uses the constants above, so both light timings are changed in one
        // place.
        userConfig.ledOnMs = LED_ON_MS; //闪光频率

        userConfig.ledOffMs = LED_OFF_MS; //闪灭频率

        // Each setting is written straight into the new config, and the caller receives it with no
        // further defaults applied here.
        userConfig.showBadge = true; //是否显示角标

        return userConfig;
    }


    private static MixPushConfig buildMixPushConfig() {


        // The certificate names tell the IM service which uploaded vendor certificate to push
        // with, so each should match the name registered for this app key.
        MixPushConfig config = new MixPushConfig();
        // 小米
        config.xmAppId = "YOUR_MI_PUSH_APP_ID";
        config.xmAppKey = "YOUR_MI_PUSH_APP_KEY";
        config.xmCertificateName = "dahongqian";
        // 华为
        config.hwAppId = "YOUR_HUAWEI_APP_ID";
        config.hwCertificateName = "dahongqianhuawei";

        // vivo and Huawei get only a certificate name or app id here. Xiaomi and OPPO also carry
        // an app key, and OPPO a secret.
        config.vivoCertificateName = "dahongqianvivo";//vivo
        // oppo
        config.oppoCertificateName = "dahongqianoppo";

        config.oppoAppId = "YOUR_OPPO_PUSH_APP_ID";
        config.oppoAppKey = "YOUR_OPPO_PUSH_APP_KEY";
        config.oppoAppSercet = "YOUR_OPPO_PUSH_APP_SECRET";


        return config;
    }
}

/*
 * Builds WeChat share requests from the content set on the shared instance and sends them through
 * MyApplication.mWxApi. Callers set a context and content, then call getSherDialog, which shows a
 * fresh CustomShareDialog and wires its items. Item 0 shares to a chat, as a mini program when a
 * mini path is set, and item 1 shares to moments. Each share first fetches the image through
 * GlideUtils and builds the request in that callback, reading the fields at that moment. Because
 * all state lives on one instance, a later caller's setters replace an earlier caller's content.
 */
package com.quaratra.dahongsign.shre;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.dialog.CustomShareDialog;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.HashMap;

import onekeyshare.OnekeyShare;

/**
 * A process-wide singleton holding the share content and dialog. setContent and
 * setMiniProgramContent start a new link share; setImageContent turns it into an image share.
 */
public class ShareUtils {
    /**
     * The value of type that selects shareImage; 0, the default, selects shareWeb.
     */
    public static final int IMAGE_TYPE = 1;
    private String ImgUrl;
    private String mShareTitle;
    private String mShareContent;
    private String shareUrl;

    private static ShareUtils instance;
    private Context mContext;
    private int type = 0;//默认是网页类型的分享
    private String mMiniSharePath;


    private ShareUtils() {
    }

    /**
     * Created lazily; the second null check under the class lock keeps two racing threads from
     * each building an instance.
     */
    public static ShareUtils getInstance() {
        if (instance == null) {
            synchronized (ShareUtils.class) {
                if (instance == null) {
                    instance = new ShareUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The context builds the dialog and loads images, and getSherDialog shows the dialog only when
     * this context is an Activity.
     */
    public ShareUtils setContext(Context activity) {
        mContext = activity;
        return instance;
    }

    /**
     * Switches to image sharing, until the next setContent or setMiniProgramContent.
     */
    public ShareUtils setImageContent(String shareImageUrl) {
        // Title, text and link from an earlier call are left in place, and the image path does not
        // use them.
        ImgUrl = shareImageUrl;// 图片的地址
        type = IMAGE_TYPE;
        mMiniSharePath = null;
        return instance;
    }

    public ShareUtils setContent(String shareImageUrl, String shareTitle, String shareContent, String shareUrl) {
        ImgUrl = shareImageUrl;// 图片的地址
        mShareTitle = shareTitle;//分享标题
        mShareContent = shareContent; //分享的内容
        this.shareUrl = shareUrl; // 分享URL
        // Resetting type and clearing the mini path stop an earlier image or mini program share
        // from carrying over.
        type = 0;
        mMiniSharePath = null;
        return instance;
    }

    /**
     * A non-empty mini path makes the first dialog item send a mini program instead of a web page.
     */
    public ShareUtils setMiniProgramContent(String shareImageUrl, String shareTitle, String shareContent, String shareMiniUrl, String shareMiniSharePath) {
        ImgUrl = shareImageUrl;// 图片的地址
        mShareTitle = shareTitle;//分享标题
        mShareContent = shareContent; //分享的内容
        // The link goes into shareUrl, which shareMini sends as the mini program's web page
        // fallback.
        shareUrl = shareMiniUrl; // 分享URL
        mMiniSharePath = shareMiniSharePath; // 小程序页面路径
        type = 0;
        return instance;
    }

    /**
     * Rebuilt on each getSherDialog call and set to null whenever dismissDialog2 dismisses it.
     */
    CustomShareDialog shareDialog;

    /**
     * 带对话框的分享
     *
     * @param isCanshowFriends 为 true 时隐藏朋友圈选项
     * @return 当前实例，页面正在关闭时返回 null
     */
    public ShareUtils getSherDialog(boolean isCanshowFriends) {
        // dismissDialog2 always leaves shareDialog null, so the check below always builds a new
        // dialog. That dialog is bound to the current context and has the moments item hidden if
        // asked.
        dismissDialog2();
        if (shareDialog == null) {
            shareDialog = new CustomShareDialog(mContext);
            if (isCanshowFriends) {
                shareDialog.hideCircle();
            }
        }
        // With a context that is not an Activity, the dialog is built but not shown, and the
        // instance is still returned.
        if (mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing()) {
                return null;
            }
            shareDialog.show();
            setItemClickListener();
        }
        return instance;
    }

    /**
     * 带对话框的分享
     *
     * @return 当前实例，页面正在关闭时返回 null
     */
    public ShareUtils getSherDialog() {
        dismissDialog2();
        if (shareDialog == null) {
            shareDialog = new CustomShareDialog(mContext);
        }
        if (mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing()) {
                return null;
            }
            shareDialog.show();
            setItemClickListener();
        }
        return instance;
    }

    /**
     * The listener goes on each new dialog, since the previous dialog was discarded.
     */
    private void setItemClickListener() {
        if (shareDialog != null) {
            shareDialog.setOnGridItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Checked on every click, so the dialog closes with a prompt instead of
                    // sending to an app that is not installed.
                    if (!MyApplication.mWxApi.isWXAppInstalled()) {
                        ToastUtils.showShort("请先安装微信");
                        shareDialog.dismiss();
                        return;
                    }
                    switch (position) {
                        case 0:
                            // The mini program path applies to chats only; item 1 always goes
                            // through sharePrepare.
                            if (TextUtils.isEmpty(mMiniSharePath)) {
                                sharePrepare(Wechat.NAME);
                            } else {
                                shareMini();
                            }
                            break;

                        case 1:
                            sharePrepare(WechatMoments.NAME);
                            break;
                    }
                    // The dialog closes right after the click while the image download still runs.
                    // Its callback reads type, titles and links when it fires, so content set in
                    // between is what gets shared.
                    dismissDialog2();
                }
            });
        }
    }

    private void shareMini() {
        // The request is built inside the download callback because it needs the cover image bytes
        // as thumbData.
        GlideUtils.downloadImageToByteArray(mContext, ImgUrl, R.drawable.mini_icon, new GlideUtils.OnImageDownloadedListener() {
            @Override
            public void onImageDownloaded(byte[] thumbData, Bitmap bitmap) {
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = shareUrl; // 兼容低版本的网页链接
                miniProgramObj.miniprogramType = 0;// 正式版
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                miniProgramObj.path = mMiniSharePath;            //小程序页面路径
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

                msg.title = mShareTitle;                    // 小程序消息title
                msg.description = mShareContent;               // 小程序消息desc
                msg.thumbData = thumbData;                      // 小程序消息封面图片

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("miniProgram");
                req.message = msg;
                // Scene 0 is a chat, so the mini program card is sent to a chat, never to moments.
                req.scene = 0; // 会话，即好友分享
                MyApplication.mWxApi.sendReq(req);
            }
        });
    }

    /**
     * 构造唯一标识
     *
     * @param type 分享的类型，图片、文字、网页、音乐、视频
     * @return 唯一标识
     */
    private String buildTransaction(final String type) {
        // Prefix plus the current milliseconds: for millis 1234, "webpage" gives "webpage1234",
        // and null gives the bare number. Two requests made in the same millisecond with the same
        // prefix get the same value.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void sharePrepare(String platform) {
        GlideUtils.downloadImageToByteArray(mContext, ImgUrl, R.drawable.mini_icon, new GlideUtils.OnImageDownloadedListener() {
            @Override
            public void onImageDownloaded(byte[] thumbData, Bitmap bitmap) {
                // type is read when the download finishes, not when the item was clicked.
                if (type == IMAGE_TYPE) {
                    shareImage(platform, bitmap);
                } else {
                    shareWeb(platform, thumbData);
                }
            }
        });
    }

    /***
     *
     * 分享网页
     * @param thumbData 缩略图
     */
    private void shareWeb(String platform, byte[] thumbData) {
        WXWebpageObject webObj = new WXWebpageObject();
        webObj.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webObj);
        msg.title = mShareTitle;
        msg.description = mShareContent;
        msg.thumbData = thumbData;// 缩略图
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Scene 0 is a chat and 1 is moments; a platform matching neither keeps the request's
        // default scene.
        if (TextUtils.equals(platform, Wechat.NAME)) {
            req.scene = 0; // 会话
        } else if (TextUtils.equals(platform, WechatMoments.NAME)) {
            req.scene = 1; // 朋友圈
        }

        MyApplication.mWxApi.sendReq(req);
    }

    /**
     * 分享图片
     */
    private void shareImage(String platform, Bitmap originalBitmap) {
        WXImageObject imgObj = new WXImageObject(originalBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The 50 by 50 copy becomes the thumbnail. The original is recycled only after both the
        // image object and this copy have been made from it.
        Bitmap sImage = Bitmap.createScaledBitmap(originalBitmap,
                50, 50,
                true);
        originalBitmap.recycle();
        msg.thumbData = ImageUtils.bitmap2Bytes(sImage);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        if (TextUtils.equals(platform, Wechat.NAME)) {
            req.scene = 0; // 会话
        } else if (TextUtils.equals(platform, WechatMoments.NAME)) {
            req.scene = 1; // 朋友圈
        }
        MyApplication.mWxApi.sendReq(req);

    }


    /**
     * Configures OnekeyShare for one platform and shows its UI; results come back to mHandler as
     * Finish, Failed or Cancel messages.
     */
    private void showShare(String platform) {
        final OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();
        LogUtils.i("我在data部位空里" + platform);

        // Moments receives the title as its text. Other platforms get the content text, and ImgUrl
        // is also passed as their image path.
        if (platform.equals(WechatMoments.NAME)) {
            oks.setTitle(mShareTitle);
            oks.setText(mShareTitle);
            oks.setUrl(shareUrl);
            oks.setImageUrl(ImgUrl);
        } else {
            oks.setText(mShareContent);
            oks.setUrl(shareUrl);
            oks.setTitle(mShareTitle);
            oks.setImageUrl(ImgUrl);
            oks.setImagePath(ImgUrl);
        }

        oks.setComment("请输入您的评论");
        oks.setSite(mContext.getString(R.string.app_name));// 这里填写的是应用名称
        oks.setSiteUrl("http://www.share-site.example");// 这里填写应用官网地址
        LogUtils.i("分享信息设置结束了");
        if (platform != null) {
            LogUtils.i("我在设置分享平台");
            oks.setPlatform(platform);
        }

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Results are routed through mHandler so that the toasts run on its looper's
                // thread.
                Message message = mHandler.obtainMessage();
                message.what = Finish;
                mHandler.sendMessage(message);
                LogUtils.i("我完成分享了");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Bundle bundle = new Bundle();
                bundle.putString("error", throwable + "");
                Message message = mHandler.obtainMessage();
                message.what = Failed;
                message.setData(bundle);
                mHandler.sendMessage(message);
                LogUtils.i("我分享失败了" + throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message message = mHandler.obtainMessage();
                message.what = Cancel;
                mHandler.sendMessage(message);
                LogUtils.i("我分享退出了");
            }
        });
        // 启动分享GUI
        LogUtils.i("我要启动分享的UI了");

        oks.show(mContext);
    }

    /**
     * Built when the singleton is created, so Handler() uses the Looper of the thread that first
     * called getInstance.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Finish:
                    LogUtils.i("我在handler这");
                    ToastUtils.showShort("分享成功了");
                    break;
                case Failed:
                    // onError always puts an "error" entry in its bundle, so the bundle is
                    // non-empty and the toast shows.
                    if (!msg.getData().isEmpty()) {
                        LogUtils.i("error" + msg.getData().getString("error"));
                        ToastUtils.showShort("分享失败");
                    }
                    break;
                case Cancel:
                    ToastUtils.showShort("取消分享");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Codes shared by the share callbacks and mHandler; they only need to be distinct from one
     * another.
     */
    final int Finish = 0x11;
    final int Cancel = 0x88;
    final int Failed = 0x99;


    /**
     * Nulling the field after dismissing makes the next getSherDialog build a new dialog.
     */
    public void dismissDialog2() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }
}

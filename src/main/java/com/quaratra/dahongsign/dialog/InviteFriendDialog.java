/*
 * Shows an invitation card in a bottom sheet with the user's head image, name, QR code and an
 * optional salesman row, plus actions to share to WeChat chat, share to Moments, copy the link, or
 * save the card as an image. Share data is fetched from userInviteShare on the first share or copy
 * tap and cached in mNewShareBean, and later taps reuse it. A WeChat-chat tap that triggers the
 * fetch sends a mini program message via shareMini. Once data is cached, both share buttons go
 * through OnekeyShare. Saving first asks for storage permissions through the Fragment with
 * PermissionX, then captures cl_ph.
 */
package com.quaratra.dahongsign.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.entity.InviteBean;
import com.quaratra.dahongsign.entity.NewShareBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.quaratra.dahongsign.utils.ScreenshotUtil;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.util.HashMap;
import java.util.List;

import onekeyshare.OnekeyShare;

public class InviteFriendDialog extends Dialog {
    private Context context;
    /**
     * The Fragment drives the PermissionX request and supplies the Activity used when saving the
     * screenshot.
     */
    private Fragment mFragment;
    /**
     * Share payload cache. It stays null until a getShare call gets code "200", and it decides
     * whether taps fetch first or act directly.
     */
    private NewShareBean mNewShareBean;
    /**
     * Loading dialog shown only while getShare waits for the server.
     */
    protected Dialog mLoading;

    /**
     * Default storage permissions. On Android R and above getPermission replaces this array, and
     * the change persists for later taps.
     */
    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * The card layout that is captured as the saved image.
     */
    private ConstraintLayout mCl_ph;
    private com.quaratra.dahongsign.listener.OnClickListener mOnItemClickListener;
    /**
     * Made visible just before the capture so the background is part of the saved picture.
     */
    private ImageView mIv_bg;

    public InviteFriendDialog(Fragment frgment, Context context, InviteBean inviteBean) {

        super(context, R.style.ShoppingDeleteDialog);
        this.mFragment = frgment;
        this.context = context;
        mLoading = DialogUtil.loadingDialog(context, "加载中");
        setCustomDialog(inviteBean);
    }

    private void setCustomDialog(InviteBean inviteBean) {

        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_invite_friend, null);
        ImageView iv_close = (ImageView) mView.findViewById(R.id.iv_close);
        RoundedImageView iv_head = (RoundedImageView) mView.findViewById(R.id.iv_head);
        TextView tv_name = (TextView) mView.findViewById(R.id.tv_name);
        ImageView iv_qrcode = (ImageView) mView.findViewById(R.id.iv);
        LinearLayout ll_salesman = (LinearLayout) mView.findViewById(R.id.ll_salesman);
        mIv_bg = (ImageView) mView.findViewById(R.id.iv_bg);
        mCl_ph = (ConstraintLayout) mView.findViewById(R.id.cl_ph);
        LinearLayout ll_wechat = (LinearLayout) mView.findViewById(R.id.ll_wechat);
        LinearLayout ll_moments = (LinearLayout) mView.findViewById(R.id.ll_moments);
        LinearLayout ll_copy = (LinearLayout) mView.findViewById(R.id.ll_copy);
        LinearLayout ll_download = (LinearLayout) mView.findViewById(R.id.ll_download);
        // The salesman row appears only when inviteBean.isSalesman is true.
        ll_salesman.setVisibility(inviteBean.isSalesman ? View.VISIBLE : View.GONE);
        Glide.with(context).load(inviteBean.qrcode).into(iv_qrcode);
        GlideUtils.loadHeadImage(context, inviteBean.userHeading, iv_head);
        tv_name.setText(inviteBean.name);

        iv_close.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                if (isShowing()) {
                    dismiss();
                }
            }

        });
        ll_wechat.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                // With cached data the OnekeyShare path opens at once. Otherwise getShare fetches
                // first, and for Wechat.NAME it switches to the mini program message.
                if (mNewShareBean != null) {
                    showShare(mNewShareBean,Wechat.NAME);
                } else
                    getShare(Wechat.NAME);
            }
        });
        ll_moments.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                if (mNewShareBean != null) {
                    showShare(mNewShareBean,WechatMoments.NAME);
                } else
                    getShare(WechatMoments.NAME);
            }
        });
        ll_copy.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                // With cached data the link is copied at once. Otherwise getShare fetches it, then
                // copies it.
                if (mNewShareBean != null) {
                    ClipboardUtils.copyText(mNewShareBean.url);
                    ToastUtils.showShort("复制成功");
                } else
                    getShare("copy");
            }
        });

        ll_download.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                getPermission();
            }
        });

        super.setContentView(mView);
    }

    /**
     * 获取读写权限
     */
    private void getPermission() {
        // On API 30 and above, MANAGE_EXTERNAL_STORAGE is added to the two storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            needPermissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            };
        }
        // A rationale dialog is shown before the system prompt. If a permission is permanently
        // denied, onForwardToSettings offers a dialog pointing to the app's settings.
        PermissionX.init(mFragment).permissions(needPermissions).explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, StringUtils.getString(R.string.storge_permission), "确定", "取消"
                        );
                    }

                }).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                scope.showForwardToSettingsDialog(deniedList, "您可以到设置-应用管理-权限设置界面打开相关权限", "确定", "取消");
            }
        }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {

                // The card is saved and the sheet closed only when every requested permission is
                // granted. Any denial just shows a toast and saves nothing.
                if (allGranted) {
                    mIv_bg.setVisibility(View.VISIBLE);
                    ScreenshotUtil.saveScreenshotFromView(mCl_ph, mFragment.getActivity());
                    dismiss();
                } else {

                    ToastUtils.showShort("您拒绝了权限，将无法保存图片");
                }
            }
        });
    }

    public void setOnItemClickListener(com.quaratra.dahongsign.listener.OnClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Shows the loading dialog and requests the share payload. On code "200" it caches the result,
     * closes this sheet and dispatches on platform: "copy" copies the URL, Wechat.NAME goes to
     * shareMini, and anything else opens OnekeyShare. Any other code only hides the loading
     * dialog.
     */
    public void getShare(String platform) {
        mLoading.show();
        HttpUtils.userInviteShare(new JsonCallback<BaseEntity<NewShareBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<NewShareBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<NewShareBean> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        mNewShareBean = entity.getResult();
                        // The sheet is closed before the share UI opens. That UI is started from
                        // the stored context, not from this dialog.
                        dismiss();
                        if (mNewShareBean != null) {
                            if (TextUtils.equals("copy", platform)) {
                                ClipboardUtils.copyText(mNewShareBean.url);
                                ToastUtils.showShort("复制成功");
                            } else if (TextUtils.equals(Wechat.NAME, platform)) {
                                shareMini();
                            } else {
                                showShare(mNewShareBean, platform);
                            }
                        } else {
                            // A "200" reply with no result shows the server message and leaves the
                            // cache null, so the next tap fetches again.
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<NewShareBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                // A network failure shows the response message. The cache stays unchanged, so a
                // retry fetches again.
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * 分享到微信小程序
     */
    private void shareMini() {
        // Builds a release-type mini program message whose page path comes from miniUrl and whose
        // web fallback comes from url.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = mNewShareBean.url; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = mNewShareBean.miniUrl;            //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = mNewShareBean.title;                    // 小程序消息title
        msg.description = mNewShareBean.content;               // 小程序消息desc
        // The thumbnail is the bundled mini_icon drawable converted to bytes.
        msg.thumbData = ImageUtils.drawable2Bytes(ResourceUtils.getDrawable(R.drawable.mini_icon));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "miniProgram" followed by the current time in milliseconds, so
        // each request gets a distinct id.
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // WXSceneSession sends the message to a chat, not to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
        // The request goes through the WeChat API object held statically in MyApplication.
        MyApplication.mWxApi.sendReq(req);

    }

    /**
     * A null type yields the bare millisecond timestamp; otherwise the type is used as a prefix.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Configures a OnekeyShare for one platform. Moments posts use the title as both title and
     * text. Other platforms use content as the text. Both use the same url and img.
     */
    private void showShare(NewShareBean data, String platform) {
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        LogUtils.i("我在data部位空里"+platform);
        if (platform.equals(WechatMoments.NAME)){
            oks.setTitle(data.title);
            oks.setText(data.title);
            oks.setUrl(data.url);
            oks.setImageUrl(data.img);
        }else {
            oks.setTitle(data.title);
            oks.setText(data.content);
            oks.setUrl(data.url);
            oks.setImageUrl(data.img);
        }

        oks.setComment("请输入您的评论");
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl("http://www.share-site.example");

        LogUtils.i("分享信息设置结束了");

        // A set platform makes OnekeyShare share straight to it rather than offering its platform
        // chooser.
        if (platform != null) {
            LogUtils.i("我在设置分享平台");
            oks.setPlatform(platform);
        }

        // Only a completed share closes this sheet. Cancel and error just show a toast, and the
        // sheet stays open.
        oks.setCallback(
                new PlatformActionListener() {
                    @Override
                    public void onCancel(Platform arg0, int arg1) {
                        ToastUtils.showShort("取消分享");
                    }

                    @Override
                    public void onComplete(Platform arg0, int arg1,
                                           HashMap<String, Object> arg2) {
                        ToastUtils.showShort("分享成功");
                        dismiss();
                    }

                    @Override
                    public void onError(Platform arg0, int arg1, Throwable arg2) {
                        ToastUtils.showShort("分享失败");
                    }
                }
        );

        LogUtils.i("我要启动分享的UI了");
        oks.show(this.context);
    }

    @Override
    public void show() {
        // Same bottom-sheet window setup: full width, height wrapping the content, no decor
        // padding, applied after super.show() each time it is shown.
        super.show();
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}

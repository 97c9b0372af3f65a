/*
 * Shows the signed-in user's profile on the settings screen and sends each row to its action.
 * Every onResume fetches the user info again, so a name, phone or avatar changed on a screen
 * opened from here shows up on return. mPhone keeps the latest phone and passes it to the phone
 * and password screens. Tapping the avatar asks for camera and storage permission; the chosen head
 * then goes through updateHead, which uploads it, stores it locally and posts "refresh". logOut is
 * static, so any BaseActivity can run the same sign-out sequence.
 */
package com.quaratra.dahongsign.ui.my;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.UserInfoBean;
import com.quaratra.dahongsign.listener.OnPermissionListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.tencent.android.tpush.XGPushManager;

/**
 * 设置：头像、手机号、登录密码、签署密码、注销账号、退出登录
 */
public class SettingsActivity extends BaseActivity {
    TextView tvRight;
    RelativeLayout rlHead;
    LinearLayout llResetPwd;
    TextView tvTitle;
    ImageView ivBack;
    ImageView ivRight;
    Toolbar toolbar;
    RoundedImageView ivHead;
    LinearLayout llModifyPhone;
    LinearLayout llCloseAccount;
    TextView tvQuit;
    TextView tvName;
    TextView tvPhone;
    TextView tvVersion;

    /**
     * Starts empty, so a phone or password screen opened before the first user-info response
     * arrives gets "" as the phone.
     */
    private String mPhone = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("设置");
        tvVersion.setText("V" + AppUtils.getAppVersionName());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        // The fetch sits here rather than in initData so that it runs again each time the user
        // comes back from a screen launched below.
        super.onResume();
        getUserInfo();
    }

    /**
     * This refresh shows no loading dialog and has no error handler. On a failure or a non-"200"
     * code, the views keep whatever they showed before and mPhone keeps its old value.
     */
    private void getUserInfo() {
        HttpUtils.getUserInfo(new JsonCallback<BaseEntity<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<UserInfoBean>> response) {
                BaseEntity<UserInfoBean> body = response.body();
                // Both checks are needed: a "200" with a null result would otherwise throw on
                // bean.userPhone.
                if (TextUtils.equals("200", body.getCode()) && body.getResult() != null) {
                    UserInfoBean bean = body.getResult();
                    mPhone = bean.userPhone;
                    tvName.setText(bean.userName);
                    tvPhone.setText(bean.userPhone);
                    GlideUtils.loadHeadImage(mCtx, bean.userHeadimg, ivHead);
                }
            }
        });
    }

    public void onClick(View view) {
        // Chooses the action by the clicked view's id; an id with no case is ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_head:
                // Nothing happens in allGranted; the avatar flow continues only when the
                // permission helper calls onHead with the chosen head.
                getCommonPermission(1, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                        "相机和存储权限:我们申请该权限用于你上传头像", "您拒绝了权限，将无法上传头像", new OnPermissionListener() {
                            @Override
                            public void onHead(String head) {
                                updateHead(head);
                            }

                            @Override
                            public void allGranted() {
                            }
                        });
                break;
            case R.id.ll_modify_phone:
                IntentUtils.modifyPhoneFirstActivity(mCtx, mPhone, "");
                break;
            case R.id.ll_reset_pwd:
                // The same screen serves both password rows, told apart by the last argument: 0
                // from the login-password row and 1 from the sign-password row below.
                IntentUtils.ResetPwdActivity(mCtx, mPhone, 0);
                break;
            case R.id.ll_reset_sign_pwd:
                IntentUtils.ResetPwdActivity(mCtx, mPhone, 1);
                break;
            case R.id.ll_close_account:
                IntentUtils.cancellationActivity(mCtx);
                break;
            case R.id.tv_quit:
                logOut(this);
                break;
        }
    }

    private void updateHead(String head) {
        // Every outcome dismisses the dialog: both onSuccess and onError call disMissDialog.
        mLoading.show();
        HttpUtils.updateUserHeadimg(head, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                disMissDialog();
                BaseEntity<String> body = response.body();
                // Only a "200" updates the stored head, the image view and the "refresh"
                // listeners. The server's message is toasted whatever the code is.
                if (TextUtils.equals("200", body.getCode())) {
                    mUtils.saveUserHeadimg(head);
                    GlideUtils.loadHeadImage(mCtx, head, ivHead);
                    // postValue passes "1" to observers of "refresh" on the main thread, so
                    // screens that show the avatar can reload it.
                    LiveDataBus.get().with("refresh", String.class).postValue("1");
                }
                ToastUtils.showShort(body.getMsg());
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * 清除本地登录信息，退出云信与推送，回到登录页
     */
    static void logOut(BaseActivity activity) {
        // Local login data is cleared first, so anything the next screen reads finds the user
        // signed out.
        activity.mUtils.logOut();
        // Sends 0 to observers of "pageN", so listeners of that key are reset before the login
        // screen opens.
        LiveDataBus.get().with("pageN", Integer.class).postValue(0);
        // Signs out of the IM service and stops push delivery to this device, so no messages or
        // notifications arrive for the old account.
        NIMClient.getService(AuthService.class).logout();
        XGPushManager.unregisterPush(activity);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above the login screen when it is already
        // in the back stack, and finishing the caller removes this screen as well.
        IntentUtils.loginActivity(activity, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.finish();
    }
}

/*
 * Drives the launch screen: while the stored first-protocol flag is set, a consent dialog must be
 * accepted before third-party SDKs are initialized, and after that the server's version info is
 * fetched and compared with the installed version name. Each branch of that comparison ends either
 * at MainActivity or at an update dialog. The update dialog leads through a storage-permission
 * request to UpdateActivity, or back to MainActivity when the update is optional and the dialog is
 * closed or permission is denied. The fields data, oldVersion and newVersion carry state from the
 * async callback to the dialog click handlers, and navigating to either screen finishes this
 * activity.
 */
package com.quaratra.dahongsign.ui;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.base.InitThirdSDK;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.dialog.PromptDocDialog;
import com.quaratra.dahongsign.dialog.UpdateDialog;
import com.quaratra.dahongsign.entity.UpdateDataBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.LzyResponse;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.home.MainActivity;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.VersionUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 开屏页
 */
public class SplashActivity extends BaseActivity implements CancelAdapt {

    private static final int SPLASH_TIME = 1000;
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;
    private String TAG = "SplashActivity----------------";
    private static final String IAMGE = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2F6e1ecb81789e9855311969e3acce75b383eb6dce11ec2-S8cfyj_fw658&refer=http%3A%2F%2Fhbimg.b0.upaiyun.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1627026165&t=d5d3f54dccfe62916e16f0af0c32c282";

    /**
     * Assigned by SplashActivity_ViewBinding, which also nulls both bound views on unbind.
     */
    @BindView(R.id.ll_splash)
    RelativeLayout mSplashContainer;
    @BindView(R.id.iv_splash_img)
    ImageView ivSplash;
    boolean isToRedirectToGuide = true;
    //是否首次展示协议弹窗
    boolean isFirstProtocol = true;

    PromptDocDialog mPromptDocDialog;
    UpdateDialog updateDialog;
    AlertDialog alertDialog;
    private String oldVersion;
    /**
     * Server version from the last successful response; it is also saved through mUtils before the
     * comparison.
     */
    private String newVersion;
    private boolean isNeedCheck = true;
    UpdateDataBean data;

    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }

    /**
     * Storage permissions requested by getPermission; on Android 11 (API 30) and later that method
     * replaces this array with one that also includes MANAGE_EXTERNAL_STORAGE.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void initView() {
        ImmersionBar.with(this).fullScreen(true).init();
        mUtils.saveRefreshStore("true");
        // 不是任务栈根且由桌面图标启动时，直接关闭开屏页
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    // Only a launcher-icon MAIN intent is finished here, which reveals the
                    // activities already in this task instead of stacking a second splash on top;
                    // the return skips the rest of initView.
                    finish();
                    return;
                }
            }
        }
        // Installed version name, compared later against the server's version in
        // vetsionComparison.
        oldVersion = AppUtils.getAppVersionName();
        updateDialog = new UpdateDialog(this);
        Notification.Builder builder = new Notification.Builder(this).setOngoing(true);

    }

    /**
     * The dialog is shown before it is filled, so title, text and listeners are set on a visible
     * dialog; a repeat call reuses the same instance and only rebinds content and listeners.
     */
    private void showProtocolDialog() {
        if (mPromptDocDialog == null) {
            mPromptDocDialog = new PromptDocDialog(this);
        }
        if (!mPromptDocDialog.isShowing()) {
            mPromptDocDialog.show();
        }
        mPromptDocDialog.getTitle().setText("温馨提示");
        mPromptDocDialog.getDesc().setText(getClickableSpan());
        // LinkMovementMethod is what lets the ClickableSpans from getClickableSpan receive taps;
        // without it the links render but do nothing.
        mPromptDocDialog.getDesc().setMovementMethod(LinkMovementMethod.getInstance());
        mPromptDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag first makes initData go straight to the version check on later
                // launches; the SDK is initialized only after acceptance.
                mUtils.saveIsFirstProtocol(false);
                InitThirdSDK.initSDK();
                doAsyncTaskUpdate();
                mPromptDocDialog.dismiss();
            }
        });
        mPromptDocDialog.getQuit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusal calls finishAll and MyApplication.exit instead of continuing to the
                // version check.
                finishAll();
                MyApplication.exit();
                mPromptDocDialog.dismiss();
            }
        });
    }

    /**
     * Builds the consent text with both bracketed document titles underlined, tinted and
     * clickable, each opening its web page through IntentUtils. The string resource must contain
     * both markers: indexOf returns -1 for a missing one, and setSpan then throws for a negative
     * start. Each span ends 6 characters after its start because each bracketed title, brackets
     * included, is 6 characters long; a prompt beginning 请阅读《用户协议》 gives s1 = 3 and e1 = 9.
     */
    public SpannableString getClickableSpan() {
        String prompt = StringUtils.getString(R.string.splash_prompt);
        int s1 = prompt.indexOf("《用户协议》");
        int e1 = s1 + 6;
        Log.i(TAG, "getClickableSpan: " + s1 + "=====" + " S2 " + "====" + e1);
        SpannableString S = new SpannableString(prompt);
        UnderlineSpan span = new UnderlineSpan();
        S.setSpan(span, s1, e1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan c1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentUtils.IntentToCommonWebView(SplashActivity.this, true, false, R.color.CE8_3C_3C2, true, URLBuilder.getUrl("/useragreement.html"));
            }
        };
        S.setSpan(c1, s1, e1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan   foregroundColorSpan1 = new ForegroundColorSpan(ColorUtils.getColor(R.color.rgbFA597E));
        S.setSpan(foregroundColorSpan1, s1, e1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Only the first occurrence of each title is linked; a second occurrence in the prompt
        // stays plain text.
        int s2 = prompt.indexOf("《隐私政策》");
        int e2 = s2 + 6;
        UnderlineSpan span2 = new UnderlineSpan();
        S.setSpan(span2, s2, e2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan c2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentUtils.IntentToCommonWebView(SplashActivity.this, true, false, R.color.CE8_3C_3C2, true, URLBuilder.getUrl("/yszc.html"));

            }
        };
        S.setSpan(c2, s2, e2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan   foregroundColorSpan2 = new ForegroundColorSpan(ColorUtils.getColor(R.color.rgbFA597E));
        S.setSpan(foregroundColorSpan2, s2, e2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return S;
    }

    @Override
    protected void initData() {
        // The stored flag picks the path: true shows the consent dialog, whose accept button
        // starts the version check, and false starts the check directly.
        isFirstProtocol = mUtils.getIsFirstShowProtocol();
        if (isFirstProtocol) {
            showProtocolDialog();
        } else {
            doAsyncTaskUpdate();
        }
    }

    /**
     * 开屏页面跳转
     */
    private void changePage() {
        // Single step to the main screen, used by the version check and the update dialog whenever
        // no update flow follows.
        startMainActivity();
    }

    private void loadAd() {

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("888029518")
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
                LogUtils.e("splash", "onSplashLoadSuccess");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                startMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                LogUtils.e("splash", "onSplashRenderSuccess");
                View splashView = csjSplashAd.getSplashView();
                if (splashView != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(splashView);
                } else {
                    startMainActivity();
                }

                //设置SplashView的交互监听器
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {

                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        startMainActivity();
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {

                    }
                });


            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                startMainActivity();
            }
        }, 5);
    }

    private void startMainActivity() {
        // Finishing after starting MainActivity removes the splash from the back stack, so Back
        // from the main screen does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    /**
     * Go 去异步更新
     */
    private void doAsyncTaskUpdate() {
        // The request runs asynchronously. A body with code 200 and a non-empty app link stores
        // the server version and hands off to vetsionComparison; any other body, a null result or
        // a request error goes to the main screen.
        HttpUtils.getVersionInfo(new JsonCallback<LzyResponse<UpdateDataBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UpdateDataBean>> response) {
                LzyResponse<UpdateDataBean> body = response.body();

                if (body != null && body.code == 200) {
                    // Kept in a field because showUpdateDialog and IntentDownServices read it
                    // later from click handlers, and both assume this assignment has already
                    // happened.
                    data = body.result;
                    if (data != null && !TextUtils.isEmpty(data.getAppLink())) {
                        newVersion = data.getAppVersion();
                        mUtils.saveVersion(newVersion);
                        vetsionComparison();
                    } else {

                        changePage();
                    }
                } else {
                    changePage();
                    Log.i(TAG, "请求失败~~");
                }
            }

            @Override
            public void onError(Response<LzyResponse<UpdateDataBean>> response) {
                super.onError(response);
                changePage();
            }
        });
    }


    public void vetsionComparison() {

        // compareVersions is consulted only when both versions are present, and only a return of
        // exactly 1 shows the update dialog; any other value, or a missing version, goes to the
        // main screen.
        if (!TextUtils.isEmpty(newVersion) && newVersion != null) {
            if (oldVersion != null) {
                int i = VersionUtils.compareVersions(oldVersion, newVersion);
                if (i == 1) {

                    showUpdateDialog();
                } else {
                    changePage();
                }
            } else {
                changePage();
            }
        } else {
            changePage();
        }

    }


    /**
     * 展示升级弹窗
     */
    private void showUpdateDialog() {
        // dismissDialog nulls this field, so a later call builds a fresh dialog instead of reusing
        // a dismissed one.
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this);
        }

        if (!updateDialog.isShowing()) {
            updateDialog.show();
        }
        LogUtils.i("updateDialog的值" + updateDialog);
        LogUtils.i("version的值" + data.getAppVersion());
        updateDialog.getVersion().setText("v" + data.getAppVersion());
        // The server text carries literal backslash-n pairs; replacing them makes a description
        // sent as "fix one" + backslash + "n" + "fix two" show as two lines.
        updateDialog.getDesc().setText(data.getAppDesc().replace("\\n", "\n"));
        // appForce "1" gives a dismissible dialog with a close button, while "0" gives one with no
        // close button that neither Back nor an outside touch can cancel.
        if (data.getAppForce().equals("1")) {

            updateDialog.setIsCancelable(true);
            updateDialog.getClose().setVisibility(View.VISIBLE);
            updateDialog.getForce().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "onClick: " + mUtils.getReadAndWrite());
                    // false makes a denial go on to the main screen instead of finishing. The
                    // dialog is dismissed at once while the request proceeds, and because
                    // dismissDialog checks for null, the later call in the permission result does
                    // nothing.
                    getPermission(false);
                    dismissDialog();
                }
            });
            updateDialog.getClose().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                    changePage();
                }
            });
            updateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // A cancel while alertDialog is showing does nothing; otherwise it moves on to
                    // the main screen.
                    if (alertDialog()) return;
                    changePage();
                }
            });
            updateDialog.show();

        } else if (data.getAppForce().equals("0")) {
            updateDialog.getClose().setVisibility(View.GONE);
            updateDialog.setIsCancelable(false);
            updateDialog.setCanceledOnTouchOutside(false);
            updateDialog.setCancelable(false);
            updateDialog.getForce().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is made only while the stored read/write flag is false.
                    // Otherwise this button goes straight to the download page.
                    if (!mUtils.getReadAndWrite()) {
                        // With isForce true, a denial finishes this activity without opening the
                        // main screen.
                        getPermission(true);
                    } else {
                        IntentDownServices();
                    }
                }
            });
            updateDialog.show();
        }
    }


    /**
     * Requests storage access through PermissionX, explaining the reason before the system prompt
     * and offering a settings dialog for permissions that can no longer be requested. When all are
     * granted it opens the download page; otherwise isForce chooses between finishing this
     * activity and going to the main screen.
     */
    public void getPermission(boolean isForce) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        }
        PermissionX.init(this)
                .permissions(perms)
                .explainReasonBeforeRequest().onExplainRequestReason(new ExplainReasonCallback() {
            @Override
            public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                scope.showRequestReasonDialog(deniedList, StringUtils.getString(R.string.storge_permission), "确定", "取消");
            }
        }).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                scope.showForwardToSettingsDialog(deniedList, "您可以到设置-应用管理-权限设置界面打开相关权限", "确定", "取消");
            }
        }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    IntentDownServices();
                    dismissDialog();
                } else {
                    LogUtils.eTag(TAG, allGranted);
                    if (isForce) {
                        finish();
                    } else {
                        dismissDialog();

                        changePage();

                    }
                }
            }
        });
    }


    /**
     * 跳转到下载页
     */
    private void IntentDownServices() {
        //进入下载更新页面
        Intent intent = new Intent(this, UpdateActivity.class);
        // Saves the download link through mUtils and passes the page its url, its description and
        // a fixed applen of "-20"; data must already hold the server response.
        mUtils.saveLink(URLBuilder.URLBaseHeader + URLBuilder.getURLs(data.getAppLink()));
        intent.putExtra("url", URLBuilder.getUrl(data.getAppLink()));
        intent.putExtra("applen", "-20");
        intent.putExtra("content", data.getAppDesc());
        startActivity(intent);
        dismissAlert();
        finish();
    }

    /**
     * Shares its name with the field it checks; it returns true only when alertDialog exists and
     * is showing, and the cancel listener uses it to skip navigation.
     */
    private boolean alertDialog() {

        return alertDialog != null && alertDialog.isShowing();
    }


    public static boolean isWifi(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }
            return connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Exception e) {
            ToastUtils.showShort("未检测到网络状态");
        }
        return false;
    }

    private boolean isWorked() {

        ActivityManager myManager = (ActivityManager) this.getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager.getRunningServices(200);
        if (runningService.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().toString()
                    .equals("com.quaratra.yopro.ui.service.DownAPKService")) {
                LogUtils.i("我return true了");
                return true;
            }
        }
        return false;

    }

    /**
     * Each dismiss helper also nulls its field, so a second call does nothing and a later show
     * method builds a new dialog.
     */
    private void dismissDialog() {
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
    }

    private void dismissAlert() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    private void dismiss() {
        if (mPromptDocDialog != null) {
            mPromptDocDialog.dismiss();
            mPromptDocDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing every dialog before super.onDestroy keeps Android from reporting a leaked
        // window for a dialog still attached to this activity.
        dismissDialog();
        dismissAlert();
        dismiss();
        super.onDestroy();
    }
}

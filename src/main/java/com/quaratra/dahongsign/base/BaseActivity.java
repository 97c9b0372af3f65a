/*
 * Base screen for the app's activities. onCreate locks portrait, inflates the subclass layout,
 * binds views and creates the shared loading dialog. It then registers the screen in the static
 * list and the application stack, and calls initView, initData and initListener in that order.
 * Font scale is held at the default through getResources and the wrapped base context. Helpers
 * request permissions through PermissionX, start location updates, pick and upload one cropped
 * image, and call the server for sharing and member limits, showing mLoading before each request
 * and dismissing it in the callbacks.
 */
package com.quaratra.dahongsign.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.dialog.CommonDialogNew2;
import com.quaratra.dahongsign.dialog.DialogUtil;
import com.quaratra.dahongsign.entity.IntentMemberBean;
import com.quaratra.dahongsign.entity.NewShareResultBean;
import com.quaratra.dahongsign.listener.OnPermissionListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.shre.ShareUtils;
import com.quaratra.dahongsign.utils.GlideEngine;
import com.quaratra.dahongsign.utils.ImageFileCompressEngine;
import com.quaratra.dahongsign.utils.ImageFileCropEngine;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.SharedPreferencesUtil;
import com.quaratra.dahongsign.utils.UserUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.model.Response;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the layout id and their view and data setup; everything else here is shared
 * helpers they can call.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created once in onCreate and set to null in onDestroy; showMyDialog, getShare, uploadImage
     * and showDialog call show without a null check, so they must run before destruction.
     */
    protected Dialog mLoading;
    protected Context mCtx;
    /**
     * Static, so it keeps every live screen in the process until that screen's onDestroy removes
     * it.
     */
    public static List<Activity> activityList = new ArrayList<>();
    public UserUtils mUtils;
    public SharedPreferencesUtil preferencesUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getContentView());
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        mCtx = this;
        mLoading = DialogUtil.loadingDialog(this, "加载中");
        mUtils = UserUtils.getInstance();
        // The list is shared by every screen, so finishAll reaches each one still open.
        activityList.add(this);
        preferencesUtil = new SharedPreferencesUtil(this);
        // The three hooks run last so subclasses find mCtx, mLoading, mUtils and preferencesUtil
        // already set.
        initView();
        initData();
        initListener();
        // The screen is tracked in both activityList and the MyApplication stack; onDestroy
        // removes it from each.
        pushAtyToStack();
    }

    /**
     * 显示dialog
     */
    public void showMyDialog() {
        // Posting through runOnUiThread lets worker or network callbacks call this; on the UI
        // thread the runnable runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoading.show();
            }
        });
    }

    /**
     * 关闭dialog
     */
    public void dismissMyDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Needed because onDestroy clears mLoading and a posted runnable can run after
                // that.
                if (mLoading != null) {
                    mLoading.dismiss();
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The returned Resources is discarded; the call is made only for the reset that
        // getResources performs.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
    }

    @NonNull
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // With a user font scale of 1.3, the resources are updated with a configuration reset by
        // setToDefaults, whose font scale is 1, so later calls find 1 and skip the update.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Only logs the two bundles; the superclass method is not called.
        LogUtils.i("outState的值..." + outState + "......outPersistenState的值" + outPersistentState);
    }

    /**
     * Layout resource id that onCreate inflates before binding.
     */
    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Empty by default; onCreate calls it after initData.
     */
    public void initListener() {

    }


    public void showToast(String s) {
        ToastUtils.showShort(s);
    }

    @Override
    public void onBackPressed() {
        // onBackClick runs first and by default finishes the screen; super.onBackPressed still
        // runs afterwards whatever an override does.
        onBackClick(null);
        super.onBackPressed();
        LogUtils.i("我onbackPressed了");
    }

    /**
     * 关闭所有activity
     */
    public void finishAll() {
        // Entries are not removed inside this loop; each screen leaves the list later in its own
        // onDestroy, so the list is not modified while it is walked. Screens already finishing are
        // skipped.
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * onBackPressed passes null.
     */
    protected void onBackClick(Object object) {
        finish();
    }

    //设置加入stack
    private void pushAtyToStack() {
        MyApplication.push(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With mLoading null, the dismiss helpers become no-ops for callbacks that arrive late.
        mLoading = null;
        activityList.remove(this);
        MyApplication.pop(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here applies before any resource is read for this screen.
        super.attachBaseContext(MyContextWrapper.wrap(newBase));
    }


    /**
     * applyOverrideConfiguration is only allowed before the context's resources are first created,
     * so this has to run before any resource access; a null context returns with no change.
     */
    private void overrideFontScale(Context context) {
        if (context == null) {
            return;
        }
        Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale = 1;
        applyOverrideConfiguration(configuration);

    }

    /**
     * Both are requested together, and the location path starts only when both are granted.
     */
    protected String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Latest address posted on the "Location" channel; stays empty until the first value arrives.
     */
    protected String addressName = "";

    protected void getLocationPermission() {
        // explainReasonBeforeRequest shows the reason dialog before the system prompt; after a
        // permanent denial, the forward callback offers the app settings screen instead.
        PermissionX.init(this)
                .permissions(locationPermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "位置权限:我们申请该权限将获取您的地址位置信息，用于获取附近站点信息", "确定", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您可以到设置-应用管理-权限设置界面打开相关权限", "确定", "取消");
                    }
                }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                if (allGranted) {
                    // 位置
                    try {
                        // A failure while starting observation or the service is printed instead
                        // of ending the screen.
                        location();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort("您拒绝了权限，将无法获取附近站点信息！");
                }

            }
        });
    }

    public void location() {
        // The observer is bound to this screen's lifecycle, so it stops with the screen; each call
        // to location adds another observer, all writing the same field.
        LiveDataBus.get().with("Location", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                addressName = s;
                LogUtils.eTag("Location", addressName);
            }
        });
        // The observer is registered before the service starts.
        startService(new Intent(mCtx, LocationService.class));
    }

    /**
     * 分享
     */
    protected void getShare(String id, String type, String btnType) {
        // show is called directly, so getShare must be called on the UI thread.
        mLoading.show();
        HttpUtils.purchaseShare(id, type, btnType, new JsonCallback<BaseEntity<NewShareResultBean>>() {

            @Override
            public void onSuccess(Response<BaseEntity<NewShareResultBean>> response) {
                disMissDialog();
                // Only an HTTP success whose body code is "200" with a non-null result opens the
                // share dialog; any other code toasts the server message, and a null result does
                // nothing.
                if (response.isSuccessful()) {
                    BaseEntity<NewShareResultBean> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        NewShareResultBean result = body.getResult();
                        if (result != null) {
                            ShareUtils.getInstance().setContext(mCtx)
                                    .setMiniProgramContent(result.shareImg, result.title, result.content, result.friendShareUrl, result.url)
                                    .getSherDialog(true);
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                }

            }

            @Override
            public void onError(Response<BaseEntity<NewShareResultBean>> response) {
                super.onError(response);
                ToastUtils.showShort(response.message());
                disMissDialog();
            }
        });
    }

    /**
     * Skips when the dialog was cleared in onDestroy or is not showing; dialogDismiss makes the
     * same check.
     */
    protected void disMissDialog() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }


    /**
     * Set by getCommonPermission and read later by uploadImage, so the most recent caller's
     * listener receives the uploaded path; a second request before an upload finishes replaces the
     * first listener.
     */
    private OnPermissionListener mOnPermissionListener;


    protected void getCommonPermission(int type, String[] permission, String dialog, String toast, OnPermissionListener onPermissionListener) {
        mOnPermissionListener = onPermissionListener;
        PermissionX.init(this)
                .permissions(permission)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, dialog, "确定", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您可以到设置-应用管理-权限设置界面打开相关权限", "确定", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {

                        if (allGranted) {
                            // Type 1 picks and uploads an image and reports the result through
                            // onHead, without calling allGranted; any other type calls allGranted
                            // directly.
                            if (type == 1) {
                                selectPic();
                            } else {
                                if (onPermissionListener != null) {
                                    onPermissionListener.allGranted();
                                }
                            }
                        } else {
                            // On denial only the caller's toast text is shown; neither listener
                            // method is called.
                            ToastUtils.showShort(toast);
                        }
                    }
                });
    }

    /**
     * 图片选择
     */
    private void selectPic() {
        // One image at most, compressed and then cropped.
        PictureSelector.create(mCtx)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageFileCompressEngine())//设置压缩引擎
                .setMaxSelectNum(1)
                .setCropEngine(new ImageFileCropEngine())//设置剪切引擎
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The single allowed selection is read, and only its cropped output path
                        // is uploaded.
                        String cutPath = result.get(0).getCutPath();

                        uploadImage(new File(cutPath));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    private void uploadImage(File imgFile) {
        mLoading.show();
        HttpUtils.uploadImage(imgFile, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                disMissDialog();
                BaseEntity<String> body = response.body();
                // On code "200" the server's msg field holds the uploaded image path, which is
                // passed on unchanged.
                if (TextUtils.equals(body.getCode(), "200")) {
                    String upPath = body.getMsg();
                    LogUtils.e("upPath:" + upPath);
                    if (mOnPermissionListener != null)
                        mOnPermissionListener.onHead(upPath);
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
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
     * Callback for getMemberLimit; this class only ever passes true.
     */
    public interface OnMemberPermissionListener {
        void onPermission(boolean hint);
    }

    /**
     * @param message      提示内容
     * @param enterpriseId 企业版id
     */
    protected void showNewSealDialog(String message, String enterpriseId) {
        // onOk opens the purchase screen with the enterprise id attached; onNo adds no action of
        // its own.
        CommonDialogNew2 cdn = new CommonDialogNew2(mCtx, "温馨提示", message, "立即升级", "暂时不了");
        cdn.setOnClickListener(new CommonDialogNew2.OnClickListener() {

            @Override
            public void onOk() {
                IntentMemberBean bean = new IntentMemberBean();
                bean.enterpriseId = enterpriseId;
                IntentUtils.PurchaseMemberActivity(mCtx, bean);
            }

            @Override
            public void onNo() {
            }
        });
        cdn.show();
    }

    /**
     * @param id   个人 -为空  企业-ID
     */
    protected void getMemberLimit(String id, String type, OnMemberPermissionListener onMemberPermissionListener) {
        showDialog();
        // An empty id selects a personal check with the current user id and flag "0"; otherwise
        // the given id is sent with flag "1". For example, id "" with uid "u1" sends ("u1", "0",
        // type), while id "E9" sends ("E9", "1", type).
        HttpUtils.getTransfiniteJudgment(TextUtils.isEmpty(id) ? mUtils.getUid() : id, TextUtils.isEmpty(id) ? "0" : "1", type, new JsonCallback<BaseEntity<String>>() {

            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                dialogDismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    // Code "200" allows the action; "501" shows the upgrade dialog with the
                    // original id, which is empty for a personal check; other codes toast the
                    // message. The listener is called only on "200".
                    if (TextUtils.equals("200", body.getCode())) {
                        if (onMemberPermissionListener != null)
                            onMemberPermissionListener.onPermission(true);
                    } else if (TextUtils.equals("501", body.getCode())) {
                        showNewSealDialog(body.getMsg(), id);
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                }

            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                // Errors only close the loading dialog; no toast is shown and the listener is not
                // called.
                dialogDismiss();
            }
        });
    }

    private void dialogDismiss() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * Unlike the dismiss helpers, this has no null check on mLoading.
     */
    private void showDialog() {
        mLoading.show();
    }


}

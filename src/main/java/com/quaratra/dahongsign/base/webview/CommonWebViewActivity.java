/*
 * Hosts one web fragment in a full-screen container and runs the camera and microphone permission
 * steps that come before face verification. initView reads the launch extras to set orientation
 * and status bar colour, counts visits to contract pages, creates the H5FaceWebChromeClient2 and
 * adds CommonWebFragment under its class-name tag. The public request methods check the current
 * grants and ask for any that are missing. onRequestPermissionsResult then starts verification on
 * the client, sends the user to the app settings screen through a dialog, or finishes the
 * activity. Coming back from settings lands in onActivityResult, which runs the same check again.
 */
package com.quaratra.dahongsign.base.webview;

import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.NewShareBean;
import com.quaratra.dahongsign.utils.StatusBarUtil;

import java.text.SimpleDateFormat;

public class CommonWebViewActivity extends BaseActivity {
    private static final String TAG = "CommonWebViewActivity";
    /**
     * Request code for the combined camera and audio request. It is also passed to
     * startActivityForResult for the settings screen, so the return from settings reaches the same
     * branch.
     */
    private static final int PERMISSION_QUEST_CAMERA_RECORD_VERIFY = 11;
    /**
     * Request code for the camera-only request, reused in the same way for the return from
     * settings.
     */
    private static final int PERMISSION_QUEST_TRTC_CAMERA_VERIFY = 12;
    /**
     * Created in initView. Each path that ends with a granted permission calls one of its verify
     * methods, so it must exist before any request method runs.
     */
    private H5FaceWebChromeClient2 webViewClient;
    private boolean isContract = false;

    /**
     * Returns null until initView has run.
     */
    public H5FaceWebChromeClient2 getWebViewClient() {
        return webViewClient;
    }

    private FragmentManager mFragmentManager;
    /**
     * Either the fragment the fragment manager restored or the one openFragment created. onKeyDown
     * hands keys to it.
     */
    private CommonWebFragment mCommonWebFragment;
    @BindView(R.id.container_framelayout)
    FrameLayout mFrameLayout;

    @Override
    protected int getContentView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView() {
        //设置是否为横屏
        if (getIntent().getBooleanExtra("IS_LANDSCAPE", false)) {
            // Without the extra, the default false leaves the orientation unchanged.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        //设置状态栏
        if (getIntent().getIntExtra("BGTYPE", -1) == R.color.CE8_3C_3C2) {
            // BGTYPE holds a colour resource id. Only that exact id gives a coloured bar; any
            // other value, including the default -1, gives a white bar with dark icons.
            StatusBarUtil.setColor(this, ColorUtils.getColor(R.color.CE8_3C_3C2));
        } else {
            StatusBarUtil.setColor(this, ColorUtils.getColor(R.color.white));
            StatusBarUtil.setDarkMode(this);
        }
        String url = getIntent().getStringExtra("URL");
        // TextUtils.isEmpty runs first, so a missing URL extra never reaches contains.
        if (!TextUtils.isEmpty(url) && url.contains("/contract/index.html")) {
            isContract = true;
            // The visit counter in the contract preferences goes up by one whenever the stored day
            // differs from today formatted as yyyy_MM_dd. For example, a stored count of 3 becomes
            // 4.
            String day = SPUtils.getInstance("contract").getString("day");
            if (!TextUtils.equals(day, TimeUtils.getNowString(new SimpleDateFormat("yyyy_MM_dd")))) {
                int i = SPUtils.getInstance("contract").getInt("count") + 1;
                SPUtils.getInstance("contract").put("count", i);
            }
        }

        // Built before openFragment runs, so later permission callbacks have a client to call.
        webViewClient = new H5FaceWebChromeClient2(this);
        mFragmentManager = getSupportFragmentManager();
        // Missing extras fall back to false for the flags and -1 for BGTYPE, and the share bean
        // may be null.
        openFragment(getIntent().getBooleanExtra("ISSHOWFINISH", false), getIntent().getBooleanExtra("ISSHOWCONCEL", false), getIntent().getIntExtra("BGTYPE", -1), getIntent().getBooleanExtra("ISJSINTERACTION", false), getIntent().getBooleanExtra("ISSHARE", false), url, (NewShareBean) getIntent().getSerializableExtra("ser"));
    }

    @Override
    protected void initData() {

    }

    private void openFragment(boolean isShowFinish, boolean isShowCancel, int bgType, boolean isJsInteraction, boolean isShare, String url, NewShareBean shareBean) {
        // After the activity is recreated, the fragment manager has already restored the fragment
        // under this tag. The early return keeps a second copy from being stacked and still sets
        // the field used by onKeyDown.
        mCommonWebFragment = (CommonWebFragment) mFragmentManager.findFragmentByTag(CommonWebFragment.class.getName());
        if (mCommonWebFragment != null) return;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        mCommonWebFragment = CommonWebFragment.getInstance(bundle);
        transaction.add(R.id.container_framelayout, mCommonWebFragment, CommonWebFragment.class.getName());
        // The bundle is filled after the fragment is created and added, but before commit.
        bundle.putString("url_key", url);
        bundle.putBoolean("ISSHOWFINISH", isShowFinish);
        bundle.putBoolean("ISSHOWCONCEL", isShowCancel);
        bundle.putBoolean("ISSHARE", isShare);
        bundle.putInt("BGTYPE", bgType);
        bundle.putBoolean("ISJSINTERACTION", isJsInteraction);
        bundle.putSerializable("ser", shareBean);
        // commit schedules the transaction, so the fragment is not attached yet when this method
        // returns.
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult --------" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17) { //老版人脸识别返回
            // Request code, result code and data are forwarded unchanged to the face verify SDK
            // singleton.
            WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data);
        } else if (requestCode == PERMISSION_QUEST_TRTC_CAMERA_VERIFY) {  //第三方人脸识别返回，判断权限是否打开
            // Runs the camera check again after the settings screen closes. If the user granted
            // the permission there, verification starts; otherwise the request cycle starts over.
            requestCameraPermission();
        } else if (requestCode == PERMISSION_QUEST_CAMERA_RECORD_VERIFY) {  //老版人脸识别返回，判断权限是否打开
            // Passes false, which replaces the belowApi21 value stored by the earlier call.
            requestCameraAndSomePermissions(false);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment gets the key first. The default handling, such as finishing on back, runs
        // only if the fragment does not consume it.
        if (null != mCommonWebFragment) {
            //按下回退键时优先由Fragment来处理
            if (mCommonWebFragment.onFragmentKeyDown(keyCode, event)) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Keeps the flag from the last requestCameraAndSomePermissions call so the asynchronous grant
     * callback can pass it to enterOldModeFaceVerify.
     */
    private boolean belowApi21;

    /**
     * Starts the camera-only verification: if the camera is already granted it goes straight to
     * the client, otherwise it asks for the permission with code 12.
     */
    public void requestCameraPermission() {
        // 检查权限，开启刷脸
        if (checkSdkPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //检测权限未通过
            Log.d(TAG, "checkSelfPermission false");
            // Before API 23 permissions cannot be requested at runtime, so the only route is the
            // dialog that leads to the settings screen.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                //跳转到自定义的setting界面
                openAppDetail(PERMISSION_QUEST_TRTC_CAMERA_VERIFY);
            } else {
                // From API 23 on, CAMERA is requested with the same code whether or not a
                // rationale is due. The answer arrives in onRequestPermissionsResult.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA)) {
                    Log.d(TAG, "shouldShowRequestPermissionRationale true");
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            PERMISSION_QUEST_TRTC_CAMERA_VERIFY);
                } else {
                    //申请相机权限
                    Log.d(TAG, "shouldShowRequestPermissionRationale false");
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            PERMISSION_QUEST_TRTC_CAMERA_VERIFY);
                }
            }
        } else {
            Log.d(TAG, "checkSelfPermission true");
            webViewClient.enterTrtcFaceVerify();
        }
    }

    /**
     * Needs both CAMERA and RECORD_AUDIO. If either is missing, both are requested together.
     */
    public void requestCameraAndSomePermissions(boolean flagApi) {
        Log.d(TAG, "requestCameraAndSomePermissionsNew");
        belowApi21 = flagApi;
        // 检查权限，开启刷脸
        if (checkSdkPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || checkSdkPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            //检测权限未通过
            Log.d(TAG, "checkSelfPermissionNew false");
            // Same rule as the camera-only path: below API 23 the user can only be sent to
            // settings.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                //跳转到自定义的setting界面
                openAppDetail(PERMISSION_QUEST_CAMERA_RECORD_VERIFY);
            } else {
                if (!(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA))
                        && !(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO))) {
                    //申请相机权限
                    Log.d(TAG, "shouldShowRequestPermissionRationale false");
                    // The order of this array sets the order of grantResults: index 0 is camera
                    // and index 1 is audio.
                    ActivityCompat.requestPermissions(this,
                            new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO},
                            PERMISSION_QUEST_CAMERA_RECORD_VERIFY);

                } else {
                    Log.d(TAG, "shouldShowRequestPermissionRationale true");
                    ActivityCompat.requestPermissions(this,
                            new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO},
                            PERMISSION_QUEST_CAMERA_RECORD_VERIFY);
                }
            }
        } else {
            // Both permissions are already granted, so verification starts at once with the flag
            // just stored.
            webViewClient.enterOldModeFaceVerify(belowApi21);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for any other request code are ignored.
        switch (requestCode) {
            case PERMISSION_QUEST_CAMERA_RECORD_VERIFY:
                // An empty result array, which occurs when the request is interrupted, leads to no
                // action and the activity stays open.
                if (grantResults.length > 0) {
                    //同时拒绝了录音和相机权限，如果点击了不再提示，引导到权限界面，
                    //如果未点击，只提示请求权限。
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Index 1 is RECORD_AUDIO because it was the second permission requested.
                        if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            Log.d(TAG, "PERMISSION_QUEST_CAMERA_RECORD_VERIFY GRANTED ");
                            webViewClient.enterOldModeFaceVerify(belowApi21);
                        }else{
                            // After a denial, a false rationale flag means the system will not
                            // show the prompt again, so settings is the only way forward.
                            if (!(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO))) {
                                ToastUtils.showShort("请前往设置->应用->权限中打开录制权限，否则功能无法正常运行");
                                openAppDetail(PERMISSION_QUEST_CAMERA_RECORD_VERIFY);
                            } else {
                                Log.d(TAG, "onRequestPermissionsResult  record deny");
                                // The user can still be asked again later, but this attempt ends
                                // and the activity closes.
                                askPermissionError();
                            }
                        }

                    } else {
                        if (!(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA))) {
                            //用户拒绝了权限并且点击了不再提醒
                            //请求权限被拒绝
                            ToastUtils.showShort("请前往设置->应用->权限中打开相机权限，否则功能无法正常运行");
                            openAppDetail(PERMISSION_QUEST_CAMERA_RECORD_VERIFY);
                        } else {
                            Log.d(TAG, "onRequestPermissionsResult  camera deny");
                            askPermissionError();
                        }
                    }
                }
                break;
            case PERMISSION_QUEST_TRTC_CAMERA_VERIFY:
                // An empty result array is ignored here as well.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "onRequestPermissionsResult grant");
                        webViewClient.enterTrtcFaceVerify();
                    } else {
                        // A denial with no rationale due means a system prompt would not appear
                        // again, so the user is guided to settings instead.
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED
                                && !(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA))) {
                            //用户拒绝了权限并且点击了不再提醒
                            //请求权限被拒绝
                            Log.d(TAG, "onRequestPermissionsResult deny");
                            openAppDetail(PERMISSION_QUEST_TRTC_CAMERA_VERIFY);
                        } else { //拒绝权限但是之前没有点击不再提醒
                            Log.d(TAG, "拒绝权限并且之前没有点击不再提醒");
                            askPermissionError();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 点击不再提示，打开自定义权限提醒界面
     *
     * @param requestCode
     */
    private void openAppDetail(int requestCode) {
        //使用自定义setting弹窗
        showWarningDialog(requestCode);

    }

    /**
     * 跳转到setting界面的请求码
     *
     * @param requestCode
     */
    private void enterSettingActivity(int requestCode) {
        // A package-scheme URI built from this app's package name points the details intent at
        // this app's own settings page.
        Uri packageURI = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        PackageManager packageManager = getPackageManager();
        // If no activity can handle the intent, nothing starts. The dialog is already gone, so the
        // activity stays open with no further prompt.
        if (packageManager.resolveActivity(intent, 0) != null) {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 请求权限被拒之后
     */
    private void askPermissionError() {
        ToastUtils.showShort("用户拒绝了权限,退出刷脸");
        // The check keeps finish from being called a second time on an activity that is already
        // closing.
        if (!isFinishing()) {
            finish();
        }
    }

    private int checkPermission(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermission(permission);
        } else {
            return getPackageManager().checkPermission(permission,
                    getPackageName());
        }

    }

    /**
     * Pop a dialog to explain a permission purpose
     */
    AlertDialog dialog;

    /**
     * The dialog cannot be cancelled, so the user must pick a button. Confirm opens the settings
     * screen with the given request code so onActivityResult can check again; cancel finishes the
     * activity.
     */
    private void showWarningDialog(final int requestCode) {
        dialog = new AlertDialog.Builder(this)
                .setTitle("权限申请提示")
                .setMessage("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The field is replaced on every call, so the listeners dismiss whichever
                        // dialog is current and then clear the reference.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        dialog = null;
                        enterSettingActivity(requestCode);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        dialog = null;
                        if (!isFinishing()) {
                            finish();
                        }

                    }
                }).setCancelable(false).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so it does not outlive the activity window.
        if (null != dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }


    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. From API 23 on it reads the
     * runtime state through ContextCompat; below that it asks the package manager for the
     * install-time grant of this package.
     */
    private int checkSdkPermission(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionStatus = ContextCompat.checkSelfPermission(this, permission);
            Log.d(TAG, "checkSdkPermission >=23 " + permissionStatus + " permission=" + permission);
            return permissionStatus;
        } else {
            int permissionStatus = getPackageManager().checkPermission(permission,
                    getPackageName());
            Log.d(TAG, "checkSdkPermission <23 =" + permissionStatus + " permission=" + permission);
            return permissionStatus;
        }
    }

}

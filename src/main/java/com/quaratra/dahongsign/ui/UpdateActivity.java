/*
 * Shows the update screen: it reads the update text, download URL and expected package length from
 * the launching intent, then either installs a package already in the app's external "downLoad"
 * folder or downloads a new one. initView must run first because it sets url and appName, which
 * initAppDir uses to build destDir and downloadfile. initData compares that file's size with the
 * "applen" extra. A match launches the installer after one second; a mismatch deletes the file and
 * calls doUpdate. doUpdate streams the file with OkGo, shows progress, and on failure reveals
 * retry and cancel rows that call back into doUpdate.
 */
package com.quaratra.dahongsign.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.ui.home.MainActivity;
import com.quaratra.dahongsign.utils.InstallUtil;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;

/**
 * 升级页面
 */

public class UpdateActivity extends BaseActivity {


    @BindView(R.id.tv_progress_percent)
    TextView tvProgress;
    @BindView(R.id.update_pb)
    ProgressBar pb;
    @BindView(R.id.ll_update_try)
       LinearLayout lTry;
    @BindView(R.id.ll_update_cancel)
    LinearLayout lCancel;

    @BindView(R.id.tv_update_des)
    TextView  tvDes;

    private String url;
    private String des;
    private String updateType;
    private String appLen;
    private String appName;
    private static final String TAG = "UpdateActivity";
    private String target;
    private int downPercent;
    private File destDir;
    private File downloadfile;

    @Override
    protected int getContentView() {
        return R.layout.activity_update;
    }

    @Override
    protected void initView() {
        // Any missing extra throws here: a null "content" fails at replace and a null "url" fails
        // at substring. The catch then toasts and sends the user back to MainActivity.
        try {
            des = getIntent().getStringExtra("content");
            // The server text carries literal backslash-n pairs, which are turned into real line
            // breaks.
            tvDes.setText(des.replace("\\n","\n"));
            url =  getIntent().getStringExtra("url");
            updateType = getIntent().getStringExtra("updateType");
            appLen = getIntent().getStringExtra("applen");
            // The last path segment becomes the local file name, e.g. ".../files/app.apk" gives
            // "app.apk", so a later visit finds the same download.
            appName = url.substring(url.lastIndexOf("/") + 1);
            Log.i(TAG, "initView: \n  url: "+url+" \n des : "+des+" \n tvDes : "+tvDes.getText().toString() +" \n updateType : "
                    +updateType+" \n appLen : "+appLen+" \n appName : "+appName);
        }catch (Exception e){
            ToastUtils.showShort("无法获取升级信息,请检查网络");
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            this.finish();
        }
    }
    @Override
    protected void initData() {
        boolean initAppDirStatus = initAppDir();
        if (initAppDirStatus) {   //已存在之前下载的安装包   本地安装或者升级
           //获取长度    判断版本是否有改变
            int fileSize = -20;
            try {
                fileSize = Integer.parseInt(appLen);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //如果一样   长度相同
            if (fileSize== getApkSize()) {  //长度相同
                // The install intent is posted 1000 ms later on this thread's looper, and the
                // screen closes right after it.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("我开始从本地升级了");
                        getApplicationContext().startActivity(InstallUtil.startInstallAct(getApplicationContext(), downloadfile));
                        finish();
                    }
                }, 1000);
            } else {
                //如果不同file删除
                boolean delete = FileUtils.delete(downloadfile);
                // The name is rebuilt under destDir, giving the same path the download will be
                // renamed to.
                downloadfile = new File(destDir, appName);
                doUpdate();
            }
        } else {
            //安装包不存在  更新
            doUpdate();
        }
    }

    /**
     * Needs initAppDir to have set downloadfile first; any exception from the size lookup yields
     * 0.
     */
    public long getApkSize(){
        File file = downloadfile;
        try {
            return MyCommonUtil.getFileSize(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 初始化下载Apk目录
     */
    private boolean initAppDir() {
        // Uses an app-specific directory on external storage; its path is kept in target and
        // wrapped in destDir.
        target = getApplicationContext().getExternalFilesDir("downLoad").getPath();

        //先查看根目录是否存在,不存在创建目录
        destDir = new File(target);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        // Sets the downloadfile shared with initData, getApkSize and doUpdate, and reports whether
        // a previous download exists.
        downloadfile = new File(destDir, appName);
        if (!downloadfile.exists()) {
            return false;
        } else {
            return true;
        }

    }


  private void doUpdate() {
        OkGo.<File>get(url).execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
                LogUtils.i("response中 AppName的值>>>>>"+appName);

                File file = new File(destDir, appName);
                // Moves OkGo's temporary result to destDir/appName, which is the path downloadfile
                // points to.
                response.body().renameTo(file);
                // Mode 644 gives owner read-write and everyone else read access to the package.
                String cmd = "chmod 644 " + file;
                Runtime runtime = Runtime.getRuntime();
                try {
                    runtime.exec(cmd);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent intent = InstallUtil.startInstallAct(getApplicationContext(), downloadfile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tvProgress.setText("下载完成,请点击安装");
                } else
                    {
                    tvProgress.setText("下载完成,请点击安装");
                }
                // Vibrates for one second, hands off to the installer intent built from
                // downloadfile, and closes this screen.
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(1000);
                startActivity(intent);
                finish();
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1; e.g. 0.456 × 100 = 45.6 rounds to 46.
                downPercent = Math.round(progress.fraction * 100f);
                Log.i(TAG, "inProgress: "+downPercent);
                // On O and later both the bar and the text advance; on older versions only the
                // text changes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    pb.setProgress(downPercent);
                    tvProgress.setText("正在下载:" + downPercent + "%");
                } else {
                    tvProgress.setText("正在下载:" + downPercent + "%");
                }
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                LogUtils.i("我在Error中 Cancel ....."+response.message());
                // These rows stay hidden until a failure; onClick hides them again before
                // retrying.
                lTry.setVisibility(View.VISIBLE);
                lCancel.setVisibility(View.VISIBLE);
            }
        });
    }


    private boolean isHasSdcard() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @OnClick({R.id.ll_update_try, R.id.ll_update_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_update_try:
                lTry.setVisibility(View.GONE);
                lCancel.setVisibility(View.GONE);
                doUpdate();
                break;
            case R.id.ll_update_cancel:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key events are consumed, so the screen closes only through cancel, a
        // failed start, or an install hand-off.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}

/*
 * Records a short front-camera video, lets the user keep it or record again, then takes one frame
 * from it as a face photo and sends it to a server check. The SurfaceHolder callback stores the
 * holder and opens the camera preview. The center button starts MediaRecorder through startRecord
 * and stops it through stopRecord, while a runnable on the handler counts seconds. After a stop,
 * the restart and confirm rows appear. Confirm decodes a frame, saves it as a JPEG and uploads it,
 * and uploadImage then picks one of three follow-up requests based on the intent extras read in
 * initView.
 */
package com.quaratra.dahongsign.ui.my;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.EnterpriseCertificationBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.BitmapUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MediaDecoder;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class RecordVideoActivity extends BaseActivity {


    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_restart)
    LinearLayout llRestart;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;
    /**
     * Read from the intent only when no "ser" bean was passed; isSign equal to "1" sends the
     * uploaded image to the contract-signing request instead of the personal real-name request.
     */
    private String mName, mIdNum, isSign;

    private MediaRecorder mRecorder;
    private Camera camera;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Built in startRecord as the external storage path plus /recordtest/signvideo.mp4, so every
     * recording overwrites the same file; the confirm branch decodes its frame from this path.
     */
    private String path;
    private String filepath = "";
    /**
     * True from a successful recorder start until stopRecord or the surface is destroyed; the
     * center button uses it to choose between starting and stopping.
     */
    private boolean mStartedFlg = false;
    /**
     * When true, a center click stops, resets and releases mediaPlayer before deciding whether to
     * record.
     */
    private boolean mIsPlay = false;
    /**
     * Seconds recorded so far: reset to 0 by startRecord, shown in tvTime, checked against the
     * 5-second minimum, and halved to pick the frame time on confirm.
     */
    private int text = 0;
    /**
     * Created with the activity on the UI thread, so the counting runnable runs there and can
     * update tvTime directly.
     */
    private Handler handler = new Handler();

    // Counts recorded seconds once per second and stops the recording at 10s
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            text++;
            tvTime.setText(text + "s");
            // Stops at exactly 10 without reposting, which matches the recorder's own 10,000 ms
            // maximum duration.
            if (text == 10) {
                stopRecord();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected int getContentView() {
        // Window features must be requested before content is added, so this runs before the
        // layout id is returned.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_record_video;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        showPlay(false);

        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        // Scales a 210dp base by the screen's height-to-width ratio; for example, 630 px (210dp at
        // density 3) on a 1080x2340 screen gives 630*2340/1080 = 1365 px. Multiplying first keeps
        // integer division from rounding the ratio down to 2.
        layoutParams.height = SizeUtils.dp2px(210) * screenHeight / screenWidth;
        surfaceView.setLayoutParams(layoutParams);

        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(mCallback);
        // Push-buffer type was required for camera preview surfaces on older Android versions;
        // newer versions set it automatically.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // An enterprise bean takes priority: when present, the name, ID and sign fields stay null,
        // and uploadImage routes to the enterprise request.
        mEnterpriseCertificationBean = (EnterpriseCertificationBean) getIntent().getSerializableExtra("ser");
        if (mEnterpriseCertificationBean == null) {
            mName = getIntent().getStringExtra("name");
            mIdNum = getIntent().getStringExtra("idNum");
            isSign = getIntent().getStringExtra("sign");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here frees the camera while the activity is paused; onResume reopens it
        // through initCamera.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initCamera();
    }

    @Override
    protected void initData() {

    }

    /**
     * Opens the front camera and starts the preview on the stored holder, rotated 90 degrees for
     * portrait. It is called from onResume, surfaceCreated and after a failed recording start.
     * Because surfaceCreated releases the camera and calls this again, the preview gets the real
     * holder once the surface exists.
     */
    private void initCamera() {

        try {
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            if (camera != null) {
                camera.setDisplayOrientation(90);
            }
            camera.setPreviewDisplay(mSurfaceHolder);
            camera.startPreview();
        } catch (IOException exception) {

            Log.d("TAG", "Error setting camera preview: " + exception.getMessage());
        }
    }

    /**
     * Opens the camera and starts a recording the way startRecord does, with three differences: it
     * keeps any camera already held, it does not start the seconds counter, and it uses 9 ×
     * 1,152,000 = 10,368,000 bps with the pause icon.
     */
    private void previewCamera() {
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
        }
        camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        if (camera != null) {
            camera.setDisplayOrientation(90);
            // unlock hands the camera over to MediaRecorder, so it must come before setCamera for
            // the recorder to use it.
            camera.unlock();
            mRecorder.setCamera(camera);
        }

        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
            mRecorder.setVideoFrameRate(30);
            ScreenUtils.getScreenWidth();
            ScreenUtils.getScreenHeight();
            mRecorder.setVideoEncodingBitRate(9 * 1152000);

            mRecorder.setOrientationHint(270);
            mRecorder.setMaxDuration(10 * 1000);
            mRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            path = PathUtils.getExternalStoragePath();

            if (path != null) {
                File dir = new File(path + "/recordtest");
                if (!dir.exists()) {
                    dir.mkdir();
                }
                path = dir + "/signvideo.mp4";
                mRecorder.setOutputFile(path);
                mRecorder.prepare();
                mRecorder.start();
                mStartedFlg = true;
                ivCenter.setImageResource(R.mipmap.pause);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every bound click view lands here; the view id chooses the action.
     */
    @OnClick({R.id.iv_back, R.id.iv_center, R.id.ll_restart, R.id.ll_sure})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_center:
                // After a recording finishes, the center button does nothing until restart clears
                // isFinish, so the only ways forward are restart or confirm.
                if (isFinish) {
                    return;
                }
                if (mIsPlay) {
                    if (mediaPlayer != null) {
                        mIsPlay = false;
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
                if (!mStartedFlg) {
                    startRecord();
                } else {
                    // Stops are refused before 5 seconds: a click at text 3 only shows the toast,
                    // and the recording continues.
                    if (text < 5) {
                        ToastUtils.showShort("录制视频不能小于5s");
                        return;
                    }
                    stopRecord();
                }
                break;
            // Clears the finished state, hides the restart and confirm rows, and records again to
            // the same file path.
            case R.id.ll_restart:
                isFinish = false;
                showPlay(false);
                startRecord();
                break;
            case R.id.ll_sure:
                // Grab a frame from the middle of the recording and upload it as the face image
                MediaDecoder.create().setType(1).setDataSource(path).setListener(new MediaDecoder.OnMediaDecoderListener() {
                    @Override
                    public void onDecodeFrame(Bitmap bitmap) {
                        String imagePath = BitmapUtils.saveBitmap(PathUtils.getExternalStoragePath() + "/recordtest" + "/face.jpg", bitmap, mCtx);
                        runOnUiThread(() -> uploadImage(new File(imagePath)));
                    }
                }).start(2, text / 2 * 1000);
                break;
        }
    }

    private MediaPlayer mediaPlayer;

    /**
     * Restart and confirm are shown or hidden together; initView hides them, and a successful stop
     * shows them.
     */
    private void showPlay(boolean isPlay) {
        if (isPlay) {
            llRestart.setVisibility(View.VISIBLE);
            llSure.setVisibility(View.VISIBLE);
        } else {
            llRestart.setVisibility(View.GONE);
            llSure.setVisibility(View.GONE);
        }
    }

    /**
     * Set by stopRecord and cleared only by restart; while true, the center button is ignored.
     */
    private boolean isFinish = false;

    /**
     * Called by the center button after 5 s or by the runnable at 10 s. It sets isFinish even when
     * nothing was recording. The camera is released after the stop, so the preview stays off until
     * restart opens a new camera. If stop throws, the exception is printed and the UI changes
     * after it are skipped.
     */
    private void stopRecord() {
        isFinish = true;
        if (mStartedFlg) {
            try {
                handler.removeCallbacks(runnable);
                mRecorder.stop();
                mRecorder.reset();
                mRecorder.release();
                mRecorder = null;
                ivCenter.setImageResource(R.mipmap.start);
                showPlay(true);

                if (camera != null) {
                    camera.release();
                    camera = null;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Cleared outside the if, so the flag ends up false even when stopping threw.
        mStartedFlg = false;
    }

    /**
     * Resets the counter and schedules the first tick before the recorder is set up. The camera is
     * released and reopened so it can be unlocked and handed to the new or reused MediaRecorder.
     */
    private void startRecord() {
        text = 0;
        handler.postDelayed(runnable, 1000);
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
        camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        if (camera != null) {
            camera.setDisplayOrientation(90);
            camera.unlock();
            mRecorder.setCamera(camera);
        }

        try {
            // MediaRecorder needs this order: sources, then output format, then encoders and their
            // parameters, then output file, prepare and start. Calling these steps out of order
            // throws IllegalStateException.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
            mRecorder.setVideoFrameRate(30);
            ScreenUtils.getScreenWidth();
            ScreenUtils.getScreenHeight();
            // 10 × 1024 × 1024 = 10,485,760 bits per second.
            mRecorder.setVideoEncodingBitRate(10 * 1024 * 1024);

            // 270 degrees tags the file so players rotate the front camera's frames upright in
            // portrait.
            mRecorder.setOrientationHint(270);
            mRecorder.setMaxDuration(10 * 1000);
            mRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            path = PathUtils.getExternalStoragePath();

            // With no storage path, the recorder is never prepared or started and mStartedFlg
            // stays false.
            if (path != null) {
                File dir = new File(path + "/recordtest");
                if (!dir.exists()) {
                    dir.mkdir();
                }
                path = dir + "/signvideo.mp4";
                mRecorder.setOutputFile(path);
                mRecorder.prepare();
                mRecorder.start();
                mStartedFlg = true;
                ivCenter.setImageResource(R.mipmap.stop);
            }
        } catch (Exception e) {
            // On any setup failure, the tick is cancelled, the recorder and camera are released
            // and the preview restarts; mStartedFlg stays false, so the next center click tries
            // again.
            e.printStackTrace();
            handler.removeCallbacks(runnable);
            mRecorder.release();
            mRecorder = null;
            if (camera != null) {
                camera.release();
                camera = null;
            }
            initCamera();
        }

    }

    /**
     * Keeps mSurfaceHolder current for the preview and the recorder; on destroy it frees the
     * recorder, camera and player and cancels the tick.
     */
    SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mSurfaceHolder = holder;
            if (camera != null) {
                camera.release();
                camera = null;
            }
            initCamera();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            mSurfaceHolder = holder;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Both references are dropped along with the surface; the next surfaceCreated sets the
            // holder again.
            surfaceView = null;
            mSurfaceHolder = null;
            handler.removeCallbacks(runnable);
            if (mRecorder != null) {
                mRecorder.release();
                mRecorder = null;
                mStartedFlg = false;
                LogUtils.d("RecordVideoActivity", "surfaceDestroyed release mRecorder");
            }
            if (camera != null) {
                camera.release();
                camera = null;
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    };

    /**
     * Reads one frame at frameTime microseconds from url, sending a fixed User-Agent header, and
     * logs the video height and width. OPTION_CLOSEST picks the frame nearest that time, not only
     * a key frame. It returns null when setDataSource throws IllegalArgumentException.
     */
    public static Bitmap GetFramePictures(String url, long frameTime) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            if (url != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent",
                        "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retriever.setDataSource(url, headers);
            }

            bitmap = retriever.getFrameAtTime(frameTime, MediaMetadataRetriever.OPTION_CLOSEST);
            Log.d("--使用MediaMetadata方式--",
                    "图片高度为：" + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                            + "图片宽度为：" + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        // release is declared to throw IOException on newer SDKs, so the catch is needed for this
        // to compile.
        try { retriever.release(); } catch (java.io.IOException ignored) { }
        return bitmap;
    }

    /**
     * Uploads the face JPEG; on code "200" the msg field holds the uploaded path, which is passed
     * to the enterprise, contract-sign or personal real-name request. The dialog is not dismissed
     * on success, because each follow-up shows it again and dismisses it when done.
     */
    private void uploadImage(File file) {
        mLoading.show();
        HttpUtils.uploadImage(file, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                BaseEntity<String> body = response.body();
                if (TextUtils.equals(body.getCode(), "200")) {
                    String upPath = body.getMsg();
                    LogUtils.e("upPath:" + upPath);
                    if (mEnterpriseCertificationBean != null) {
                        realNameEnterprise(upPath);
                    } else {
                        if (TextUtils.equals("1", isSign)) {
                            contractSignToFace(upPath);
                        } else {
                            realName(mName, mIdNum, upPath);
                        }
                    }
                } else {
                    mLoading.dismiss();
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }

    private EnterpriseCertificationBean mEnterpriseCertificationBean;

    /**
     * Sends the bean's ID card, legal person and enterprise id with the uploaded file name; on
     * "200" it posts "1" on the face_enterprise bus channel and closes.
     */
    private void realNameEnterprise(String fileName) {
        mLoading.show();
        HttpUtils.authenticationSuccessInfo(
                mEnterpriseCertificationBean.idcard,
                mEnterpriseCertificationBean.legalPerson,
                mEnterpriseCertificationBean.enterpriseId,
                fileName,
                new JsonCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<String>> response) {
                        mLoading.dismiss();
                        BaseEntity<String> entity = response.body();
                        if ("200".equals(entity.getCode())) {
                            LiveDataBus.get().with("face_enterprise", String.class).postValue("1");
                            finish();
                        } else {
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity<String>> response) {
                        super.onError(response);
                        mLoading.dismiss();
                        ToastUtils.showShort(response.getException().getMessage());
                    }
                });
    }

    /**
     * On "200" it saves the real-name flag, posts "1" on the refresh and close bus channels, calls
     * IntentUtils.overActivity and finishes; any other code shows the server message and keeps the
     * screen open.
     */
    private void realName(String realName, String idCard, String pic) {
        mLoading.show();
        HttpUtils.realNameAuthentication(idCard, realName, pic, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> entity = response.body();
                if ("200".equals(entity.getCode())) {
                    mUtils.saveIsRealName("1");
                    LiveDataBus.get().with("refresh", String.class).postValue("1");
                    LiveDataBus.get().with("close", String.class).postValue("1");
                    IntentUtils.overActivity(mCtx, "", 0);
                    finish();
                } else {
                    ToastUtils.showShort(entity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    /**
     * On "200" it returns result code 200 to the caller and finishes; otherwise it shows the
     * server message and stays, so the user can confirm again.
     */
    private void contractSignToFace(String pic) {
        mLoading.show();
        HttpUtils.contractSignToFace(pic, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> entity = response.body();
                if ("200".equals(entity.getCode())) {
                    setResult(200);
                    finish();
                } else {
                    ToastUtils.showShort(entity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }


}

/*
 * Runs a back-camera capture screen that collects photos up to a total of 20, counting the photos
 * the caller says it already holds. initView reads that count and sets up a horizontal thumbnail
 * list over mList. initData then binds the preview and capture use cases to this activity's
 * lifecycle. Each shutter tap writes a JPEG, compresses it with Luban and appends the result to
 * mList, which the adapter, the delete handler, the thumbnail tap and the confirm button all
 * share. Confirm hands mList to the sort screen and closes.
 */
package com.quaratra.dahongsign.ui.sign;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.ui.sign.adapters.CameraPicAdapter;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 拍照activity
 */

public class CamerasActivity extends BaseActivity {

    @BindView(R.id.iv_take)
    public ImageView ivTake;

    @BindView(R.id.surfacePreview)
    public PreviewView surfacePreview;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;


    @BindView(R.id.tv_sure)
    public TextView tvSure;

    @BindView(R.id.iv_preview)
    public ImageView ivPreview;

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    private ImageCapture imageCapture;

    private Camera camera;

    private Preview preview;

    private CameraPicAdapter mAdapter;

    /**
     * Backing list shared with the thumbnail adapter. Items are added only after compression
     * succeeds and are removed by the delete icon, so its size is the number of photos taken here
     * that are still kept.
     */
    private ArrayList<LocalMedia> mList = new ArrayList<>();

    private static final String FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS";

    private final int REQ_CODE = 1;

    /**
     * Directory Luban writes compressed copies into, which is the same external app files
     * directory the raw captures go to.
     */
    private String compressPath = PathUtils.getExternalAppFilesPath();

    /**
     * Number of photos the caller already holds, read from the have_photo_count extra (0 when
     * absent). It counts against the 20-photo limit in onBindClick.
     */
    private int haveCount;

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        Intent intent = getIntent();

        haveCount = intent.getIntExtra("have_photo_count", 0);

        initRv();
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx, RecyclerView.HORIZONTAL, false));

        mAdapter = new CameraPicAdapter(mCtx, mList);

        recyclerView.setAdapter(mAdapter);

        // The adapter delivers child clicks only for ids registered here, so without this line the
        // delete icon would never reach the listener below.
        mAdapter.addChildClickViewIds(R.id.iv_delete);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_delete){
                    // The item is removed by position and that same position is notified, which
                    // keeps the adapter's rows in step with mList. showSure then refreshes the
                    // count.
                    mList.remove(position);
                    mAdapter.notifyItemRemoved(position);

                    showSure();
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a thumbnail shows its compressed image full size over the camera view.
                // The next shutter tap hides it instead of capturing.
                ivPreview.setVisibility(View.VISIBLE);
                Glide.with((Context) mCtx).load(mList.get(position).getCompressPath()).into(ivPreview);
            }
        });

        // Called once during setup so the confirm button starts hidden while mList is empty.
        showSure();
    }

    /**
     * Shows the confirm button with the current photo count in parentheses (three kept photos show
     * 3) and hides it when the list is empty.
     */
    private void showSure() {
        if (mList.size() > 0){
            tvSure.setText("确定(" + mList.size() + ")");
            tvSure.setVisibility(View.VISIBLE);
        } else{
            tvSure.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

        startCamera();
    }

    private final void startCamera() {
        System.out.println("打开相机");
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        try {
            // get() waits for the provider future to complete before any use case is built.
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
            preview = (new Preview.Builder()).build();

            imageCapture = new ImageCapture.Builder().build();

            CameraSelector cameraSelector = (new CameraSelector.Builder()).requireLensFacing(CameraSelector.LENS_FACING_BACK).build();

            try {
                // Unbinding everything first means only this preview and capture pair stay bound
                // to the activity.
                cameraProvider.unbindAll();
                // Binding to the activity lifecycle lets the camera open and close with the
                // activity without explicit release calls.
                camera = cameraProvider.bindToLifecycle(this,
                        cameraSelector, preview, imageCapture);
                // The preview surface is attached only after a successful bind. If binding throws,
                // the catch below prints a message and no preview is shown.
                if (preview != null && surfacePreview != null && camera != null) {
                    preview.setSurfaceProvider(surfacePreview.getSurfaceProvider());
                }
            } catch (Exception e) {
                System.out.println("Use case绑定失败");
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns at once if startCamera never created imageCapture. Otherwise it captures to a new
     * file named with the current millisecond time, such as test_<millis>.jpg, so each shot gets a
     * distinct name.
     */
    private final void takePhoto() {
        if (imageCapture == null) {
            return;
        }
        String photoFilePath = PathUtils.getExternalAppFilesPath() + "/test_" + System.currentTimeMillis() + ".jpg";
        getFilesDir().getAbsolutePath();
        File file = new File(photoFilePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ImageCapture.OutputFileOptions outputFileOptions = (new ImageCapture.OutputFileOptions.Builder(file)).build();

        // The callbacks run on the main executor, so they can change mList and the views directly.
        imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {

                // ignoreBy(100) sets Luban's size threshold for skipping compression. Output files
                // go to compressPath.
                Luban.with(mCtx)
                        .load(outputFileResults.getSavedUri())
                        .ignoreBy(100)
                        .setTargetDir(compressPath)
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                LogUtils.d("Luban", "压缩开始");
                            }

                            @Override
                            public void onSuccess(int requestCode, File compressFile) {
                                //压缩成功后调用，返回压缩后的图片文件
                                LocalMedia media = new LocalMedia();

                                // Both the raw capture path and the compressed copy are recorded.
                                // Thumbnails and the full-size preview load the compressed path.
                                media.setOriginalPath(outputFileResults.getSavedUri().getPath());

                                media.setCompressPath(compressFile.getPath());

                                media.setCompressed(true);

                                media.setFileName(compressFile.getName());

                                // A photo joins mList only when compression succeeds. If
                                // compression fails, onError only logs, and the shot is not added.
                                mList.add(media);

                                mAdapter.notifyDataSetChanged();
                                // Scrolls to the newest thumbnail, which is always appended at the
                                // end.
                                recyclerView.scrollToPosition(mList.size() - 1);

                                showSure();

                            }

                            @Override
                            public void onError(int requestCode, Throwable e) {
                                //当压缩过程出现问题时调用
                                LogUtils.e("Luban", "压缩失败：" + e.getMessage());
                            }
                        }).launch();//启动压缩
            }

            // A capture failure is only printed, and mList is left unchanged.
            public void onError(@NonNull ImageCaptureException exception) {
                System.out.println(exception.getImageCaptureError());
            }
        });
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_cameras;
    }

    @OnClick({R.id.iv_take , R.id.tv_cancel, R.id.tv_sure})
    public void onBindClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                finish();

                break;

            case R.id.iv_take:
                // While a full-size preview is visible, the shutter only dismisses it.
                if (ivPreview.isShown()){
                    ivPreview.setVisibility(View.GONE);

                } else{
                    // Remaining slots are 20 minus the photos already held minus the photos taken
                    // here. For example, haveCount 15 with 5 in mList leaves 0, so a toast shows
                    // and no capture starts.
                    if (20 - haveCount - mList.size() <= 0){
                        ToastUtils.showShort("最多20张照片");
                        return;
                    }
                    takePhoto();
                }


                break;


            case R.id.tv_sure:
                // Passes the kept photos to the sort screen through IntentUtils, then closes this
                // screen.
                IntentUtils.PicSortActivity(mCtx, mList);
                finish();

                break;


        }
    }
}

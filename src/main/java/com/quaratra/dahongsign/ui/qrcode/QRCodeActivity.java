/*
 * Scans QR codes with the back camera. initData asks CameraX for the camera provider and, once it
 * is ready on the main thread, binds a preview to previewView and an analyzer that passes each
 * frame to decode on a single background thread. decode reads the frame's first plane as luminance
 * and runs it through the ZXing QR reader; frames without a readable code throw and are dropped. A
 * hit is posted to the UI thread, where onResult handles only the first text: web links open the
 * in-app web page, other text is shown as a toast, and the screen closes.
 */
package com.quaratra.dahongsign.ui.qrcode;

import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.gyf.immersionbar.ImmersionBar;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.utils.IntentUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 扫一扫：相机预览逐帧识别二维码，网址在网页中打开，其它内容提示
 */
public class QRCodeActivity extends BaseActivity {
    @BindView(R.id.preview_view)
    PreviewView previewView;

    /**
     * A single thread decodes frames one at a time, so mReader, which is reused for every frame,
     * is only touched from this thread.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final QRCodeReader mReader = new QRCodeReader();
    /**
     * Set on the UI thread by the first result, so results from frames decoded before the activity
     * finishes are ignored and only one page or toast appears.
     */
    private boolean isHandled;

    @Override
    protected int getContentView() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
    }

    @Override
    protected void initData() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor, so the surface provider and the bindings are set
        // up on the UI thread.
        future.addListener(() -> {
            try {
                ProcessCameraProvider provider = future.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
                // KEEP_ONLY_LATEST keeps just the newest frame while decode is busy, so slow
                // decoding drops frames instead of queueing them.
                ImageAnalysis analysis = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
                analysis.setAnalyzer(mExecutor, this::decode);
                // Earlier bindings are cleared before the preview and analysis use cases are bound
                // to this activity's lifecycle, which starts and stops the camera along with it.
                provider.unbindAll();
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
            } catch (Exception e) {
                ToastUtils.showShort("相机打开失败");
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Decodes the luminance plane of one frame; a frame without a code is skipped.
     */
    private void decode(ImageProxy image) {
        try {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            // The row stride can be wider than the image, so it is passed as the data width, and
            // the crop is limited to width by height from the top-left corner.
            int rowStride = image.getPlanes()[0].getRowStride();
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, rowStride, image.getHeight(),
                    0, 0, image.getWidth(), image.getHeight(), false);
            // ZXing throws when no code is found, and the empty catch below swallows that.
            Result result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            runOnUiThread(() -> onResult(result.getText()));
        } catch (Exception ignored) {
        } finally {
            // Closing the frame in finally, on success or failure, lets the analyzer deliver the
            // next frame.
            image.close();
        }
    }

    private void onResult(String text) {
        if (isHandled) {
            return;
        }
        isHandled = true;
        if (text.startsWith("http://") || text.startsWith("https://")) {
            IntentUtils.IntentToCommonWebView(mCtx, true, false, R.color.CE8_3C_3C2, true, text);
        } else {
            ToastUtils.showShort(text);
        }
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mExecutor.shutdown();
    }
}

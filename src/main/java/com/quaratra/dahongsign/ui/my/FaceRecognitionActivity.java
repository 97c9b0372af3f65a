/*
 * Runs a face-recognition step that either forwards the user to a video-recording screen or,
 * through a front-camera photo path, submits a face image for verification. initView reads either
 * an enterprise certification bean or personal name, id and sign extras from the intent, and that
 * choice decides every later branch. A captured JPEG is rotated, shrunk, saved, compressed with
 * Luban and uploaded. The returned server path then goes to enterprise verification, contract
 * signing or personal real-name verification. The screen closes itself when the "close" bus
 * channel carries "1", and realName posts that value itself.
 */
package com.quaratra.dahongsign.ui.my;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.EnterpriseCertificationBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.utils.DateUtils;
import com.lzy.okgo.model.Response;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

@Deprecated
public class FaceRecognitionActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView tv_title;
    private ImageView iv_back;
    private ImageView iv_gif;
    private TextView tv_start;
    private SurfaceHolder holder;
    private Camera camera;
    private String filepath = "";
    private boolean isGIf = true;
    /**
     * When non-null, this bean selects the enterprise route in onViewClicked and uploadImage, and
     * the three personal fields stay unread.
     */
    private EnterpriseCertificationBean mEnterpriseCertificationBean;
    /**
     * isSign equal to "1" routes an uploaded face to contract signing instead of personal
     * real-name verification.
     */
    private String mName,mIdNum,isSign;

    SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            openCamer();
        }

        // Nulling the field after release lets openCamer's null check open a fresh camera when the
        // surface is created again.
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            camera.stopPreview();
            camera.release();
            camera = null;

        }
    };
    /**
     * Turns raw JPEG bytes into a rotated image about one sixth the size and saves it to a fixed
     * file name, so each capture overwrites the last. It then compresses the file and hands the
     * result to uploadImage.
     */
    Camera.PictureCallback jpeg = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                Bitmap mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                int w = mBitmap.getWidth();
                int h = mBitmap.getHeight();
                // Integer division: a 3000x4000 frame gives 500 and 666, so both scale factors are
                // close to 0.1667.
                int newWidth = w / 6;
                int newHeight = h / 6;
                float scaleWidth = ((float) newWidth) / w;
                float scaleHeight = ((float) newHeight) / h;
                Matrix matrix = new Matrix();
                // The rotation is applied before the scale, so the 3000x4000 example comes out at
                // roughly 667x500, with width and height swapped.
                matrix.setRotate(-90);
                //设置缩放系数
                matrix.postScale(scaleWidth, scaleHeight);
                Bitmap mBitmap2= Bitmap.createBitmap(mBitmap, 0, 0, w, h, matrix, true);

                filepath = PathUtils.getExternalAppFilesPath() + "face.jpg";
                File file = new File(filepath);
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                mBitmap2.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                bos.flush();
                bos.close();
                // The camera stops its preview after a picture is taken, so restarting it keeps
                // the live view running.
                camera.stopPreview();
                camera.startPreview();
                mBitmap2.recycle();

                Luban.with(mCtx)
                        .load(file)
                        .ignoreBy(20)
                        .setRenameListener(new OnRenameListener() {
                            @Override
                            public String rename(String filePath) {
                                // The original extension is kept, and ".jpg" is used when the path
                                // has no dot; the base name is a "CMP_"-prefixed name from
                                // DateUtils.
                                int index = filePath.lastIndexOf(".");
                                String imgFormat = ".jpg";
                                if (index != -1) {
                                    imgFormat = filePath.substring(index); //获取文件后缀
                                }
                                return DateUtils.getCreateFileName("CMP_") + imgFormat;
                            }
                        })
                        .setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                                // 压缩开始前调用
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                // The loading dialog opened here stays up until one of the three
                                // verification requests or an upload failure dismisses it.
                                uploadImage(compressFile);

                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                // 当压缩过程出现问题时调用
                                ToastUtils.showShort("压缩失败：" + e.getMessage());
                            }
                        }).launch();    //启动压缩

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };

    @Override
    public void initListener() {
        super.initListener();

        // The observer is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed; any value other than "1" is ignored.
        LiveDataBus.get().with("close", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if(TextUtils.equals(s,"1")){
                    finish();
                }
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_face_recogn;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        iv_gif = (ImageView) findViewById(R.id.iv_gif);
        tv_start = (TextView) findViewById(R.id.tv_start);

        // Personal extras are read only when no "ser" bean was passed, so an enterprise launch
        // leaves mName, mIdNum and isSign null.
        mEnterpriseCertificationBean = (EnterpriseCertificationBean) getIntent().getSerializableExtra("ser");
        if(mEnterpriseCertificationBean==null) {
            mName = getIntent().getStringExtra("name");
            mIdNum = getIntent().getStringExtra("idNum");
            isSign = getIntent().getStringExtra("sign");
        }


    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back,R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start:
                // The enterprise bean, when present, goes on in place of the personal extras.
                if (mEnterpriseCertificationBean != null) IntentUtils.RecordVideoActivity(mCtx, mEnterpriseCertificationBean);
                else IntentUtils.RecordVideoActivity(mCtx,mName,mIdNum,isSign);
                break;
        }
    }


    /**
     * 开启摄像头
     */
    private void openCamer() {
        // Opens a camera only when none is held, so repeated surface creation does not open a
        // second one.
        if (null == camera) {
            // Passes CAMERA_FACING_FRONT as the camera id.
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            try {
                // A 90-degree display orientation shows the sensor image upright in portrait.
                camera.setDisplayOrientation(90);    //视图角度调整
                camera.setPreviewDisplay(holder);
                camera.startPreview();

            } catch (Exception e) {
                // If setup fails, the opened camera is kept but no preview runs.
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the face image, and on code "200" treats the response message as the stored file
     * path. Routing order: the enterprise bean wins, then isSign "1" selects contract signing, and
     * any other value selects personal verification.
     */
    private void uploadImage(File file){
        mLoading.show();
        HttpUtils.uploadImage(file, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                BaseEntity<String> baseEntity= response.body();

                // A non-200 code ends the flow with the server message shown as a toast.
                if (TextUtils.equals(baseEntity.getCode(),"200")){
                    String upPath = baseEntity.getMsg();
                    LogUtils.e("upPath:"+upPath);
                    if(mEnterpriseCertificationBean!=null){
                        realNameEnterprise(upPath);
                    }else{
                        if(TextUtils.equals("1",isSign)){
                            contractSignToFace(upPath);
                        }else {
                            realName(mName,mIdNum,upPath);
                        }
                    }
                }else{
                    mLoading.dismiss();
                    ToastUtils.showShort(baseEntity.getMsg());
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

    /**
     * Sends the legal person's id card, name, enterprise id and face path. On success it posts "1"
     * on "face_enterprise" for whoever started the enterprise flow, then finishes.
     */
    private void realNameEnterprise(String upPath){
        mLoading.show();
        HttpUtils.authenticationSuccessInfo(mEnterpriseCertificationBean.idcard, mEnterpriseCertificationBean.legalPerson, mEnterpriseCertificationBean.enterpriseId, upPath, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                if ("200".equals(body.getCode())) {
                    LiveDataBus.get().with("face_enterprise", String.class).postValue("1");
                    finish();
                } else {
                    ToastUtils.showShort(body.getMsg());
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
     * On success it stores the real-name flag, tells listeners to refresh and posts "close". That
     * value also finishes this screen through its own observer. It then opens the completion
     * screen and finishes directly.
     */
    private void realName(String name,String idNum,String upPath){
        mLoading.show();
        HttpUtils.realNameAuthentication(idNum,name,upPath,new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                if ("200".equals(body.getCode())) {
                    mUtils.saveIsRealName("1");
                    LiveDataBus.get().with("refresh", String.class).postValue("1");
                    LiveDataBus.get().with("close", String.class).postValue("1");
                    IntentUtils.overActivity(mCtx,"",0);
                    finish();
                } else {
                    ToastUtils.showShort(body.getMsg());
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
     * On success it returns result code 200 to the caller before finishing; on a non-200 code the
     * screen stays open with the message shown.
     */
    private void contractSignToFace(String upPath){
        mLoading.show();
        HttpUtils.contractSignToFace(upPath,new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                if ("200".equals(body.getCode())) {
                    setResult(200);
                    finish();
                } else {
                    ToastUtils.showShort(body.getMsg());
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

/*
 * Lets the user pick one file and send it as the result of a custom letter order. A file picker
 * reports its choice over the LiveDataBus key held in liveDataName, the submit button uploads the
 * file, and the returned address is then sent with the lawyer and order ids. A serialized detail
 * under "ser" only changes the title and shows the earlier file name; it does not set mFile, so a
 * new file must still be picked. On success the screen posts to "lawyer_letter_refresh" and
 * closes.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.LawyerLetterCustomDetailBean;
import com.quaratra.dahongsign.entity.PDFFileInfo;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;

import java.io.File;

/**
 * 提交或修改律师函/定制订单的结果文件，有 ser 时为修改
 */
public class LawyerLetterModifyOrSubmitActivity extends BaseActivity {

    /**
     * The same key is passed to the file chooser and observed in initListener, so both uses must
     * stay equal for the pick to arrive here.
     */
    private final String liveDataName = "select_file_letter";
    private String mLawyerId;
    private String mOrderId;
    /**
     * Null until a file arrives from the bus; submit refuses to upload while it is null, and its
     * name and path feed both requests.
     */
    private PDFFileInfo mFile;
    private TextView tvFile;

    @Override
    protected int getContentView() {
        return R.layout.activity_lawyer_letter_modify_or_submit;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        mLawyerId = getIntent().getStringExtra("lawyerId");
        mOrderId = getIntent().getStringExtra("orderId");
        LawyerLetterCustomDetailBean ser = (LawyerLetterCustomDetailBean) getIntent().getSerializableExtra("ser");
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(ser == null ? "提交结果" : "修改结果");
        tvFile = findViewById(R.id.tv_file);
        if (ser != null) {
            tvFile.setText(ser.orderFileName);
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvFile.setOnClickListener(v -> IntentUtils.FileChooseActivity(mCtx, liveDataName, 1));
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (mFile == null) {
                // The field's hint doubles as the prompt shown when no file is chosen.
                ToastUtils.showShort(tvFile.getHint());
                return;
            }
            upload();
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        LiveDataBus.get().with(liveDataName, PDFFileInfo.class).observe(this, info -> {
            // Each pick replaces the previous one, and the label shows the picked name.
            mFile = info;
            tvFile.setText(info.getFileName());
        });
    }

    @Override
    protected void initData() {

    }

    private void upload() {
        // The loading dialog stays up across both requests; only a failure here or one of commit's
        // callbacks dismisses it.
        mLoading.show();
        HttpUtils.uploadImage(new File(mFile.getFilePath()), new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                BaseEntity<String> body = response.body();
                if (TextUtils.equals("200", body.getCode())) {
                    // 上传后的文件地址在 msg 中
                    commit(body.getMsg());
                } else {
                    mLoading.dismiss();
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }

    private void commit(String fileUrl) {
        // Sends the picked file's own name alongside the address returned by the upload.
        HttpUtils.commitCustomizedLetterResult(mLawyerId, mOrderId, mFile.getFileName(), fileUrl, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                ToastUtils.showShort(body.getMsg());
                // The message is shown whatever the code; only code "200" sends the refresh signal
                // and closes the screen.
                if (TextUtils.equals("200", body.getCode())) {
                    LiveDataBus.get().with("lawyer_letter_refresh", String.class).postValue("1");
                    finish();
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }
}

/*
 * Result page shown after a contract has been filled in. initView shows the title extra and keeps
 * signContractId; initData then fetches the result for that id, fills in the recipient name and
 * the two tip lines, and stores the QR code value. The loading dialog is shown before the request
 * and dismissed on both success and error. The QR button opens a dialog only once a non-empty code
 * has arrived; back also posts page 1 on the "pageN" bus channel before closing, while the finish
 * button just closes.
 */
package com.quaratra.dahongsign.ui.sign;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.QrCodeDialog;
import com.quaratra.dahongsign.entity.WriteContractResultBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;

/**
 * 填写合同之后的结果页面
 */
public class WriteContractOverActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tips_one)
    TextView tvTipsOne;
    @BindView(R.id.tv_tips_two)
    TextView tvTipsTwo;

    private String signContractId;
    private String qrcode;

    @Override
    protected int getContentView() {
        return R.layout.activity_write_contract_over;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText(getIntent().getStringExtra("title"));
        signContractId = getIntent().getStringExtra("signContractId");
    }

    @Override
    protected void initData() {
        mLoading.show();
        HttpUtils.writeContractResultInfo(signContractId, new JsonCallback<BaseEntity<WriteContractResultBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<WriteContractResultBean>> response) {
                disMissDialog();
                BaseEntity<WriteContractResultBean> body = response.body();
                // Only a "200" reply that has a result updates the views; any other reply leaves
                // them as laid out, and qrcode stays null.
                if (TextUtils.equals("200", body.getCode()) && body.getResult() != null) {
                    WriteContractResultBean bean = body.getResult();
                    qrcode = bean.qrcode;
                    tvName.setText(bean.toWriteUserName);
                    tvTipsOne.setText(bean.tipsOne);
                    tvTipsTwo.setText(bean.tipsTwo);
                }
            }

            @Override
            public void onError(Response<BaseEntity<WriteContractResultBean>> response) {
                super.onError(response);
                disMissDialog();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_qrcode, R.id.tv_over})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_qrcode:
                // qrcode is null until the request succeeds, so taps before then do nothing.
                if (!TextUtils.isEmpty(qrcode)) {
                    new QrCodeDialog(this, qrcode).show();
                }
                break;
            case R.id.iv_back:
                // Observers of the "pageN" channel receive 1; tv_over closes without posting
                // anything.
                LiveDataBus.get().with("pageN", Integer.class).postValue(1);
                finish();
                break;
            case R.id.tv_over:
                finish();
                break;
        }
    }
}

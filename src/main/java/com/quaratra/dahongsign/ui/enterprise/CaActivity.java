/*
 * Shows the CA certificate details of the seal whose id arrives as the "sealId" extra. initView
 * sets the title and the back button. initData fetches the certificate once and fills in the
 * subject, issuer, serial number and validity range. When the code isn't "200" or no result comes
 * back, it toasts the server message instead.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.CABean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

/**
 * The CA certificate of one seal (extra "sealId").
 */
public class CaActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_ca;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText("CA证书");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // Loading is shown before the request and dismissed in both callbacks.
        mLoading.show();
        HttpUtils.userEnterpriseSealCA(getIntent().getStringExtra("sealId"), new JsonCallback<BaseEntity<CABean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<CABean>> response) {
                mLoading.dismiss();
                BaseEntity<CABean> body = response.body();
                // A transport failure or an empty body leaves the fields blank and shows no
                // message.
                if (!response.isSuccessful() || body == null) {
                    return;
                }
                CABean bean = body.getResult();
                // Both conditions must hold: a "200" code with a null result still takes the toast
                // branch.
                if (TextUtils.equals("200", body.getCode()) && bean != null) {
                    ((TextView) findViewById(R.id.tv_subject)).setText(bean.subject);
                    ((TextView) findViewById(R.id.tv_issuer)).setText(bean.issuer);
                    ((TextView) findViewById(R.id.tv_serial_number)).setText(bean.serialNumber);
                    ((TextView) findViewById(R.id.tv_time)).setText(bean.startTime + " 至 " + bean.endTime);
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<CABean>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }
}

/*
 * Shows why a lawyer's settle-in application was rejected and leads back to editing it. initView
 * reads the lawyer id from the intent. initData loads that lawyer's settle-in record, fills the
 * result text and the fail reason, and keeps the record. The OK button opens the edit screen with
 * that record and then closes this page, so it works only after the load has succeeded.
 */
package com.quaratra.dahongsign.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.SettleInfoBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.IntentUtils;

/**
 * 律师入驻审核未通过：显示原因，可修改后重新提交
 */
public class VerifyFaildActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    /**
     * Taken from the "lawyerId" extra; it is passed on as read, even when the extra is absent.
     */
    private String mLawyerId;
    /**
     * Stays null until the load succeeds; while it is null the OK button does nothing.
     */
    private SettleInfoBean mSettleInfoBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_verify_faild;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("律师入驻");
        // Read here because initData sends it in the request, so this must run before initData.
        mLawyerId = getIntent().getStringExtra("lawyerId");
    }

    @Override
    protected void initData() {
        mLoading.show();
        HttpUtils.lawyerSettleInInfo(mLawyerId, new JsonCallback<BaseEntity<SettleInfoBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SettleInfoBean>> response) {
                disMissDialog();
                BaseEntity<SettleInfoBean> body = response.body();
                if (TextUtils.equals("200", body.getCode()) && body.getResult() != null) {
                    mSettleInfoBean = body.getResult();
                    // An empty resultTxt leaves the layout's own text in tvContent. The fail
                    // reason is set in every case, so a null reason shows an empty line.
                    if (!TextUtils.isEmpty(mSettleInfoBean.resultTxt)) {
                        tvContent.setText(mSettleInfoBean.resultTxt);
                    }
                    tvReason.setText(mSettleInfoBean.failReason);
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<SettleInfoBean>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort(response.message());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                // A tap before the record has loaded, or after the load has failed, is ignored.
                if (mSettleInfoBean != null) {
                    IntentUtils.LawyerEntryModifyActivity(mCtx, mSettleInfoBean);
                    // Closing this page means pressing back on the edit screen does not return to
                    // the rejection notice.
                    finish();
                }
                break;
        }
    }
}

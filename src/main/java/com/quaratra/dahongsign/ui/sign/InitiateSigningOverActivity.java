/*
 * Shows the result of a signing request that was just started, looked up by the signContractId
 * extra. On creation it reads the id and finishes at once if the id is empty. Otherwise initData
 * loads the result from the server, and showData fills the labels, stores the QR code and builds
 * the subject used for the contract list. The click handler then opens the QR dialog, the share
 * flow, the contract list or a signing web page, or closes the screen; some of these depend on
 * data loaded earlier.
 */
package com.quaratra.dahongsign.ui.sign;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.QrCodeDialog;
import com.quaratra.dahongsign.entity.ContractResultBean;
import com.quaratra.dahongsign.entity.ContractShareBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.shre.ShareUtils;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

/**
 * 发起签署之后的结果页面
 */
public class InitiateSigningOverActivity extends BaseActivity {

    @BindView(R.id.tv_faqi)
    TextView tvFaqi;
    @BindView(R.id.tv_qianshu)
    TextView tvQianshu;
    @BindView(R.id.tv_chaosong)
    TextView tvChaosong;
    @BindView(R.id.tv_sign)
    TextView tvSign;

    /**
     * Built only in showData. Until a successful load it stays null, and the list button does
     * nothing.
     */
    private SubjectBean subjectBean;
    private String qrcode;
    @BindView(R.id.ll_cc)
    LinearLayout llCc;
    /**
     * Filled from the intent in initView. It is used for the result lookup, sharing and the
     * signing URL.
     */
    private String signContractId = "";

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        signContractId = getIntent().getStringExtra("signContractId");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(signContractId)) {
            finish();
        }
    }

    @Override
    protected void initData() {
        // Runs the single network load for this screen, using the id read in initView.
        loadData(signContractId);
    }

    /**
     * Called only with a non-null result from loadData. The labels show the server strings as they
     * are.
     */
    private void showData(ContractResultBean contractResultBean) {
        tvFaqi.setText(contractResultBean.launchName);
        // The cc row is hidden when ccUser is null or empty, and shown otherwise.
        if (TextUtils.isEmpty(contractResultBean.ccUser)) {
            llCc.setVisibility(View.GONE);
        } else {
            llCc.setVisibility(View.VISIBLE);
        }
        tvChaosong.setText(contractResultBean.ccUser);
        tvQianshu.setText(contractResultBean.signatory);
        // Kept for the QR dialog. It stays null if loading never succeeded.
        qrcode = contractResultBean.qrcode;

        subjectBean = new SubjectBean();
        subjectBean.sujectName = contractResultBean.launchName;
        subjectBean.enterpriseId = contractResultBean.enterpriseId;

        // The sign button appears only when signMyself is "1" and loginUserSignState is "0". For
        // example, "1" and "1" leaves it in its layout state. It is never hidden here.
        if (TextUtils.equals("1", contractResultBean.signMyself) && TextUtils.equals("0", contractResultBean.loginUserSignState)) {
            tvSign.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the loading dialog and dismisses it on both success and error, so it cannot stay on
     * screen after a reply.
     */
    private void loadData(String signContractId) {
        mLoading.show();
        HttpUtils.contractResultInfo(signContractId, new JsonCallback<BaseEntity<ContractResultBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ContractResultBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<ContractResultBean> body = response.body();
                    // Data is shown only when HTTP succeeded, the body code is "200" and the
                    // result is non-null. Any other reply leaves the labels empty, with no
                    // message.
                    if (TextUtils.equals("200", body.getCode())) {
                        ContractResultBean contractResultBean = body.getResult();
                        if (contractResultBean != null) {
                            showData(contractResultBean);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<ContractResultBean>> response) {
                // The base callback's error handling runs first, then the loading dialog is
                // closed.
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_initiate_signing_over;
    }

    @OnClick({R.id.tv_qrcode, R.id.tv_list, R.id.ll_share, R.id.tv_over, R.id.iv_back, R.id.tv_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_qrcode:
                //二维码
                new QrCodeDialog(this, qrcode).show();
                break;
            case R.id.ll_share:
                getShare(signContractId);
                break;
            case R.id.tv_list:
                if (subjectBean != null) {
                    IntentUtils.allContractActivity(this, 1, subjectBean);
                }
                break;
            case R.id.tv_over:
            case R.id.iv_back:
                // tv_over and iv_back share this case. Only the back icon posts 1 on the "pageN"
                // bus channel before finishing.
                if (view.getId() == R.id.iv_back) {
                    LiveDataBus.get().with("pageN", Integer.class).postValue(1);
                }
                finish();
                break;
            case R.id.tv_sign:
                // The URL is the base path plus "?userId=<uid>&signId=<id>". With uid "7" and id
                // "abc" the tail is "sign-info?userId=7&signId=abc". The screen finishes right
                // after opening the page.
                IntentUtils.IntentToCommonWebView(mCtx, true, false,
                        R.color.CE8_3C_3C2, true, URLBuilder.getUrl("/copilot/index.html#/sign-info") + "?userId=" + UserUtils.getInstance().getUid() + "&signId=" + signContractId);
                finish();
                break;
        }
    }

    /**
     * Fetches the share data for this contract and, on a "200" reply with a non-null result, opens
     * the share dialog. The loading dialog is dismissed in both outcomes.
     */
    private void getShare(String signContractId) {
        mLoading.show();

        HttpUtils.contractShare(signContractId, new JsonCallback<BaseEntity<ContractShareBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ContractShareBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<ContractShareBean> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        ContractShareBean bean = body.getResult();
                        if (bean != null) {
                            String covenantAddress = bean.image;
                            String shareTitle = bean.title;
                            String shareContent = bean.content;
                            String jumpAddress = bean.jumpAddress;
                            String miniUrl = bean.miniUrl;
                            // bean.image is passed as the first argument. jumpAddress is resolved
                            // through URLBuilder.getUrl, while miniUrl is passed unchanged.
                            ShareUtils.getInstance()
                                    .setContext(mCtx)
                                    .setMiniProgramContent(covenantAddress, shareTitle, shareContent, URLBuilder.getUrl(jumpAddress), miniUrl)
                                    .getSherDialog();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<ContractShareBean>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }

}

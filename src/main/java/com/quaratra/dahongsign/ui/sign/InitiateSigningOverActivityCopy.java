/*
 * Shows the result screen after a signing request is sent. initView reads the SigningSuccessBean
 * and SubjectBean intent extras and copies the sponsor, signatory, cc user and QR code strings out
 * of the success bean, closing the screen when that bean is absent. initData relies on those
 * fields and puts them into the bound text views. onClick closes the screen, shows the QR code
 * dialog, opens the contract list for the subject, or fetches share data for contractSignId and
 * opens a share dialog from it. mLoading is shown for that request and dismissed in both
 * callbacks.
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
import com.quaratra.dahongsign.entity.ContractShareBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.shre.ShareUtils;
import com.quaratra.dahongsign.ui.sign.beans.SigningSuccessBean;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

public class InitiateSigningOverActivityCopy extends BaseActivity {

    @BindView(R.id.tv_faqi)
    TextView tvFaqi;
    @BindView(R.id.tv_qianshu)
    TextView tvQianshu;
    @BindView(R.id.tv_chaosong)
    TextView tvChaosong;
    @BindView(R.id.ll_cc)
    LinearLayout llCc;
    /**
     * These are copied from successBean in initView and stay null if that extra was missing.
     */
    private String ccUser;
    private String signatory;
    private String sponsor;
    private SigningSuccessBean successBean;
    private SubjectBean subjectBean;
    private String qrcode;

    @Override
    protected int getContentView() {
        return R.layout.activity_initiate_signing_over;
    }


    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();

        // The keys must match those set by whoever starts this activity. A missing extra yields
        // null, and an extra of a different class makes the cast throw ClassCastException.
        successBean = (SigningSuccessBean) getIntent().getSerializableExtra("SigningSuccess");
        subjectBean = (SubjectBean) getIntent().getSerializableExtra("SubjectBean");

        if (successBean != null) {
            qrcode = successBean.qrcode;
            ccUser = successBean.ccUser;
            sponsor = successBean.sponsor;
            signatory = successBean.signatory;

        } else {
            // Without the success bean there is nothing to display, so the screen closes.
            finish();
        }
    }

    @Override
    protected void initData() {
        tvFaqi.setText(sponsor);
        // The cc row is hidden when ccUser is null or empty; for example, "" hides it and "A"
        // shows it.
        if (TextUtils.isEmpty(ccUser)) {
            llCc.setVisibility(View.GONE);
        } else {
            llCc.setVisibility(View.VISIBLE);
        }
        tvChaosong.setText(ccUser);
        tvQianshu.setText(signatory);
    }


    /**
     * One handler serves five views, and the binding class routes every one of their debounced
     * clicks here.
     */
    @OnClick({R.id.tv_over, R.id.tv_qrcode, R.id.ll_share, R.id.tv_list, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_over:
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_qrcode:
                new QrCodeDialog(this, qrcode).show();
                break;
            case R.id.tv_list:
                IntentUtils.allContractActivity(this,1,subjectBean);
                break;
            case R.id.ll_share:
                // Reads successBean directly, so this case depends on initView having found the
                // extra.
                getShare(successBean.contractSignId);
                break;
            default:
                break;
        }
    }


    /**
     * Opens the share dialog only when the HTTP response succeeds, the body code equals "200" and
     * a result is present. Every other outcome just dismisses the loader with no message from this
     * method.
     */
    private void getShare(String contractId) {
        mLoading.show();
        HttpUtils.contractShare(contractId, new JsonCallback<BaseEntity<ContractShareBean>>() {

            @Override
            public void onSuccess(Response<BaseEntity<ContractShareBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<ContractShareBean> body = response.body();
                    String code = body.getCode();
                    if (TextUtils.equals("200", code)) {
                        ContractShareBean shareBean = body.getResult();
                        if (shareBean != null) {
                            String image = shareBean.image;
                            String title = shareBean.title;
                            String content = shareBean.content;
                            String jumpAddress = shareBean.jumpAddress;
                            // jumpAddress is passed through URLBuilder.getUrl before it is used as
                            // the share link, alongside the image, title and content from the
                            // result.
                            ShareUtils.getInstance().setContext(mCtx)
                                    .setContent(image, title, content, URLBuilder.getUrl(jumpAddress))
                                    .getSherDialog();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<ContractShareBean>> response) {
                // Keeps the base callback's error handling, then hides the loader so it does not
                // stay up after a failed request.
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }


}

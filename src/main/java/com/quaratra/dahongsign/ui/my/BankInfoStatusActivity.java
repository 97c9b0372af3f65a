/*
 * Shows a card's review state from a SettleInfoBean passed as "ser": status text, failure reason,
 * card number, bank and phone. The confirm button opens the modify screen with the same bean and
 * closes this one. Without the bean, the labels keep their layout text and confirm does nothing.
 */
package com.quaratra.dahongsign.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.SettleInfoBean;
import com.quaratra.dahongsign.utils.IntentUtils;

/**
 * 律师收款银行卡的审核状态，可进入修改
 */
public class BankInfoStatusActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_bank_no)
    TextView tvBankNo;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_phone)
    TextView tvBankPhone;

    /**
     * Set in initData and reused by the confirm handler; it stays null when the extra is missing.
     */
    private SettleInfoBean mBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_bank_info_status;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("银行卡信息");
    }

    @Override
    protected void initData() {
        mBean = (SettleInfoBean) getIntent().getSerializableExtra("ser");
        if (mBean == null) {
            return;
        }
        tvStatus.setText(mBean.resultTxt);
        tvReason.setText(mBean.failReason);
        // The reason row is hidden whenever the reason is null or empty, so no empty row is left
        // on screen.
        tvReason.setVisibility(TextUtils.isEmpty(mBean.failReason) ? View.GONE : View.VISIBLE);
        tvBankNo.setText(mBean.bankIdnumber);
        tvBankName.setText(mBean.bankName);
        tvBankPhone.setText(mBean.reservePhone);
    }

    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                if (mBean != null) {
                    IntentUtils.BankInfoModifyActivity(mCtx, mBean);
                    // Closing here means pressing back on the modify screen does not return to
                    // this status page.
                    finish();
                }
                break;
        }
    }
}

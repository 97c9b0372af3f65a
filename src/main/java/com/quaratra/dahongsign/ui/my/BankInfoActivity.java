/*
 * Collects a card number, bank name and phone number, checks them in that order, and sends them
 * with the lawyer id from the intent. The first failing check shows a prompt and stops. When a
 * response arrives, the server's message is shown, and only code "200" closes the screen. The
 * lawyer id field is protected so a subclass can replace it before submit runs.
 */
package com.quaratra.dahongsign.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.MatchUtils;

/**
 * 律师收款银行卡：填写卡号、开户行、预留手机号
 */
public class BankInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_bank_no)
    EditText etBankNo;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_phone)
    EditText etBankPhone;

    /**
     * Read from the "lawyerId" extra in initView; a subclass may overwrite it after calling
     * super.initView.
     */
    protected String mLawyerId;

    @Override
    protected int getContentView() {
        return R.layout.activity_bank_info;
    }

    @Override
    protected void initView() {
        // keyboardEnable lets the bar adjust the layout when the soft keyboard opens, so the form
        // fields stay reachable.
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).keyboardEnable(true).init();
        tvTitle.setText("银行卡信息");
        mLawyerId = getIntent().getStringExtra("lawyerId");
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                // All three inputs are trimmed, so input made only of spaces counts as empty.
                String no = etBankNo.getText().toString().trim();
                String bank = etBankName.getText().toString().trim();
                String phone = etBankPhone.getText().toString().trim();
                if (TextUtils.isEmpty(no)) {
                    ToastUtils.showShort("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(bank)) {
                    ToastUtils.showShort("请输入开户银行");
                    return;
                }
                // Only the phone gets a format check through MatchUtils; the card number and bank
                // name only need to be non-empty.
                if (!MatchUtils.isValidPhoneNumber(phone)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                submit(no, bank, phone);
                break;
        }
    }

    private void submit(String no, String bank, String phone) {
        mLoading.show();
        HttpUtils.updateLawyerBankInfo(mLawyerId, no, bank, phone, new JsonCallback<BaseEntity<Object>>() {
            @Override
            public void onSuccess(Response<BaseEntity<Object>> response) {
                // The dialog is closed before the body is read, on both the success and the error
                // path.
                disMissDialog();
                BaseEntity<Object> body = response.body();
                ToastUtils.showShort(body.getMsg());
                if (TextUtils.equals("200", body.getCode())) {
                    finish();
                }
            }

            @Override
            public void onError(Response<BaseEntity<Object>> response) {
                super.onError(response);
                disMissDialog();
                // Unlike the success path, this toast shows the response's own message rather than
                // a message from the server body.
                ToastUtils.showShort(response.message());
            }
        });
    }
}

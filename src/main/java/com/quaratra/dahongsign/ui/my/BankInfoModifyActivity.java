/*
 * Changes the title, then fills the three fields and the lawyer id from the "ser" bean; without
 * that extra the form stays empty and the "lawyerId" extra is used.
 */
package com.quaratra.dahongsign.ui.my;

import com.quaratra.dahongsign.entity.SettleInfoBean;

/**
 * 修改律师收款银行卡：与填写同一表单，由 "ser" 预填
 */
public class BankInfoModifyActivity extends BankInfoActivity {

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("修改银行卡信息");
        SettleInfoBean bean = (SettleInfoBean) getIntent().getSerializableExtra("ser");
        if (bean != null) {
            mLawyerId = bean.lawyerId;
            etBankNo.setText(bean.bankIdnumber);
            etBankName.setText(bean.bankName);
            etBankPhone.setText(bean.reservePhone);
        }
    }
}

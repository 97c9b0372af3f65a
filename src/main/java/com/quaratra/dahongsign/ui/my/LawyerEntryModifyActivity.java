/*
 * Reuses LawyerEntryActivity's whole form and changes only the title, after the parent's initView
 * has run.
 */
package com.quaratra.dahongsign.ui.my;

/**
 * 修改律师入驻信息：与入驻同一表单，由 "ser2" 预填
 */
public class LawyerEntryModifyActivity extends LawyerEntryActivity {

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("修改入驻信息");
    }
}

/*
 * Sets up one screen: a title bar with a back button and a fixed title, with the template fragment
 * placed into R.id.fragment. The fragment receives the "id" extra.
 */
package com.quaratra.dahongsign.ui.contract;

import android.widget.TextView;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.ui.lawyer.ContractTemplateDetailFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * A contract template of the square or of a lawyer (extra "id", the service product id): hosts
 * ContractTemplateDetailFragment, which shows the template and adds, buys, downloads or signs with it.
 */
public class ContractPreviewActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_contract_preview;
    }

    @Override
    protected void initView() {
        // titleBar offsets the toolbar below the status bar, and dark font keeps the status icons
        // visible on a light bar.
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("合同模板");
        // The fragment is replaced into R.id.fragment each time the activity is created. A missing
        // "id" extra reaches the fragment as null.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, new ContractTemplateDetailFragment(getIntent().getStringExtra("id")))
                .commit();
    }

    @Override
    protected void initData() {
    }
}

/*
 * A result page for a change that has already been made: it shows the "title" and "content" extras
 * from the caller. Both the back arrow and the OK button simply close it, and since it loads
 * nothing, initData stays empty.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.widget.TextView;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Result page of a change (extras "title" and "content").
 */
public class ChangeLegalPersonSuccessActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_change_legal_person_success;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("content"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // OK does the same as back because the action already happened on the previous screen.
        findViewById(R.id.tv_ok).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
    }
}

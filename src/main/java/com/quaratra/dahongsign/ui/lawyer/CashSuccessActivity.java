/*
 * Shows a static result screen with dark status bar icons and closes when the back icon is tapped;
 * initData loads nothing.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

public class CashSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_success;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {

    }

    /**
     * Only the back icon is routed here, so the single case just finishes the activity.
     */
    @OnClick({R.id.iv_back})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}

/*
 * Receipt screen for a completed purchase. initData copies four string extras into their labels,
 * and both the back arrow and the OK button just close the screen.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;

/**
 * 购买签署次数成功
 */
public class PurchaseSucceededActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_buyer)
    TextView tvBuyer;
    @BindView(R.id.tv_sign_num)
    TextView tvSignNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;

    @Override
    protected int getContentView() {
        return R.layout.activity_purchase_succeeded;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        // The title is fixed text; only the four labels filled in initData vary with the intent.
        tvTitle.setText("购买成功");
    }

    @Override
    protected void initData() {
        // Any extra may be missing; TextView shows null as empty.
        tvBuyer.setText(getIntent().getStringExtra("buyer"));
        tvSignNum.setText(getIntent().getStringExtra("signNum"));
        tvMoney.setText(getIntent().getStringExtra("money"));
        tvOrderNum.setText(getIntent().getStringExtra("orderNum"));
    }

    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onClick(View view) {
        // Both bound views end here, so the clicked id is not checked.
        finish();
    }
}

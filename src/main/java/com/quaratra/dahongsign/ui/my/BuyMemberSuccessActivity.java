/*
 * Confirmation screen shown after a membership purchase. It keeps the enterprise id from the
 * intent so the confirm button can open that enterprise's member home.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.utils.IntentUtils;

/**
 * 会员开通成功
 */
public class BuyMemberSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String mEnterpriseId;

    @Override
    protected int getContentView() {
        return R.layout.activity_buy_member_success;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("开通成功");
        mEnterpriseId = getIntent().getStringExtra("enterpriseId");
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onClick(View view) {
        // Only confirm opens the member home, but both back and confirm finish, so this screen
        // never stays on the stack afterward.
        if (view.getId() == R.id.tv_ok) {
            IntentUtils.MemberHomeActivity(mCtx, mEnterpriseId);
        }
        finish();
    }
}

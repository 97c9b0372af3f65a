/*
 * Shows one withdrawal record passed in as the serializable "ser" extra. initView styles the bar
 * and sets the title, then initData copies the bean's money, type, status, time and failure reason
 * into the views.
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
import com.quaratra.dahongsign.entity.CashDetailBean;

/**
 * 提现详情
 */
public class CashDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_detail;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("提现详情");
    }

    @Override
    protected void initData() {
        CashDetailBean bean = (CashDetailBean) getIntent().getSerializableExtra("ser");
        // Without the extra the screen keeps the layout's default text and nothing else is filled.
        if (bean == null) {
            return;
        }
        // state "1" is money going out, as in the bill list.
        tvPrice.setText((TextUtils.equals("1", bean.state) ? "-" : "+") + bean.money);
        tvType.setText(bean.orderStateTxt);
        tvStatus.setText(bean.cashState);
        tvTime.setText(bean.dateTimeString);
        tvReason.setText(bean.cashFallreason);
        // TextUtils.isEmpty treats null and "" alike, so the reason row is hidden for both and
        // shown only when a reason exists.
        tvReason.setVisibility(TextUtils.isEmpty(bean.cashFallreason) ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the back button is bound, and it just closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }
}

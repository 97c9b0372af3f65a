/*
 * Shows the payment-success screen for a finished order. initView reads the order details from the
 * launching Intent's extras and fills the payment-type, price and service-name views, and initData
 * shows the optional description. The view fields are assigned by
 * PurchaseSuccessNewActivity_ViewBinding, which also routes clicks on the back, look-order and
 * finish views to onBindClick. From there the user closes the screen, goes to the order list, or
 * opens the lawyer chat screen when a lawyer was passed in.
 */
package com.quaratra.dahongsign.ui.my;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

/**
 * <p>
 * 支付成功页面
 * </p>
 */
public class PurchaseSuccessNewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_payment)
    public TextView tvPayment;
    @BindView(R.id.tv_service_name)
    public TextView tvServiceName;
    @BindView(R.id.tv_over)
    public TextView tvOver;
    @BindView(R.id.tv_look_order)
    public TextView tvLookOrder;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.iv_right)
    public ImageView ivRight;

    /**
     * Filled from Intent extras in initView; each is null when the caller left that extra out.
     */
    private String orderPayType, money, orderNum , mDesc;
    /**
     * Null when no "lawyerIntroBean" extra was passed, in which case the tv_over click does
     * nothing.
     */
    private LawyerIntroBean mLawyerIntroBean;


    @Override
    protected int getContentView() {
        return R.layout.activity_purchase_success_new;
    }


    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("支付成功");
        // getSerializableExtra returns null for a missing extra, and casting null succeeds, so
        // this line does not fail when the extra is absent.
        mLawyerIntroBean = (LawyerIntroBean) getIntent().getSerializableExtra("lawyerIntroBean");
        orderPayType = getIntent().getStringExtra("orderPayType");
        money = getIntent().getStringExtra("money");
        orderNum = getIntent().getStringExtra("orderNum");
        String serviceName = getIntent().getStringExtra("serviceName");
        mDesc = getIntent().getStringExtra("desc");

        // 支付方式
        tvPayment.setText(MyCommonUtil.payType2String(orderPayType));
        // 总价
        tvPrice.setText("￥" + money);
        //商品名称
        tvServiceName.setText(serviceName);

        // OR-ing with the current flags adds the underline while keeping any paint flags already
        // set on the view.
        tvLookOrder.setPaintFlags(tvLookOrder.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initData() {
        // The description view changes only for a non-empty desc; otherwise it keeps whatever
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(mDesc)) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(mDesc);
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_look_order, R.id.tv_over})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_look_order:
                // The activity finishes after starting the order list, so Back from the list does
                // not return to this success screen.
                startActivity(new Intent(mCtx, MyOrderListActivity.class));
                finish();
                break;
            case R.id.tv_over:
                // Without a lawyer the click is ignored and the screen stays open.
                if (mLawyerIntroBean != null) {
                    try {
                        // Any exception from building the UserInfo or starting the chat screen is
                        // caught and printed; finish() is then skipped, so the user stays here.
                        UserInfo userInfo = new UserInfo(mLawyerIntroBean.getAccid(), mLawyerIntroBean.getLawyerName(), "");
                        IntentUtils.LawyerOnlineActivity(mCtx, userInfo);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}

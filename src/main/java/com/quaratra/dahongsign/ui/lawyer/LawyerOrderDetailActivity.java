/*
 * Shows one lawyer order's details. It reads the lawyer id and order id from the launching intent,
 * fetches the order from the server, and fills the labels by product type and order state. The
 * fetched OrderBean is cached in a field that the click handler also reads; while that field is
 * null, a tap refetches instead of acting. Tapping start service on a state "1" order first asks
 * the server to enter service, then posts a refresh event, refetches, and opens chat. States "2",
 * "6" and "8" open chat directly.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.OrderBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

public class LawyerOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_head)
    public RoundedImageView ivHead;
    @BindView(R.id.tv_lawyer_name)
    public TextView tvLawyerName;
    @BindView(R.id.ll_lawyer)
    public LinearLayout llLawyer;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_type_name)
    public TextView tvTypeName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_order_num)
    public TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;
    @BindView(R.id.tv_custom_name)
    public TextView tvCustomName;
    @BindView(R.id.tv_custom_phone)
    public TextView tvCustomPhone;
    @BindView(R.id.tv_order_type)
    public TextView tvOrderType;
    @BindView(R.id.tv_order_money)
    public TextView tvOrderMoney;
    @BindView(R.id.tv_estimated_money)
    public TextView tvEstimatedMoney;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_1)
    public TextView tv1;
    @BindView(R.id.ll_1)
    public LinearLayout ll1;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.ll_start_time)
    public LinearLayout llStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.ll_end_time)
    public LinearLayout llEndTime;
    @BindView(R.id.tv_start_service)
    public TextView tvStartService;
    @BindView(R.id.tv_call)
    public TextView tvCall;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.ll_estimated_money)
    public LinearLayout llEstimatedMoney;
    @BindView(R.id.ll_custom_phone)
    public LinearLayout llCustomPhone;

    private String mLawyerId;
    private String orderId;
    /**
     * Null until a fetch returns code "200". A "200" response with a null result also sets it back
     * to null, so the next tap refetches.
     */
    private OrderBean orderBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_lawyer_order_detail;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();

        mLawyerId = getIntent().getStringExtra("lawyerId");
        orderId = getIntent().getStringExtra("orderId");
        // Only the lawyer id is checked; an empty orderId still goes to the request. finish() only
        // schedules closing, so the title below is still set.
        if (TextUtils.isEmpty(mLawyerId)) {
            finish();
        }
        tvTitle.setText("订单详情");
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // Each callback dismisses the loading dialog before it looks at the result, so a failed or
        // non-200 response still hides it.
        mLoading.show();
        HttpUtils.getLawyerOrderDetailsNew(orderId, mLawyerId, new JsonCallback<BaseEntity<OrderBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<OrderBean>> response) {
                mLoading.dismiss();
                // If the HTTP response is not successful, nothing is shown and orderBean keeps its
                // previous value.
                if (response.isSuccessful()) {
                    BaseEntity<OrderBean> baseEntity = response.body();
                    // The server code is compared as the string "200". Any other code shows the
                    // server's message and leaves orderBean unchanged.
                    if (TextUtils.equals("200", baseEntity.getCode())) {
                        orderBean = baseEntity.getResult();
                        if (orderBean != null) {
                            fillData(orderBean);
                        }
                    } else {
                        ToastUtils.showShort(baseEntity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<OrderBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    /**
     * Branches on productType: "3" and "11" are contact-based orders, "1" uses the contract icon,
     * and any other value is treated as an online consultation. Each branch sets only the views it
     * needs; the rest keep whatever visibility they already had.
     */
    private void fillData(OrderBean orderBean) {
        tvTypeName.setText(orderBean.productTypeName);
        // String concatenation turns a null productPrice into the text "￥null".
        tvPrice.setText("￥" + orderBean.productPrice);
        tvGoodsName.setText(orderBean.productTypeExplain);

        String orderState = orderBean.orderState;
        String productType = orderBean.productType;

        tvStatus.setText(CommonUtils.getLawyerOrderState(orderState));

        tvOrderNum.setText(orderBean.orderNum);
        tvOrderTime.setText(orderBean.payTime);

        // Example: productType "11" gets the lawyer-letter icon, and "3" gets the custom-contract
        // icon.
        if (TextUtils.equals("3", productType) || TextUtils.equals("11", productType)) {
            if (TextUtils.equals("11", productType)) {
                ivIcon.setImageResource(R.mipmap.icon_confirm_lawyer_letter);
            } else {
                ivIcon.setImageResource(R.mipmap.icon_confirm_contract_custom);
            }
            // contactsSex "1" appends 先生. Any other value, null included, appends 女士.
            if (TextUtils.equals("1", orderBean.contactsSex)) {
                tvCustomName.setText(orderBean.contactsName + " 先生");
            } else {
                tvCustomName.setText(orderBean.contactsName + " 女士");
            }
            // The phone row is hidden when contactsPhone is null or empty.
            if (TextUtils.isEmpty(orderBean.contactsPhone)) {
                llCustomPhone.setVisibility(View.GONE);
            } else {
                llCustomPhone.setVisibility(View.VISIBLE);
                tvCustomPhone.setText(orderBean.contactsPhone);
            }
            ll1.setVisibility(View.VISIBLE);
            tv1.setText(orderBean.customizedRequirements);
            llStartTime.setVisibility(View.GONE);
            // The call button shows only for states "1", "2" or "6"; for example, state "7" hides
            // it.
            if (TextUtils.equals("1", orderState) || TextUtils.equals("2", orderState)
                    || TextUtils.equals("6", orderState)) {
                tvCall.setVisibility(View.VISIBLE);
            } else {
                tvCall.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("1", productType)) {
            // Contract orders hide the phone row, but tvCustomPhone is still filled from
            // customePhone below.
            llCustomPhone.setVisibility(View.GONE);
            ivIcon.setImageResource(R.mipmap.icon_confirm_contract);
            tvCustomName.setText(orderBean.customeName);
            llStartTime.setVisibility(View.GONE);
            tvCustomPhone.setText(orderBean.customePhone);
        } else {
            llCustomPhone.setVisibility(View.GONE);
            //普通咨询订单
            ivIcon.setImageResource(R.mipmap.icon_confirm_online_consultation);
            tvCustomName.setText(orderBean.customeName);
            llStartTime.setVisibility(View.VISIBLE);
            // A missing start or end time shows "--".
            if (!TextUtils.isEmpty(orderBean.openServiceTime)) {
                tvStartTime.setText(orderBean.openServiceTime);
            } else {
                tvStartTime.setText("--");
            }
            llEndTime.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(orderBean.endServiceTime)) {
                tvEndTime.setText(orderBean.endServiceTime);
            } else {
                tvEndTime.setText("--");
            }

            // Button labels: "1" start service, "2" continue service, "6" or "8" view service
            // record. Other states leave the button as it was. onBindClick follows the same state
            // split when the button is tapped.
            if (TextUtils.equals("1", orderState)) {
                tvStartService.setText("开始服务");
                tvStartService.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("2", orderState)) {
                tvStartService.setText("继续服务");
                tvStartService.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("6", orderState) || TextUtils.equals("8", orderState)) {
                tvStartService.setText("查看服务记录");
                tvStartService.setVisibility(View.VISIBLE);
            }

            tvCustomPhone.setText(orderBean.customePhone);
        }
        // vipOrder "1" labels the order as a member order; any other value labels it an ordinary
        // order.
        if (TextUtils.equals("1", orderBean.vipOrder)) {
            tvOrderType.setText("会员订单");
        } else {
            tvOrderType.setText("普通订单");
        }
        tvOrderMoney.setText("￥" + orderBean.productPrice);
        // The estimated amount is hidden in states "7" and "9" and shown otherwise. For example,
        // state "1" shows "￥" plus estimatedMoney.
        if (TextUtils.equals("7", orderState) || TextUtils.equals("9", orderState)) {
            llEstimatedMoney.setVisibility(View.GONE);
        } else {
            llEstimatedMoney.setVisibility(View.VISIBLE);
            tvEstimatedMoney.setText("￥" + orderBean.estimatedMoney);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_call, R.id.tv_start_service})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_call:
                // Before any successful fetch, a tap only retries the fetch and does not act.
                if (orderBean == null) {
                    getData();
                    return;
                }
                // Dials contactsPhone, the number that only the "3" and "11" branch of fillData
                // checks and shows.
                MyCommonUtil.call(mCtx, orderBean.contactsPhone, "拨打电话");
                break;
            case R.id.tv_start_service:
                if (orderBean == null) {
                    getData();
                    return;
                }
                String orderState = orderBean.orderState;
                // State "1" goes through the server before chat opens. States "2", "8" and "6"
                // open chat directly, and any other state does nothing.
                if (TextUtils.equals(orderState, "1")) {
                    // 去服务
                    startLawyerService();
                } else if (TextUtils.equals(orderState, "2")
                        || TextUtils.equals(orderState, "8")
                        || TextUtils.equals("6", orderState)) {
                    goChat(orderBean);
                }
                break;
        }
    }

    private void startLawyerService() {
        mLoading.show();
        // Uses the lawyerId and id held in orderBean, not the ids taken from the intent.
        HttpUtils.lawyerEnterService(orderBean.lawyerId, orderBean.id, new JsonCallback<BaseEntity<String>>() {

            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        // Posts 0 under "lawyer_order_refresh" so observers of that key can
                        // reload. getData runs asynchronously, so goChat uses the bean fetched
                        // earlier.
                        LiveDataBus.get().with("lawyer_order_refresh", Integer.class).postValue(0);
                        getData();
                        goChat(orderBean);
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                // Shows response.message() here, while getData's error path shows the exception's
                // message.
                ToastUtils.showShort(response.message());
                mLoading.dismiss();
            }
        });
    }

    /**
     * Opens chat with the customer's userId, customeAccid and customeName, and passes an empty
     * string as the last argument.
     */
    private void goChat(OrderBean orderBean) {
        CommonUtils.gotoChat(mCtx,
                orderBean.userId,
                orderBean.customeAccid,
                orderBean.customeName,
                "");
    }
}

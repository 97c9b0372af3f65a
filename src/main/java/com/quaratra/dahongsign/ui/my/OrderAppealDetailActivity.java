/*
 * Shows one order's appeal details: the lawyer header, price breakdown, order info, appeal text
 * and images, and the platform's reply or pending notice. The order id comes from the launching
 * Intent, and getData sends it to HttpUtils.getUserOrderDetail. The response callback fills every
 * section from the returned LegalServiceBean, through setTopView and setOrderView and then its own
 * appeal code. The image grid's adapter shares imageList with this class, so getData adds URLs to
 * that list and then notifies the adapter. A back tap or any message on the
 * "legal_service_order_refresh" bus channel closes the screen.
 */
package com.quaratra.dahongsign.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.LegalServiceBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.ui.my.adapter.EvaluateSuccessAdapter;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: 申诉详情
 */
public class OrderAppealDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_head)
    public RoundedImageView ivHead;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_my_name)
    public TextView tvMyName;
    @BindView(R.id.tv_status)
    public TextView tvStatus;

    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_transfer)
    public TextView tvTransfer;

    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_type_name)
    public TextView tvTypeName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_order_money)
    public TextView tvOrderMoney;
    @BindView(R.id.tv_member_money)
    public TextView tvMemberMoney;
    @BindView(R.id.tv_coupon_money)
    public TextView tvCouponMoney;
    @BindView(R.id.tv_pay_money)
    public TextView tvPayMoney;

    @BindView(R.id.tv_order_num)
    public TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;
    @BindView(R.id.tv_order_type)
    public TextView tvOrderType;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.ll_start_time)
    public LinearLayout llStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.ll_end_time)
    public LinearLayout llEndTime;
    @BindView(R.id.tv_custom)
    public TextView tvCustom;
    @BindView(R.id.ll_custom)
    public LinearLayout llCustom;

    @BindView(R.id.tv_appeal_reason)
    public TextView tvAppealReason;
    @BindView(R.id.tv_eva_content)
    public TextView tvEvaContent;

    @BindView(R.id.iv_processed)
    public ImageView ivProcessed;
    @BindView(R.id.tv_platform_title)
    public TextView tvPlatformTitle;
    @BindView(R.id.tv_platform_content)
    public TextView tvPlatformContent;
    @BindView(R.id.tv_platform_time)
    public TextView tvPlatformTime;
    @BindView(R.id.tv_appeal_time)
    public TextView tvAppealTime;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;

    @BindView(R.id.rv_evaluate)
    public RecyclerView rvEvaluate;
    private EvaluateSuccessAdapter evaluateSuccessAdapter;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and never
     * reassigned. getData clears and refills it.
     */
    List<String> imageList = new ArrayList<>();

    private LawyerIntroBean lawyerIntroBean;
    private LegalServiceBean serviceBean;
    /**
     * Read from the "orderId" extra and sent unchanged in the request; it is null if the extra is
     * absent.
     */
    private String orderId;

    @Override
    protected int getContentView() {
        return R.layout.activity_order_appeal_detail;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        // Appeal images appear in a grid three columns wide.
        rvEvaluate.setLayoutManager(new GridLayoutManager(mCtx, 3));
        evaluateSuccessAdapter = new EvaluateSuccessAdapter(mCtx, imageList);
        rvEvaluate.setAdapter(evaluateSuccessAdapter);

        // The appeal reason row is shown before the response arrives; only its text waits for the
        // request.
        tvAppealReason.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The observer is bound to this activity's lifecycle, and any value on the channel
        // finishes the screen whatever the string holds.
        LiveDataBus.get().with("legal_service_order_refresh", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        finish();
                    }
                });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void getData() {
        // Clearing first keeps a repeated getData from appending the same images twice.
        imageList.clear();
        HttpUtils.getUserOrderDetail(orderId, new JsonCallback<BaseEntity<LegalServiceBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<LegalServiceBean>> response) {
                // Views change only when the HTTP call succeeds and the body's code is the string
                // "200". Any other code, or a null result, leaves the screen as laid out.
                if (response.isSuccessful()) {
                    BaseEntity<LegalServiceBean> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        serviceBean = entity.getResult();
                        if (serviceBean != null) {
                            lawyerIntroBean = serviceBean.signLawyer;
                            // setTopView and setOrderView both set tvStatus from orderState, so
                            // their order does not change the shown status.
                            setTopView(serviceBean);
                            setOrderView(serviceBean);
                            // States "4" and "5" both count as "platform has replied": the
                            // processed stamp, reply text and reply time show in black at 13sp.
                            // Every other state shows the fixed pending message in grey at 15sp
                            // and hides the time.
                            if (TextUtils.equals("4", serviceBean.orderState) || TextUtils.equals("5", serviceBean.orderState)) {
                                ivProcessed.setVisibility(View.VISIBLE);
                                tvPlatformTitle.setText("大鸿签平台回复");
                                tvPlatformContent.setText(serviceBean.appealPlatformReply);
                                tvPlatformTime.setText(serviceBean.appealPlatformTime);
                                tvPlatformTime.setVisibility(View.VISIBLE);

                                tvPlatformContent.setTextColor(ColorUtils.getColor(R.color.black));
                                tvPlatformContent.setTextSize(13);
                            } else {
                                ivProcessed.setVisibility(View.GONE);
                                tvPlatformTitle.setText("平台待处理");
                                tvPlatformContent.setText("您的申诉已提交，请耐心等待");
                                tvPlatformContent.setTextColor(ColorUtils.getColor(R.color.color_666666));
                                tvPlatformContent.setTextSize(15);
                                tvPlatformTime.setVisibility(View.GONE);
                            }
                            // A null or empty appealAbnormal leaves only the label text.
                            if (!TextUtils.isEmpty(serviceBean.appealAbnormal)) {
                                tvAppealReason.setText("申诉异常原因："+serviceBean.appealAbnormal);
                            } else {
                                tvAppealReason.setText("申诉异常原因：");
                            }
                            tvEvaContent.setText(serviceBean.appealReason);
                            tvAppealTime.setText(serviceBean.appealTime);

                            // appealImg is a comma-separated list: "a.jpg,b.jpg" yields two
                            // entries. String.split drops trailing empty parts, so "a.jpg," yields
                            // one, but a leading comma adds an empty first entry.
                            String appealImg = serviceBean.appealImg;
                            if (!TextUtils.isEmpty(appealImg)) {
                                String[] split = appealImg.split(",");
                                imageList.addAll(Arrays.asList(split));
                                evaluateSuccessAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                }
            }
        });

    }

    private void setOrderView(LegalServiceBean serviceBean) {
        // Prices are shown as the server sends them and are never computed here. The payable line
        // always uses productPrice.
        tvStatus.setText(CommonUtils.getServiceState(serviceBean.orderState));

        tvOrderMoney.setText("￥" + serviceBean.originalMoney);
        // The member and coupon rows show a deduction only when their flag is the string "1";
        // otherwise they show "--".
        if (TextUtils.equals("1", serviceBean.vipOrder)) {
            tvMemberMoney.setText("-￥" + serviceBean.originalMoney);
        } else {
            tvMemberMoney.setText("--");
        }
        if (TextUtils.equals("1", serviceBean.couponOrder)) {
            tvCouponMoney.setText("-￥" + serviceBean.discountMoney);
        } else {
            tvCouponMoney.setText("--");
        }
        tvPayMoney.setText("￥ " + serviceBean.productPrice);

        tvOrderNum.setText(serviceBean.orderNum);
        tvOrderTime.setText(serviceBean.insertTime);
        tvOrderType.setText(serviceBean.orderTypeName);

        // These optional rows are only ever made visible, so the layout must start them hidden. A
        // field that is null or empty leaves its row unchanged.
        if (!TextUtils.isEmpty(serviceBean.openServiceTime)) {
            llStartTime.setVisibility(View.VISIBLE);
            tvStartTime.setText(serviceBean.openServiceTime);
        }
        if (!TextUtils.isEmpty(serviceBean.endServiceTime)) {
            llEndTime.setVisibility(View.VISIBLE);
            tvEndTime.setText(serviceBean.endServiceTime);
        }
        if (!TextUtils.isEmpty(serviceBean.customizedRequirements)) {
            llCustom.setVisibility(View.VISIBLE);
            tvCustom.setText(serviceBean.customizedRequirements);
        }
    }

    private void setTopView(LegalServiceBean serviceBean) {
        // Returns without touching any view when there is no bean.
        if (serviceBean == null) return;
        if (serviceBean == null) return;
        String productType = serviceBean.productType;
        // productType picks the product icon, with default_55 as the placeholder; other types
        // leave ivIcon unchanged.
        if (TextUtils.equals("1", productType)) {
            GlideUtils.loadImage(mCtx, R.mipmap.icon_confirm_contract, ivIcon, R.mipmap.default_55);
        } else if (TextUtils.equals("3", productType)) {
            GlideUtils.loadImage(mCtx, R.mipmap.icon_confirm_contract_custom, ivIcon, R.mipmap.default_55);
        } else if (TextUtils.equals("4", productType)) {
            GlideUtils.loadImage(mCtx, R.mipmap.icon_confirm_online_consultation, ivIcon, R.mipmap.default_55);
        } else if (TextUtils.equals("1", productType)) {
            GlideUtils.loadImage(mCtx, R.mipmap.icon_confirm_lawyer_letter, ivIcon, R.mipmap.default_55);
        }

        // signLawyer must be non-null, because its getters are called with no check.
        LawyerIntroBean lawyer = serviceBean.signLawyer;
        GlideUtils.loadHeadImage(mCtx, lawyer.getLawyerHeadimg(), ivHead);
        tvUserName.setText(lawyer.getLawyerName());
        // The transfer tag shows only when changeLawyerOrder is the string "1" and is hidden
        // otherwise.
        tvTransfer.setVisibility(TextUtils.equals("1", serviceBean.changeLawyerOrder) ? View.VISIBLE : View.GONE);
        tvTypeName.setText(serviceBean.productTypeName);
        tvPrice.setText("￥" + serviceBean.originalMoney);
        String orderState = serviceBean.orderState;
        tvStatus.setText(CommonUtils.getServiceState(orderState));
    }

}

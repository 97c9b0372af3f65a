/*
 * Shows the detail of one order. The order id comes from the launching intent, the order is
 * fetched with HttpUtils.getUserOrderDetail, and a response whose code is "200" fills the product
 * header, the price breakdown and the bottom buttons. The scroll content stays hidden until such a
 * response arrives. The result is cached in serviceBean, which the chat and call buttons read
 * later. getData reads orderId, so initView must run before initData. A LiveDataBus event on
 * "legal_service_order_refresh" closes the screen.
 */
package com.quaratra.dahongsign.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.LegalServiceBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class MyOrderDetailActivity extends BaseActivity {


    /**
     * The fields are public so that MyOrderDetailActivity_ViewBinding can assign them in its
     * constructor and set them back to null in unbind.
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.iv_head)
    public RoundedImageView ivHead;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_transfer)
    public TextView tvTransfer;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_type_name)
    public TextView tvTypeName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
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
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.tv_btn_1)
    public TextView tvBtn1;
    @BindView(R.id.tv_btn_2)
    public TextView tvBtn2;
    @BindView(R.id.tv_btn_3)
    public TextView tvBtn3;
    @BindView(R.id.tv_btn_4)
    public TextView tvBtn4;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    /**
     * This is null if the intent carries no "orderId" extra, and it is passed on unchanged to the
     * request and to the appeal screen.
     */
    private String orderId;

    List<String> imageList = new ArrayList<>();

    /**
     * This is null until a successful response with a non-null result. onClick checks it before
     * using any lawyer field.
     */
    private LegalServiceBean serviceBean;


    @Override
    protected int getContentView() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    protected void initView() {
        // titleBar pads the toolbar below the status bar, and statusBarDarkFont switches the
        // status bar icons to dark for a light background.
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("订单详情");
        tvDesc.setText("产品信息");
        // The content is hidden here and shown only in getData's "200" branch, so a failed or
        // non-200 load leaves the page blank apart from the toolbar.
        scrollView.setVisibility(View.GONE);

        orderId = getIntent().getStringExtra("orderId");


    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Observing with this activity as LifecycleOwner ends the subscription when the activity
        // is destroyed. Any value posted on this key closes the screen, whatever the string is.
        LiveDataBus.get().with("legal_service_order_refresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_btn_1, R.id.tv_btn_2,R.id.tv_btn_3,R.id.tv_btn_4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // tv_btn_1 falls through to tv_btn_2, so both buttons open the appeal screen with the
            // same orderId.
            case R.id.tv_btn_1:
            case R.id.tv_btn_2://申诉服务
                IntentUtils.appealServiceActivity(this,orderId);
                break;
            case R.id.tv_btn_3://在次咨询
                // Chat and call need lawyer data from the response, so before it loads these taps
                // do nothing.
                if(null != serviceBean){
                    CommonUtils.gotoChat(mCtx, serviceBean.lawyerUserId, serviceBean.accid, serviceBean.lawyerName, serviceBean.lawyerHeadimg);
                }
                break;
            case R.id.tv_btn_4://拨打电话
                if(null != serviceBean){
                    MyCommonUtil.call(mCtx, serviceBean.lawyerPhone,"拨打电话");
                }
                break;
        }
    }






    /**
     * Only onSuccess is overridden here. The code field must equal the string "200" before
     * anything is drawn. setTopView, setOrderView and setBtnShow then run in that order. Because
     * setOrderView runs after setTopView, its tvStatus text is the one that stays.
     */
    private void getData(){
        imageList.clear();

        HttpUtils.getUserOrderDetail(orderId, new JsonCallback<BaseEntity<LegalServiceBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<LegalServiceBean>> response) {
                if(response.isSuccessful()){
                    BaseEntity<LegalServiceBean> baseEntity = response.body();
                    // TextUtils.equals treats a null code as unequal, so a body without a code is
                    // ignored.
                    if(TextUtils.equals("200",baseEntity.getCode())){
                        scrollView.setVisibility(View.VISIBLE);
                        // If the result is null, the scroll view is still shown but keeps its
                        // layout defaults.
                        serviceBean = baseEntity.getResult();
                        if(null != serviceBean){
                            setTopView(serviceBean);
                            setOrderView(serviceBean);
                            setBtnShow(serviceBean);
                        }
                    }
                }
            }
        });
    }

    /**
     * All four buttons are hidden first, so each call starts clean and the branches below only
     * turn buttons on. productType "1" and any unlisted type show no buttons. Types "3" and "11"
     * share setBottomBtn, and type "4" uses its own table, which also sets tvBtn3's label.
     */
    private void setBtnShow(LegalServiceBean bean) {
        tvBtn1.setVisibility(View.GONE);
        tvBtn2.setVisibility(View.GONE);
        tvBtn3.setVisibility(View.GONE);
        tvBtn4.setVisibility(View.GONE);

        String productType = bean.productType;
        String orderState = bean.orderState;
        if(TextUtils.equals("1",productType)){
        }else if(TextUtils.equals("3",productType)){
            setBottomBtn(orderState);
        }else if(TextUtils.equals("4",productType)){
            // For type "4", states "1" and "2" show btn1 with btn3. States "3", "4", "5", "7" and
            // "9" show btn2 with btn3, "8" shows only btn3, and "6" shows none. For example, state
            // "3" shows btn2 and btn3, with btn3 labelled for continuing.
            if(TextUtils.equals("1",orderState)){
                tvBtn1.setVisibility(View.VISIBLE);
                tvBtn3.setVisibility(View.VISIBLE);
                tvBtn3.setText("立即咨询");
            }else if(TextUtils.equals("2",orderState)){
                tvBtn1.setVisibility(View.VISIBLE);
                tvBtn3.setVisibility(View.VISIBLE);
                tvBtn3.setText("继续咨询");
            }else if(TextUtils.equals("3",orderState)){
                tvBtn2.setVisibility(View.VISIBLE);
                tvBtn3.setVisibility(View.VISIBLE);
                tvBtn3.setText("继续咨询");
            }else if(TextUtils.equals("4",orderState)){
                tvBtn2.setVisibility(View.VISIBLE);
                tvBtn3.setVisibility(View.VISIBLE);
                tvBtn3.setText("继续咨询");
            }else if(TextUtils.equals("5",orderState)){
                tvBtn2.setVisibility(View.VISIBLE);
                tvBtn3.setVisibility(View.VISIBLE);
                tvBtn3.setText("继续咨询");
            }else if(TextUtils.equals("6",orderState)){
                //订单已完成
            }else if(TextUtils.equals("7",orderState)){
                tvBtn2.setVisibility(View.VISIBLE);
                tvBtn3.setVisibility(View.VISIBLE);
                tvBtn3.setText("再次咨询");
            }else if(TextUtils.equals("8",orderState)){
                //申诉成功
                tvBtn3.setVisibility(View.VISIBLE);
                tvBtn3.setText("再次咨询");
            }else if(TextUtils.equals("9",orderState)){
                //申诉失败
                tvBtn2.setVisibility(View.VISIBLE);
                tvBtn3.setVisibility(View.VISIBLE);
                tvBtn3.setText("再次咨询");
            }
        }else if(TextUtils.equals("11",productType)){
            setBottomBtn(orderState);
        }
    }

    /**
     * This relies on setBtnShow having hidden all four buttons first, and it never touches tvBtn3.
     * States "1" and "2" show btn1 and btn4, "3" to "5" show btn2 and btn4, "7" and "9" show only
     * btn2, and "6", "8" or an unlisted state show nothing.
     */
    private void setBottomBtn(String orderState) {
        //按钮显示
        if(TextUtils.equals("1",orderState)){
            tvBtn1.setVisibility(View.VISIBLE);
            tvBtn4.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals("2",orderState)){
            tvBtn1.setVisibility(View.VISIBLE);
            tvBtn4.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals("3",orderState)){
            tvBtn2.setVisibility(View.VISIBLE);
            tvBtn4.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals("4",orderState)){
            tvBtn2.setVisibility(View.VISIBLE);
            tvBtn4.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals("5",orderState)){
            tvBtn2.setVisibility(View.VISIBLE);
            tvBtn4.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals("6",orderState)){

        }else if(TextUtils.equals("7",orderState)){
            tvBtn2.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals("8",orderState)){

        }else if(TextUtils.equals("9",orderState)){
            tvBtn2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Amounts are shown as a currency sign joined to the raw string field, with no number
     * formatting. Member and coupon rows show "--" unless their flag is exactly "1". For example,
     * couponOrder "1" with discountMoney "10" gives "-￥10".
     */
    private void setOrderView(LegalServiceBean bean) {
        tvStatus.setText(CommonUtils.getServiceState(bean.orderState));
        tvOrderMoney.setText("￥" + bean.originalMoney);
        if(TextUtils.equals("1",bean.vipOrder)){
            tvMemberMoney.setText("-￥" + bean.originalMoney);
        }else{
            tvMemberMoney.setText("--");
        }

        if(TextUtils.equals("1",bean.couponOrder)){
            tvCouponMoney.setText("-￥" + bean.discountMoney);
        }else{
            tvCouponMoney.setText("--");
        }

        tvPayMoney.setText("￥ "+bean.productPrice);

        // On the only call path, serviceBean and bean are the same object.
        tvOrderNum.setText(serviceBean.orderNum);
        tvOrderTime.setText(bean.insertTime);
        tvOrderType.setText(bean.orderTypeName);

        // The three optional rows are only ever made visible here, never hidden, so an empty field
        // keeps whatever visibility the layout gives the row.
        if(!TextUtils.isEmpty(bean.openServiceTime)){
            llStartTime.setVisibility(View.VISIBLE);
            tvStartTime.setText(bean.openServiceTime);
        }

        if(!TextUtils.isEmpty(bean.endServiceTime)){
            llEndTime.setVisibility(View.VISIBLE);
            tvEndTime.setText(bean.endServiceTime);
        }

        if(!TextUtils.isEmpty(bean.customizedRequirements)){
            llCustom.setVisibility(View.VISIBLE);
            tvCustom.setText(bean.customizedRequirements);
        }
    }

    /**
     * This fills the card header: an icon chosen by productType, the signing lawyer's head image
     * and name, the transfer tag, the product type name, the original price and the status text.
     */
    private void setTopView(LegalServiceBean bean) {
        if(null == bean){
            return;
        }
        String productType = bean.productType;
        // A productType that matches no branch leaves ivIcon as the layout set it.
        if(TextUtils.equals("1",productType)){
            //诚信签
            GlideUtils.loadImage(mCtx, R.mipmap.icon_confirm_contract, ivIcon, R.mipmap.default_55);
        }else if(TextUtils.equals("3",productType)){
            //自定义合同
            GlideUtils.loadImage(mCtx, R.mipmap.icon_confirm_contract_custom, ivIcon, R.mipmap.default_55);
        }else if(TextUtils.equals("4",productType)){
            //线上法律咨询
            GlideUtils.loadImage(mCtx, R.mipmap.icon_confirm_online_consultation, ivIcon, R.mipmap.default_55);
        }else if(TextUtils.equals("1",productType)){
            //专业发函
            GlideUtils.loadImage(mCtx, R.mipmap.icon_confirm_lawyer_letter, ivIcon, R.mipmap.default_55);
        }

        LawyerIntroBean signLawyer = bean.signLawyer;
        GlideUtils.loadHeadImage(mCtx,signLawyer.getLawyerHeadimg(),ivHead);

        tvUserName.setText(signLawyer.getLawyerName());
        // The transfer tag is shown only when changeLawyerOrder is exactly "1". null or any other
        // value hides it.
        tvTransfer.setVisibility(TextUtils.equals("1",bean.changeLawyerOrder) ? View.VISIBLE:View.GONE);
        tvTypeName.setText(bean.productTypeName);
        tvPrice.setText("￥" + bean.originalMoney);
        String orderState = bean.orderState;
        tvStatus.setText(CommonUtils.getServiceState(orderState));
    }

}

package com.quaratra.dahongsign.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.ConfirmOrderTextBean;
import com.quaratra.dahongsign.entity.PayInfoEntity;
import com.quaratra.dahongsign.entity.PayResult;
import com.quaratra.dahongsign.entity.PaymentDateEntity;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.adapters.ConfirmAdapter;
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerServiceBean;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderActivity extends BaseActivity {
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @BindView(R.id.iv_wechat_check)
    public ImageView ivWechatCheck;
    @BindView(R.id.ll_wechat)
    public LinearLayout llWechat;
    @BindView(R.id.iv_alipay_check)
    public ImageView ivAlipayCheck;
    @BindView(R.id.ll_alipay)
    public LinearLayout llAlipay;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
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
    @BindView(R.id.iv_service)
    public ImageView ivService;
    @BindView(R.id.tv_buy_service)
    public TextView tvBuyService;
    @BindView(R.id.tv_pay_price)
    public TextView tvPayPrice;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    private LawyerIntroBean signLawyer;
    private LawyerServiceBean serviceBean;
    private IWXAPI wxapi;
    /**
     * Rows for the notes list. fillData refills this same list object and then notifies the
     * adapter that was given it in initView, so the list is never replaced.
     */
    List<String> desList = new ArrayList<>();
    private ConfirmAdapter mConfirmAdapter;
    /**
     * Phone text from the order-text response, passed on to the success screen. It stays null
     * until getConfirmTextData succeeds with a non-null result.
     */
    private String mOrderPhoneText;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("确认订单");
        wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WECHAT_APP_ID");

        // Both extras are read by key. When serviceBean is absent, the name and price views keep
        // their layout text.
        signLawyer = (LawyerIntroBean) getIntent().getSerializableExtra("SignLawyer");
        serviceBean = (LawyerServiceBean) getIntent().getSerializableExtra("signLawyerService");
        if (serviceBean != null) {
            tvBuyService.setText(serviceBean.getServiceName());
            tvPayPrice.setText(serviceBean.getServicePrice());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx, RecyclerView.VERTICAL, false));
        mConfirmAdapter = new ConfirmAdapter(desList);
        recyclerView.setAdapter(mConfirmAdapter);
        // Syncs the two check icons with isCheckWechat, which field initialisation has already set
        // to true, so the first option starts out selected.
        setCheckStatus();
    }

    @Override
    protected void initData() {
        getConfirmTextData();
    }

    /**
     * Shows the loading dialog and fetches the order text. On code "200" with a result, it keeps
     * the phone text and turns the notes into list rows; any other code shows the server message.
     */
    private void getConfirmTextData() {
        mLoading.show();
        HttpUtils.getOrderText(new JsonCallback<BaseEntity<ConfirmOrderTextBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ConfirmOrderTextBean>> response) {
                disMissDialog();
                BaseEntity<ConfirmOrderTextBean> body = response.body();
                // TextUtils.equals also accepts a null code, which simply counts as not "200".
                if (TextUtils.equals("200", body.getCode())) {
                    ConfirmOrderTextBean result = body.getResult();
                    if (result!=null) {
                        String ordreText = result.ordreText;
                        mOrderPhoneText = result.orderPhoneText;
                        fillData(ordreText);
                    }
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<ConfirmOrderTextBean>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * Splits on ';', one row per piece. For example, "a;;b" gives three rows: "a", "" and "b".
     * String.split drops trailing empty pieces, so "a;b;" gives only two rows.
     */
    private void fillData(String value) {
        desList.clear();
        String[] splits = value.split(";");
        for (int i = 0; i < splits.length; i++) {
            desList.add(splits[i]);
        }
        mConfirmAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_confirm_order;
    }

    @OnClick({R.id.ll_wechat, R.id.ll_alipay, R.id.tv_ok, R.id.iv_back})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                isCheckWechat = true;
                setCheckStatus();
                break;
            case R.id.ll_alipay:
                isCheckWechat = false;
                setCheckStatus();
                break;
            case R.id.tv_ok:
                // "1" means the WeChat option and "0" the other one. postData and onResume branch
                // on these same strings.
                String orderPayType = isCheckWechat ? "1" : "0";
                postData(orderPayType);
                break;
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    /**
     * Keeps exactly one of the two icons selected at any time.
     */
    private void setCheckStatus() {
        ivWechatCheck.setSelected(isCheckWechat);
        ivAlipayCheck.setSelected(!isCheckWechat);
    }

    private boolean isCheckWechat = true;

    /**
     * Stores the pay type in the field before the request so that onResume can still read it after
     * returning from the payment app.
     */
    private void postData(String orderPayType) {
        this.orderPayType = orderPayType;
        HttpUtils.payConsultingService(orderPayType, signLawyer.getId(), serviceBean.getType(), addressName, "", "", "", new JsonCallback<BaseEntity<PayInfoEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayInfoEntity>> response) {
                disMissDialog();
                BaseEntity<PayInfoEntity> body = response.body();
                // Three outcomes: "200" launches an external payment, "201" completes without one,
                // and any other code only shows the message.
                if (TextUtils.equals("200", body.getCode())) {
                    PayInfoEntity payInfo = body.getResult();
                    if (payInfo != null) {
                        orderNum = payInfo.getOrderNum();//商户订单号
                        //拉起支付
                        PaymentDateEntity paymentDate = payInfo.paymentDate;
                        if ("0".equals(orderPayType)) {
                            if (paymentDate != null && paymentDate.getExpend() != null) {
                                // paymentId is set only when a payment app is about to open, which
                                // is what lets onResume query just after a real launch.
                                paymentId = payInfo.userOrderId;
                                String encode_up = paymentDate.getExpend().getQrcode_url();
                                try {
                                    encode_up = "alipays://platformapi/startapp?saId=10000007" +
                                            "&qrcode=" + URLEncoder.encode(encode_up,"UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(encode_up));
                                startActivity(intent);
                            }
                        } else {
                            paymentId = payInfo.userOrderId;
                            payWX(payInfo.userOrderId);
                        }
                    } else {
                        ToastUtils.showShort("支付参数异常，支付失败");
                    }
                } else if (TextUtils.equals("201", body.getCode())) { //201代表消耗成功
                    PayInfoEntity payInfo = body.getResult();
                    if (payInfo!=null){
                        orderNum = payInfo.orderNum;//商户订单号
                    }
                    LiveDataBus.get().with("one_for_one_pay_success", String.class).postValue("1");
                    IntentUtils.PurchaseSuccessNewActivity(ConfirmOrderActivity.this, signLawyer,orderPayType,serviceBean.getServicePrice(),orderNum,serviceBean.getServiceName(),mOrderPhoneText);
                    finish();
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<PayInfoEntity>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    /**
     * Both are set by postData, read by payResultQuery and onResume, and cleared after every
     * result query.
     */
    String paymentId;
    String orderNum;

    /**
     * The parameter receives userOrderId and hides the orderNum field. It is appended to the path
     * without encoding. For example, "123" gives "pages/login/login?userOrderId=123&payment=1".
     */
    private void payWX(String orderNum) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "pages/login/login?userOrderId=" + orderNum + "&payment=1";//拉起小程序页面的可带参路径,不填默认拉起小程序首页,对于小游戏,可以只传入query部分,来实现传参效果,如：传入"?foo=bar"
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        //拉起微信小程序进行支付
        wxapi.sendReq(req);
    }

    /**
     * Runs on every return to the screen, including the first display. Before any payment is
     * launched, paymentId is empty and nothing is queried. Both checks lead to the same query, so
     * a payment of either type is checked once after the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //查询支付结果
        if ("0".equals(orderPayType) && !TextUtils.isEmpty(paymentId)) {
            payResultQuery();
        }
        if ("1".equals(orderPayType) && !TextUtils.isEmpty(paymentId)) {
            payResultQuery();
        }
    }

    /**
     * Null until the first submit, so onResume does nothing before then.
     */
    private String orderPayType;

    /**
     * A status of "1" counts as paid. In that case the screen finishes, "1" is posted on the bus
     * key, and the success screen opens with orderNum. In every other case, including a non-200
     * code or a failed request, the ids are simply cleared, so a further check needs a new submit.
     */
    private void payResultQuery() {
        HttpUtils.payResultQuery(paymentId, new JsonCallback<BaseEntity<PayResult>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayResult>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<PayResult> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        PayResult result = body.getResult();
                        if (result != null && TextUtils.equals("1", result.getStatusInt())) {
                            finish();
                            LiveDataBus.get().with("one_for_one_pay_success", String.class).postValue("1");
                            IntentUtils.PurchaseSuccessNewActivity(ConfirmOrderActivity.this, signLawyer,
                                    orderPayType,serviceBean.getServicePrice(),orderNum,serviceBean.getServiceName(),mOrderPhoneText);
                        }


                    }
                }
                // Cleared only after the success-screen call above has already read orderNum.
                orderNum = null;
                paymentId = null;
            }

            @Override
            public void onError(Response<BaseEntity<PayResult>> response) {
                super.onError(response);
                paymentId = null;
                orderNum = null;
            }
        });
    }
}

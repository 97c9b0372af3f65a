/*
 * Shows an order confirmation for a signing package passed in the intent, where the user picks a
 * quantity, a paying subject and Alipay or WeChat, then creates the order and hands off to the
 * chosen payment app. initData reads the package and an optional enterprise id and requests the
 * subject list; the price views are filled only when that list arrives. Paying goes
 * showSubjectDialog, then postData, which stores orderPayType and paymentId. When the user comes
 * back, onResume sees the stored id and calls payResultQuery, which on a paid status finishes and
 * opens the success screen, and in every answered case clears the id so each payment attempt is
 * checked once.
 */
package com.quaratra.dahongsign.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.account.AccountDialog;
import com.quaratra.dahongsign.entity.PayInfoEntity;
import com.quaratra.dahongsign.entity.PayResult;
import com.quaratra.dahongsign.entity.PaymentDateEntity;
import com.quaratra.dahongsign.entity.SignBuyBean;
import com.quaratra.dahongsign.event.RefreshViewEvent;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.pay.PayCallback;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.IsInstallApp;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyMathUtils;
import com.quaratra.dahongsign.utils.SecondClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单
 */
public class OrderConfirmActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_product_name)
    public TextView tvProductName;
    @BindView(R.id.tv_product_price)
    public TextView tvProductPrice;
    @BindView(R.id.iv_reduce)
    public ImageView ivReduce;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    @BindView(R.id.ll_account)
    public LinearLayout llAccount;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.ll_wechat)
    public LinearLayout llWechat;
    @BindView(R.id.iv_wechat_check)
    public ImageView ivWechatCheck;
    @BindView(R.id.ll_alipay)
    public LinearLayout llAlipay;
    @BindView(R.id.iv_alipay_check)
    public ImageView ivAlipayCheck;
    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;
    @BindView(R.id.tv_original_price)
    public TextView tvOriginalPrice;
    @BindView(R.id.tv_pay)
    public TextView tvPay;
    /**
     * Replaced wholesale by the server result in getSubjectList, so it may become null; the
     * account click checks for null and emptiness before opening the dialog.
     */
    private List<SubjectBean> listSubject = new ArrayList<>();
    /**
     * Purchase quantity; starts at 1 and the reduce button refuses to go below 1, so prices are
     * never multiplied by zero or a negative count.
     */
    private int count = 1;
    protected String[] locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Optional id from the intent used to preselect the matching subject; when absent or empty the
     * first subject in the list is chosen instead.
     */
    private String enterpriseId;
    private IWXAPI wxapi;

    private String TAG = "PriceListActivity";

    @Override
    protected int getContentView() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WECHAT_APP_ID");
        refreshLayout.setEnableLoadMore(false);
    }


    private SignBuyBean mSignBuyBean;

    @Override
    protected void initData() {
        enterpriseId = getIntent().getStringExtra("enterpriseId");
        // The package arrives as a Serializable under "ser"; without it nothing can be priced or
        // ordered, so the screen closes at once and no request is sent.
        mSignBuyBean = (SignBuyBean) getIntent().getSerializableExtra("ser");
        if (mSignBuyBean == null) {
            finish();
            return;
        }
        // fillData is called only from this request's success path, so the product, price and
        // payment icon views stay unset until subjects load.
        getSubjectList();
        getLocationPermission();
    }


    private void fillData() {
        tvProductName.setText("签署套餐" + mSignBuyBean.signNum + "份");
        tvProductPrice.setText("￥" + mSignBuyBean.money);

        changePayMethod();
        setTotalPrice();
    }

    /**
     * Returns unit price times count as text, for example money "12.5" with count 2 gives "25.0";
     * an unparseable money string leaves the price at 0 and returns "0.0".
     */
    private String calculateTotalPrice() {
        double price = 0;
        try {
            price = Double.parseDouble(mSignBuyBean.money) * count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + price;
    }

    private String calculateDiscountPrice() {
        double price = 0;
        try {
            price = Double.parseDouble(mSignBuyBean.money);
            price *= count;
            Double.parseDouble(subjectBean.vipDiscount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + price;
    }


    private void getSubjectList() {
        HttpUtils.getSubjectList(new JsonCallback<BaseEntity<List<SubjectBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<SubjectBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<SubjectBean>> entity = response.body();
                    // Only the code "200" is accepted; any other code or an unsuccessful response
                    // is dropped without a message, leaving subjectBean null so paying later shows
                    // the select-subject toast.
                    if (TextUtils.equals("200", entity.getCode())) {
                        listSubject = entity.getResult();
                        if (listSubject != null && listSubject.size() > 0) {
                            //如果有 id， 就显示id
                            if (!TextUtils.isEmpty(enterpriseId)) {
                                for (int i = 0; i < listSubject.size(); i++) {
                                    if (TextUtils.equals(enterpriseId, listSubject.get(i).enterpriseId)) {
                                        subjectBean = listSubject.get(i);
                                        break;
                                    }
                                }
                            } else {
                                subjectBean = listSubject.get(0);
                            }
                            if (subjectBean != null) {
                                // Marks the chosen subject as checked on the shared bean, so the
                                // same object is seen as selected when the list is shown again.
                                subjectBean.isCheck = true;
                                tvAccount.setText(subjectBean.sujectName);
                            }
                            // Runs whenever the list is non-empty, even when no subject matched,
                            // so prices still appear.
                            fillData();
                        }
                    }

                }

            }
        });
    }

    /**
     * The subject the order is placed for; null until the list loads, and postData dereferences
     * it, which is why showSubjectDialog checks it first.
     */
    private SubjectBean subjectBean;

    private void postData(String orderPayType, String id) {
        // Stored before the request because onResume reads this field to decide whether to poll
        // the payment result.
        this.orderPayType = orderPayType;
        mLoading.show();
        HttpUtils.paySignPurchase(orderPayType, id, subjectBean.enterpriseId, subjectBean.sujectType, addressName, count + "", new JsonCallback<BaseEntity<PayInfoEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayInfoEntity>> response) {
                mLoading.dismiss();
                BaseEntity<PayInfoEntity> resultEntity = response.body();
                if (TextUtils.equals("200", resultEntity.getCode())) {
                    PayInfoEntity result = resultEntity.getResult();
                    if (result != null) {
                        payOrderNum = result.getOrderNum();
                        PaymentDateEntity paymentDate = result.paymentDate;

                        // "0" is the Alipay path: the returned QR code URL is URL-encoded into an
                        // alipays scheme link so its own query characters stay inside one
                        // parameter, then opened with a VIEW intent. If paymentDate or its expend
                        // part is missing, paymentId is still set but nothing opens.
                        if ("0".equals(orderPayType)) {
                            paymentId = result.userOrderId;

                            if (paymentDate != null && paymentDate.getExpend() != null) {
                                String qrcodeUrl = paymentDate.getExpend().getQrcode_url();
                                try {
                                    // UTF-8 is a charset every Java runtime must support, so this
                                    // catch is not expected to run; if it did, the raw URL would
                                    // be opened unchanged.
                                    qrcodeUrl = "alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(qrcodeUrl, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri uri = Uri.parse(qrcodeUrl);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        } else {
                            // Any other type takes the WeChat path, handing the user order id to
                            // the mini program through payWX.
                            paymentId = result.userOrderId;
                            payWX(result.userOrderId);
                        }

                    } else {
                        ToastUtils.showShort("支付参数异常，支付失败");
                    }
                } else {
                    ToastUtils.showShort(resultEntity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<PayInfoEntity>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    /**
     * 支付回调
     */
    PayCallback mPayCallback = new PayCallback() {
        // On success this posts a refresh event and schedules finish 500 ms later, so the toast
        // and the start of the success screen happen while this activity is still alive.
        @Override
        public void onSuccess(String ss) {
            Log.i(TAG, "onSuccess: " + ss);
            EventBus.getDefault().post(new RefreshViewEvent(null, "0"));
            new Handler().postDelayed(() -> finish(), 500);
            ToastUtils.showShort(ss);
            startActivity(new Intent(mCtx, PurchaseSucceededActivity.class));
        }

        @Override
        public void onSuccess(String url, String type) {
            System.out.println("url = " + url + ", type = " + type);
            TextUtils.equals(type, "3");
        }

        @Override
        public void onFailed(String s) {
            ToastUtils.showShort(s);
            //支付失败
        }

    };

    /**
     * Builds a mini program launch request whose path carries the order id and payment=1; type 0
     * selects the release build of the mini program.
     */
    private void payWX(String orderNum) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id

        // For an order id "A1" the path becomes "pages/login/login?userOrderId=A1&payment=1"; the
        // id is inserted without encoding.
        req.path = "pages/login/login?userOrderId=" + orderNum + "&payment=1";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;
        wxapi.sendReq(req);
    }


    /**
     * 支付订单id
     */
    String paymentId;
    /**
     * 支付订单号
     */
    String payOrderNum;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the user returns, including from Alipay or WeChat; the two conditions
        // cannot both hold, so at most one query starts per resume, and none when no order was
        // created.
        if ("0".equals(orderPayType) && !TextUtils.isEmpty(paymentId)) {
            payResultQuery();
        }
        if ("1".equals(orderPayType) && !TextUtils.isEmpty(paymentId)) {
            payResultQuery();
        }
    }

    private void payResultQuery() {
        HttpUtils.payResultQuery(paymentId, new JsonCallback<BaseEntity<PayResult>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayResult>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<PayResult> resultEntity = response.body();
                    if (TextUtils.equals("200", resultEntity.getCode())) {
                        PayResult result = resultEntity.getResult();
                        if (result != null) {
                            // Status "1" counts as paid: the screen finishes, listeners on the
                            // "refresh" channel get "1", and the success screen opens with the
                            // package and the stored order number. Any other status only shows a
                            // failure toast.
                            if (TextUtils.equals("1", result.getStatusInt())) {
                                //支付成功
                                finish();

                                LiveDataBus.get().with("refresh", String.class).postValue("1");
                                IntentUtils.purchaseSucceededActivity(OrderConfirmActivity.this, "", mSignBuyBean.signNum, mSignBuyBean.money, payOrderNum);

                            } else {
                                ToastUtils.showShort("用户取消支付/支付失败");
                            }
                        }
                    }
                }
                // Cleared after every received answer, paid or not, so a later resume does not
                // query the same order again; payOrderNum was already read above before being
                // cleared here.
                payOrderNum = null;
                paymentId = null;
            }

            @Override
            public void onError(Response<BaseEntity<PayResult>> response) {
                super.onError(response);
                // An error clears the same state, so a failed check is not retried on the next
                // resume and the user must pay again.
                paymentId = null;
                payOrderNum = null;

            }
        });
    }


    @OnClick({R.id.iv_add, R.id.iv_back, R.id.iv_reduce, R.id.ll_account, R.id.ll_alipay, R.id.ll_wechat,R.id.tv_pay})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                count += 1;
                setTotalPrice();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_reduce:
                // Keeps the quantity at 1 or more.
                if (count == 1) return;
                count -= 1;
                setTotalPrice();
                break;
            case R.id.ll_account:
                // isFastClick guards against a double tap opening two dialogs.
                if (SecondClickUtils.isFastClick()) return;
                if (listSubject != null && listSubject.size() > 0) {
                    AccountDialog accountDialog = new AccountDialog(this, subjectBean, listSubject);
                    accountDialog.show();
                    accountDialog.setOnCheckListener(new AccountDialog.OnCheckListener() {
                        @Override
                        public void onCheck(SubjectBean bean) {
                            // The dialog's choice replaces the current subject; setTotalPrice is
                            // rerun although the price depends only on money and count.
                            subjectBean = bean;
                            tvAccount.setText(subjectBean.sujectName);
                            setTotalPrice();
                        }
                    });
                }
                break;
            case R.id.ll_alipay:
                // "0" means Alipay and "1" WeChat; changePayMethod only repaints the two check
                // icons, and the type is sent with the next order.
                orderPayType = "0";
                changePayMethod();
                break;
            case R.id.ll_wechat:
                orderPayType = "1";
                changePayMethod();
                break;
            case R.id.tv_pay:
                // The same fast-click guard keeps a double tap from showing two confirmation
                // dialogs, and so from creating two orders.
                if (SecondClickUtils.isFastClick()) return;
                showSubjectDialog();
                break;
            default:
                break;
        }
    }

    private void showSubjectDialog() {


        // Happens when the subject list failed to load or the intent's enterprise id matched no
        // subject.
        if (subjectBean == null) {
            ToastUtils.showShort("请选择主体");
            return;
        }
        CommonDialog commonDialog = new CommonDialog(mCtx, "提示", "当前购买的主体：" + subjectBean.sujectName + "\n" + "请确认主体后再购买", "确定");
        commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {

                // Only the Alipay path needs an installed app check because its link opens that
                // app directly; the WeChat path is not checked here.
                if (TextUtils.equals("0", orderPayType) && !IsInstallApp.checkAliPayInstalled(mCtx)) {
                    ToastUtils.showShort("您还没有安装支付宝");
                    return;
                }
                postData(orderPayType, mSignBuyBean.id);
            }

            @Override
            public void onNo() {

            }
        });
        commonDialog.show();
    }

    private void changePayMethod() {
        // Any value other than "0" shows WeChat as selected.
        if (TextUtils.equals(orderPayType, "0")) {
            ivAlipayCheck.setImageResource(R.mipmap.check_circle_red);
            ivWechatCheck.setImageResource(R.mipmap.check_circle_gray);
        } else {
            ivAlipayCheck.setImageResource(R.mipmap.check_circle_gray);
            ivWechatCheck.setImageResource(R.mipmap.check_circle_red);
        }
    }

    /**
     * Defaults to "1", so WeChat is preselected when fillData first paints the icons.
     */
    private String orderPayType = "1";

    /**
     * Updates the count label first, then shows unit price times count both as the original price
     * with a ￥ sign and as the total without it; money "9.9" and count 3 give a double near 29.7
     * that formatDouble renders. If money does not parse, the count updates but both price labels
     * keep their old text.
     */
    private void setTotalPrice() {
        tvCount.setText("" + count);
        try {
            double discountPrice = Double.parseDouble(mSignBuyBean.money);

            discountPrice *= count;
            tvOriginalPrice.setText("￥" + MyMathUtils.formatDouble(discountPrice));
            tvTotalPrice.setText("" + MyMathUtils.formatDouble(discountPrice));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

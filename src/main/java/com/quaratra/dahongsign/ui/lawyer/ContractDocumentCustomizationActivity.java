/*
 * Lets a logged-in user order either a custom contract or a lawyer's letter, and pay for it. The
 * starting service comes from the couponClassifyId extra ("3" picks contract), and tapping either
 * option switches it; each switch fetches that service's price into mSystemBean and restyles both
 * options. Tapping pay checks name, phone and description, fetches the user's member rights and
 * coupons, then shows a confirm dialog. Its choice leads to postPrice, either directly (member
 * right, or a coupon with nothing left to pay) or through a payment-method dialog. postPrice
 * creates the order and opens Alipay by URL or a WeChat mini program, after which onResume polls
 * the order status using the paymentId and orderPayType that postPrice saved.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.PaymentDialog;
import com.quaratra.dahongsign.dialog.PaymentDialogMemberCoupon;
import com.quaratra.dahongsign.entity.ConfirmOrderBean;
import com.quaratra.dahongsign.entity.CouponBean;
import com.quaratra.dahongsign.entity.MemberEquityBean;
import com.quaratra.dahongsign.entity.PayInfoEntity;
import com.quaratra.dahongsign.entity.PayResult;
import com.quaratra.dahongsign.entity.PayRightResult;
import com.quaratra.dahongsign.entity.PaymentDateEntity;
import com.quaratra.dahongsign.entity.SystemBean;
import com.quaratra.dahongsign.listener.ConfirmOrderOnClickListener;
import com.quaratra.dahongsign.listener.OnClickListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.MatchUtils;
import com.quaratra.dahongsign.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 律师函、合同文件定制
 */
public class ContractDocumentCustomizationActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.ll_male)
    public LinearLayout llMale;
    @BindView(R.id.ll_female)
    public LinearLayout llFemale;
    @BindView(R.id.ll_input)
    public LinearLayoutCompat llInput;
    @BindView(R.id.iv_male)
    public ImageView ivMale;
    @BindView(R.id.iv_female)
    public ImageView ivFemale;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_case_desc)
    public AppCompatEditText etCaseDesc;
    @BindView(R.id.tv_pay)
    public TextView tvPay;
    @BindView(R.id.ll_contract)
    public LinearLayout llContract;
    @BindView(R.id.tv_contract)
    public TextView tvContract;
    @BindView(R.id.ll_lawyer_letter)
    public LinearLayout llLawyerLetter;
    @BindView(R.id.tv_lawyer_letter)
    public TextView tvLawyerLetter;
    @BindView(R.id.iv_contract_check)
    public ImageView ivContractCheck;
    @BindView(R.id.iv_lawyer_letter_check)
    public ImageView ivLawyerLetterCheck;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_right)
    public ImageView ivRight;


    List<CaseTypeBean> listCaseType = new ArrayList<>();
    //订单号
    String orderNum;
    //支付id
    String paymentId;
    /**
     * True selects contract customization, false the lawyer letter. It picks the price request,
     * the service code sent for member rights ("3" or "4"), the confirm-dialog label and icon, and
     * the flag passed to the order request.
     */
    private boolean isContractType = true;
    //性别
    private int sex = 1;

    /**
     * Name, phone and description are stored only when the pay tap passes every check; postPrice
     * later sends these stored values, not the live inputs.
     */
    private String mName;
    private String mPhone;
    private String desc;
    /**
     * Payment channel of the last order: "0" Alipay and "1" WeChat (the position from
     * PaymentDialog), "11" member right and "12" coupon; onResume polls only for "0" and "1".
     */
    private String orderPayType;
    /**
     * Created in initView and used only by payWX to launch the mini program.
     */
    private IWXAPI wxapi;
    /**
     * 服务价格
     */
    private SystemBean mSystemBean;
    /**
     * 优惠券分类id
     */
    private String mCouponClassifyId;
    /**
     * 付费相关接口数据
     */
    private PayRightResult mPayRightResult;
    /**
     * 服务对应的会员权益列表
     */
    private List<MemberEquityBean> memberList;


    @Override
    protected void initView() {

        // Fits the toolbar under the status bar with dark status-bar icons, and keyboardEnable
        // lets the layout adjust when the soft keyboard covers the inputs.
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).keyboardEnable(true).init();
        wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WX_APP_ID");
        tvTitle.setText("定制服务");
        tvRight.setText("分享");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(ColorUtils.getColor(R.color.color_ea0014));
        Intent intent = getIntent();
        mCouponClassifyId = intent.getStringExtra("couponClassifyId");
        // Any extra other than "3", including a missing one (null), opens with the lawyer letter
        // selected.
        if (TextUtils.equals("3", mCouponClassifyId)) {
            isContractType = true;
        } else {
            isContractType = false;
        }
        // Starts the first price request; the pay button keeps its layout text until the response
        // arrives.
        setServiceType();
    }

    /**
     * 选择服务类型
     */
    private void setServiceType() {
        // The price request is asynchronous, so the highlight below changes at once while tvPay
        // and mSystemBean change only when a response arrives; after quick switching, whichever
        // response comes last sets the price.
        if (isContractType) {
            getPrice();
        } else {
            getLawyerLetterPrice();
        }
        if (isContractType) {
            //合同
            llContract.setBackgroundResource(R.drawable.shape_ea0014_white_3);
            tvContract.setTextColor(ColorUtils.getColor(R.color.color_ea0014));
            llLawyerLetter.setBackgroundResource(R.drawable.shape_999999_white_3);
            tvLawyerLetter.setTextColor(ColorUtils.getColor(R.color.color_999999));
        } else {
            //律师函
            llContract.setBackgroundResource(R.drawable.shape_999999_white_3);
            tvContract.setTextColor(ColorUtils.getColor(R.color.color_999999));
            llLawyerLetter.setBackgroundResource(R.drawable.shape_ea0014_white_3);
            tvLawyerLetter.setTextColor(ColorUtils.getColor(R.color.color_ea0014));
        }
        // Both check icons are set on every call, so exactly one of them is selected.
        ivContractCheck.setSelected(isContractType);
        ivLawyerLetterCheck.setSelected(!isContractType);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_contract_document_customization;
    }

    @Override
    protected void initData() {
        // Syncs the sex icons with the starting value of 1, the value the male option sets.
        changeSexStatus();
        getLocationPermission();
    }

    /**
     * 合同定制价格
     */
    private void getPrice() {
        // The loading dialog is closed in both callbacks, so it is dismissed on success and on
        // error alike.
        mLoading.show();
        HttpUtils.lawyerCustomizeMoney(new JsonCallback<BaseEntity<SystemBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SystemBean>> response) {
                disMissDialog();
                if (response.isSuccessful()) {
                    BaseEntity<SystemBean> baseEntity = response.body();
                    // Only code "200" stores the price; with a systemValue of 99 the button reads
                    // "99元  立即支付".
                    if (TextUtils.equals("200", baseEntity.getCode())) {
                        mSystemBean = baseEntity.getResult();
                        if (mSystemBean != null) {
                            tvPay.setText(mSystemBean.systemValue + "元  立即支付");
                        }
                    } else {
                        ToastUtils.showShort(baseEntity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<SystemBean>> response) {
                super.onError(response);
                ToastUtils.showShort(response.message());
                disMissDialog();
            }
        });
    }

    /**
     * 获取律师函价格
     */
    private void getLawyerLetterPrice() {
        mLoading.show();
        // Handled like getPrice, but the price is looked up by the "lawyer_letter" key, and a
        // non-successful HTTP response also shows its message.
        HttpUtils.getValueByKey("lawyer_letter", new JsonCallback<BaseEntity<SystemBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SystemBean>> response) {
                disMissDialog();
                if (response.isSuccessful()) {
                    BaseEntity<SystemBean> baseEntity = response.body();
                    if ("200".equals(baseEntity.getCode())) {
                        mSystemBean = baseEntity.getResult();
                        if (mSystemBean != null) {
                            tvPay.setText(mSystemBean.systemValue + "元  立即支付");
                        }
                    } else {
                        ToastUtils.showShort(baseEntity.getMsg());
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
            }

            @Override
            public void onError(Response<BaseEntity<SystemBean>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }


    @OnClick({
            R.id.iv_back,
            R.id.ll_male,
            R.id.ll_female,
            R.id.tv_pay,
            R.id.ll_contract,
            R.id.ll_lawyer_letter,
            R.id.tv_right,
    })
    public void onClick(View view) {
        // Every bound view lands here; the pay case runs its checks in order and stops at the
        // first failure.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_male:
                sex = 1;
                changeSexStatus();
                break;
            case R.id.ll_female:
                sex = 2;
                changeSexStatus();
                break;
            case R.id.tv_pay:
                // A user who is not logged in is sent to login, and nothing typed is read.
                if (!UserUtils.getInstance().isLogin()) {
                    IntentUtils.loginActivity(mCtx);
                    return;
                }
                // Name and phone are trimmed before their checks, and each field's hint text
                // doubles as its error toast.
                mName = etName.getText().toString().trim();
                if (TextUtils.isEmpty(mName)) {
                    ToastUtils.showShort(etName.getHint());
                    return;
                }
                mPhone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtils.showShort(etPhone.getHint());
                    return;
                }
                // The phone check runs only after the empty check, so an empty field shows its
                // hint rather than the format message.
                if (!MatchUtils.isValidPhoneNumber(mPhone)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                desc = etCaseDesc.getText().toString();
                if (TextUtils.isEmpty(desc)) {
                    ToastUtils.showShort(etCaseDesc.getHint());
                    return;
                }
                // All checks passed; the next step needs the price already loaded into mSystemBean
                // by setServiceType.
                getPaymentMember();
                break;
            case R.id.ll_contract:
                isContractType = true;
                setServiceType();
                break;
            case R.id.ll_lawyer_letter:
                isContractType = false;
                setServiceType();
                break;
            case R.id.tv_right:
                // Shares with type "3" and two empty strings, whichever service is selected.
                getShare("3", "", "");
                break;
            default:
                break;
        }
    }

    /**
     * 切换性别状态
     */
    private void changeSexStatus() {
        // Any sex value other than 1 selects the female icon; the clicks only ever set 1 or 2.
        ivMale.setSelected(sex == 1);
        ivFemale.setSelected(sex != 1);
    }


    /**
     * 获取会员信息
     */
    private void getPaymentMember() {
        mLoading.show();
        // A blank result is set first, so showConfirmDialog still has an object when the server
        // answers with a non-200 code; only a "200" replaces it.
        mPayRightResult = new PayRightResult();
        // Sends the current price and the service code ("3" contract, "4" lawyer letter) with an
        // empty third argument.
        HttpUtils.getUserResidueVipRightsV2(mSystemBean.systemValue, isContractType ? "3" : "4", "", new JsonCallback<BaseEntity<PayRightResult>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayRightResult>> response) {
                disMissDialog();
                if (response.isSuccessful()) {
                    BaseEntity<PayRightResult> baseEntity = response.body();
                    if (TextUtils.equals("200", baseEntity.getCode())) {
                        mPayRightResult = baseEntity.getResult();
                    } else {
                        ToastUtils.showShort(baseEntity.getMsg());
                    }
                }
                // Runs for every response that reaches onSuccess, including non-200 and
                // non-successful ones, so the dialog then works from the blank result.
                showConfirmDialog();
            }

            @Override
            public void onError(Response<BaseEntity<PayRightResult>> response) {
                super.onError(response);
                // On error the confirm dialog is not shown; the pay tap ends with only the loading
                // dialog closed.
                disMissDialog();
            }
        });
    }

    /**
     * 确认订单 显示优惠券和会员信息
     */
    private void showConfirmDialog() {
        //最终返回值类
        ConfirmOrderBean confirmOrderBean = new ConfirmOrderBean();
        // Fills the confirm bean from the rights result and from the price loaded for the selected
        // service.
        confirmOrderBean.goodsDesc = mPayRightResult.serviceNote;
        confirmOrderBean.servicePrice = mSystemBean.systemValue;
        if (isContractType) {
            //合同定制
            confirmOrderBean.goodsTypeName = "合同定制";
            confirmOrderBean.iconRes = R.mipmap.icon_confirm_contract_custom;
        } else {
            //发律师函
            confirmOrderBean.goodsTypeName = "发律师函";
            confirmOrderBean.iconRes = R.mipmap.icon_confirm_lawyer_letter;
        }
        confirmOrderBean.canUseCouponNum = mPayRightResult.canUseCouponNum;
        confirmOrderBean.rightsCanUseNum = mPayRightResult.rightsCanUseNum;
        // The dialog gets both the bean and the full rights result, and the listener reads
        // mMemberEquityBean, mCouponBean and needPay from the bean it passes back.
        PaymentDialogMemberCoupon paymentDialog = new PaymentDialogMemberCoupon(mCtx, confirmOrderBean, mPayRightResult);
        paymentDialog.setOnItemClickListener(new ConfirmOrderOnClickListener() {
            @Override
            public void onConfirmClick(ConfirmOrderBean confirmOrderBean) {
                MemberEquityBean mMemberEquityBean = confirmOrderBean.mMemberEquityBean;
                CouponBean mCouponBean = confirmOrderBean.mCouponBean;
                // A member right wins over a coupon and goes straight to order type "11" with its
                // subject id and type; a coupon goes to type "12" only when needPay is 0, and in
                // every other case the user picks Alipay or WeChat.
                if (mMemberEquityBean != null) {
                    //会员抵扣
                    postPrice("11", mMemberEquityBean.mainBodyId, mMemberEquityBean.mainBodyType, "");
                } else if (mCouponBean != null) {
                    //优惠券抵扣
                    if (confirmOrderBean.needPay == 0) {
                        postPrice("12", "", "", mCouponBean.id);
                    } else {
                        //优惠券优惠后不够再进行引入支付
                        showPaymentDialog(confirmOrderBean);
                    }
                } else {
                    //都不是，直接走支付
                    showPaymentDialog(confirmOrderBean);
                }
            }
        });
        paymentDialog.show();
    }

    /**
     * 显示支付弹窗
     *
     * @param confirmOrderBean
     */
    private void showPaymentDialog(ConfirmOrderBean confirmOrderBean) {
        PaymentDialog paymentDialog = new PaymentDialog(mCtx);
        paymentDialog.setOnItemClickListener(new OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped position becomes orderPayType ("0" Alipay, "1" WeChat), and the
                // chosen coupon id, if any, is sent with the order.
                CouponBean mCouponBean = confirmOrderBean.mCouponBean;
                //服务 支付类型 0支付宝 1微信'
                if (mCouponBean != null) {
                    postPrice(String.valueOf(position), "", "", mCouponBean.id);
                } else {
                    postPrice(String.valueOf(position), "", "", "");
                }
            }
        });
        paymentDialog.show();
    }


    /**
     * Creates the order on the server with the stored form values and the chosen deduction. Code
     * "200" carries payment data to hand off to Alipay or WeChat; code "201" goes straight to the
     * success page and closes this one; any other code shows its message if it has one.
     */
    private void postPrice(String orderPayType, String mainBodyId, String mainBodyType, String couponId) {
        // Saved so that onResume knows which channel to poll when the user comes back from the
        // payment app.
        this.orderPayType = orderPayType;
        listCaseType.clear();
        mLoading.show();
        HttpUtils.payDocumentCustomization(isContractType, orderPayType, desc, mPhone, mName, sex + "", addressName, mainBodyId, mainBodyType, couponId, new JsonCallback<BaseEntity<PayInfoEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayInfoEntity>> response) {
                disMissDialog();
                if (response.isSuccessful()) {
                    BaseEntity<PayInfoEntity> baseEntity = response.body();
                    if (TextUtils.equals("200", baseEntity.getCode())) {
                        PayInfoEntity payInfo = baseEntity.getResult();
                        if (payInfo != null) {
                            orderNum = payInfo.getOrderNum();
                            PaymentDateEntity paymentDate = payInfo.paymentDate;
                            //获取支付宝内容
                            if ("0".equals(orderPayType)) {
                                // Without expend data nothing opens and paymentId stays unset, so
                                // onResume has nothing to poll.
                                if (paymentDate != null && paymentDate.getExpend() != null) {
                                    paymentId = payInfo.userOrderId;
                                    String qrUrl = paymentDate.getExpend().getQrcode_url();
                                    try {
                                        // The QR code URL is URL-encoded into the qrcode parameter
                                        // of an alipays: link; if encoding throws, the raw URL is
                                        // kept and parsed instead.
                                        qrUrl = "alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(qrUrl, "UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    //直接跳转到支付宝中支付
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri uri = Uri.parse(qrUrl);
                                    intent.setData(uri);
                                    // Opens whichever app handles the alipays scheme; the result
                                    // is checked in onResume when the user returns.
                                    startActivity(intent);
                                }
                            } else {
                                //微信
                                paymentId = payInfo.userOrderId;
                                // The same user order id is kept as paymentId for polling and
                                // placed in the mini program path.
                                payWX(payInfo.userOrderId);
                            }
                        } else {
                            ToastUtils.showShort("支付参数异常，支付失败");
                        }
                    } else if (TextUtils.equals("201", baseEntity.getCode())) {
                        PayInfoEntity payInfo = baseEntity.getResult();
                        if (payInfo != null) {
                            orderNum = payInfo.orderNum;
                        }
                        // Uses the order number from the result when one is present, otherwise
                        // whatever orderNum already held.
                        IntentUtils.purchaseSucceededActivity(ContractDocumentCustomizationActivity.this, "", "", mSystemBean.systemValue + "", orderNum);
                        finish();
                    } else if (!TextUtils.isEmpty(baseEntity.getMsg())) {
                        ToastUtils.showShort(baseEntity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<PayInfoEntity>> response) {
                super.onError(response);
                disMissDialog();
            }
        });
    }

    /**
     * 跳转微信支付
     */
    private void payWX(String userOrderId) {
        // 拉起微信小程序支付
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // The order id and payment=1 go into the mini program page path, so the opened page
        // receives which order to pay.
        req.path = "pages/login/login?userOrderId=" + userOrderId + "&payment=1";
        req.miniprogramType = 0;
        wxapi.sendReq(req);
    }

    /**
     * 回到页面时查询订单支付状态
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Both channels poll the same way. paymentId is set only by postPrice and is cleared after
        // each query, so resuming again does not repeat the check, and the first resume before any
        // order skips it.
        if ("0".equals(orderPayType) && !TextUtils.isEmpty(paymentId)) {
            payResultQuery();
        }
        //微信支付
        if ("1".equals(orderPayType) && !TextUtils.isEmpty(paymentId)) {
            payResultQuery();
        }
    }


    /**
     * 查询该订单的最新状态用以处理UI显示的判断
     */
    private void payResultQuery() {
        // Status "1" opens the success page with the loaded price and order number and closes this
        // page; any other status shows a cancel or failure toast.
        HttpUtils.payResultQuery(paymentId, new JsonCallback<BaseEntity<PayResult>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayResult>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<PayResult> payResult = response.body();
                    if (TextUtils.equals("200", payResult.getCode())) {
                        PayResult result = payResult.getResult();
                        if (result != null) {
                            if (TextUtils.equals("1", result.getStatusInt())) {
                                // finish() only schedules the close, so the success page still
                                // starts from this activity right after it.
                                finish();
                                IntentUtils.purchaseSucceededActivity(ContractDocumentCustomizationActivity.this, "", "", mSystemBean.systemValue + "", orderNum);
                            } else {
                                ToastUtils.showShort("用户取消支付/支付失败");
                            }
                        }
                    }
                }
                // Cleared after every query that reaches onSuccess, whatever the outcome, so the
                // next onResume does not query this order again and a new payment starts from
                // empty values.
                orderNum = null;
                paymentId = null;
            }

            @Override
            public void onError(Response<BaseEntity<PayResult>> response) {
                super.onError(response);
                //查询失败时清理订单信息
                paymentId = null;
                orderNum = null;

            }
        });
    }
}

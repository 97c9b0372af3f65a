/*
 * Shows one contract template: an HTML preview in the WebView plus native controls that change
 * with the template's state. getData fetches the details into mDetailBean, and fillData picks
 * between the lock mask, the paid unlock overlay, and the free add and sign buttons. A paid unlock
 * goes through getPaymentMember, then showConfirmDialog, then either postPrice directly or
 * showPaymentDialog and then postPrice. postPrice opens Alipay or a WeChat mini program and stores
 * orderPayType and paymentId. onResume reads those two fields to poll payResultQuery, which
 * refreshes through getData once the payment is confirmed.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.dialog.ContactWarningDialog;
import com.quaratra.dahongsign.dialog.PaymentDialog;
import com.quaratra.dahongsign.dialog.PaymentDialogMemberCoupon;
import com.quaratra.dahongsign.entity.ConfirmOrderBean;
import com.quaratra.dahongsign.entity.CouponBean;
import com.quaratra.dahongsign.entity.DownloadContractBean;
import com.quaratra.dahongsign.entity.MemberEquityBean;
import com.quaratra.dahongsign.entity.NewTemplateBean;
import com.quaratra.dahongsign.entity.PayInfoEntity;
import com.quaratra.dahongsign.entity.PayResult;
import com.quaratra.dahongsign.entity.PayRightResult;
import com.quaratra.dahongsign.entity.PaymentDateEntity;
import com.quaratra.dahongsign.entity.SystemBean;
import com.quaratra.dahongsign.listener.ConfirmOrderOnClickListener;
import com.quaratra.dahongsign.listener.OnClickListener;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.beans.TemplateDetailBean;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.SecondClickUtils;
import com.quaratra.dahongsign.utils.UserUtils;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ContractTemplateDetailFragment extends BaseFragment {
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.tv_add)
    public TextView tvAdd;
    @BindView(R.id.tv_go)
    public TextView tvGo;
    @BindView(R.id.ll_bottom_btn)
    public LinearLayout llBottomBtn;
    @BindView(R.id.ll_lock)
    public LinearLayout llLock;
    @BindView(R.id.tv_unlock_more)
    public TextView tvUnlockMore;
    @BindView(R.id.tv_tip)
    public TextView tvTip;
    @BindView(R.id.ll_over)
    public LinearLayout llOver;
    @BindView(R.id.ll_download)
    public LinearLayout llDownload;

    /**
     * Template id from the constructor. It is used in the preview URL, the detail query, the
     * rights query and the payment request.
     */
    private String mId;
    /**
     * Last detail result with code "200". It stays null until the first getData succeeds, so the
     * click paths check it before use.
     */
    private TemplateDetailBean mDetailBean;
    /**
     * Replaced with an empty object before each rights request, so showConfirmDialog still has an
     * object to read when the server code is not "200".
     */
    private PayRightResult mPayRightResult;
    //权益信息
    private List<MemberEquityBean> memberList; // 请求权益数据

    // 微信接口
    private IWXAPI wxapi;
    //选中支付方式
    private String orderPayType;
    /**
     * Set by postPrice for the Alipay and WeChat branches. payResultQuery clears it on success and
     * on error, so each payment is polled at most once.
     */
    String paymentId;// 支付订单id
    /**
     * Only stored here and cleared by payResultQuery.
     */
    private String payOrderNum;  //支付编号

    /**
     * Leaves mId null. Android re-creates fragments through a public no-argument constructor.
     */
    public ContractTemplateDetailFragment() {
    }

    public ContractTemplateDetailFragment(String id) {
        mId = id;
    }

    @Override
    public int initLayoutId() {
        return R.layout.frag_contract_detail;
    }

    @Override
    public void initView() {
        // payWX later uses this API instance to launch the mini program.
        wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WECHAT_APP_ID");
        webview.getSettings().setJavaScriptEnabled(true);//支持js
        // 设置双击zoom缩放
        webview.getSettings().setSupportZoom(true);
        // 设置出现缩放工具
        webview.getSettings().setBuiltInZoomControls(true);
        // 隐藏原声缩放控件
        webview.getSettings().setDisplayZoomControls(false);
        // Every link opens inside this same WebView. Returning true tells WebView the client has
        // handled the load itself.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The query carries the user id, the template id and the current millis as tt, so each
        // load has a different URL.
        webview.loadUrl(URLBuilder.getUrl("/dhqmodelV2/index.html")
                + "?userId=" + UserUtils.getInstance().getUid()
                + "&id=" + mId
                + "&tt=" + System.currentTimeMillis());
    }

    @Override
    public void initData() {
        // getData also runs again after a successful add, after a "201" payment reply and after a
        // confirmed payment, so fillData must give the right result each time it is called.
        getData();
        getPermission();
    }

    // 获取数据
    private void getData() {
        // The loading dialog is dismissed in both onSuccess and onError.
        mLoading.show();
        HttpUtils.serviceProductQueryById(mId, new JsonCallback<BaseEntity<TemplateDetailBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<TemplateDetailBean>> response) {
                mLoading.dismiss();
                // An HTTP-level failure leaves the old mDetailBean and views unchanged and shows
                // no toast.
                if (response.isSuccessful()) {
                    BaseEntity<TemplateDetailBean> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        mDetailBean = entity.getResult();
                        if (mDetailBean != null) {
                            fillData(mDetailBean);
                        }
                    } else {
                        ToastUtils.showShort(entity.getMsg());
                    }

                }
            }

            @Override
            public void onError(Response<BaseEntity<TemplateDetailBean>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });

    }

    // 填充Data
    // 根据遮罩开关、是否已加入和是否出售切换显示
    private void fillData(TemplateDetailBean bean) {
        // Mask "1" shows llLock and makes llOver full height; anything else hides llLock and lets
        // llOver wrap. A joined template ("1") returns early with only the bottom buttons shown.
        // Otherwise the sale flag and the parsed price choose between the paid overlay and the
        // free add button.
        String isOpenMaskSwitch = bean.isOpenMaskSwitch;
        // 1 开通 0 未开通
        ViewGroup.LayoutParams layoutParams = llOver.getLayoutParams();
        if (TextUtils.equals("1", isOpenMaskSwitch)) {
            llLock.setVisibility(View.VISIBLE); // 显示解锁显示
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            llLock.setVisibility(View.GONE);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        }
        // The overlay is shown first, and the branches below hide it where it is not wanted.
        llOver.setVisibility(View.VISIBLE); // 这个一定要显示
        if (TextUtils.equals("1", bean.isJoinUserModel)) {// 已加入类型模板
            llBottomBtn.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
            llOver.setVisibility(View.GONE);
            return;
        }
        String isSale = bean.isSale;  //是否出售
        double parseDouble;      //将获取确权金额转换为double
        try {
            // A null price throws NullPointerException and non-numeric text throws
            // NumberFormatException. Both are caught and become 0, so the template is treated as
            // free.
            parseDouble = Double.parseDouble(bean.servicePrice);
        } catch (Exception e) {
            e.printStackTrace();
            parseDouble = 0;
        }
        // 未出售且价格不为0时显示解锁更多信息页
        if (!TextUtils.equals("1", isSale) && parseDouble != 0.0) {
            llOver.setVisibility(View.VISIBLE);
            tvUnlockMore.setText("￥" + bean.servicePrice + " 立即购买");
            llBottomBtn.setVisibility(View.GONE);
        } else {// 已出售或价格为0 免费加入
            tvAdd.setVisibility(View.VISIBLE);
            llOver.setVisibility(View.GONE);
            llBottomBtn.setVisibility(View.VISIBLE);
        }
    }



    /**
     * ll_over is bound only so that its clicks are consumed and ignored, and views beneath it do
     * not get them.
     */
    @OnClick({R.id.ll_download,R.id.ll_over, R.id.tv_add, R.id.tv_go, R.id.tv_unlock_more})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.ll_over:
                break;
            case R.id.ll_download:  // 下载
                // Download needs the loaded details but no login.
                if (mDetailBean == null) {
                    return;
                }
                DownloadContractBean contractBean = new DownloadContractBean();
                contractBean.contractFile = mDetailBean.contractFile;
                contractBean.contractName= mDetailBean.serviceName;
                contractBean.operationName= mDetailBean.lawyerName;
                CommonUtils.downLoadFile(getActivity(),contractBean);
                break;
            case R.id.tv_add: // 添加模板
                // Login is checked first, so a logged-out tap always opens the login screen, even
                // before the details have loaded.
                if (!UserUtils.getInstance().isLogin()) {
                    IntentUtils.loginActivity(mCtx);
                    return;
                }
                if (mDetailBean == null) {
                    return;
                }
                // Returns early when SecondClickUtils.isFastClick() reports a repeat tap.
                if (SecondClickUtils.isFastClick()) {
                    return;
                }
                addModel(); // 免费加入我的模板
                break;
            case R.id.tv_unlock_more:
                if (!UserUtils.getInstance().isLogin()) {
                    IntentUtils.loginActivity(mCtx);
                    return;
                }
                if (SecondClickUtils.isFastClick()) {
                    return;
                }
                // When the details never arrived, the tap fetches them again instead of paying,
                // and the user must tap once more.
                if (mDetailBean == null) {
                    getData();
                    break;
                }
                getPaymentMember();
                break;
            case R.id.tv_go:
                if (!UserUtils.getInstance().isLogin()) {
                    IntentUtils.loginActivity(mCtx);
                    return;
                }
                if (SecondClickUtils.isFastClick()) {
                    return;
                }
                getTipContent(); // 获取弹框提示信息
                break;
            default:
                break;
        }
    }




    /**
     * Sends the price, "1" and mId. After any HTTP-successful reply the confirm dialog opens, even
     * for a non-"200" code, using the empty PayRightResult in that case. onError opens no dialog.
     */
    private void getPaymentMember() {
        mLoading.show();
        mPayRightResult = new PayRightResult();
        HttpUtils.getUserResidueVipRightsV2(mDetailBean.servicePrice,"1",mId,new JsonCallback<BaseEntity<PayRightResult>>() {

            @Override
            public void onSuccess(Response<BaseEntity<PayRightResult>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<PayRightResult> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        mPayRightResult = entity.getResult();
                    } else {
                        ToastUtils.showShort(entity.getMsg());
                    }
                }
                showConfirmDialog();
            }

            @Override
            public void onError(Response<BaseEntity<PayRightResult>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }


    // 添加模板
    private void addModel() {
        // On code "200", getData runs again so that fillData sees the joined flag and switches to
        // the bottom buttons. The server message is shown whatever the code.
        mLoading.show();
        HttpUtils.addSignUserModel(mDetailBean.contractFile, mDetailBean.contractImg,
                mDetailBean.serviceName, mDetailBean.id, new JsonCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<String>> response) {
                        mLoading.dismiss();

                        if (response.isSuccessful()) {
                            BaseEntity<String> body = response.body();
                            if (TextUtils.equals("200", body.getCode())) {
                                getData();
                            }
                            ToastUtils.showShort(body.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity<String>> response) {
                        super.onError(response);
                        mLoading.dismiss();
                    }
                });

    }

    // 汇总二次确认框显示内容
    private void showConfirmDialog() {
        // Combines the template details and the rights result into the bean the confirm dialog
        // shows. The dialog hands back a bean that carries the chosen right or coupon.
        ConfirmOrderBean bean = new ConfirmOrderBean();
        bean.id = mDetailBean.id;   //服务商品id
        bean.goodsTypeName = "合同模板";
        bean.goodsDesc = mPayRightResult.serviceNote;
        bean.servicePrice = mDetailBean.servicePrice;   //价格
        bean.iconRes = R.mipmap.icon_confirm_contract;
        bean.lawyerName = mDetailBean.lawyerName;
        bean.lawyerHeaderUrl = mDetailBean.lawyerHeadimg;
        bean.canUseCouponNum = mPayRightResult.canUseCouponNum;
        bean.rightsCanUseNum = mPayRightResult.rightsCanUseNum;
        PaymentDialogMemberCoupon memberCoupon = new PaymentDialogMemberCoupon(mCtx, bean, mPayRightResult);
        //确定支付
        memberCoupon.setOnItemClickListener(new ConfirmOrderOnClickListener() {
            @Override
            public void onConfirmClick(ConfirmOrderBean bean) {
                // A chosen right pays with type "11" and its main body id and type. A coupon
                // leaving needPay at 0 pays with type "12" and the coupon id; for example, a 30
                // price with a coupon that brings needPay to 0. Any other case opens the payment
                // method chooser.
                MemberEquityBean mMemberEquityBean = bean.mMemberEquityBean;
                CouponBean mCouponBean = bean.mCouponBean; // 获取到
                if (mMemberEquityBean != null) { // 选择了权益
                    String payType = "11"; // 请求支付接口的类型
                    postPrice(payType,
                            mMemberEquityBean.mainBodyId,
                            mMemberEquityBean.mainBodyType,
                            "");
                } else if (mCouponBean != null) { // 选择了优惠券
                    // 0 付款 不显示二次弹框 价格为零
                    if (bean.needPay == 0d) {
                        String payType = "12"; // 请求支付接口的类型
                        postPrice(payType,
                                "",
                                "",
                                mCouponBean.id);
                    } else {
                        showPaymentDialog(bean);
                    }
                } else {        //直接支付
                    showPaymentDialog(bean);
                }
            }
        });
        memberCoupon.show();
    }

    // 选择 直接支付  微信 支付宝 实体类
    private void showPaymentDialog(ConfirmOrderBean bean) {
        // The chosen position becomes the pay type string: position 0 gives "0" (Alipay in
        // postPrice), and other positions take the WeChat branch. The coupon id, if any, travels
        // with it.
        PaymentDialog paymentDialog = new PaymentDialog(mCtx);
        paymentDialog.setOnItemClickListener(new OnClickListener() {
            @Override
            public void onItemClick(int position) {
                //获取优惠券id
                CouponBean mCouponBean = bean.mCouponBean;
                if (mCouponBean != null) {
                    postPrice(String.valueOf(position), "", "", mCouponBean.id);
                } else {
                    postPrice(String.valueOf(position), "", "", "");
                }
            }
        });
        paymentDialog.show();
    }



    /*
     * @Description: 支付
     * @Param: orderPayType 支付方式, //0-支付宝,1-微信,11-权益,12-优惠券
     * mainBodyId   - 权益的ID
     * couponId     - 优惠券的ID
     */
    private void postPrice(final String orderPayType, String mainBodyId, String mainBodyType, String couponId) {
        // Kept in the field for onResume, which polls only for "0" and "1", never for "11" or
        // "12".
        this.orderPayType = orderPayType;
        mLoading.show();
        HttpUtils.payStarCoinNew(orderPayType, mId, "1", addressName,
                mainBodyId, mainBodyType, couponId, new JsonCallback<BaseEntity<PayInfoEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<PayInfoEntity>> response) {
                        mLoading.dismiss();
                        BaseEntity<PayInfoEntity> body = response.body();
                        // "200" with a result starts a payment app, "201" only refreshes the
                        // details, and any other code shows the server message.
                        if (TextUtils.equals("200", body.getCode())) {
                            PayInfoEntity result = body.getResult();
                            if (result != null) {
                                payOrderNum = result.getOrderNum();
                                PaymentDateEntity paymentDate = result.paymentDate;
                                // Only "0" opens Alipay. Every other type, including "11" and
                                // "12", takes the WeChat branch below.
                                if ("0".equals(orderPayType)) { //调起支付宝
                                    paymentId = result.userOrderId;
                                    if (paymentDate != null) {
                                        if (paymentDate.getExpend() != null) {
                                            String qrcode_url = paymentDate.getExpend().getQrcode_url();
                                            try {
                                                qrcode_url = "alipays://platformapi/startapp?saId=10000007&qrcode=" +
                                                        URLEncoder.encode(qrcode_url, "UTF-8");
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            Uri content_url = Uri.parse(qrcode_url);
                                            intent.setData(content_url);
                                            startActivity(intent);
                                        }
                                    }
                                } else { //调起微信
                                    paymentId = result.userOrderId;
                                    payWX(result.userOrderId);
                                }
                            } else {
                                ToastUtils.showShort("支付参数异常，支付失败");
                            }
                        } else if (TextUtils.equals("201", body.getCode())) {
                            getData();
                        } else {
                            ToastUtils.showShort(body.getMsg());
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

    // 返回页面时查询支付结果
    @Override
    public void onResume() {
        // Runs on every resume, including the first, but polls only after an Alipay or WeChat
        // order set paymentId.
        super.onResume();
        if ("0".equals(orderPayType)
                && !TextUtils.isEmpty(paymentId)) {
            payResultQuery();
        }

        if ("1".equals(orderPayType)
                && !TextUtils.isEmpty(paymentId)) {
            payResultQuery();
        }
    }

    // 支付结果
    private void payResultQuery() {
        // A status of "1" reloads the details, so the unlocked state appears; any other status
        // shows a cancel or failure toast. Both ids are cleared afterwards, so a later resume does
        // not query again.
        HttpUtils.payResultQuery(paymentId, new JsonCallback<BaseEntity<PayResult>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayResult>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<PayResult> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        PayResult result = body.getResult();
                        if (result != null) {
                            if (TextUtils.equals("1", result.getStatusInt())) {
                                getData();
                            } else {
                                ToastUtils.showShort("用户取消支付/支付失败");
                            }
                        }
                    }
                }
                payOrderNum = null;
                paymentId = null;
            }

            @Override
            public void onError(Response<BaseEntity<PayResult>> response) {
                super.onError(response);
                paymentId = null;
                payOrderNum = null;
            }
        });
    }
    // 调起微信支付流程
    private void payWX(String userOrderId) {
        // Opens the release mini program at its login page with the order id and payment=1. The
        // outcome is learned only through the onResume poll.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 拉起小程序的用户名
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // 小程序页面路径
        req.path = "pages/login/login?userOrderId=" + userOrderId + "&payment=1";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // 可选打开 开发版，体验版和正式版
        wxapi.sendReq(req);
    }

    // 获取解锁提示
    private void getTipContent() {
        // A signing dialog appears only when the config value for this key is non-empty. A null
        // result throws inside the try, is caught, and nothing is shown.
        mLoading.show();
        HttpUtils.getValueByKey("model_contract_inform",
                new JsonCallback<BaseEntity<SystemBean>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<SystemBean>> response) {
                        mLoading.dismiss();
                        if (response.isSuccessful()) {
                            BaseEntity<SystemBean> body = response.body();
                            if ("200".equals(body.getCode())) {
                                try {
                                    SystemBean result = body.getResult();
                                    String systemValue = result.systemValue;
                                    String systemMsg = result.systemMsg;
                                    if (!TextUtils.isEmpty(systemValue)) {
                                        showWarningDialog(systemMsg, systemValue);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                ToastUtils.showShort(body.getMsg());
                            }
                        } else {
                            ToastUtils.showShort(response.message());
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity<SystemBean>> response) {
                        super.onError(response);
                        mLoading.dismiss();
                        ToastUtils.showShort("网络故障,请稍后再试");

                    }
                });

    }

    // 去签署
    private void goSign() {
        // Resets the stored CONTACT_BACK_COUNT value to "" and copies the file, images and name
        // into the bean for the signing screen. The host activity is then finished, so going back
        // does not return here.
        UserUtils.getInstance().saveValue("CONTACT_BACK_COUNT", "");
        NewTemplateBean bean = new NewTemplateBean();
        bean.modelFileUrl = mDetailBean.contractFile;
        bean.modelImgUrls = mDetailBean.contractImg;
        bean.modelName = mDetailBean.serviceName;
        IntentUtils.OnlineSignActivity(mCtx, "", bean);
        getActivity().finish();
    }

    /**
     * The config value is passed to the dialog as its url argument. Any item click in the dialog
     * proceeds to goSign.
     */
    private void showWarningDialog(String msg, String url) {
        ContactWarningDialog dialog = new ContactWarningDialog(mCtx, msg, url);
        dialog.setOnItemClickListener(new OnClickListener() {
            @Override
            public void onItemClick(int position) {
                goSign();
            }
        });
        dialog.show();
    }

}

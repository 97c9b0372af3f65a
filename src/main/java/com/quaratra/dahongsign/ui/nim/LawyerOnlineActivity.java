/*
 * Runs a one-to-one chat screen between the signed-in account and the peer passed in the
 * "chat_account" extra, built on a NIM P2P chat fragment, with a lawyer card, a consult web page
 * for ordinary users and the paid one-to-one consultation flow around it. initChatView sets
 * mUserInfo and the fragment; initData returns early while mUserInfo is null, otherwise loadData
 * fetches the lawyer profile into lawyerIntroBean and then getUserAndLawyerDetail fetches the
 * current order into mResult. That order state decides canChat, the service countdown, the web
 * page's visibility and whether the one-to-one or change-lawyer cards are stored in the chat.
 * Buying goes from the confirm dialog to postPrice, which hands payment to an external app through
 * a deep link or a WeChat mini program. onResume then checks the result through payResultQuery
 * using the shared orderPayType, paymentId and orderNum fields.
 */
package com.quaratra.dahongsign.ui.nim;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.base.webview.AndroidInterface;
import com.quaratra.dahongsign.base.webview.H5FaceWebChromeClient;
import com.quaratra.dahongsign.base.webview.WBH5FaceVerifySDK;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.PaymentDialog;
import com.quaratra.dahongsign.dialog.PaymentDialogMemberCoupon;
import com.quaratra.dahongsign.dialog.StartServiceDialog;
import com.quaratra.dahongsign.entity.ChangeLawyerBean;
import com.quaratra.dahongsign.entity.ConfirmOrderBean;
import com.quaratra.dahongsign.entity.CouponBean;
import com.quaratra.dahongsign.entity.MemberEquityBean;
import com.quaratra.dahongsign.entity.OrderBean;
import com.quaratra.dahongsign.entity.PayInfoEntity;
import com.quaratra.dahongsign.entity.PayResult;
import com.quaratra.dahongsign.entity.PayRightResult;
import com.quaratra.dahongsign.entity.PaymentDateEntity;
import com.quaratra.dahongsign.entity.ServiceNote;
import com.quaratra.dahongsign.listener.ConfirmOrderOnClickListener;
import com.quaratra.dahongsign.listener.OnClickListener;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerHomeBean;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.event.EventSubscribeService;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;
import com.netease.nimlib.sdk.event.model.EventSubscribeResult;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.chatkit.repo.ChatRepo;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig;
import com.netease.yunxin.kit.chatkit.ui.custom.ChangeLawyerAttachment;
import com.netease.yunxin.kit.chatkit.ui.custom.EvaluateAttachment;
import com.netease.yunxin.kit.chatkit.ui.custom.OneForOneOnlineAttachment;
import com.netease.yunxin.kit.chatkit.ui.custom.OrderAttachment;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageItemClickListener;
import com.netease.yunxin.kit.chatkit.ui.listener.OnProductClickListener;
import com.netease.yunxin.kit.chatkit.ui.listener.OnReceiveMessageListener;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.LawyerServiceBean;
import com.netease.yunxin.kit.chatkit.ui.model.custom.OneForOneBean;
import com.netease.yunxin.kit.chatkit.ui.normal.builder.P2PChatFragmentBuilder;
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;
import com.netease.yunxin.kit.corekit.im.repo.SettingRepo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LawyerOnlineActivity extends BaseActivity {
    @BindView(R.id.m_webView)
    public WebView mWebView;
    @BindView(R.id.ll_lawyer_card)
    public LinearLayout llLawyerCard;
    @BindView(R.id.iv_show)
    public ImageView ivShow;
    @BindView(R.id.v_online)
    public View vOnline;
    @BindView(R.id.iv_head)
    public RoundedImageView ivHead;
    @BindView(R.id.tv_online_status)
    public TextView tvOnlineStatus;
    @BindView(R.id.tv_lawyer_name)
    public TextView tvLawyerName;
    @BindView(R.id.tv_lawyer_years)
    public TextView tvLawyerYears;
    @BindView(R.id.tv_lawyer_medal)
    public TextView tvLawyerMedal;
    @BindView(R.id.tv_lawyer_lawfirm)
    public TextView tvLawyerLawfirm;
    @BindView(R.id.tv_location)
    public TextView tvLocation;
    @BindView(R.id.tv_follow)
    public TextView tvFollow;
    @BindView(R.id.tv_service_count)
    public TextView tvServiceCount;
    @BindView(R.id.tv_fans_num)
    public TextView tvFansNum;
    @BindView(R.id.ll_label)
    public LinearLayout llLabel;
    @BindView(R.id.rb_praise)
    public RecyclerView rbPraise;
    @BindView(R.id.tv_praise)
    public TextView tvPraise;
    @BindView(R.id.ll_lawyer_desc)
    public LinearLayoutCompat llLawyerDesc;
    @BindView(R.id.ll_lawyer)
    public LinearLayoutCompat llLawyer;
    @BindView(R.id.tv_set)
    public TextView tvSet;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_sub)
    public TextView tvSub;
    @BindView(R.id.iv_arrow)
    public ImageView ivArrow;
    @BindView(R.id.ll_online)
    public LinearLayout llOnline;
    @BindView(R.id.ll_change_lawyer)
    public LinearLayout llChangeLawyer;
    @BindView(R.id.chat_container)
    public FrameLayout chatContainer;

    /**
     * Built by initWebView from the copilot consult path plus the user id and the lawyer id, so it
     * stays empty until loadData has produced lawyerIntroBean.
     */
    private String mUrl = "";
    private ProgressBar progressbar;
    private H5FaceWebChromeClient webViewClient;
    /**
     * Created in initView and used only by payWX to launch the WeChat mini program that collects
     * payment.
     */
    private IWXAPI wxapi;
    /**
     * Order number from the pay response; it is passed to the purchase-success screen and cleared
     * after every payResultQuery response.
     */
    String orderNum;
    /**
     * User order id from the pay response. While it is non-empty and orderPayType is "0" or "1",
     * each onResume queries the payment result. payResultQuery clears it on success and on error,
     * so each payment is checked at most once.
     */
    String paymentId;
    /**
     * Channel code last passed to postPrice: the payment dialog position as text, "11" for member
     * rights or "12" for a coupon that covers the whole price. onResume polls only for "0" and
     * "1", so "11" and "12" never trigger a result query.
     */
    private String orderPayType;
    /**
     * Lawyer profile, set only when loadData succeeds. The back handlers, the follow button and
     * the change-lawyer click reach it before or after that load, and postFollow and the
     * change-lawyer case check it for null first.
     */
    private LawyerIntroBean lawyerIntroBean;
    /**
     * Service note from loadData; sendOneForOne does nothing while it is null.
     */
    private ServiceNote mServiceNote;
    /**
     * True when the stored VIP flag is "1". It switches the whole screen to the lawyer side: the
     * web page and the one-to-one cards are skipped, the profile is loaded by the own account id,
     * and "1" is sent as the role to userAndLawyerDetails.
     */
    private boolean isLawyer = false;
    /**
     * The chat peer read from the "chat_account" intent extra; a null value makes initChatView
     * finish the activity.
     */
    private UserInfo mUserInfo;
    private ChatP2PFragment mChatFragment;
    /**
     * Up to 20 recent messages from queryMessageList. It stays null until that query succeeds with
     * at least one message, and while it is null sendTipMessage skips its duplicate check.
     */
    private List<IMMessage> recentMessageList;
    /**
     * Set once a message in the recent list was sent from the own account id.
     */
    private boolean isSendMsg = false;
    private List<MemberEquityBean> memberList;
    /**
     * Marker written under the "status" key of a message's local extension after a successful
     * evaluation; onEvaluateClick compares against it to refuse a second rating.
     */
    private String evaluateSuccessType = "5";
    /**
     * Scratch result of sendTipMessage's duplicate scan, reset at the start of each call.
     */
    private boolean recentSend = false;
    /**
     * Set by the forever observer of "change_lawyer_success" and consumed by the next successful
     * order load. When it is set, that load stores a change-lawyer card instead of querying the
     * floating-window state.
     */
    private boolean changeLawyer = false;
    /**
     * Whether the user may type freely; changeInputStatus hands it to the chat fragment after each
     * successful order load.
     */
    private boolean canChat = false;
    /**
     * Kept so onDestroy can unregister it, because an observeForever registration is not removed
     * by the lifecycle the way the other observers are.
     */
    private Observer<String> changeLawyerObserver;


    /**
     * Splits the layout by role before the chat is built. Lawyers lose the report button and
     * lawyer panel, and users see the web page with the card toggle selected. initChatView runs
     * last and overwrites the title with the peer's name.
     */
    @Override
    protected void initView() {
        wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WECHAT_APP_ID");
        tvTitle.setText("在线咨询");

        // Only the exact string "1" marks a lawyer account; any other value, null included, leaves
        // isLawyer false.
        if (TextUtils.equals("1", mUtils.getIsVip())) isLawyer = true;
        if (isLawyer) {
            tvTitle.setText("在线咨询");
            tvSet.setVisibility(View.GONE);
            llLawyer.setVisibility(View.GONE);
        } else {
            // The web page shows from the start for users; hideWebView later swaps it for the
            // lawyer description once an order is paid or in service, or when "enter_real_service"
            // is posted.
            mWebView.setVisibility(View.VISIBLE);
            llLawyer.setVisibility(View.VISIBLE);
            ivShow.setSelected(true);
        }
        initChatView();

    }


    /**
     * Loads the consult page for the current lawyer and needs lawyerIntroBean, so it is called
     * only from loadData's success path for non-lawyers.
     */
    private void initWebView() {
        mUrl = URLBuilder.getUrl("/copilot/index.html#/lawyer-consult-ai") + "?userId=" + mUtils.getUid() + "&lawyerId=" +
                lawyerIntroBean.getId();
        // A horizontal progress bar is added as a child of the WebView, 5 pixels high at the
        // top-left corner; WebView extends AbsoluteLayout, hence that layout's params with x and y
        // of 0.
        progressbar = new ProgressBar(mCtx, null, android.R.attr.progressBarStyleHorizontal);//设置进度条
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 5, 0, 0));//设置进度条的高度
        Drawable drawable = mCtx.getResources().getDrawable(R.drawable.progress_bar_states);
        progressbar.setProgressDrawable(drawable);
        mWebView.addView(progressbar);
        // Exposes an AndroidInterface to the page's JavaScript under the name "android".
        mWebView.addJavascriptInterface(new AndroidInterface(null, this), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = view.getUrl();

                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                String title = view.getTitle();

                if (!TextUtils.isEmpty(title) && !TextUtils.equals("uni-app", title) && !title.contains("http") && !title.contains("192")) {

                }


            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                Log.e("TAG", "webview访问网址ssl证书无效！询问客户");
                // Cancelling on every SSL error stops the load, so a page behind an invalid
                // certificate is never shown.
                sslErrorHandler.cancel();
            }
        });
        // Clearing the cache, together with the time value appended below, makes each visit fetch
        // a fresh page.
        mWebView.clearCache(true);
        // Lets the face-verify helper apply its WebView settings before the first load, so they
        // are in place for the page.
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(mWebView, getApplicationContext());
        // mUrl already contains the base path and is passed through URLBuilder.getUrl again, then
        // through addTimeTemp, before it is loaded.
        String webUrl = URLBuilder.addTimeTemp(URLBuilder.getUrl(mUrl));
        LogUtils.e("FaceWeb:" + webUrl);
        mWebView.loadUrl(webUrl);

    }


    /**
     * Builds the chat fragment and its message-card handlers, seeds the conversation and attaches
     * the receive listener that refreshes the order state.
     */
    private void initChatView() {
        //初始化intent
        Intent intent = getIntent();
        mUserInfo = (UserInfo) intent.getSerializableExtra("chat_account");
        // Without a peer there is nothing to chat with, so the activity finishes; initData also
        // returns early on the same null.
        if (null == mUserInfo) {
            finish();
            return;
        }
        SettingRepo.setShowReadStatus(true);
        tvTitle.setText(mUserInfo.getName());
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment gets the same "chat_account" bundle key the activity received, so it opens
        // the same conversation.
        mChatFragment = new P2PChatFragmentBuilder().build();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chat_account", mUserInfo);
        mChatFragment.setArguments(bundle);
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // commitAllowingStateLoss avoids the exception a normal commit throws if the state has
        // already been saved.
        beginTransaction.add(R.id.chat_container, mChatFragment).commitAllowingStateLoss();
        // UI settings: a red time text, a custom receive bubble, black received text, white sent
        // text and the fragment's own title bar hidden, since this activity has its own toolbar.
        ChatUIConfig chatUIConfig = new ChatUIConfig();
        MessageProperties messageProperties = new MessageProperties();
        messageProperties.setTimeTextColor(getResources().getColor(R.color.red));
        messageProperties.receiveMessageBg = ResourceUtils.getDrawable(R.drawable.shape_msg_receieve);
        messageProperties.setMessageTextColor(getResources().getColor(R.color.black));
        messageProperties.showTitleBar = false;
        messageProperties.setSendMessageTextColor(getResources().getColor(R.color.white));
        chatUIConfig.messageProperties = messageProperties;
        ChatKitClient.setChatUIConfig(chatUIConfig);


        // Click handlers for the custom order, product, one-to-one and evaluate cards; each
        // returns true to mark the click as handled.
        chatUIConfig.messageItemClickListener = new IMessageItemClickListener() {
            @Override
            public boolean onConfirmAcceptClick(View v, int position, com.netease.yunxin.kit.chatkit.ui.model.custom.OrderBean orderBean) {
                ToastUtils.showShort("点击确认");
                // Confirming receipt of an order goes straight to the evaluation screen for that
                // order id.
                IntentUtils.orderEvaluateActivity(mCtx, orderBean.id);
                return true;
            }

            @Override
            public boolean onPayClick(View v, int position, LawyerServiceBean productBean) {

                // The chat kit bean and the app's service bean are separate classes; a Gson round
                // trip copies the fields whose JSON names match.
                com.quaratra.dahongsign.ui.lawyer.beans.LawyerServiceBean lawService =
                        GsonUtils.fromJson(GsonUtils.toJson(productBean), com.quaratra.dahongsign.ui.lawyer.beans.LawyerServiceBean.class);

                IntentUtils.confirmOrderActivity(mCtx, lawyerIntroBean, lawService);
                return true;
            }

            @Override
            public boolean onOneForOneClick(View v, int position, OneForOneBean productBean) {
                // States "1" and "2" are the ones getUserAndLawyerDetail treats as a paid or
                // running order, so a second one-to-one purchase is refused while either is
                // current.
                if (mResult != null && (TextUtils.equals("1", mResult.orderState) ||
                        TextUtils.equals("2", mResult.orderState))) {
                    ToastUtils.showShort("有已支付或者正在服务的订单！");
                    return true;
                }
                goConfirmOneForOne(productBean);


                return true;
            }

            @Override
            public boolean onEvaluateClick(View v, int position, com.netease.yunxin.kit.chatkit.ui.model.custom.OrderBean orderBean, ChatMessageBean message) {
                if (isLawyer) {
                    ToastUtils.showShort("律师不需要评价");
                    return true;
                }
                // A local extension whose "status" equals evaluateSuccessType means postEvaluate
                // already succeeded for this message.
                Map<String, Object> localExtension = message.getMessageData().getMessage().getLocalExtension();
                if (localExtension != null) {
                    String status = (String) localExtension.get("status");
                    if (TextUtils.equals(evaluateSuccessType, status)) {
                        ToastUtils.showShort("已经评价过了");
                        return true;
                    }
                }
                postEvaluate(orderBean, message);
                return true;
            }
        };

        // Asynchronously fetches up to 20 messages from offset 0 for the peer conversation. The
        // callback keeps the list for sendTipMessage and sets isSendMsg at the first message from
        // the own account.
        NIMClient.getService(MsgService.class).queryMessageList(mUserInfo.getAccount(), SessionTypeEnum.P2P,
                0, 20).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> param) {
                // recentMessageList is assigned inside the loop, so an empty result leaves the
                // previous value in place.
                for (int i = 0; i < param.size(); i++) {
                    recentMessageList = param;
                    IMMessage imMessage = param.get(i);
                    imMessage.getContent();
                    String fromAccount = imMessage.getFromAccount();
                    if (TextUtils.equals(fromAccount, mUtils.getAccid())) {
                        isSendMsg = true;
                        break;
                    }
                }
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });

        //获取最后一条消息
        IMMessage imMessage = NIMClient.getService(MsgService.class).
                queryLastMessage(mUserInfo.getAccount(), SessionTypeEnum.P2P);
        // Only a conversation with no stored messages gets the greeting.
        if (imMessage != null) {
            String fromAccount = imMessage.getFromAccount();
        } else {

            if (!isLawyer) {
                // For users, a welcome text in the lawyer's name is inserted locally with the
                // lawyer's account as sender; nothing goes over the network.
                String s = "我是" + mUserInfo.getName() + "律师，请在下方中输入你的问题，我需要分析案情为你针对性解答。";
                IMMessage localMsg = MessageBuilder.createTextMessage(mUserInfo.getAccount(), SessionTypeEnum.P2P, s);
                NIMClient.getService(MsgService.class).insertLocalMessage(localMsg, mUserInfo.getAccount());
            }

        }

        EventSubscribeRequest request;
        request = new EventSubscribeRequest();
        request.setEventType(1);
        // 30 * 24 * 60 * 60 is 2,592,000 seconds, 30 days.
        request.setExpiry(30 * 24 * 60 * 60);
        request.setSyncCurrentValue(true);

        // 订阅发布者列表
        List<String> publishers = new ArrayList<>();
        publishers.add(mUserInfo.getAccount());

        request.setPublishers(publishers);

        // Queries the existing subscription for the peer's events; the result is only printed,
        // with no effect on the screen.
        NIMClient.getService(EventSubscribeService.class).querySubscribeEvent(request)
                .setCallback(new RequestCallbackWrapper<List<EventSubscribeResult>>() {
                    @Override
                    public void onResult(int code, List<EventSubscribeResult> result, Throwable exception) {
                        System.out.println(code);
                    }
                });


        // Signals from the chat fragment. "1" refreshes the order for users once an order was
        // seen. "1006" refreshes for both roles and also stops the countdown and clears its text
        // first, so a stale timer does not keep ticking.
        mChatFragment.setOnReceiveMessageListener(new OnReceiveMessageListener() {
            @Override
            public void onReceiveMessage(String s) {
                if (TextUtils.equals("1", s)) {
                    if (isLawyer) return;
                    if (mResult != null) {
                        getUserAndLawyerDetail();
                    }

                } else if (TextUtils.equals(s, "1006")) {
                    if (mResult != null) {
                        mHandler.removeMessages(COUNT_DOWN);
                        tvSub.setText("");
                        getUserAndLawyerDetail();
                    }
                }

            }
        });


    }

    /**
     * Starts the purchase flow; only consultingPrice is read from the card data.
     */
    private void goConfirmOneForOne(OneForOneBean productBean) {
        getPaymentMember(productBean.consultingPrice);
    }

    private PayRightResult mPayRightResult;

    /**
     * Fetches the member rights and coupons usable for this price, then opens the confirm dialog.
     */
    private void getPaymentMember(String consultingPrice) {
        mLoading.show();
        // A fresh empty result is set before the request, so showConfirmDialog has a non-null
        // object even when the server answers with a code other than "200".
        mPayRightResult = new PayRightResult();
        HttpUtils.getUserResidueVipRightsV2(consultingPrice, "2", "", new JsonCallback<BaseEntity<PayRightResult>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayRightResult>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<PayRightResult> baseEntity = response.body();
                    if (TextUtils.equals("200", baseEntity.getCode())) {
                        mPayRightResult = baseEntity.getResult();
                    } else {
                        ToastUtils.showShort(baseEntity.getMsg());
                    }
                }
                // The dialog opens after a toast for a failing code and also on an unsuccessful
                // response, but onError only hides the loading view and shows nothing.
                showConfirmDialog();

            }

            @Override
            public void onError(Response<BaseEntity<PayRightResult>> response) {
                super.onError(response);
                mLoading.dismiss();

            }
        });
    }

    /**
     * Fills the confirm dialog with the service note and counts from mPayRightResult and the
     * price, name and avatar from lawyerIntroBean.
     */
    private void showConfirmDialog() {
        ConfirmOrderBean confirmOrderBean = new ConfirmOrderBean();
        confirmOrderBean.goodsTypeName = "在线咨询";
        confirmOrderBean.goodsDesc = mPayRightResult.serviceNote;
        confirmOrderBean.servicePrice = "" + lawyerIntroBean.consultingPrice;
        confirmOrderBean.iconRes = R.mipmap.icon_confirm_online_consultation;
        confirmOrderBean.lawyerName = lawyerIntroBean.getLawyerName();
        confirmOrderBean.lawyerHeaderUrl = lawyerIntroBean.getLawyerHeadimg();
        confirmOrderBean.canUseCouponNum = mPayRightResult.canUseCouponNum;
        confirmOrderBean.rightsCanUseNum = mPayRightResult.rightsCanUseNum;
        PaymentDialogMemberCoupon paymentDialogMemberCoupon = new PaymentDialogMemberCoupon(mCtx, confirmOrderBean, mPayRightResult);
        paymentDialogMemberCoupon.setOnItemClickListener(new ConfirmOrderOnClickListener() {

            // Member rights win over a coupon. Rights call postPrice("11", body id, body type,
            // ""). A coupon with needPay 0 calls postPrice("12", "", "", couponId) with no payment
            // step. A coupon that leaves an amount to pay, or no discount at all, opens the
            // payment-method dialog.
            @Override
            public void onConfirmClick(ConfirmOrderBean bean) {
                MemberEquityBean mMemberEquityBean = bean.mMemberEquityBean;
                CouponBean mCouponBean = bean.mCouponBean;
                if (mMemberEquityBean != null) {

                    postPrice("11", mMemberEquityBean.mainBodyId, mMemberEquityBean.mainBodyType, "");

                } else if (mCouponBean != null) {
                    if (bean.needPay == 0) {
                        postPrice("12", "", "", mCouponBean.id);
                    } else {
                        showPaymentDialog(bean);
                    }
                } else {
                    showPaymentDialog(bean);
                }
            }
        });
        paymentDialogMemberCoupon.show();
    }

    /**
     * Submits the rating from the evaluate card together with the order and lawyer ids, sending
     * the two ratings as strings.
     */
    private void postEvaluate(com.netease.yunxin.kit.chatkit.ui.model.custom.OrderBean orderBean, ChatMessageBean message) {
        mLoading.show();
        HttpUtils.getUserRemain(orderBean.orderId, lawyerIntroBean.getId(), "", "", orderBean.professionalismRating + "",
                orderBean.serviceAttitudeRating + "", new JsonCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        mLoading.dismiss();
                        BaseEntity baseEntity = response.body();
                        // On "200" the attachment's ratings are updated, the message is marked
                        // evaluated and saved, and its list item is redrawn, so the card shows the
                        // rating without a reload.
                        if (TextUtils.equals(baseEntity.getCode(), "200")) {
                            IMMessage imMessage = message.getMessageData().getMessage();
                            EvaluateAttachment attachment = (EvaluateAttachment) imMessage.getAttachment();
                            com.netease.yunxin.kit.chatkit.ui.model.custom.OrderBean customData = attachment.getCustomData();
                            customData.professionalismRating = orderBean.professionalismRating;
                            customData.serviceAttitudeRating = orderBean.serviceAttitudeRating;
                            Map<String, Object> map = new HashMap<>();
                            // setLocalExtension gets a new map holding only "status", which
                            // replaces any earlier local extension of the message.
                            map.put("status", evaluateSuccessType);
                            imMessage.setLocalExtension(map);
                            NIMClient.getService(MsgService.class).updateIMMessage(imMessage);
                            mChatFragment.chatView.getMessageListView().updateMessage(message, "messageStatus");

                        }
                        // The server message is shown for success and failure alike, whenever it
                        // is non-empty.
                        if (!TextUtils.isEmpty(baseEntity.getMsg()))
                            ToastUtils.showShort(baseEntity.getMsg());
                    }

                    @Override
                    public void onError(Response<BaseEntity> response) {
                        super.onError(response);
                        mLoading.dismiss();
                        ToastUtils.showShort(response.message());
                    }
                });
    }

    /**
     * Stores the one-to-one offer card locally, at most once per lawyer id, as tracked by
     * MyCommonUtil.
     */
    private void sendOneForOne() {
        // The saved flag is keyed by lawyer id, so switching to another lawyer shows the offer
        // again.
        if (MyCommonUtil.getIsSendOneForOne(lawyerIntroBean.getId())) {
            return;
        }
        if (isLawyer) return;
        if (mServiceNote == null) return;
        OneForOneOnlineAttachment oneForOne = new OneForOneOnlineAttachment();
        OneForOneBean data = new OneForOneBean();
        data.consultingTime = lawyerIntroBean.consultingTime;
        // Price text goes through formatMoney; the key fields come from the service note loaded
        // with the profile.
        data.consultingPrice = MyCommonUtil.formatMoney("" + lawyerIntroBean.consultingPrice);
        data.key1 = mServiceNote.key1;
        data.key2 = mServiceNote.key2;
        data.key3 = mServiceNote.key3;
        oneForOne.setData(data);
        IMMessage message = MessageBuilder.createCustomMessage(mUserInfo.getAccount(), SessionTypeEnum.P2P, "一对一在线咨询", oneForOne);
        // Saved locally with notify set, so the chat list shows it; nothing is sent to the peer.
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        System.out.println(code);
                        // The flag is saved in onResult whatever the code, so a failed save also
                        // prevents later attempts for this lawyer.
                        MyCommonUtil.saveSendOneForOne(lawyerIntroBean.getId());
                    }
                });

    }

    /**
     * Stores a local "lawyer changed" card showing the new lawyer's time and price. There is no
     * per-lawyer flag here, since the changeLawyer field already limits it to one card per change
     * event.
     */
    private void sendChangeLawyer() {
        if (isLawyer) return;
        ChangeLawyerAttachment attachment = new ChangeLawyerAttachment();
        OneForOneBean data = new OneForOneBean();
        data.consultingTime = lawyerIntroBean.consultingTime;
        data.consultingPrice = MyCommonUtil.formatMoney("" + lawyerIntroBean.consultingPrice);
        attachment.setData(data);
        IMMessage message = MessageBuilder.createCustomMessage(mUserInfo.getAccount(), SessionTypeEnum.P2P, "更换律师成功", attachment);
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                    }
                });

    }

    /**
     * Stores a local tip unless a recent message has exactly the same content, so repeated order
     * loads do not duplicate the same note.
     */
    public void sendTipMessage(String tipText) {
        //先获取最近聊天记录，判断是否聊过该tip
        recentSend = false;
        if (recentMessageList != null && recentMessageList.size() > 0) {
            // The loop keeps scanning after a match; recentSend only ever turns true, so the
            // result is the same.
            for (int i = 0; i < recentMessageList.size(); i++) {
                if (TextUtils.equals(recentMessageList.get(i).getContent(), tipText)) {
                    recentSend = true;
                }
            }
        }

        if (recentSend) return;
        IMMessage message = MessageBuilder.createTipMessage(mUserInfo.getAccount(), SessionTypeEnum.P2P);
        message.setContent(tipText);
        // Tips are marked successful and excluded from the unread count, so they read as notes
        // rather than new messages.
        message.setStatus(MsgStatusEnum.success);

        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        message.setConfig(config);

        // Saved with notify on and using the message's own creation time for its place in the
        // list.
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, true, message.getTime());
    }

    /**
     * Event-bus wiring. Payment success reloads the order, "enter_real_service" hides the web
     * page, and "change_lawyer_success" both closes this screen and sets changeLawyer.
     */
    @Override
    public void initListener() {
        //监听im_type
        LiveDataBus.get().with("im_type", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastUtils.showShort("收到IM_TYPE" + s);
            }
        });

        // Posted by postPrice on a "201" response and by payResultQuery on a confirmed payment; it
        // refreshes the order state, which hides the web page and unlocks chat.
        LiveDataBus.get().with("one_for_one_pay_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getUserAndLawyerDetail();
            }
        });

        //进入真实服务
        LiveDataBus.get().with("enter_real_service", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                hideWebView();
            }
        });

        // This lifecycle-bound observer delivers only while the activity is at least started.
        LiveDataBus.get().with("change_lawyer_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });

        // This one also receives values while the activity is stopped, so the flag is set even
        // when the event arrives in the background.
        LiveDataBus.get().with("change_lawyer_success", String.class).observeForever(changeLawyerObserver = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                changeLawyer = true;
            }
        });
    }

    /**
     * Switches from the consult page to the lawyer description and shows the title and report
     * button.
     */
    private void hideWebView() {
        mWebView.setVisibility(View.GONE);
        llLawyerDesc.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvSet.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the location permission and loads the lawyer profile; with no chat peer,
     * initChatView has already finished the activity.
     */
    @Override
    protected void initData() {
        if (null == mUserInfo) return;
        getLocationPermission();
        loadData();

    }


    /**
     * Lawyers look up their own profile by their account id, and users look up the peer's. The
     * order load is started only after setView, because its branches read lawyerIntroBean.
     */
    private void loadData() {
        mLoading.show();
        HttpUtils.getLawyerInfoByAccid(isLawyer ? mUtils.getAccid() : mUserInfo.getAccount(), new JsonCallback<BaseEntity<LawyerHomeBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<LawyerHomeBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<LawyerHomeBean> baseEntity = response.body();
                    if (TextUtils.equals("200", baseEntity.getCode())) {
                        lawyerIntroBean = baseEntity.getResult().SignLawyer;
                        mServiceNote = baseEntity.getResult().serviceNote;
                        // A "200" answer without a lawyer object leaves the screen unchanged: no
                        // web page, card or order load.
                        if (lawyerIntroBean != null) {
                            if (!isLawyer) {
                                llLawyerDesc.setVisibility(View.GONE);
                                tvSet.setVisibility(View.GONE);
                                initWebView();

                                // An offline lawyer ("2") triggers the change-lawyer note as a tip
                                // for the user.
                                if (TextUtils.equals("2", lawyerIntroBean.isOnline)) {
                                    sendTipMessage(baseEntity.getResult().changeLawyerNote);
                                }
                            }

                            setView(lawyerIntroBean);
                            getUserAndLawyerDetail();

                        }

                    }


                }
            }

            @Override
            public void onError(Response<BaseEntity<LawyerHomeBean>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }

    /**
     * Loads the current order between the two accounts and derives the chat state from it. A null
     * order means no chat and the one-to-one offer. A lawyer may chat with any order, gets the
     * start-service dialog in state "1" and the countdown in state "2". A user in state "1" or "2"
     * gets chat, the countdown, an order id and the change-lawyer check. Any other user state
     * means no chat and the offer again.
     */
    private void getUserAndLawyerDetail() {
        mLoading.show();
        HttpUtils.userAndLawyerDetails(mUserInfo.getAccount(), isLawyer ? "1" : "0", new JsonCallback<BaseEntity<OrderBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<OrderBean>> response) {
                mLoading.dismiss();

                if (response.isSuccessful()) {
                    BaseEntity<OrderBean> baseEntity = response.body();
                    if (TextUtils.equals("200", baseEntity.getCode())) {
                        mResult = baseEntity.getResult();
                        // Reset on every successful load, so the change-lawyer click and
                        // onResume's check only see an id while a user order is in state "1" or
                        // "2".
                        mOrderId = "";
                        tvSub.setText("");
                        if (mResult == null) {
                            canChat = false;
                            sendOneForOne();
                        } else {

                            if (isLawyer) {
                                canChat = true;
                                if (TextUtils.equals("1", mResult.orderState)) {
                                    showStartServiceDialog(mResult.id, mResult.lawyerId);
                                } else if (TextUtils.equals("2", mResult.orderState)) {
                                    showCountdown(mResult.openServiceTime);
                                }
                            } else {
                                if (TextUtils.equals("1", mResult.orderState) || TextUtils.equals("2", mResult.orderState)) {
                                    hideWebView();
                                    canChat = true;
                                    showCountdown(mResult.openServiceTime);
                                    mOrderId = mResult.id;
                                    // A pending change event is consumed here: the flag is cleared
                                    // and a card is stored instead of querying the floating
                                    // window, so each event yields one card.
                                    if (changeLawyer) {
                                        changeLawyer = false;
                                        sendChangeLawyer();
                                    } else
                                        getChangeLawyer();
                                } else {
                                    canChat = false;
                                    sendOneForOne();
                                }

                            }
                        }
                        // Runs for every "200" answer, so the input always reflects the canChat
                        // value just chosen.
                        changeInputStatus();


                    }

                }
            }

            @Override
            public void onError(Response<BaseEntity<OrderBean>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }

    /**
     * Asks whether the change-lawyer entry should show for this lawyer and order. "1" shows it and
     * stores its note as a tip; any other value hides it. A null result leaves the current
     * visibility.
     */
    private void getChangeLawyer() {
        HttpUtils.changeLawyerFloatingWindow(lawyerIntroBean.getId(), mOrderId, new JsonCallback<BaseEntity<ChangeLawyerBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ChangeLawyerBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<ChangeLawyerBean> baseEntity = response.body();
                    if (TextUtils.equals("200", baseEntity.getCode())) {
                        ChangeLawyerBean result = baseEntity.getResult();
                        if (result != null) {
                            if (TextUtils.equals("1", result.isView)) {
                                sendTipMessage(result.changeLawyerNote);
                                showChangeLawyer();
                            } else {
                                hideChangeLawyer();
                            }

                        }

                    }

                }
            }

            @Override
            public void onError(Response<BaseEntity<ChangeLawyerBean>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }

    private void showChangeLawyer() {
        llChangeLawyer.setVisibility(View.VISIBLE);
    }

    private void hideChangeLawyer() {
        llChangeLawyer.setVisibility(View.GONE);
    }

    /**
     * Only users have restricted input; the send button in that state opens the purchase flow with
     * the lawyer's time and formatted price instead of sending text.
     */
    private void changeInputStatus() {
        if (!isLawyer)
            mChatFragment.changeInputStatus(canChat, new OnProductClickListener() {
                @Override
                public void onClick(LawyerServiceBean productBean, int position) {

                }

                @Override
                public void onSendClick(String consultingTime) {
                    OneForOneBean oneForOneBean = new OneForOneBean();
                    oneForOneBean.consultingTime = lawyerIntroBean.consultingTime;
                    oneForOneBean.consultingPrice = MyCommonUtil.formatMoney("" + lawyerIntroBean.consultingPrice);
                    goConfirmOneForOne(oneForOneBean);
                }
            });
    }

    /**
     * The dialog shows consultingTime divided by 60, while showCountdown treats consultingTime as
     * minutes. Confirming starts the service for the given order.
     */
    private void showStartServiceDialog(String orderId, String lawyerId) {
        StartServiceDialog startServiceDialog = new StartServiceDialog(mCtx, lawyerIntroBean.consultingTime / 60 + "");
        startServiceDialog.setOnClickListener(new StartServiceDialog.OnClickListener() {
            @Override
            public void onOk() {
                startLawyerService(lawyerId, orderId);
            }

            @Override
            public void onNo() {

            }
        });
        startServiceDialog.show();
    }

    /**
     * On "200" the order is reloaded, which moves it into the running state and starts the
     * countdown.
     */
    private void startLawyerService(String lawyerId, String orderId) {
        mLoading.show();
        HttpUtils.lawyerEnterService(lawyerId, orderId, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> baseEntity = response.body();
                    if (TextUtils.equals("200", baseEntity.getCode())) {
                        getUserAndLawyerDetail();
                    } else {
                        ToastUtils.showShort(baseEntity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                ToastUtils.showShort(response.message());
                mLoading.dismiss();

            }
        });
    }


    /**
     * Message code for the countdown ticks, shared by the handler, the "1006" branch and
     * onDestroy.
     */
    public static final int COUNT_DOWN = 5000;
    /**
     * Seconds left in the current service, recomputed by showCountdown and decreased by one per
     * tick.
     */
    private long mTotalL;

    /**
     * Formats the remaining seconds as hours, minutes and seconds, then schedules the next tick
     * one second later. For 3725 seconds it gives hour 1, minute 2, second 5, each passed through
     * formatTime. At zero or below it clears the text and schedules nothing, which ends the chain.
     */
    private void showTime() {
        if (mTotalL > 0) {
            long hour = mTotalL / 3600;
            long minute = mTotalL % 3600 / 60;
            long second = mTotalL % 60;
            tvSub.setText("服务倒计时："
                    + MyCommonUtil.formatTime(hour) + ":"
                    + MyCommonUtil.formatTime(minute) + ":"
                    + MyCommonUtil.formatTime(second));
            mHandler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
        } else {
            showTimeEmpty();
        }
    }

    private OrderBean mResult;

    private void showTimeEmpty() {
        tvSub.setText("");

    }

    /**
     * Remaining seconds equal consultingTime times 60 minus the seconds since service start. With
     * 30 minutes and a start 10 minutes ago that is 1800 - 600 = 1200.
     */
    private void showCountdown(String openServiceTime) {
        try {
            long toDate = TimeUtils.string2Millis(openServiceTime, "yyyy-MM-dd HH:mm:ss");
            long now = System.currentTimeMillis();
            long totalL = lawyerIntroBean.consultingTime * 60 - (now - toDate) / 1000;
            mTotalL = totalL;
            LogUtils.e("倒计时" + mTotalL);
            // Removing pending ticks before sending one keeps a single chain running when the
            // order is loaded again.
            mHandler.removeMessages(COUNT_DOWN);
            mHandler.sendEmptyMessage(COUNT_DOWN);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_lawyer_online;
    }

    /**
     * Created with no arguments while the activity is built, so ticks run on that thread's looper.
     * Each tick shows the current value first and decreases it afterwards.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case COUNT_DOWN:
                    showTime();
                    mTotalL--;
                    break;
            }
        }
    };


    /**
     * Pending ticks are removed so the handler does not touch views after destroy, and the forever
     * observer is unregistered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(COUNT_DOWN);
        if (changeLawyerObserver != null) {
            LiveDataBus.get().with("change_lawyer_success", String.class).removeObserver(changeLawyerObserver);
        }
    }

    /**
     * Fills the lawyer card and hands the service products to the chat fragment's product bar.
     */
    private void setView(LawyerIntroBean productBean) {
        tvLocation.setText(MyCommonUtil.handleAddress(productBean.getAddress()));
        // Only "1" counts as online; any other value shows the offline state.
        if (TextUtils.equals("1", productBean.isOnline)) {
            vOnline.setEnabled(true);
            tvOnlineStatus.setEnabled(true);
            tvOnlineStatus.setText("在线");
        } else {
            vOnline.setEnabled(false);
            tvOnlineStatus.setEnabled(false);
            tvOnlineStatus.setText("离线");
        }
        tvLawyerName.setText(productBean.getLawyerName() + "");
        tvLawyerYears.setText("从业" + productBean.getEmploymentYear() + "年");
        tvLawyerMedal.setText(TextUtils.equals("0", productBean.getIsMedal()) ? "" : "金牌律师");
        tvLawyerMedal.setVisibility(TextUtils.equals("0", productBean.getIsMedal()) ? View.GONE : View.VISIBLE);

        tvLawyerLawfirm.setText(productBean.getLawFirm());

        GlideUtils.loadHeadImage(this, productBean.getLawyerHeadimg(), ivHead);

        setFollow(TextUtils.equals("1", productBean.getIsGZ()));

        tvServiceCount.setText(productBean.getServiceNum());
        tvFansNum.setText(productBean.fansCount + "");

        // A zero score shows the placeholder text instead of the star row.
        if (productBean.lawyerScore == 0) {
            rbPraise.setVisibility(View.GONE);
            tvPraise.setVisibility(View.VISIBLE);
        } else {
            rbPraise.setVisibility(View.VISIBLE);
            rbPraise.setEnabled(true);
            MyCommonUtil.setStar(mCtx, rbPraise, productBean.lawyerScore);
        }


        setFollow(TextUtils.equals("1", productBean.getIsGZ()));

        List<com.quaratra.dahongsign.ui.lawyer.beans.LawyerServiceBean> signLawyerServiceProductList =
                productBean.getSignLawyerServiceProductList();
        // An empty or null product list is sent as "".
        String json = "";
        if (signLawyerServiceProductList != null && signLawyerServiceProductList.size() > 0) {
            json = GsonUtils.toJson(signLawyerServiceProductList);


        }
        mChatFragment.updateProduct(json, new OnProductClickListener() {
            @Override
            public void onClick(LawyerServiceBean productBean, int position) {
                // Positions index the same list that was serialized above, so a click maps back to
                // the app's own bean.
                com.quaratra.dahongsign.ui.lawyer.beans.LawyerServiceBean lawService = signLawyerServiceProductList.get(position);

                // Lawyers push the product into the chat as an order card; users go to the
                // confirm-order screen.
                if (isLawyer) {
                    sendProductMessage(lawService);
                } else {
                    IntentUtils.confirmOrderActivity(mCtx, lawyerIntroBean, lawService);
                }

            }

            @Override
            public void onSendClick(String content) {
                mChatFragment.send(content);
            }

        });
    }

    /**
     * Sends a real message, unlike the local-only cards: the service bean is copied into the chat
     * kit's bean by Gson and wrapped in an order attachment. The loading view is hidden on
     * success, failure and exception.
     */
    private void sendProductMessage(com.quaratra.dahongsign.ui.lawyer.beans.LawyerServiceBean lawService) {
        mLoading.show();
        OrderAttachment orderAttachment = new OrderAttachment();
        LawyerServiceBean data = GsonUtils.fromJson(GsonUtils.toJson(lawService), LawyerServiceBean.class);
        orderAttachment.setData(data);
        IMMessage message = MessageBuilder.createCustomMessage(mUserInfo.getAccount(), SessionTypeEnum.P2P, "律师服务", orderAttachment);
        message.setMsgAck();
        ChatRepo.sendMessage(message, true, new FetchCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                mLoading.dismiss();
            }

            @Override
            public void onFailed(int code) {
                mLoading.dismiss();
                ToastUtils.showShort("发送失败");
            }

            @Override
            public void onException(Throwable exception) {
                mLoading.dismiss();
                ToastUtils.showShort("发送失败" + exception.getMessage());
            }
        });

    }

    /**
     * true shows the unfollow label with one background, false the follow label with another.
     */
    private void setFollow(boolean status) {
        if (status) {
            tvFollow.setText("取消关注");
            tvFollow.setBackgroundResource(R.drawable.shape_corner_c2_90);
        } else {
            tvFollow.setText("关注");
            tvFollow.setBackgroundResource(R.drawable.shape_ea0014_90);
        }
    }

    /**
     * Lawyers leave at once; users must confirm leaving.
     */
    private void onlinePopupInfo(LawyerIntroBean productBean) {
        if (isLawyer) {
            finish();
        } else {
            showConfirmQuitDialog();
        }
    }

    private void showConfirmQuitDialog() {
        // The left button ("狠心离开") calls onNo and closes the screen; the right button ("继续咨询")
        // calls onOk, which does nothing, so the chat stays open.
        CommonDialog revisionDialog = new CommonDialog(mCtx, "您真的要离开吗？", "你正在离开解答流程，离开后\n问题将无法得到及时解答", "继续咨询");
        revisionDialog.setLeftBtn("狠心离开");
        revisionDialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onNo() {
                finish();
            }

            @Override
            public void onOk() {

            }
        });
        revisionDialog.show();
    }

    /**
     * super is not called, so back never closes the screen directly; it always goes through
     * onlinePopupInfo.
     */
    @Override
    public void onBackPressed() {
        onlinePopupInfo(lawyerIntroBean);
    }

    @OnClick({R.id.iv_back, R.id.iv_show, R.id.tv_set, R.id.tv_follow, R.id.ll_change_lawyer, 2131231551})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onlinePopupInfo(lawyerIntroBean);
                break;
            case R.id.iv_show:
                lawyerCardShow = !lawyerCardShow;
                changeLawyerCardShow();
                break;
            case R.id.tv_set:
                showJB();

                break;
            case R.id.tv_follow:
                postFollow();
                break;
            case R.id.ll_change_lawyer:
                // Needs the lawyer profile and an order id, which only a user order in state "1"
                // or "2" provides.
                if (lawyerIntroBean == null || TextUtils.isEmpty(mOrderId)) return;
                IntentUtils.changeLawyerListActivity(mCtx, lawyerIntroBean.getId(), mOrderId);
                break;
        }
    }

    private String mOrderId;
    /**
     * Starts true to match ivShow being selected in initView.
     */
    private boolean lawyerCardShow = true;

    private void changeLawyerCardShow() {
        ivShow.setSelected(lawyerCardShow);
        if (lawyerCardShow) {
            llLawyerCard.setVisibility(View.VISIBLE);
        } else {
            llLawyerCard.setVisibility(View.GONE);
        }

    }

    /**
     * Confirming only shows a success toast; this method makes no request.
     */
    private void showJB() {
        CommonDialog jbDialog = new CommonDialog(mCtx, "举报", "确定举报该用户", "确定");
        jbDialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {
                ToastUtils.showShort("举报成功");
            }

            @Override
            public void onNo() {

            }
        });
        jbDialog.show();
    }

    /**
     * Flips the follow state: a current "1" sends "2" to unfollow, anything else sends "1". For
     * example "1" becomes "2" on a "200" answer and the button switches to follow. Stores the new
     * state in the bean so the next click flips it back.
     */
    private void postFollow() {
        if (lawyerIntroBean == null) return;
        String s = lawyerIntroBean.getIsGZ();
        String type = "1";
        if (TextUtils.equals("1", s)) {
            //取消关注
            type = "2";
        }
        String finalType = type;
        HttpUtils.userFollowLawyer(lawyerIntroBean.getId(), type, new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                if (response.isSuccessful()) {
                    BaseEntity baseEntity = response.body();
                    if (TextUtils.equals("200", baseEntity.getCode())) {
                        lawyerIntroBean.setIsGZ(finalType);
                        setFollow(TextUtils.equals("1", lawyerIntroBean.getIsGZ()));
                    }
                    if (!TextUtils.isEmpty(baseEntity.getMsg()))
                        ToastUtils.showShort(baseEntity.getMsg());
                }
            }
        });
    }

    /**
     * The chosen row's position becomes the channel code passed to postPrice, and any coupon id
     * picked in the confirm dialog goes with it. Position 0 leads to the deep-link branch and
     * other positions to the mini program.
     */
    private void showPaymentDialog(ConfirmOrderBean confirmOrderBean) {
        PaymentDialog paymentDialog = new PaymentDialog(mCtx);
        paymentDialog.setOnItemClickListener(new OnClickListener() {
            @Override
            public void onItemClick(int position) {
                CouponBean mCouponBean = confirmOrderBean.mCouponBean;
                if (mCouponBean != null) {
                    postPrice(String.valueOf(position), "", "", mCouponBean.id);
                } else {
                    postPrice(String.valueOf(position), "", "", "");
                }
            }
        });
        paymentDialog.show();
    }

    private void postPrice(String number, String mainBodyId, String mainBodyType, String couponId) {

        // Stored before the request so onResume knows which channel to check after returning from
        // the payment app.
        orderPayType = number;
        HttpUtils.payConsultingService(number, lawyerIntroBean.getId(), "4", addressName, mainBodyId, mainBodyType, couponId,
                new JsonCallback<BaseEntity<PayInfoEntity>>() {

                    //201 表示直接支付成功
                    @Override
                    public void onSuccess(Response<BaseEntity<PayInfoEntity>> response) {
                        mLoading.dismiss();
                        BaseEntity<PayInfoEntity> body = response.body();

                        // "200" means an external payment is needed, and "201" means the order was
                        // paid with no payment step.
                        if (TextUtils.equals("200", body.getCode())) {
                            PayInfoEntity data = body.getResult();
                            if (data != null) {

                                //支付
                                orderNum = data.getOrderNum();
                                PaymentDateEntity paymentDateEntity = data.paymentDate;
                                // Channel "0" needs the QR code URL in paymentDate.expend; without
                                // it nothing is opened and paymentId stays as it was.
                                if ("0".equals(number)) {
                                    if (paymentDateEntity != null && paymentDateEntity.getExpend() != null) {
                                        paymentId = data.userOrderId;
                                        String qrcode_url = paymentDateEntity.getExpend().getQrcode_url();
                                        try {
                                            // The QR code URL is URL-encoded into the qrcode
                                            // parameter of a deep-link URI, opened below with a
                                            // VIEW intent.
                                            qrcode_url = "alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(qrcode_url, "UTF-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse(qrcode_url);
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    }
                                } else {
                                    paymentId = data.userOrderId;
                                    // Every channel other than "0" goes through the mini program;
                                    // onResume only checks the result for "1".
                                    payWX(data.userOrderId);
                                }

                            } else {
                                ToastUtils.showShort("支付参数异常，支付失败");
                            }
                        } else if (TextUtils.equals("201", body.getCode())) {
                            PayInfoEntity data = body.getResult();
                            if (data != null) {
                                orderNum = data.orderNum;
                            }
                            // Paid without a payment step, so the success event and the success
                            // screen follow at once, with no result query.
                            LiveDataBus.get().with("one_for_one_pay_success", String.class).postValue("1");
                            IntentUtils.PurchaseSuccessNewActivity(mCtx, lawyerIntroBean, number, MyCommonUtil.formatMoney("" + lawyerIntroBean.consultingPrice), orderNum, "一对一在线咨询服务", "");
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

    /**
     * Opens the mini program page with the user order id and payment=1; type 0 selects the release
     * build.
     */
    private void payWX(String userOrderId) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/login/login?userOrderId=" + userOrderId + "&payment=1"; //拉起小程序页面的可带参路径
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        wxapi.sendReq(req);
    }

    /**
     * Returning from the payment app triggers one result query for channel "0" or "1" while a
     * payment id is pending. Users with a current order also refresh the change-lawyer entry.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ("0".equals(orderPayType) && !TextUtils.isEmpty(paymentId)) {
            payResultQuery();
        }
        //小程序支付
        if ("1".equals(orderPayType) && !TextUtils.isEmpty(paymentId)) {
            payResultQuery();
        }
        if (!TextUtils.isEmpty(mOrderId) && !isLawyer) {
            getChangeLawyer();
        }
    }

    /**
     * A result status of "1" counts as paid: the screen finishes, the success event is posted and
     * the success screen opens with the saved order number. The ids are cleared after any
     * response, so a payment finished later is not checked again on the next resume.
     */
    private void payResultQuery() {
        HttpUtils.payResultQuery(paymentId, new JsonCallback<BaseEntity<PayResult>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayResult>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<PayResult> baseEntity = response.body();
                    if (TextUtils.equals("200", baseEntity.getCode())) {
                        PayResult result = baseEntity.getResult();
                        if (result != null && TextUtils.equals("1", result.getStatusInt())) {
                            finish();
                            LiveDataBus.get().with("one_for_one_pay_success", String.class).postValue("1");
                            IntentUtils.PurchaseSuccessNewActivity(mCtx, lawyerIntroBean, orderPayType, MyCommonUtil.formatMoney("" + lawyerIntroBean.consultingPrice), orderNum, "一对一在线咨询服务", "");
                        }
                    }
                }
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

    private void sendOneForOnePaySuccess() {
    }


}

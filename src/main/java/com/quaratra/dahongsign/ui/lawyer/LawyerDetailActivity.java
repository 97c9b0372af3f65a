/*
 * Shows one lawyer's profile page and handles following, sharing, online chat, the
 * phone-consultation purchase flow and payment result checks. initData calls autoRefresh, which
 * fires the refresh listener, and that listener sends two separate requests: getData fills the
 * profile through setView, and getContractTemplate fills the template list. lawyerIntroBean is set
 * by getData and is then read by the click handlers, the chat methods and the phone-service
 * methods. When goChat reports a lost chat account, onlinePopupInfo fetches the phone service,
 * showPhoneInfo shows the purchase dialog, and addPhoneRecords submits the order. gotoPay stores
 * orderPayType and paymentId; onResume then calls payResultQuery, which clears paymentId so each
 * payment is queried once.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.dialog.CommonDialogNew;
import com.quaratra.dahongsign.dialog.PhoneServiceSuccessDialog;
import com.quaratra.dahongsign.dialog.PurchasePhoneDialog;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.entity.PayInfoEntity;
import com.quaratra.dahongsign.entity.PayResult;
import com.quaratra.dahongsign.entity.PaymentDateEntity;
import com.quaratra.dahongsign.listener.LawyerOnlineListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.adapters.ContractTemplateAdapter;
import com.quaratra.dahongsign.ui.lawyer.adapters.LawyerCaseTypeAdapter;
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerHomeBean;
import com.quaratra.dahongsign.ui.main.PhoneServiceInfoBean;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.ui.square.beans.ContractBean;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.quaratra.dahongsign.utils.MyTextUtils;
import com.quaratra.dahongsign.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 律师主页
 */
public class LawyerDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_head)
    public RoundedImageView ivHead;
    @BindView(R.id.tv_follow)
    public TextView tvFollow;
    @BindView(R.id.tv_lawyer_name)
    public TextView tvLawyerName;
    @BindView(R.id.tv_lawyer_lawfirm)
    public TextView tvLawyerLawfirm;
    @BindView(R.id.tv_lawyer_medal)
    public TextView tvLawyerMedal;
    @BindView(R.id.tv_lawyer_years)
    public TextView tvLawyerYears;
    @BindView(R.id.v_online)
    public View vOnline;
    @BindView(R.id.tv_online_status)
    public TextView tvOnlineStatus;
    @BindView(R.id.tv_fans_num)
    public TextView tvFansNum;
    @BindView(R.id.tv_service_num)
    public TextView tvServiceNum;
    @BindView(R.id.tv_location)
    public TextView tvLocation;
    @BindView(R.id.rb_praise)
    public RecyclerView rbPraise;
    @BindView(R.id.tv_praise)
    public TextView tvPraise;
    @BindView(R.id.ll_online)
    public LinearLayout llOnline;
    @BindView(R.id.tv_online)
    public TextView tvOnline;
    @BindView(R.id.ll_chat)
    public LinearLayout llChat;
    @BindView(R.id.ll_lawyer_intro)
    public LinearLayout llLawyerIntro;

    @BindView(R.id.tv_intro)
    public TextView tvIntro;
    @BindView(R.id.text_more)
    public TextView textMore;
    @BindView(R.id.recycler_view_intro)
    public RecyclerView recyclerViewIntro;
    @BindView(R.id.ll_label)
    public LinearLayout llLabel;
    @BindView(R.id.rv_contract)
    public RecyclerView rvContract;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    @BindView(R.id.no_info_iv)
    public ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    public TextView tvNoInfo;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    @BindView(R.id.ll_contract_label)
    public LinearLayout llContractLabel;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Backing list for the specialty grid adapter. setView clears and refills this same list
     * instead of replacing it, so the adapter's reference stays valid.
     */
    List<CaseTypeBean> mCaseTypeBeanList = new ArrayList<>();
    /**
     * Read from the "lawyerId" intent extra and sent with every request on this page; it is null
     * if the extra is absent.
     */
    private String lawyerId;
    private LawyerCaseTypeAdapter mAdapterType;
    /**
     * Last profile response. The ll_chat click needs it to be non-null before chatting, but goChat
     * reads lawyerIntroBean.
     */
    private LawyerHomeBean mResult;
    /**
     * Lawyer part of mResult. It stays null until the first profile load succeeds, and it keeps
     * its old value if a later response has no result.
     */
    private LawyerIntroBean lawyerIntroBean;

    /**
     * Contract page to request. When it is 1, a response replaces mContentList and an empty result
     * shows the empty view; on other pages records are appended and an empty result ends
     * load-more.
     */
    private int pageNo = 1;
    /**
     * List shared with mContractTemplateAdapter and changed in place, followed by
     * notifyDataSetChanged.
     */
    private List<ContractBean> mContentList = new ArrayList<>();
    private ContractTemplateAdapter mContractTemplateAdapter;
    /**
     * Order number from the last pay info. payResultQuery clears it in both callbacks.
     */
    String orderNum;

    @BindView(R.id.tv_click)
    public TextView tvClick;
    /**
     * User order id of a pending payment. While it is non-empty and orderPayType is "0" or "1",
     * onResume queries the result. payResultQuery clears it in both callbacks, so each payment is
     * queried only once.
     */
    String paymentId;
    /**
     * "0" takes the Alipay branch in gotoPay; any other value launches the WeChat mini program.
     */
    private String orderPayType;
    private String serviceType = "";

    @Override
    protected void initView() {
        // Pads the toolbar below the status bar and uses dark status-bar icons on the light
        // header.
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        // Read here before initData's autoRefresh fires the requests that need it.
        lawyerId = getIntent().getStringExtra("lawyerId");

        tvTitle.setText("律师主页");
        tvRight.setText("分享");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(ColorUtils.getColor(R.color.color_ea0014));

        // VIP users (flag "1") do not see the chat entry. The login_success observer repeats this
        // check, and the entry is never shown again once hidden.
        if (TextUtils.equals("1", mUtils.getIsVip())) {
            llChat.setVisibility(View.GONE);
        }

        initShanChang();

        LinearLayoutManager layout = new LinearLayoutManager(this);
        mContractTemplateAdapter = new ContractTemplateAdapter(mContentList);
        rvContract.setLayoutManager(layout);
        rvContract.setAdapter(mContractTemplateAdapter);
        // The adapter is capped at five rows, which matches showMore: tv_more appears only when
        // more than five templates are loaded.
        mContractTemplateAdapter.setMaxSize(5);

        mContractTemplateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the template detail with the template's own id and its lawyer id, both
                // taken from mContentList at the clicked position.
                IntentUtils.contractModelDetailActivity(mCtx, mContentList.get(position).getId(), mContentList.get(position).getLawyerId(), true);
            }
        });

        // A pull or the initial autoRefresh reloads both sections at once. Only the contract
        // callback calls finishRefresh, so the spinner stops when that request ends, whatever
        // happens to the profile request.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
                getContractTemplate();
            }
        });
    }

    private void initShanChang() {
        // Specialty tags are laid out three per row.
        GridLayoutManager layout = new GridLayoutManager(mCtx, 3);
        mAdapterType = new LawyerCaseTypeAdapter(mCaseTypeBeanList);
        recyclerViewIntro.setLayoutManager(layout);
        recyclerViewIntro.setAdapter(mAdapterType);
    }

    @Override
    protected void initData() {
        // Triggers the onRefresh listener set in initView, so the first load depends on initView
        // having run first.
        refreshLayout.autoRefresh(); // 自动刷新
    }

    @Override
    public void initListener() {
        super.initListener();
        // Bound to this activity's lifecycle. After a login elsewhere it re-checks the VIP flag,
        // because the user may have changed since initView.
        LiveDataBus.get().with("login_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (TextUtils.equals("1", mUtils.getIsVip())) {
                    llChat.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showEmpty(boolean show) {
        // Shows either the contract list or the empty view, never both.
        rvContract.setVisibility(show ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取合同模板数据
     */
    private void getContractTemplate() {

        // Sends the page number as a string, the lawyer id and an empty third filter.
        HttpUtils.getcontractTemplate("" + pageNo, lawyerId, "", new JsonCallback<BaseEntity<ListBean<ContractBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<ContractBean>>> response) {
                // If the HTTP call itself fails, this whole block is skipped, including
                // finishRefresh.
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<ContractBean>> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        List<ContractBean> list = entity.getResult().getRecords();
                        // Example on page 1 with 3 records: the list is cleared, 3 are added, and
                        // showMore hides tv_more because 3 is not more than 5.
                        if (list != null && list.size() > 0) {
                            showEmpty(false);
                            if (pageNo == 1) {
                                mContentList.clear();
                            }
                            mContentList.addAll(list);
                        } else {
                            if (pageNo == 1) {
                                mContentList.clear();
                                showEmpty(true);
                            } else {
                                // On a later page an empty result tells the layout that no further
                                // pages exist.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        // For a non-200 code the current list is kept and only the server message
                        // is shown.
                        ToastUtils.showShort(entity.getMsg());
                    }
                    // Runs for any successful HTTP response, so the more link, the adapter and the
                    // refresh and load-more indicators are updated even when the code is not 200.
                    showMore();
                    mContractTemplateAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<ContractBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // After a network error, the first page shows the empty view, while later pages
                // keep the items already loaded.
                showEmpty(pageNo == 1);
            }
        });
    }

    /**
     * 根据条数显示是否显示更多
     */
    private void showMore() {
        // Example: 6 loaded templates make tv_more visible; 5 or fewer hide it.
        if (mContentList != null && mContentList.size() > 5) {
            tvMore.setVisibility(View.VISIBLE);
        } else {
            tvMore.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife routes clicks from these six views here.
     */
    @OnClick({R.id.iv_back, R.id.tv_follow, R.id.text_more, R.id.tv_right, R.id.tv_more, R.id.ll_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Shares with type "2", an empty second argument and this lawyer's id.
                getShare("2", "", lawyerId);
                break;
            case R.id.tv_follow:
                // Following needs a logged-in user; otherwise the login screen opens and the
                // follow request is not sent.
                if (!UserUtils.getInstance().isLogin()) {
                    IntentUtils.loginActivity(this);
                    return;
                }
                postFollow();
                break;
            case R.id.text_more://个人简介
                // Shows the full resume from the loaded profile in a dialog titled "个人简介".
                CommonDialogNew dialog = new CommonDialogNew(mCtx, "个人简介", lawyerIntroBean.getResume(), "");
                dialog.show();
                break;
            case R.id.tv_more:
                // Opens the full contract list for this lawyer.
                IntentUtils.LawyerContractListActivity(mCtx, lawyerId);
                break;
            case R.id.ll_chat:
                if (!UserUtils.getInstance().isLogin()) {
                    IntentUtils.loginActivity(this);
                    return;
                }
                // Chat is offered only after a profile response has arrived.
                if (mResult != null) {
                    //跳转在线沟通
                    goChat(lawyerIntroBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 在线沟通
     */
    public void goChat(LawyerIntroBean lawyerInfo) {
        //自己是自己的律师的 不能聊天
        if (TextUtils.equals(UserUtils.getInstance().getUid(), lawyerInfo.getUserId())) {
            // A user cannot chat with their own lawyer account: when the logged-in uid equals the
            // lawyer's userId, only a toast appears.
            ToastUtils.showShort("无法聊天的对象");
            return;
        }

        // accid identifies the lawyer's chat account. A blank name is replaced with the
        // placeholder "姓名为空" so the chat header is never empty.
        String accid = lawyerInfo.getAccid();
        String lawyerName = lawyerInfo.getLawyerName();
        lawyerName = TextUtils.isEmpty(lawyerName) ? "姓名为空" : lawyerName;
        try {
            // The avatar is left empty here, whereas the post-payment path in showSuccessDialog
            // passes the lawyer's head image.
            UserInfo userInfo = new UserInfo(accid, lawyerName, "");
            // The listener is called when the lawyer's chat account cannot be found; in that case
            // the user is offered the phone-consultation service.
            IntentUtils.LawyerOnlineActivity(mCtx, userInfo, new LawyerOnlineListener() {
                @Override
                public void onAccidLossListener() {
                    //账号信息丢失
                    onlinePopupInfo();
                }
            });
        } catch (Exception e) {
            // Failures while building the user or launching the chat are only printed, and the
            // user sees nothing.
            e.printStackTrace();
        }
    }

    private void onlinePopupInfo() {
        // The loading dialog is dismissed in both callbacks.
        mLoading.show();
        HttpUtils.onlinePopupInfo(lawyerId, new JsonCallback<BaseEntity<List<PhoneServiceInfoBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<PhoneServiceInfoBean>>> response) {
                mLoading.dismiss();
                BaseEntity<List<PhoneServiceInfoBean>> entity = response.body();
                if (TextUtils.equals("200", entity.getCode())) {
                    List<PhoneServiceInfoBean> result = entity.getResult();
                    if (result != null && result.size() > 0) {
                        // Only the first service entry is used. It is stored on lawyerIntroBean so
                        // that showPhoneInfo and addPhoneRecords can read its charge flag.
                        PhoneServiceInfoBean phoneServiceInfo = result.get(0);
                        if (phoneServiceInfo != null) {
                            lawyerIntroBean.phoneServiceInfo = phoneServiceInfo;
                            showPhoneInfo(lawyerIntroBean);
                        }
                    }
                } else {
                    ToastUtils.showShort(entity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<PhoneServiceInfoBean>>> response) {
                super.onError(response);
                mLoading.dismiss();
                // On a network failure the HTTP status message is shown.
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * 购买的电话服务
     */
    private void showPhoneInfo(LawyerIntroBean lawyerInfo) {
        // The dialog gets the lawyer and the service stored on it by onlinePopupInfo.
        PurchasePhoneDialog dialog = new PurchasePhoneDialog(this, lawyerInfo, lawyerInfo.phoneServiceInfo);
        dialog.setOnCheckListener(new PurchasePhoneDialog.OnCheckListener() {
            @Override
            public void onPurchase(String serviceCode, String orderType, String name, String phone, String address) {
                // Forwards the form values, and passes the lawyer bean's getId() as the userId
                // argument of the record request.
                addPhoneRecords(lawyerInfo, dialog, lawyerInfo.getId(), serviceCode, orderType, name, phone, address);
            }

            @Override
            public void onDismiss() {

            }
        });
        dialog.show();
    }

    /**
     * 提交电话咨询记录
     */
    private void addPhoneRecords(LawyerIntroBean lawyerInfo, PurchasePhoneDialog dialog, String userId, String serviceCode, String orderType, String name, String phone, String address) {
        // The loading dialog is dismissed in both callbacks.
        mLoading.show();

        HttpUtils.consultationRecords(userId, orderType, serviceCode, name, phone, address, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> entity = response.body();
                // A null body ends the flow silently, but the loading dialog has already been
                // dismissed.
                if (entity != null) {
                    if (TextUtils.equals("200", entity.getCode())) {
                        // After a successful submit the purchase dialog closes, whatever the
                        // charge flag is.
                        dialog.dismiss();
                        // When ischarge is anything other than "1", the service is treated as free
                        // and the success dialog opens without chat. For charged services nothing
                        // further happens in this callback.
                        if (!TextUtils.equals("1", lawyerInfo.phoneServiceInfo.ischarge)) {
                            //免费
                            dialog.dismiss();
                            showSuccessDialog(lawyerIntroBean, false);
                        }
                    } else {
                        ToastUtils.showShort(entity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                // The error toast shows the HTTP code and message, for example "500:Internal
                // Server Error".
                ToastUtils.showShort(response.code() + ":" + response.message());
            }
        });
    }

    private void gotoPay(String orderPayType, BaseEntity<PayInfoEntity> entity, String serviceType) {
        // Both values are stored before the code is checked. onResume, however, also needs
        // paymentId, which is set only in the branches below.
        this.orderPayType = orderPayType;
        this.serviceType = serviceType;
        if (TextUtils.equals("200", entity.getCode())) {

            PayInfoEntity result = entity.getResult();
            if (result != null) {
                orderNum = result.getOrderNum();
                PaymentDateEntity paymentDate = result.paymentDate;
                // The Alipay branch runs only when the pay info carries expend data; otherwise
                // nothing is launched and paymentId stays as it was.
                if ("0".equals(orderPayType)) {
                    if (paymentDate != null && paymentDate.getExpend() != null) {
                        paymentId = result.userOrderId;
                        String qrcodeUrl = paymentDate.getExpend().getQrcode_url();
                        try {
                            // The QR code URL is URL-encoded and passed as a query parameter of
                            // the alipays scheme link. If encoding throws, the raw URL is used.
                            qrcodeUrl = "alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(qrcodeUrl, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // Opens the link with a VIEW intent so an installed app can handle the
                        // scheme. onResume checks the result when the user returns.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(qrcodeUrl);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                } else {
                    // Every type other than "0" records the order id and launches the WeChat mini
                    // program.
                    paymentId = result.userOrderId;
                    payWX(result.userOrderId);//微信
                }
            } else {
                ToastUtils.showShort("支付参数异常，支付失败");
            }

        } else {
            ToastUtils.showShort(entity.getMsg());
        }
    }

    private void payWX(String userOrderId) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序的原始id
        // The mini program receives the order id and payment=1 in its start path.
        req.path = "pages/login/login?userOrderId=" + userOrderId + "&payment=1";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开正式版、开发版、测试版
        // Sent through the app-wide WeChat API instance held by MyApplication.
        MyApplication.mWxApi.sendReq(req);
    }

    /**
     * 成功提示弹框
     *
     * @param needChat true 点击确定后跳转在线沟通 false 点击确定后关闭弹框
     */
    private void showSuccessDialog(LawyerIntroBean lawyerInfo, boolean needChat) {
        // payResultQuery calls this with needChat true after a paid order; the free phone-service
        // path calls it with false.
        PhoneServiceSuccessDialog dialog = new PhoneServiceSuccessDialog(mCtx);
        dialog.setOnClickListener(new PhoneServiceSuccessDialog.OnClickListener() {
            @Override
            public void onNo() {

            }

            @Override
            public void onOk() {
                // Repeats goChat's own-lawyer check, but passes the avatar and no account-loss
                // listener.
                if (needChat) {
                    if (lawyerInfo != null) {

                        // 自己是自己的律师的 不能聊天
                        if (TextUtils.equals(UserUtils.getInstance().getUid(), lawyerInfo.getUserId())) {
                            ToastUtils.showShort("无法聊天的对象");
                            return;
                        }

                        // 跳转在线沟通
                        String accid = lawyerInfo.getAccid();
                        String lawyerName = lawyerInfo.getLawyerName();
                        lawyerName = TextUtils.isEmpty(lawyerName) ? "姓名为空" : lawyerName;
                        String icon = lawyerInfo.getLawyerHeadimg();
                        try {
                            UserInfo userInfo = new UserInfo(accid, lawyerName, icon);
                            IntentUtils.LawyerOnlineActivity(mCtx, userInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The dialog closes after a chat launch attempt, including when the launch
                        // threw.
                        dialog.dismiss();
                    }
                } else {
                    // Without needChat, OK only closes the dialog.
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }


    /**
     * 获取数据
     */
    private void getData() {
        // Loads the profile. Success renders it through setView; there is no retry or message on
        // failure.
        HttpUtils.getSignLawyerHome(lawyerId, new JsonCallback<BaseEntity<LawyerHomeBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<LawyerHomeBean>> response) {
                if (response.isSuccessful()) {
                    BaseEntity entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        // The body is used as a raw BaseEntity, so the result is cast back to
                        // LawyerHomeBean.
                        mResult = (LawyerHomeBean) entity.getResult();
                        if (mResult != null) {
                            lawyerIntroBean = mResult.SignLawyer;
                        }
                        // If mResult or its SignLawyer is null, the earlier lawyerIntroBean, if
                        // any, is rendered again.
                        if (lawyerIntroBean != null) {
                            setView(lawyerIntroBean);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<LawyerHomeBean>> response) {
                // Errors leave the current views unchanged and show nothing beyond what the parent
                // callback does.
                super.onError(response);
            }
        });
    }

    private void setView(LawyerIntroBean mLawyerBean) {
        tvLocation.setText(mLawyerBean.getAddress());

        // An online flag of "1" enables the dot and the status text and sets "在线"; any other
        // value, including null, disables them and sets "离线".
        if (TextUtils.equals("1", mLawyerBean.isOnline)) {
            vOnline.setEnabled(true);
            tvOnlineStatus.setEnabled(true);
            tvOnlineStatus.setText("在线");
        } else {
            vOnline.setEnabled(false);
            tvOnlineStatus.setEnabled(false);
            tvOnlineStatus.setText("离线");
        }

        tvLawyerName.setText(mLawyerBean.getLawyerName() + "");
        tvLawyerYears.setText("从业" + mLawyerBean.getEmploymentYear() + "年");
        // Only an isMedal of exactly "0" hides the badge. Any other value, including null, shows
        // "金牌律师".
        tvLawyerMedal.setText(TextUtils.equals("0", mLawyerBean.getIsMedal()) ? "" : "金牌律师");
        tvLawyerMedal.setVisibility(TextUtils.equals("0", mLawyerBean.getIsMedal()) ? View.GONE : View.VISIBLE);
        tvLawyerLawfirm.setText(mLawyerBean.getLawFirm() + "");

        GlideUtils.loadHeadImage(mCtx, mLawyerBean.getLawyerHeadimg(), ivHead);
        //是否关注
        setFollow(TextUtils.equals("1", mLawyerBean.getIsGZ()));

        tvServiceNum.setText(mLawyerBean.getServiceNum());
        tvFansNum.setText(mLawyerBean.fansCount + "");
        // A score of 0 hides the star list and shows the tv_praise text instead.
        if (mLawyerBean.lawyerScore == 0) {
            rbPraise.setVisibility(View.GONE);
            tvPraise.setVisibility(View.VISIBLE);
        } else {
            // Fills the star RecyclerView from the lawyer's score.
            MyCommonUtil.setStar(mCtx, rbPraise, mLawyerBean.lawyerScore);
            rbPraise.setVisibility(View.VISIBLE);
            tvPraise.setVisibility(View.GONE);


        }

        /**
         * 擅长领域
         */
        mCaseTypeBeanList.clear();
        // The list is refilled in place so the grid adapter sees the new specialties.
        mCaseTypeBeanList.addAll(mLawyerBean.getCaseTypeName());
        mAdapterType.notifyDataSetChanged();


        // The formatted consulting price is shown inside "在线咨询 … 元".
        tvOnline.setText("在线咨询 " + MyCommonUtil.formatMoney(mLawyerBean.consultingPrice + "") + " 元");
        tvIntro.setText(mLawyerBean.getResume());

        // isDeal is a static flag in MyTextUtils, so it is reset before dealStr works on the intro
        // view and the text_more link.
        MyTextUtils.isDeal = false;
        MyTextUtils.dealStr(tvIntro, textMore);
    }

    /**
     * @param isSelect false-关注 true-取消关注
     */
    private void setFollow(boolean isSelect) {
        // true means already followed: the button reads "取消关注" on the c2 background. false reads
        // "关注" on the ff5d5d background.
        if (isSelect) {
            tvFollow.setText("取消关注");
            tvFollow.setBackgroundResource(R.drawable.shape_corner_c2_90);
        } else {
            tvFollow.setText("关注");
            tvFollow.setBackgroundResource(R.drawable.shape_corner_ff5d5d_90);

        }
    }

    /**
     * 关注/取消关注
     */
    private void postFollow() {
        // Clicks before the profile has loaded are ignored.
        if (lawyerIntroBean == null) {
            return;
        }
        // Example: when isGZ is "1" the request sends "2" (unfollow); any other value sends "1"
        // (follow).
        String status = TextUtils.equals("1", lawyerIntroBean.getIsGZ()) ? "2" : "1";
        HttpUtils.userFollowLawyer(lawyerId, status, new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                if (response.isSuccessful()) {
                    BaseEntity entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        // Posts "web_refresh" so other observers can reload, then calls getData
                        // again. The new follow state comes from the server rather than being
                        // flipped locally.
                        LiveDataBus.get().with("web_refresh", String.class).postValue("1");
                        getData();
                    }
                    // Any non-empty server message is shown, whether or not the code is 200.
                    if (!TextUtils.isEmpty(entity.getMsg()))
                        ToastUtils.showShort(entity.getMsg());
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        // Layout whose views the @BindView fields above are bound to.
        return R.layout.activity_lawyer_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after Alipay or WeChat. Both pay types
        // run the same query, and a query happens only while paymentId is set.
        if ("0".equals(orderPayType)) {//支付宝
            if (!TextUtils.isEmpty(paymentId)) {
                payResultQuery();
            }
        }
        if ("1".equals(orderPayType)) {
            if (!TextUtils.isEmpty(paymentId)) {
                payResultQuery();
            }
        }

    }

    /**
     * 查询支付宝/微信支付结果
     */
    private void payResultQuery() {
        // Asks the server for the status of paymentId.
        HttpUtils.payResultQuery(paymentId, new JsonCallback<BaseEntity<PayResult>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayResult>> response) {
                if (response.isSuccessful()) {
                    BaseEntity entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        PayResult result = (PayResult) entity.getResult();
                        if (result != null) {//查询支付结果返回结果
                            // A statusInt of "1" counts as paid and opens the success dialog with
                            // chat enabled. Every other status shows the cancel or failure toast.
                            if (TextUtils.equals("1", result.getStatusInt())) {
                                //订单支付成功
                                showSuccessDialog(lawyerIntroBean, true);
                                ToastUtils.showShort("支付成功");
                            } else {
                                ToastUtils.showShort("用户取消支付/支付失败");
                            }
                        }
                    }
                }
                // Cleared after every success callback, even for non-200 or failed HTTP results,
                // so the next onResume does not query again.
                orderNum = null;
                paymentId = null;
            }

            @Override
            public void onError(Response<BaseEntity<PayResult>> response) {
                super.onError(response);
                // Also cleared on network error, so a failed query is not retried on the next
                // resume.
                paymentId = null;
                orderNum = null;
            }
        });
    }
}

/*
 * Drives a lawyer-finding screen: it loads case types, an address-scoped image carousel, platform
 * recommendations and a paged lawyer list, and pull-to-refresh reloads all four while load-more
 * fetches only the next lawyer page. The shared `address` field starts as a fixed city name and
 * changes through a city picker; it scopes the carousel, recommendation and lawyer requests and
 * the type-list navigation. Paying from a lawyer row hands off to an external app (a deep link for
 * pay type "0", a WeChat mini program otherwise) and keeps the order id. onResume then queries
 * that payment's result and clears the id, and a successful service type "3" payment can open chat
 * with the remembered lawyer.
 */
package com.quaratra.dahongsign.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.dialog.PhoneServiceSuccessDialog;
import com.quaratra.dahongsign.dialog.lawyertype.LawyerTypeDialog;
import com.quaratra.dahongsign.entity.CityBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.entity.PayInfoEntity;
import com.quaratra.dahongsign.entity.PayResult;
import com.quaratra.dahongsign.entity.PaymentDateEntity;
import com.quaratra.dahongsign.entity.RecommendBanner;
import com.quaratra.dahongsign.listener.OnClickListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.main.entity.BannerListBean;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.UserUtils;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.lzy.okgo.model.Response;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Gets its layout, context (mCtx), loading dialog and user helper (mUtils) from BaseFragment; the
 * init hooks below wire adapters and listeners, and the network callbacks fill the lists those
 * adapters hold.
 */
public class FindLawyerFragment extends BaseFragment {


    /**
     * ButterKnife binds each annotated view by id from the layout returned by initLayoutId, so
     * these fields are only usable after binding.
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_location_name)
    public TextView tvLocationName;
    @BindView(R.id.ll_location)
    public LinearLayout llLocation;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view_type)
    public RecyclerView recyclerViewType;
    @BindView(R.id.ll_all)
    public LinearLayout llAll;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.rv_recommend)
    public RecyclerView rvRecommend;
    @BindView(R.id.rv_recommend2)
    public RecyclerView rvRecommend2;

    @BindView(R.id.recycler_view_recommend)
    public RecyclerView recyclerViewRecommend;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_lawyer_recommend)
    public LinearLayout llLawyerRecommend;
    @BindView(R.id.ll_lawyer_type)
    public LinearLayout llLawyerType;
    @BindView(R.id.ll_platform_recommend)
    public LinearLayout llPlatformRecommend;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    @BindView(R.id.et_content)
    public TextView etContent;
    @BindView(R.id.tv_click)
    public TextView tvClick;
    @BindView(R.id.no_info_iv)
    public ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    public TextView tvNoInfo;

    private FindLawyerTypeAdapter typeAdapter;
    /**
     * Shared by the grid adapter and the full-type dialog, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<CaseTypeBean> typeList = new ArrayList<>();
    /**
     * Handed to the recommendation adapters at construction; getSystemRecommendBannerList later
     * replaces both fields and pushes the new lists with setList, and the click listeners read the
     * fields, so a click position indexes the list currently shown.
     */
    private List<BannerListBean> bannerList = new ArrayList<>();
    private List<BannerListBean> bannerList2 = new ArrayList<>();
    private RecommendLawyerAdapter mRecommendLawyerAdapter;
    private RecommendLawyerRightAdapter mRecommendLawyerAdapter2;
    /**
     * Loaded on the first location tap and reused afterwards, so later taps open the picker
     * without another request.
     */
    private List<CityBean> cityList = new ArrayList<>();
    /**
     * Index of the last picked city; as an int field it starts at 0 and is used as the picker's
     * default position.
     */
    private int cityPosition;
    private LawyerAdapter lawyerAdapter;
    private List<LawyerIntroBean> lawyerList = new ArrayList<>();
    /**
     * Lawyer of the most recent payment click, kept so the success dialog can open a chat with
     * them after returning from the payment app.
     */
    private LawyerIntroBean lawyerIntro;
    /**
     * Service type of the latest payment; showSuccessDialog opens a chat only when it is "3".
     */
    private String serviceType = "";

    @Override
    public int initLayoutId() {
        return R.layout.activity_find_lawyer;
    }

    @Override
    public void initView() {

        // The WeChat API object must exist before any payment click because payWX sends its
        // request through it.
        wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WX_APP_ID");
        initType();
        initRecommend();
        initLawyer();
    }

    @Override
    public void initListener() {
        super.initListener();
        // After a login, autoRefresh fires the onRefresh listener set in initLawyer, which reloads
        // every section; the null check skips this if the lawyer adapter has not been created yet.
        LiveDataBus.get().with("login_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (lawyerAdapter != null) {
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    private void initRecommend() {
        //平台名片推荐律师
        rvRecommend.setLayoutManager(new LinearLayoutManager(mCtx));
        // Clicks read bannerList (the field) rather than the adapter's data, which stays aligned
        // because the field and setList are updated together.
        mRecommendLawyerAdapter = new RecommendLawyerAdapter(mCtx, bannerList, 2);
        rvRecommend.setAdapter(mRecommendLawyerAdapter);
        mRecommendLawyerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                BannerListBean bean = bannerList.get(position);
                clickBannerGo(bean);
            }
        });

        rvRecommend2.setLayoutManager(new LinearLayoutManager(mCtx));
        mRecommendLawyerAdapter2 = new RecommendLawyerRightAdapter(mCtx, bannerList2, 3);
        rvRecommend2.setAdapter(mRecommendLawyerAdapter2);
        mRecommendLawyerAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                BannerListBean bean = bannerList2.get(position);
                clickBannerGo(bean);
            }
        });
    }

    private void initLawyer() {
        // One listener serves both gestures: refresh resets pageNo to 1 so getLawyerList replaces
        // the list and also reloads carousel, types and recommendations, while load-more only
        // advances pageNo to append the next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                getLawyerList();
                //数据全部更新
                getBannerList();
                getCaseTypeList();
                getSystemRecommendBannerList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                getLawyerList();
            }
        });

        recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(mCtx));
        lawyerAdapter = new LawyerAdapter(mCtx, lawyerList);
        recyclerViewRecommend.setAdapter(lawyerAdapter);
        lawyerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LawyerIntroBean item = (LawyerIntroBean) adapter.getItem(position);
                // A row without an item opens nothing; otherwise the detail screen is opened by
                // the lawyer's id.
                if (item != null) {
                    IntentUtils.lawyerDetailActivity(mCtx, item.getId());
                }
            }
        });
        // Only the ll_online view inside a row is registered, so the child-click listener fires
        // just for that button.
        lawyerAdapter.addChildClickViewIds(R.id.ll_online);
        lawyerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Chat needs a logged-in user; a guest is sent to the login screen and nothing
                // else happens.
                if (!mUtils.isLogin()) {
                    IntentUtils.loginActivity(mCtx);
                    return;
                }
                LawyerIntroBean item = (LawyerIntroBean) adapter.getItem(position);
                if (item != null) {
                    // Blocks chatting with oneself when the current user's id equals the lawyer's
                    // user id.
                    if (TextUtils.equals(mUtils.getUid(), item.getUserId())) {
                        ToastUtils.showShort("无法聊天的对象");
                        return;
                    }

                    String accid = item.getAccid();
                    String lawyerName = item.getLawyerName();
                    // Falls back to a fixed placeholder name so the chat screen never receives an
                    // empty name.
                    if (TextUtils.isEmpty(lawyerName)) {
                        lawyerName = "姓名为空";
                    }
                    String lawyerHeadimg = item.getLawyerHeadimg();
                    // Any exception while building the chat user or launching the screen is
                    // printed and swallowed, so the tap simply does nothing.
                    try {
                        UserInfo info = new UserInfo(accid, lawyerName, lawyerHeadimg);
                        IntentUtils.LawyerOnlineActivity(mCtx, info);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        // The adapter places the order itself and passes back the raw server response; the
        // fragment only remembers the lawyer and continues the payment.
        lawyerAdapter.setOnPaymentClickListener(new LawyerAdapter.OnPaymentClickListener() {
            @Override
            public void onPaymentClick(String payType, BaseEntity<PayInfoEntity> entity, String type, LawyerIntroBean lawyerIntro) {
                FindLawyerFragment.this.lawyerIntro = lawyerIntro;
                gotoPay(payType, entity, type);
            }
        });
    }

    /**
     * Runs only on a "200" response with a result: it stores the order number, then pay type "0"
     * opens a deep link built from the QR code URL, and any other type launches the WeChat mini
     * program. A missing result or a non-"200" code shows a toast and leaves paymentId unchanged,
     * so onResume will not query.
     */
    private void gotoPay(String type, BaseEntity<PayInfoEntity> entity, String serviceType) {
        this.orderPayType = type;
        this.serviceType = serviceType;
        if (TextUtils.equals("200", entity.getCode())) {
            PayInfoEntity payInfoEntity = entity.getResult();
            if (payInfoEntity != null) {
                orderNum = payInfoEntity.getOrderNum();
                PaymentDateEntity paymentDate = payInfoEntity.paymentDate;
                // For type "0", nothing happens unless both paymentDate and its expend part are
                // present, and paymentId is set only in that case.
                if ("0".equals(type)) {
                    if (paymentDate != null && paymentDate.getExpend() != null) {
                        paymentId = payInfoEntity.userOrderId;
                        String qrcodeUrl = paymentDate.getExpend().getQrcode_url();
                        try {
                            qrcodeUrl = "alipays://platformapi/startapp?saId=" + 10000007 + "&qrcode=" + URLEncoder.encode(qrcodeUrl, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // ACTION_VIEW lets the system pick the app that handles the link's scheme.
                        Intent alipayIntent = new Intent();
                        alipayIntent.setAction(Intent.ACTION_VIEW);
                        alipayIntent.setData(Uri.parse(qrcodeUrl));
                        startActivity(alipayIntent);
                    }
                } else {
                    // Setting paymentId before leaving the app is what makes onResume query the
                    // result on return.
                    paymentId = payInfoEntity.userOrderId;
                    payWX(payInfoEntity.userOrderId);
                }
            } else {
                ToastUtils.showShort("支付参数异常，支付失败");
            }
        } else {
            ToastUtils.showShort(entity.getMsg());
        }
    }

    /**
     * Created in initView and used only by payWX.
     */
    private IWXAPI wxapi;

    /**
     * Sends a launch request for the release build of the mini program; the path carries the order
     * id and a payment flag, e.g. userOrderId "42" gives
     * "pages/login/login?userOrderId=42&payment=1".
     */
    private void payWX(String userOrderId) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        String path = "pages/login/login?userOrderId=" + userOrderId + "&payment=1";
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxapi.sendReq(req);
    }

    /**
     * orderPayType, orderNum and paymentId describe the pending payment: gotoPay sets them and
     * payResultQuery clears orderNum and paymentId once a response arrives.
     */
    private String orderPayType;
    String orderNum;
    String paymentId;

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs when the user comes back from the payment app; only pay types "0" and
        // "1" with a stored paymentId trigger the result query.
        if ("0".equals(orderPayType) && !TextUtils.isEmpty(paymentId)) {
            payResultQuery();
        }
        if ("1".equals(orderPayType) && !TextUtils.isEmpty(paymentId)) {
            payResultQuery();
        }
    }

    /**
     * Status "1" counts as paid and shows the success dialog plus a toast; any other status shows
     * a failure toast. A non-"200" code or missing result shows nothing.
     */
    private void payResultQuery() {
        HttpUtils.payResultQuery(paymentId, new JsonCallback<BaseEntity<PayResult>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayResult>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<PayResult> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        PayResult payResult = body.getResult();
                        if (payResult != null) {
                            if (TextUtils.equals("1", payResult.getStatusInt())) {
                                showSuccessDialog();
                                ToastUtils.showShort("支付成功");
                            } else {
                                ToastUtils.showShort("用户取消支付/支付失败");
                            }
                        }
                    }
                }
                // Both ids are cleared after every response, successful or not, so the next resume
                // does not query the same order again.
                orderNum = null;
                paymentId = null;
            }

            @Override
            public void onError(Response<BaseEntity<PayResult>> response) {
                super.onError(response);
                // Clearing on error as well means a failed query is not retried on the next
                // resume.
                paymentId = null;
                orderNum = null;
            }
        });
    }

    /**
     * For service type "3", OK opens chat with the remembered lawyer, repeating the self-chat and
     * empty-name checks used in the list; other service types just close the dialog.
     */
    private void showSuccessDialog() {
        PhoneServiceSuccessDialog dialog = new PhoneServiceSuccessDialog(mCtx);
        dialog.setOnClickListener(new PhoneServiceSuccessDialog.OnClickListener() {
            @Override
            public void onOk() {
                if (TextUtils.equals("3", serviceType)) {
                    // With no remembered lawyer, or when the lawyer is the current user, the
                    // method returns before dismiss, leaving the dialog open.
                    if (lawyerIntro == null)
                        return;
                    if (TextUtils.equals(UserUtils.getInstance().getUid(), lawyerIntro.getUserId())) {
                        ToastUtils.showShort("无法聊天的对象");
                        return;
                    }
                    String accid = lawyerIntro.getAccid();
                    String lawyerName = lawyerIntro.getLawyerName();
                    if (TextUtils.isEmpty(lawyerName)) {
                        lawyerName = "姓名为空";
                    }
                    String lawyerHeadimg = lawyerIntro.getLawyerHeadimg();
                    try {
                        UserInfo info = new UserInfo(accid, lawyerName, lawyerHeadimg);
                        IntentUtils.LawyerOnlineActivity(mCtx, info);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }

            // Declining does nothing; the dialog's own behaviour decides whether it closes.
            @Override
            public void onNo() {
            }
        });
        dialog.show();
    }

    private void initType() {
        // Case types are laid out four per row.
        recyclerViewType.setLayoutManager(new GridLayoutManager(mCtx, 4));
        typeAdapter = new FindLawyerTypeAdapter(mCtx, typeList);
        recyclerViewType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CaseTypeBean item = (CaseTypeBean) adapter.getItem(position);
                // Opens the type's lawyer list scoped to the currently chosen city.
                IntentUtils.lawyerTypeListActivity(mCtx, item, address);
            }
        });
    }

    /**
     * The first load fires four independent requests; they may finish in any order because each
     * updates only its own section.
     */
    @Override
    public void initData() {

        getCaseTypeList();
        getBannerList();
        getLawyerList();
        //平台全部推荐
        getSystemRecommendBannerList();
    }

    /**
     * Builds the carousel from the address-scoped list each time it succeeds; a null or empty list
     * hides the carousel, and a non-"200" code leaves it as it was.
     */
    private void getBannerList() {
        HttpUtils.getLawyerBannerList(address, new JsonCallback<BaseEntity<List<BannerListBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<BannerListBean>>> response) {
                BaseEntity<List<BannerListBean>> body = response.body();
                if (TextUtils.equals(body.getCode(), "200")) {
                    // This local list shadows the field of the same name, so carousel clicks index
                    // the carousel's own data and not the second recommendation list.
                    List<BannerListBean> bannerList2 = body.getResult();
                    if (bannerList2 != null && bannerList2.size() > 0) {
                        banner.setVisibility(View.VISIBLE);
                        // The carousel loops every 4000 ms and is tied to this fragment's
                        // lifecycle through the observer.
                        banner.setAdapter(new HomeBannerAdapter(getActivity(), bannerList2))
                                .setOrientation(Banner.HORIZONTAL)
                                .setLoopTime(4000).addBannerLifecycleObserver(FindLawyerFragment.this)
                                .setIndicator(new RectangleIndicator(mCtx))
                                .setOnBannerListener((data, position) -> {
                                    LogUtils.d("position：" + position);
                                    BannerListBean bean = bannerList2.get(position);
                                    clickBannerGo(bean);
                                });
                    } else {
                        banner.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void onError(Response<BaseEntity<List<BannerListBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * Navigation for carousel and recommendation items is shared and decided by the item's content
     * inside IntentUtils.
     */
    private void clickBannerGo(BannerListBean bean) {
        IntentUtils.clickBannerGo(mCtx, bean);
    }

    /**
     * Replaces both recommendation lists with the response; the whole section is hidden when both
     * are empty, otherwise each list is shown or hidden by its own size.
     */
    private void getSystemRecommendBannerList() {
        HttpUtils.getSystemRecommendBannerList(address, new JsonCallback<BaseEntity<RecommendBanner>>() {
            @Override
            public void onSuccess(Response<BaseEntity<RecommendBanner>> response) {
                BaseEntity<RecommendBanner> body = response.body();
                if (TextUtils.equals(body.getCode(), "200")) {
                    RecommendBanner result = body.getResult();
                    if (result != null) {
                        bannerList = result.mainBannerList;
                        bannerList2 = result.secondBannerList;
                        if (bannerList.size() == 0 && bannerList2.size() == 0) {
                            llPlatformRecommend.setVisibility(View.GONE);
                        } else {
                            llPlatformRecommend.setVisibility(View.VISIBLE);
                            if (bannerList.size() > 0) {
                                rvRecommend.setVisibility(View.VISIBLE);
                                mRecommendLawyerAdapter.setList(bannerList);
                            } else {
                                rvRecommend.setVisibility(View.GONE);
                            }

                            if (bannerList2.size() > 0) {
                                rvRecommend2.setVisibility(View.VISIBLE);
                                mRecommendLawyerAdapter2.setList(bannerList2);
                            } else {
                                rvRecommend2.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<RecommendBanner>> response) {
                super.onError(response);
                ToastUtils.showShort(response.message());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_all, R.id.ll_location, R.id.ll_search})
    public void onViewClicked(View view) {
        // Back closes the host activity, "all" opens a dialog of every case type, location opens
        // the city picker (loading cities first if needed), and search opens the search screen
        // with mode "2".
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.ll_all:
                LawyerTypeDialog typeDialog = new LawyerTypeDialog(mCtx, typeList);
                typeDialog.show();
                typeDialog.setOnItemClickListener(new OnClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The dialog's position indexes typeList directly, so it relies on the
                        // dialog listing typeList in the same order.
                        CaseTypeBean item = typeList.get(position);
                        IntentUtils.lawyerTypeListActivity(mCtx, item, address);
                        typeDialog.dismiss();
                    }
                });
                break;
            case R.id.ll_location:
                if (cityList != null && cityList.size() > 0) {
                    showCityDialog();
                } else {
                    getCityData();
                }
                break;
            case R.id.ll_search:
                IntentUtils.searchActivity(mCtx, "2");
                break;
        }
    }

    /**
     * The loading dialog stays up until a response or error arrives. On "200" the city list is
     * cleared and refilled and the picker opens; an empty result leaves the list empty, so the
     * next tap requests again.
     */
    private void getCityData() {
        mLoading.show();
        HttpUtils.getAcquisitionCity(new JsonCallback<BaseEntity<List<CityBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<CityBean>>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<List<CityBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        cityList.clear();
                        List<CityBean> result = body.getResult();
                        if (result == null || result.size() == 0) {
                            return;
                        }
                        cityList.addAll(result);
                        showCityDialog();
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<CityBean>>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }

    /**
     * The picker is 300 dp high and preselects the last chosen index.
     */
    private void showCityDialog() {
        OptionPicker picker = new OptionPicker(getActivity());
        picker.setTitle("选择城市");
        picker.setHeight(SizeUtils.dp2px(300));
        picker.setData(cityList);
        if (cityPosition != -1) {
            picker.setDefaultPosition(cityPosition);
        }
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // Picking a city updates the label and the shared address, then autoRefresh
                // reloads every section from page 1 for that city.
                cityPosition = position;
                tvLocationName.setText(cityList.get(cityPosition).address_name);
                address = cityList.get(cityPosition).address_name;
                refreshLayout.autoRefresh();
            }
        });

        picker.show();
    }


    /**
     * A null or empty result keeps the previous types, but the adapter is notified either way on a
     * "200" response.
     */
    private void getCaseTypeList() {
        HttpUtils.getCaseTypeList(new JsonCallback<BaseEntity<List<CaseTypeBean>>>() {

            @Override
            public void onSuccess(Response<BaseEntity<List<CaseTypeBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<CaseTypeBean>> baseEntity = response.body();
                    if (TextUtils.equals("200", baseEntity.getCode())) {
                        List<CaseTypeBean> result = baseEntity.getResult();
                        if (result != null && result.size() != 0) {
                            typeList.clear();
                            typeList.addAll(result);
                        }
                        typeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * pageNo is 1-based and sent as a string; address is the fixed default city until the picker
     * changes it.
     */
    private int pageNo = 1;
    private String address = "郑州市";

    /**
     * Clears any earlier no-more-data state first, so a load-more blocked on the previous city or
     * page set can run again after a refresh.
     */
    private void getLawyerList() {
        refreshLayout.resetNoMoreData();
        HttpUtils.getChoicenessSignLawyer(pageNo + "", "", address, new JsonCallback<BaseEntity<ListBean<LawyerIntroBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<LawyerIntroBean>>> response) {
                BaseEntity<ListBean<LawyerIntroBean>> body = response.body();
                if (TextUtils.equals("200", body.getCode())) {
                    ListBean<LawyerIntroBean> result = body.getResult();
                    List<LawyerIntroBean> records = result != null ? result.getRecords() : null;
                    if (records != null && records.size() > 0) {
                        showEmpty(false);
                        // Page 1 replaces the list and later pages append; an empty page 1 shows
                        // the empty view, while an empty later page marks the end of the list.
                        if (pageNo == 1) {
                            lawyerList.clear();
                        }
                        lawyerList.addAll(records);
                    } else {
                        if (pageNo == 1) {
                            lawyerList.clear();
                            showEmpty(true);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                } else {
                    ToastUtils.showShort(body.getMsg());
                }
                //数据更新
                lawyerAdapter.notifyDataSetChanged();
                // Both finish calls run because this callback serves refresh and load-more alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<LawyerIntroBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.message());
                // Rolls back the failed page so the next load-more retries it; e.g. a failed page
                // 3 sets pageNo back to 2, and load-more asks for 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Shows either the lawyer list or the empty view, never both.
     */
    private void showEmpty(boolean isEmpty) {
        recyclerViewRecommend.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}

/*
 * Fragment that fills four counters, a banner carousel and a list of encyclopedia entries from
 * three separate HTTP calls, and sends taps on its tiles to other screens. initView sets up
 * pull-to-refresh, the list adapter and its item clicks. initData, onResume and every
 * pull-to-refresh fire getData, loadData and getBanner together, and their callbacks write
 * straight into the bound views and listData. initListener subscribes to LiveDataBus events that
 * update the unread badge or rerun getData. The scan tile first checks login, then runs a
 * PermissionX request, and opens QRCodeActivity only when all requested permissions are granted.
 */
package com.quaratra.dahongsign.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.adapters.LegalEncyclopediasAdapter;
import com.quaratra.dahongsign.ui.lawyer.beans.LegalEncyclopediasBean;
import com.quaratra.dahongsign.ui.main.entity.BannerListBean;
import com.quaratra.dahongsign.ui.main.entity.MainDataNewBean;
import com.quaratra.dahongsign.ui.qrcode.QRCodeActivity;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.lzy.okgo.model.Response;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment {
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.ll_contract)
    LinearLayout llContract;
    @BindView(R.id.ll_find_lawyer)
    LinearLayout llFindLawyer;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.ll_seal_manager)
    LinearLayout llSealManager;
    @BindView(R.id.tv_faqi)
    TextView tvFaqi;
    @BindView(R.id.ll_faqi)
    LinearLayout llFaqi;
    @BindView(R.id.tv_daiwoqianshu)
    TextView tvDaiwoqianshu;
    @BindView(R.id.ll_daiwoqianshu)
    LinearLayout llDaiwoqianshu;
    @BindView(R.id.tv_yongyinshenpi)
    TextView tvYongyinshenpi;
    @BindView(R.id.ll_yongyinshenpi)
    LinearLayout llYongyinshenpi;
    @BindView(R.id.tv_sign_finish)
    TextView tvSignFinish;
    @BindView(R.id.ll_sign_finish)
    LinearLayout llSignFinish;
    @BindView(R.id.ll_my)
    LinearLayout llMy;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.rv_model)
    RecyclerView recyclerView;
    /**
     * Backing list for the encyclopedia section. loadData clears and refills this same instance,
     * and the item click handler reads from it by adapter position, so it must not be replaced
     * with a new list.
     */
    List<LegalEncyclopediasBean> listData = new ArrayList<>();
    private LegalEncyclopediasAdapter mAdapter;
    @BindView(R.id.mine_refresh_layout)
    SmartRefreshLayout mineRefreshLayout;
    /**
     * Set from getActivity() in initView; it is null before initView runs.
     */
    private Context mCtx;
    /**
     * Passed to YYSPListActivity from onBindClick; it starts empty and nothing in this class
     * assigns it.
     */
    String enterpriseId = "";

    @Override
    public void initView() {
        super.initView();

        mCtx = getActivity();

        // A pull fires all three requests at once; whichever callback answers first calls
        // finishRefresh and ends the spinner.
        mineRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
                loadData();
                getBanner();
            }
        });
        mAdapter = new LegalEncyclopediasAdapter(mCtx, listData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        recyclerView.setAdapter(mAdapter);
        // The position maps into listData. For an entry with id 42, the web view opens
        // URLBuilder.getUrl("/encyclopedias/index.html") + "?id=42".
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                IntentUtils.IntentToCommonWebView(mCtx, true, false, R.color.CE8_3C_3C2, true, URLBuilder.getUrl("/encyclopedias/index.html") + "?id=" + listData.get(position).getId());
            }
        });
    }

    @Override
    public void initData() {
        // Initial load: the counters, the encyclopedia list and the banner are requested
        // independently, and their results can arrive in any order.
        getData();
        loadData();
        getBanner();
    }

    private void getBanner() {
        HttpUtils.getBanner(new JsonCallback<BaseEntity<MainDataNewBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<MainDataNewBean>> response) {
                // The refresh state is finished before the response is inspected, so the spinner
                // stops even when the code is not "200" or the data is empty.
                mineRefreshLayout.finishRefresh();
                mineRefreshLayout.finishLoadMore();
                if (response.isSuccessful()) {
                    BaseEntity<MainDataNewBean> result = response.body();
                    // The server code is compared as a string. TextUtils.equals treats a null code
                    // as unequal, so the banner is then left as it was.
                    if (TextUtils.equals("200", result.getCode())) {
                        MainDataNewBean data = result.getResult();
                        if (data != null) {
                            List<BannerListBean> bannerList = data.bannerList;
                            // The banner is shown only for a non-empty list. If the result is null
                            // or the code differs, its visibility is not touched.
                            if (bannerList != null && bannerList.size() > 0) {
                                banner.setVisibility(View.VISIBLE);
                                // A new adapter is installed on each successful fetch. Slides
                                // advance every 4000 ms horizontally, with a rectangle indicator.
                                banner.setAdapter(new HomeBannerAdapter(getActivity(), bannerList))
                                        .setOrientation(Banner.HORIZONTAL)
                                        .setLoopTime(4000)
                                        .setIndicator(new RectangleIndicator(mCtx)).
                                        setOnBannerListener((data2, position) -> {
                                            LogUtils.d("position：" + position);
                                            // The lambda captures the bannerList of the response
                                            // that built this adapter, so position always indexes
                                            // the list that is currently displayed.
                                            BannerListBean bannerBean = bannerList.get(position);
                                            IntentUtils.clickBannerGo(mCtx, bannerBean);
                                        });
                            } else {
                                banner.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<MainDataNewBean>> response) {
                super.onError(response);
                // Any transport failure is shown as a short toast with the exception message
                // before the refresh state is finished.
                ToastUtils.showShort(response.getException().getMessage());
                mineRefreshLayout.finishRefresh();
                mineRefreshLayout.finishLoadMore();
            }
        });
    }

    private void loadData() {
        // Fetches the encyclopedia records with the arguments "1" and "" and replaces the contents
        // of listData with them.
        HttpUtils.indexEncyclopediasList("1", "", new JsonCallback<BaseEntity<ListBean<LegalEncyclopediasBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<LegalEncyclopediasBean>>> response) {
                mineRefreshLayout.finishRefresh();
                mineRefreshLayout.finishLoadMore();
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<LegalEncyclopediasBean>> result = response.body();
                    if (TextUtils.equals("200", result.getCode())) {
                        List<LegalEncyclopediasBean> list = result.getResult().getRecords();
                        // A null or empty record list clears listData, so stale entries disappear
                        // instead of staying on screen.
                        if (list != null && list.size() > 0) {
                            listData.clear();
                            listData.addAll(list);
                        } else {
                            listData.clear();
                        }
                    } else {
                        // When the code is not "200", a toast shows "code:msg" and the previous
                        // items stay in listData.
                        ToastUtils.showShort(result.getCode() + ":" + result.getMsg());
                    }
                    // This runs after either branch, as long as the HTTP response itself
                    // succeeded.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<LegalEncyclopediasBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                mineRefreshLayout.finishRefresh();
                mineRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // The badge total adds the conversation unread count to the posted system count. For
        // example, 95 + 10 = 105 shows "99+", 7 shows "7", and 0 hides the badge.
        LiveDataBus.get().with("sys_msg_unread_count", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                int count = MyCommonUtil.getConversationUnReadCount() +integer;
                tvUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                if (count > 99) {
                    tvUnread.setText("99+");
                } else {
                    tvUnread.setText(count + "");
                }
            }
        });
        // A login or a "refresh_home" event reruns only getData, so the list and the banner are
        // not refetched.
        LiveDataBus.get().with("login_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String id) {
                getData();
            }
        });
        LiveDataBus.get().with("refresh_home", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String id) {
                getData();
            }
        });
    }

    /**
     * Fills the four counter text views from the indexCount result. It finishes only the refresh
     * state, never load-more.
     */
    private void getData() {
        HttpUtils.indexCount(new JsonCallback<BaseEntity<MainDataNewBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<MainDataNewBean>> response) {
                mineRefreshLayout.finishRefresh();
                if (response.isSuccessful()) {
                    BaseEntity<MainDataNewBean> result = response.body();
                    if (TextUtils.equals("200", result.getCode())) {
                        MainDataNewBean data = result.getResult();
                        if (data != null) {
                            tvFaqi.setText(data.launchcount);
                            tvDaiwoqianshu.setText(data.toSign);
                            tvYongyinshenpi.setText(data.auditSealNum);
                            tvSignFinish.setText(data.endSign);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<MainDataNewBean>> response) {
                super.onError(response);
                mineRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            System.out.println("hidden = " + hidden);
        }
    }

    /**
     * Every resume refetches all three sections, so returning from another screen shows current
     * counts, list and banners.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
        loadData();
        getBanner();
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * The eleven ids here match the eleven listeners that MainFragment_ViewBinding installs; each
     * forwards its clicked view here.
     */
    @OnClick({R.id.iv_msg, R.id.ll_all, R.id.ll_search, R.id.ll_faqi, R.id.ll_daiwoqianshu, R.id.ll_yongyinshenpi, R.id.ll_seal_manager, R.id.ll_contract, R.id.ll_find_lawyer, R.id.ll_sign_finish, R.id.ll_scan})
    public void onBindClick(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.iv_msg:
                IntentUtils.msgActivity(mCtx);
                break;
            case R.id.ll_all:
                IntentUtils.legalEncyclopediasActivity(getActivity());
                break;
            case R.id.ll_search:
                IntentUtils.searchActivity(getActivity(), "0");
                break;
            case R.id.ll_contract:
                IntentUtils.modelContractActivity(getActivity());
                break;
            case R.id.ll_find_lawyer:
                // An empty uid sends the user to login instead of the target screen. The scan tile
                // and the ll_yongyinshenpi tile use the same check.
                if (TextUtils.isEmpty(mUtils.getUid())) {
                    IntentUtils.loginActivity(mCtx);
                } else {
                    IntentUtils.enterpriseActivity(getActivity());
                }
                break;
            case R.id.ll_seal_manager:

                IntentUtils.sealManagerActivity(mCtx);

                break;
            case R.id.ll_scan:
                if (TextUtils.isEmpty(mUtils.getUid())) {
                    IntentUtils.loginActivity(mCtx);
                } else {
                    startQrCode();
                }
                break;
            case R.id.ll_faqi:
                // The ll_faqi, ll_daiwoqianshu and ll_sign_finish tiles open the same activity,
                // passing 2, 4 and 6 respectively, each with null as the last argument.
                IntentUtils.allContractActivity(getActivity(), 2, null);
                break;
            case R.id.ll_daiwoqianshu:
                IntentUtils.allContractActivity(getActivity(), 4, null);
                break;
            case R.id.ll_yongyinshenpi:
                if (TextUtils.isEmpty(mUtils.getUid())) {
                    IntentUtils.loginActivity(mCtx);
                } else {
                    IntentUtils.YYSPListActivity(getActivity(), enterpriseId, "", 0);
                }
                break;
            case R.id.ll_sign_finish:
                IntentUtils.allContractActivity(getActivity(), 6, null);
                break;
        }
    }

    /**
     * All three permissions must be granted before the scanner opens; startQrCode requests them as
     * one group.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private void startQrCode() {
        // With explainReasonBeforeRequest, the rationale dialog is shown before the system prompt.
        // onForwardToSettings handles permissions that can no longer be requested in-app, and
        // request reports the final outcome.
        PermissionX.init(this)
                .permissions(needPermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, StringUtils.getString(R.string.storge_camera_permission), "确定", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您可以到设置-应用管理-权限设置界面打开相关权限", "确定", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // A partial grant counts as refusal: the scanner opens only when
                        // allGranted is true.
                        if (allGranted) {
                            doQRCode();
                        } else {
                            ToastUtils.showShort("您拒绝了权限，将无法开启扫码");
                        }
                    }
                });
    }

    private void doQRCode() {
        startActivity(new Intent(getContext(), QRCodeActivity.class));
        // overridePendingTransition is called right after startActivity, so the bottom_in
        // animation applies to this transition.
        getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }
}

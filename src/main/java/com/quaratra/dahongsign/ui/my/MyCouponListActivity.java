/*
 * Shows a paged list of the user's coupons in one of two modes, chosen by the "canUsed" intent
 * extra. In the usable mode a tap on ll_use opens a destination picked by couponClassifyId. In the
 * invalid mode taps do nothing and the record link is hidden. canUsed is read in initView before
 * initContent runs, and both the adapter and loadData depend on it. Refresh and load-more set
 * pageNo and call loadData, whose callback replaces or appends to mContentList and redraws the
 * adapter.
 */
package com.quaratra.dahongsign.ui.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.CouponBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.home.MainActivity;
import com.quaratra.dahongsign.ui.my.adapter.CouponListAdapter;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyCouponListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.no_info_iv)
    public ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    public TextView tvNoInfo;
    @BindView(R.id.tv_click)
    public TextView tvClick;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_record)
    public TextView tvRecord;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Mode flag. It starts as true and is overwritten from the intent in initView, before the
     * adapter is built.
     */
    private boolean canUsed = true;
    private CouponListAdapter mListAdapter;
    private List<CouponBean> mContentList = new ArrayList<>();
    /**
     * 1-based page asked for by loadData: onRefresh resets it to 1, onLoadMore increments it, and
     * a failed later page steps it back.
     */
    int pageNo = 1;


    @Override
    protected int getContentView() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();

        // A missing extra keeps the usable mode. Only false changes the title and hides tv_record,
        // whose click would otherwise open this same mode again.
        canUsed = getIntent().getBooleanExtra("canUsed", true);
        if (canUsed) {
            tvTitle.setText("优惠券列表");
        } else {
            tvTitle.setText("无效优惠券");
            tvRecord.setVisibility(View.GONE);
        }
        initContent();

        noInfoIv.setImageResource(R.mipmap.no_content_order);
        tvNoInfo.setText("暂无优惠券");
    }

    private void initContent() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mListAdapter = new CouponListAdapter(mCtx, mContentList);
        // The adapter is told the mode here, so initContent has to run after canUsed is read from
        // the intent.
        mListAdapter.setCanUse(canUsed);
        recyclerView.setAdapter(mListAdapter);

        mListAdapter.addChildClickViewIds(R.id.ll_use);
        mListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                // In the invalid mode every child tap is dropped before the view id is checked.
                if (!canUsed) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_use:
                        CouponBean couponBean = mContentList.get(position);
                        String id = couponBean.couponClassifyId;
                        // Same routing as the coupon center's use button: "1", "2", and "3" or "4"
                        // pick the destination, and any other value or null does nothing.
                        if (TextUtils.equals("1", id)) {
                            IntentUtils.modelContractActivity(mCtx);
                        } else if (TextUtils.equals("2", id)) {
                            startActivity(new Intent(mCtx, MainActivity.class));
                            // Posts 3 on the "pageN" LiveDataBus channel after starting
                            // MainActivity, then finishes this screen.
                            LiveDataBus.get().with("pageN", Integer.class).postValue(3);
                            finish();
                        } else if (TextUtils.equals("3", id) || TextUtils.equals("4", id)) {
                            IntentUtils.contractDocumentCustomizationActivity(mCtx, id);
                        }
                        break;
                }
            }
        });

        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page, e.g. 1 to 2. A failed load steps it back, so the same
                // page is asked for again.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to 1 makes the success callback clear mContentList before adding the
                // new records.
                pageNo = 1;
                loadData();
            }
        });
    }


    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }


    private void loadData() {
        // The mode becomes the request type: usable asks for "0", invalid for "1".
        String type = canUsed ? "0" : "1";

        // pageNo goes out as a string and is read again when the reply arrives.
        HttpUtils.couponUserRecordsList("" + pageNo, type,
                new JsonCallback<BaseEntity<ListBean<CouponBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<ListBean<CouponBean>>> response) {
                        if (response.isSuccessful()) {
                            BaseEntity<ListBean<CouponBean>> body = response.body();
                            if (TextUtils.equals("200", body.getCode())) {
                                List<CouponBean> data = body.getResult().getRecords();
                                // If the page has records, page 1 replaces the list and later
                                // pages append. If it is empty, page 1 clears the list and shows
                                // the empty view, while a later page tells the footer there is no
                                // more data and pageNo stays where it is.
                                if (data != null && data.size() > 0) {
                                    showEmpty(false);
                                    if (pageNo == 1) {
                                        mContentList.clear();
                                    }
                                    mContentList.addAll(data);
                                } else {
                                    if (pageNo == 1) {
                                        mContentList.clear();
                                        showEmpty(true);
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                ToastUtils.showShort(body.getMsg());
                                // Rolls back a failed load-more, e.g. pageNo 3 returns to 2, so
                                // the next load-more asks for 3 again.
                                if (pageNo > 1) {
                                    pageNo--;
                                }
                            }
                            // Runs after any successful HTTP response, whatever its code. Both
                            // finish calls are made because this one callback serves refresh and
                            // load-more.
                            mListAdapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity<ListBean<CouponBean>>> response) {
                        super.onError(response);
                        ToastUtils.showShort(response.getException().getMessage());
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The empty view appears only when page 1 fails. A failed later page keeps
                        // the rows already shown.
                        showEmpty(pageNo == 1);
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                });
    }

    private void showEmpty(boolean show) {
        // The list and the empty view are always opposite in visibility.
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_record})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_record:
                // Opens this activity again with false, which gives the invalid-coupon mode.
                IntentUtils.MyCouponListActivity(mCtx, false);
                break;
        }
    }
}

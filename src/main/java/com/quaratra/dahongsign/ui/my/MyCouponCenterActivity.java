/*
 * Shows a paged list of coupons with pull-to-refresh and load-more, lets the user claim a coupon
 * or jump to a screen picked by the coupon's couponClassifyId, and links to the user's own coupon
 * list. The refresh listener sets pageNo and calls loadData. Its callback reads pageNo again when
 * the reply arrives, then replaces or appends to mContentList and redraws the adapter. getCoupon
 * updates a single row in place after a successful claim, and showEmpty swaps the list for the
 * empty view.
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
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.CouponBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.home.MainActivity;
import com.quaratra.dahongsign.ui.my.adapter.CouponCenterAdapter;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyCouponCenterActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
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
    @BindView(R.id.tv_my_coupon)
    public TextView tvMyCoupon;
    private CouponCenterAdapter mListAdapter;
    /**
     * Backing list handed to the adapter at construction; the click handlers index it by adapter
     * position, so it has to stay in step with what the adapter shows.
     */
    private List<CouponBean> mContentList = new ArrayList<>();
    /**
     * 1-based page asked for by loadData: onRefresh resets it to 1, onLoadMore increments it, and
     * a failed later page steps it back.
     */
    int pageNo = 1;


    @Override
    protected int getContentView() {
        return R.layout.activity_coupon_center;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();

        initContent();

        // The empty-state icon and text are set once here; showEmpty later only toggles
        // visibility.
        noInfoIv.setImageResource(R.mipmap.no_content_order);
        tvNoInfo.setText("暂无优惠券");
    }

    private void initContent() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mListAdapter = new CouponCenterAdapter(mCtx, mContentList);
        recyclerView.setAdapter(mListAdapter);

        // Only taps on these two child ids reach the listener below, and the switch ignores any
        // other id.
        mListAdapter.addChildClickViewIds(R.id.tv_use, R.id.tv_get);
        mListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_use:
                        CouponBean couponBean = mContentList.get(position);
                        // The destination depends only on the string couponClassifyId: "1", "2",
                        // and "3" or "4" each lead somewhere different, and any other value, null
                        // included, does nothing, since TextUtils.equals is false for it.
                        String id = couponBean.couponClassifyId;
                        if (TextUtils.equals("1", id)) {
                            IntentUtils.modelContractActivity(mCtx);
                        } else if (TextUtils.equals("2", id)) {
                            // Starts MainActivity, posts 3 on the "pageN" LiveDataBus channel for
                            // its observers, then finishes this screen.
                            startActivity(new Intent(mCtx, MainActivity.class));
                            LiveDataBus.get().with("pageN", Integer.class).postValue(3);
                            finish();
                        } else if (TextUtils.equals("3", id) || TextUtils.equals("4", id)) {
                            // The id is passed on, so the destination receives "3" or "4" as it
                            // was.
                            IntentUtils.contractDocumentCustomizationActivity(mCtx, id);
                        }
                        break;
                    case R.id.tv_get:
                        getCoupon(position);
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page, e.g. 1 to 2. The callbacks in loadData undo this on
                // failure, so the same page is asked for again.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to 1 makes the success callback clear mContentList before adding
                // records, instead of appending.
                pageNo = 1;
                loadData();
            }
        });
    }


    private void getCoupon(final int position) {
        // Both callbacks dismiss this dialog.
        mLoading.show();

        // Claims the coupon named by the row's activityId and couponId. position is captured so
        // the result is applied to that same row index.
        HttpUtils.couponUserRecordsAddV2(mContentList.get(position).activityId, mContentList.get(position).couponId, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        // On code "200" the row's canUse becomes "1" and only that row is rebound.
                        // Any other code shows the server message and leaves the row unchanged.
                        mContentList.get(position).canUse = "1";
                        mListAdapter.notifyItemChanged(position);
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh fires the onRefresh listener above, so the first page loads the same way as
        // a manual pull.
        refreshLayout.autoRefresh();
    }


    private void loadData() {

        // pageNo is sent as a string, e.g. page 2 as "2".
        HttpUtils.couponList("" + pageNo,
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
                                // more data and leaves pageNo as it is.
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
                                // On an error code a load-more is rolled back, e.g. pageNo 3
                                // returns to 2, so the next load-more asks for 3 again. Page 1
                                // stays 1.
                                if (pageNo > 1) pageNo--;
                            }
                            // These run after every successful HTTP response, whatever its code.
                            // Both finish calls are made because this one callback serves refresh
                            // and load-more, and either indicator may be the active one.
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
                        // On failure the empty view is shown only for page 1. A failed later page
                        // keeps the rows already loaded and steps pageNo back, as in onSuccess.
                        showEmpty(pageNo == 1);
                        if (pageNo > 1) pageNo--;
                    }
                });
    }

    private void showEmpty(boolean show) {
        // The list and the empty view are kept opposite, so exactly one of them is visible.
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_my_coupon})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                getShare("4","","");
                break;
            case R.id.tv_my_coupon:
                // Passes true, where MyCouponListActivity's record link passes false.
                IntentUtils.MyCouponListActivity(mCtx, true);
                break;
        }
    }
}

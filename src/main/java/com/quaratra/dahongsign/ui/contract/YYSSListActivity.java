/*
 * Shows a paged list of seal-request records and lets the user withdraw a request or open its
 * approval flow in a web view. Pull-to-refresh resets pageNo to 1 and load-more increments it.
 * Both go through loadData, which requests that page, replaces or appends listData and notifies
 * YYSSListAdapter, which was given listData as its data. A withdrawal goes from a row button
 * through a confirmation dialog to sendData, and its success triggers a refresh, so the list
 * reloads from page 1.
 */
package com.quaratra.dahongsign.ui.contract;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.entity.SealRequestBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class YYSSListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_record)
    TextView tv_record;
    private YYSSListAdapter mAdapter;
    /**
     * Handed to the adapter, so changes here show after notifyDataSetChanged. Row positions from
     * click callbacks index straight into it.
     */
    List<SealRequestBean> listData = new ArrayList<>();
    /**
     * One-based page to request next. loadData reads it, and a failed page above 1 rolls it back.
     */
    int pageNo = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();

        tvTitle.setText("用印申请记录");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mAdapter = new YYSSListAdapter(this, listData);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // Only these two child views report clicks. but_bottom3 is visible only on rows whose
        // auditStatus is "0".
        mAdapter.addChildClickViewIds(R.id.but_bottom3, R.id.but_bottom4);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.but_bottom3:
                        showCancelDialog(position);
                        break;
                    case R.id.but_bottom4:
                        // Opens the approval-process page with the row's contractId, its id as
                        // processId and the current user id as query parameters.
                        IntentUtils.IntentToCommonWebView(mCtx, true, false,
                                R.color.CE8_3C_3C2, true, URLBuilder.getUrl("/copilot/index.html#/organization-approval-process")
                                        + "?contractSignId="+listData.get(position).contractId+"&processId="+listData.get(position).id+
                                        "&userId="+mUtils.getUid());
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance first so loadData fetches the next page, for example from 2 to 3;
                // loadData steps back if that fetch fails.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which makes loadData clear listData before
                // adding results.
                pageNo = 1;
                loadData();
            }
        });
    }

    /**
     * Withdraws the request at posi only after the user confirms; the cancel path does nothing.
     */
    private void showCancelDialog(int posi) {
        CommonDialog dialog = new CommonDialog(mCtx, "系统提示", "是否确认撤销用印申请", "确认");
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {
               sendData(posi);
            }

            @Override
            public void onNo() {

            }
        }) ;
        dialog.show();
    }

    /**
     * Sends the withdrawal for the row's id and keeps the loading indicator shown until either
     * callback runs.
     */
    private void sendData(int posi) {
        mLoading.show();
        HttpUtils.revokeSealJurisdictionRequest(listData.get(posi).id, new JsonCallback<BaseEntity<String>>() {

            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> entity = response.body();
                // Only code "200" counts as success. The list is then reloaded through
                // autoRefresh, which runs onRefresh and resets to page 1. Any other code shows the
                // server message and leaves the list unchanged.
                if (TextUtils.equals("200", entity.getCode())) {
                    refreshLayout.autoRefresh();
                } else {
                    ToastUtils.showShort(entity.getMsg());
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
        // autoRefresh fires onRefresh, so the first page loads through the same path as a
        // pull-to-refresh.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void loadData() {
        // Clears any earlier no-more-data state so that load-more works again after a refresh.
        refreshLayout.resetNoMoreData();
        HttpUtils.sealRequestRecords(pageNo + "", new JsonCallback<BaseEntity<ListBean<SealRequestBean>>>() {

            @Override
            public void onSuccess(Response<BaseEntity<ListBean<SealRequestBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<SealRequestBean>> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        List<SealRequestBean> list = entity.getResult().getRecords();
                        if (list != null && list.size() > 0) {
                            showEmpty(false);
                            // Page 1 replaces the existing rows; later pages append to them.
                            if (pageNo == 1) {
                                listData.clear();
                            }
                            listData.addAll(list);
                        } else {
                            // An empty page 1 means there are no records, so the empty view is
                            // shown. An empty later page marks the end, so load-more is turned
                            // off.
                            if (pageNo == 1) {
                                listData.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                    } else {
                        ToastUtils.showShort(entity.getMsg());
                        // Step back so the next load-more asks for the same page again. For
                        // example, if page 3 is rejected, pageNo is left at 2.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<SealRequestBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed first page hides the list and shows the empty view; a failed later page
                // keeps the current rows.
                showEmpty(pageNo == 1);
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }


    /**
     * Toggles between the list and the empty view so that exactly one of them is visible.
     */
    private void showEmpty(boolean isEmpty) {
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}

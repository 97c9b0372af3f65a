/*
 * Shows the signing contracts of one enterprise as a paged list with pull-to-refresh and
 * load-more, and lets the user open a contract's sign-process web page or share it. Refresh and
 * load-more both call loadData, which asks for page pageNo and merges the records into listData,
 * the list the adapter renders. The position in each click callback indexes that same list. pageNo
 * is moved forward before a request and moved back when the request fails, so the next load-more
 * asks for the same page again.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.ContractShareBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.shre.ShareUtils;
import com.quaratra.dahongsign.ui.contract.ContractAllListAdapter;
import com.quaratra.dahongsign.ui.contract.beans.SingContractStateBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业合同: the contracts of one enterprise (extra "enterpriseId"), with a search entry.
 */
public class EnterPriseContractActivity extends BaseActivity {
    /**
     * Read from the "enterpriseId" intent extra. It is sent with every list request and is handed
     * to the search screen.
     */
    protected String mEnterpriseId;
    /**
     * Sent as the contract-name filter of every list request. This class never changes it from the
     * empty string.
     */
    protected String mContractName = "";
    /**
     * One-based page to request. onRefresh resets it to 1, onLoadMore raises it, and a failed load
     * lowers it again.
     */
    private int pageNo = 1;
    /**
     * Owned here and handed to the adapter, so the clear and addAll calls in loadData change what
     * is shown after notifyDataSetChanged.
     */
    private final List<SingContractStateBean> listData = new ArrayList<>();
    private ContractAllListAdapter mAdapter;
    protected SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View emptyView;

    @Override
    protected int getContentView() {
        return R.layout.activity_enterprise_contract;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText("企业合同");
        mEnterpriseId = getIntent().getStringExtra("enterpriseId");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        View ivSearch = findViewById(R.id.iv_search);
        // The layout may lack the search icon, so the listener is only attached when the view
        // exists.
        if (ivSearch != null) {
            ivSearch.setOnClickListener(v -> IntentUtils.EnterpriseContractSearchActivity(mCtx, mEnterpriseId));
        }
        emptyView = findViewById(R.id.empty_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContractAllListAdapter(this, listData, 0);
        recyclerView.setAdapter(mAdapter);
        // Only the view with id but_bottom_2 reports child clicks, and such a click shares that
        // row's contract.
        mAdapter.addChildClickViewIds(R.id.but_bottom_2);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> getShare(listData.get(position).getSignContractId()));
        // The page path gets the query appended by hand: signId is the row's signContractId and
        // userId is the current user's id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> IntentUtils.IntentToCommonWebView(mCtx, true, false, R.color.CE8_3C_3C2, true,
                URLBuilder.getUrl("/copilot/index.html#/sign-process") + "?signId=" + listData.get(position).getSignContractId() + "&userId=" + mUtils.getUid()));
        // When the adapter reports a success, autoRefresh runs onRefresh, which reloads from page
        // 1.
        mAdapter.setSuccessListener(() -> refreshLayout.autoRefresh());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh fires onRefresh, so the first page loads through the same path as a
        // pull-down.
        refreshLayout.autoRefresh();
    }

    private void loadData() {
        // Clears any no-more-data state left by an earlier empty page before each request, so
        // load-more can fire again.
        refreshLayout.resetNoMoreData();
        HttpUtils.enterpriseContractSigningList(mContractName, pageNo + "", mEnterpriseId, new JsonCallback<BaseEntity<ListBean<SingContractStateBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<SingContractStateBean>>> response) {
                // Both indicators are stopped whatever the outcome, because the same callback
                // serves refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                BaseEntity<ListBean<SingContractStateBean>> body = response.body();
                // An unsuccessful response or one with no body leaves the list and the page number
                // as they are.
                if (!response.isSuccessful() || body == null) {
                    return;
                }
                // The server's code is compared as the string "200". Any other code toasts its
                // message.
                if (!TextUtils.equals("200", body.getCode())) {
                    ToastUtils.showShort(body.getMsg());
                    // Steps back so the next load-more retries the same page. For example, pageNo
                    // 3 fails and becomes 2, and the next load-more asks for 3 again.
                    if (pageNo > 1) pageNo--;
                    return;
                }
                // A missing result counts as an empty page.
                List<SingContractStateBean> list = body.getResult() == null ? null : body.getResult().getRecords();
                // Page 1 replaces the list and later pages append to it.
                if (pageNo == 1) {
                    listData.clear();
                }
                if (list != null && !list.isEmpty()) {
                    listData.addAll(list);
                } else if (pageNo > 1) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                mAdapter.notifyDataSetChanged();
                // The list and the empty view are shown in turn, based on the merged list rather
                // than on the last page alone.
                recyclerView.setVisibility(listData.isEmpty() ? View.GONE : View.VISIBLE);
                emptyView.setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<SingContractStateBean>>> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A network error rolls the page back in the same way as a server error.
                if (pageNo > 1) pageNo--;
            }
        });
    }

    /**
     * Shows the loading dialog and fetches the share data for one contract. Only a successful
     * response with code "200" and a result opens the share dialog. Every other outcome just
     * dismisses the loading dialog.
     */
    private void getShare(String contractId) {
        mLoading.show();
        HttpUtils.contractShare(contractId, new JsonCallback<BaseEntity<ContractShareBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ContractShareBean>> response) {
                mLoading.dismiss();
                BaseEntity<ContractShareBean> body = response.body();
                if (response.isSuccessful() && TextUtils.equals("200", body.getCode()) && body.getResult() != null) {
                    ContractShareBean result = body.getResult();
                    // The jump address is turned into a full URL with URLBuilder, while the
                    // mini-program path is passed on as received.
                    ShareUtils.getInstance().setContext(mCtx)
                            .setMiniProgramContent(result.image, result.title, result.content, URLBuilder.getUrl(result.jumpAddress), result.miniUrl)
                            .getSherDialog();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ContractShareBean>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }
}

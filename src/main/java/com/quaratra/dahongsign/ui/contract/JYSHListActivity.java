/*
 * Shows a paged list of termination-review contracts for the `enterpriseId` passed in the intent.
 * `initData` loads page 1. Pull-to-refresh resets `pageNo` to 1, and load-more increments it
 * before loading. `loadData` replaces the list on page 1 and appends on later pages, and rolls
 * `pageNo` back when a later page fails. A share button on each row fetches share content for that
 * contract and opens a share dialog.
 */
package com.quaratra.dahongsign.ui.contract;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.ContractShareBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.shre.ShareUtils;
import com.quaratra.dahongsign.ui.contract.beans.SingContractStateBean;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 解约审核列表
 */
public class JYSHListActivity extends BaseActivity {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private JYSHListAdapter mAdapter;
    /**
     * Read from the "enterpriseId" intent extra and sent to the list request as it is.
     */
    private String enterpriseId;

    @Override
    protected int getContentView() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        // Places the toolbar under the status bar and uses dark status-bar text.
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("解约审核");
        // The shared list layout has an account label, which this screen hides.
        tvAccount.setVisibility(View.GONE);
        enterpriseId = getIntent().getStringExtra("enterpriseId");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mAdapter = new JYSHListAdapter(this, listData);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // `pageNo` is advanced before the request; the failure paths in `loadData` step it
                // back.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });
        // The child id must be registered here, or `onItemChildClick` is never called for the
        // button.
        mAdapter.addChildClickViewIds(R.id.but_bottom_2);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.but_bottom_2) {
                    // `position` indexes `listData`, which is the same list the adapter displays.
                    getShare(listData.get(position).getSignContractId());
                }
            }
        });
    }

    /**
     * Shared with the adapter. `loadData` changes it in place and then calls
     * `notifyDataSetChanged`.
     */
    List<SingContractStateBean> listData = new ArrayList<>();
    /**
     * Page numbers start at 1. Page 1 means a fresh list, and any higher page means appending.
     */
    int pageNo = 1;
    private void getShare(String signContractId) {
        // The loading indicator is dismissed on both success and error.
        mLoading.show();
        HttpUtils.contractShare(signContractId,new JsonCallback<BaseEntity<ContractShareBean>>(){
            @Override
            public void onSuccess(Response<BaseEntity<ContractShareBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<ContractShareBean> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        ContractShareBean contractShareBean = entity.getResult();
                        // A null result shows nothing and gives no message.
                        if(null!=contractShareBean) {
                            String image = contractShareBean.image;
                            String title = contractShareBean.title;
                            String content = contractShareBean.content;
                            String jumpAddress = contractShareBean.jumpAddress;
                            // `jumpAddress` is relative and is turned into a full URL before being
                            // passed to the share dialog.
                            ShareUtils.getInstance().setContext(mCtx)
                                    .setContent(image, title, content, URLBuilder.getUrl(jumpAddress))
                                    .getSherDialog();
                        }
                    }
                }
            }
            @Override
            public void onError(Response<BaseEntity<ContractShareBean>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }


    @Override
    protected void initData() {
        loadData();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    private void loadData() {
        // Clears the no-more-data state on every request, so a refresh after reaching the end can
        // load more pages again.
        refreshLayout.resetNoMoreData();
        HttpUtils.getContractSigningList("/app/contractSigning/myTerminationSignatoryList", pageNo + "", "", enterpriseId, new JsonCallback<BaseEntity<ListBean<SingContractStateBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<SingContractStateBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<SingContractStateBean>> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        List<SingContractStateBean> records = entity.getResult().getRecords();
                        // Page 1 with records replaces the list, and page 3 with records appends
                        // to it. An empty page 1 clears the list and shows the empty view. An
                        // empty page 3 marks no more data and keeps `pageNo` at 3.
                        if (records != null && records.size() > 0) {
                            showEmpty(false);
                            if (pageNo == 1) {
                                listData.clear();
                            }
                            listData.addAll(records);
                        } else {
                            if (pageNo == 1) {
                                listData.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        // On a non-"200" code, shows the message and steps `pageNo` back, for
                        // example from 3 to 2, so the next load-more asks for page 3 again.
                        ToastUtils.showShort(entity.getMsg());
                        if (pageNo > 1) pageNo--;
                    }
                    // Runs after every HTTP-successful response and stops both the refresh and
                    // load-more indicators.
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<SingContractStateBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A page-1 failure hides the list and shows the empty view. A later-page failure
                // keeps the list visible and steps `pageNo` back.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo--;
            }
        });
    }

    /**
     * Shows exactly one of the list and the empty view.
     */
    private void showEmpty(boolean isShow) {
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}

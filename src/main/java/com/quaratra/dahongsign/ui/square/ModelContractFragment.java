/*
 * Shows a paged, pull-to-refresh list of contract templates filtered by a search tag, rendered by
 * ModelContractAdapter over the shared listData list. initView wires the adapter and the refresh
 * layout, and initData fires the first request. Each refresh or load-more sets pageNo before
 * calling loadData. The loadData callback either replaces the list (page 1) or appends to it,
 * switches between the list and the empty view, and stops the refresh and load-more animations. On
 * failure pageNo is stepped back, so the next load-more asks for the same page again.
 */
package com.quaratra.dahongsign.ui.square;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.square.beans.ContractBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ModelContractFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    private ModelContractAdapter mAdapter;
    /**
     * This is the same list instance the adapter holds. It is cleared and refilled in place and
     * never reassigned, so notifyDataSetChanged sees the changes.
     */
    List<ContractBean> listData = new ArrayList<>();
    /**
     * A 1-based page number sent to the server; a value of 1 means the list is replaced rather
     * than appended to.
     */
    int pageNo = 1;
    /**
     * Passed as the third argument of getContractList, and null when the no-argument constructor
     * is used.
     */
    private String searchTag;

    public ModelContractFragment() {
    }

    public ModelContractFragment(String searchTag) {
        this.searchTag = searchTag;
    }

    /**
     * Changes the filter and starts a refresh, whose onRefresh resets pageNo to 1 so the list
     * reloads from the first page. refreshLayout is used directly here, so the view must already
     * be bound.
     */
    public void setSearchTag(String searchTag) {
        this.searchTag = searchTag;
        refreshLayout.autoRefresh();

    }

    @Override
    public int initLayoutId() {
        return R.layout.layout_list;
    }

    @Override
    public void initView() {
        super.initView();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ModelContractAdapter(getActivity(), listData);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes listData directly because the adapter renders that same list.
                IntentUtils.contractModelDetailActivity(getActivity(), listData.get(position).getId(),
                        listData.get(position).getLawyerId(), false);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, and the callbacks undo it if the page fails: for
                // example, a failing pageNo 3 returns to 2.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        loadData();
    }

    private void loadData() {
        // The page number is sent as a string, and the second and fourth arguments are empty
        // strings.
        HttpUtils.getContractList(pageNo + "", "", searchTag, "", new JsonCallback<BaseEntity<ListBean<ContractBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<ContractBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<ContractBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        List<ContractBean> records = body.getResult().getRecords();
                        // A non-empty page hides the empty view. On page 1 the old rows are
                        // dropped first, so a refresh returning 10 rows leaves exactly 10.
                        if (records != null && records.size() > 0) {
                            showEmpty(false);
                            if (pageNo == 1) {
                                listData.clear();
                            }
                            listData.addAll(records);

                        } else {
                            // An empty page 1 means there are no results at all. An empty later
                            // page means the end was reached, so load-more is marked as having no
                            // more data.
                            if (pageNo == 1) {
                                listData.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                        // A server error code keeps the page number unchanged for a retry, but it
                        // never goes below 1.
                        if (pageNo > 1) pageNo--;
                    }

                    // Runs for every successful HTTP response, including server error codes, so
                    // both animations stop.
                    mAdapter.notifyDataSetChanged();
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

                // A first-page failure shows the empty view in place of the list; on later pages
                // the existing rows stay visible.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo--;

            }
        });
    }

    /**
     * true shows the empty view and hides the list; false does the reverse.
     */
    private void showEmpty(boolean b) {
        recyclerView.setVisibility(b ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(b ? View.VISIBLE : View.GONE);
    }
}

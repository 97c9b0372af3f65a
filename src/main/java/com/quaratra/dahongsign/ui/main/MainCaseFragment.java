/*
 * Fragment that shows a paged, pull-to-refresh list of articles for one case type in a two-column
 * staggered grid. Refresh, load-more and the first load all adjust the shared pageNo and then call
 * loadData, and the response callback reads that same counter to decide whether to replace or
 * append to listData. On failure the counter is rolled back so that the next attempt asks for the
 * same page again. Tapping an item requires a login before the article detail opens.
 */
package com.quaratra.dahongsign.ui.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerArticleBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.UserUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表
 */
public class MainCaseFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * With the no-argument constructor this stays empty, and it is sent as-is as the type filter
     * in each request.
     */
    private String caseTypeId = "";
    private MainCaseAdapter mAdapter;
    /**
     * The adapter is given this list, which is changed in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    List<LawyerArticleBean> listData = new ArrayList<>();
    /**
     * One-based page index; it is 1 for a first load or refresh and larger for load-more.
     */
    int pageNo = 1;


    public MainCaseFragment() {
    }

    public MainCaseFragment(String caseTypeId) {
        this.caseTypeId = caseTypeId;
    }

    @Override
    public void initView() {
        super.initView();
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Disabling gap handling stops the grid from moving items between columns as it scrolls,
        // at the cost of possible uneven gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mAdapter = new MainCaseAdapter(getActivity(), listData);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A user who is not logged in goes to the login screen, and the tapped item is not
                // opened afterwards.
                if (!UserUtils.getInstance().isLogin()) {
                    IntentUtils.loginActivity(getActivity());
                    return;
                }
                IntentUtils.fawenDetail(getActivity(), listData.get(position).getId());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request so that the callback sees the page
                // being loaded, and it is lowered again if the request fails.
                pageNo++;
                loadData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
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
        //加载数据
        pageNo = 1;
        loadData();
    }

    private void loadData() {
        // Clears any earlier no-more-data state on every load, so a refresh can re-enable
        // load-more.
        refreshLayout.resetNoMoreData();
        HttpUtils.indexArticleList(pageNo + "", caseTypeId, new JsonCallback<BaseEntity<ListBean<LawyerArticleBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<LawyerArticleBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<LawyerArticleBean>> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        List<LawyerArticleBean> list = entity.getResult().getRecords();
                        if (list != null && list.size() > 0) {
                            showEmpty(false);
                            // Page 1 replaces the list while later pages append to it; for
                            // example, a refresh after three pages leaves only the new first page.
                            if (pageNo == 1) listData.clear();
                            listData.addAll(list);
                        } else {
                            // An empty first page shows the empty view, while an empty later page
                            // marks the end of the data without rolling back pageNo.
                            if (pageNo == 1) {
                                listData.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        ToastUtils.showShort(entity.getMsg());
                        // Rolls back a failed load-more so that a retry asks for the same page: if
                        // page 3 fails, pageNo goes back to 2, and the next load-more requests 3
                        // again.
                        if (pageNo > 1) pageNo--;
                    }
                    // Redraws the grid and stops both spinners for every response that passes the
                    // success check, whether it held data, held nothing or carried an error code.
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<LawyerArticleBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A transport error on the first page hides the list behind the empty view, but on
                // a later page the items already loaded stay visible.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo--;
            }
        });
    }

    /**
     * The list and the empty view are always set to opposite visibility.
     */
    private void showEmpty(boolean isEmpty) {
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public int initLayoutId() {
        return R.layout.layout_list;
    }

}

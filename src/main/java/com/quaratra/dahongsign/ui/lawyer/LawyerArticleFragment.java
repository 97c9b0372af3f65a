/*
 * Fragment that shows the same paged two-column article grid, filtered by a search tag instead of
 * a lawyer id. The tag comes from the constructor or from setSearchTag, which starts a refresh.
 * Refresh and load-more set pageNo and call loadData, which clears listData on page 1 and appends
 * later pages. On a network error it steps pageNo back so load-more retries. Tapping an item opens
 * its article detail by position.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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
import com.quaratra.dahongsign.ui.main.MainCaseAdapter;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LawyerArticleFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    List<LawyerArticleBean> listData = new ArrayList<>();
    /**
     * Sent as the search filter; it stays null with the no-argument constructor until setSearchTag
     * is called.
     */
    private String searchTag;
    private MainCaseAdapter mAdapter;

    int pageNo = 1;

    /**
     * The tag must be supplied before initData, since the first request reads it.
     */
    public LawyerArticleFragment(String searchTag) {
        this.searchTag = searchTag;
    }

    public LawyerArticleFragment() {
    }

    /**
     * Needs refreshLayout bound, that is, after initView. autoRefresh leads to onRefresh, which
     * resets pageNo to 1, so results for the new tag replace the old ones.
     */
    public void setSearchTag(String tag) {
        searchTag = tag;
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        super.initView();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Keeps the staggered grid from moving items between columns while scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mAdapter = new MainCaseAdapter(getActivity(), listData);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes listData, which is the list the adapter was given.
                IntentUtils.fawenDetail(getActivity(), listData.get(position).getId());
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; onError lowers it again so a failed page is retried.
                pageNo += 1;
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
    public void initData() {
        super.initData();
        loadData();
    }

    private void loadData() {
        // Sends an empty lawyer id with the search tag; the activity fills the opposite slot.
        HttpUtils.getLawyerArticleList(pageNo + "", "", searchTag, new JsonCallback<BaseEntity<ListBean<LawyerArticleBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<LawyerArticleBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<LawyerArticleBean>> body = response.body();
                    // Body code "200" marks success. Any other code only shows the server message
                    // and leaves pageNo unchanged.
                    if (TextUtils.equals("200", body.getCode())) {
                        List<LawyerArticleBean> data = body.getResult().getRecords();
                        if (data != null && data.size() > 0) {
                            showEmpty(false);
                            // Example: a refresh to page 1 with 8 records replaces the list with
                            // those 8, and page 2 with 8 more grows it to 16.
                            if (pageNo == 1) {
                                listData.clear();
                            }
                            listData.addAll(data);
                        } else {
                            // An empty first page shows the empty view, and an empty later page
                            // marks the end of the data so load-more stops.
                            if (pageNo == 1) {
                                listData.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                    // Runs after both code branches to redraw the grid and stop both spinners.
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
                // A failed first page shows the empty view. Later pages keep their items while
                // pageNo drops back, for example from 4 to 3.
                showEmpty(pageNo == 1);
                if (pageNo > 1) {
                    pageNo -= 1;
                }
            }
        });
    }

    private void showEmpty(boolean isShowEmpty) {
        // Toggled as a pair, so only the grid or only the empty view is visible.
        recyclerView.setVisibility(isShowEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isShowEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public int initLayoutId() {
        // This layout must contain recycler_view, refresh_layout and empty_view for the binding to
        // succeed.
        return R.layout.layout_list;
    }
}

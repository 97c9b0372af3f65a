/*
 * Shows a paged, searchable list of legal encyclopedia entries in a pull-to-refresh recycler and
 * opens an entry's detail page on tap. initView wires the adapter and the refresh listeners, and
 * initData fetches the first page. Every later fetch goes through loadData, which reads the shared
 * pageNo and searchTag fields. Refresh resets pageNo to 1 and load-more increments it before the
 * request. The response callbacks then replace or extend listData, toggle the empty view and stop
 * the refresh indicators.
 */
package com.quaratra.dahongsign.ui.lawyer;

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
import com.quaratra.dahongsign.ui.lawyer.adapters.LegalEncyclopediasAdapter;
import com.quaratra.dahongsign.ui.lawyer.beans.LegalEncyclopediasBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LegalEncyclopediasFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    private LegalEncyclopediasAdapter mAdapter;
    /**
     * This list is shared with the adapter; a first page replaces its contents and later pages
     * append to it.
     */
    List<LegalEncyclopediasBean> listData = new ArrayList<>();
    /**
     * Search keyword sent with every request; it stays null when the no-argument constructor is
     * used and setSearchTag is never called.
     */
    private String searchTag;
    /**
     * 1-based page number of the most recent request.
     */
    int pageNo = 1;


    public LegalEncyclopediasFragment() {
    }

    public LegalEncyclopediasFragment(String tag) {
        searchTag = tag;
    }

    /**
     * The view must already be bound, since this calls refreshLayout; autoRefresh runs the refresh
     * callback, which reloads from page 1 with the new tag.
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
        mAdapter = new LegalEncyclopediasAdapter(getActivity(), listData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes listData, the same list the adapter was built with.
                LegalEncyclopediasBean bean = listData.get(position);
                //进入详情
                IntentUtils.fawenDetail(getActivity(), bean.getId());
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; the callbacks roll it back if that page fails.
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
        // The page number is sent as a string, e.g. pageNo 2 becomes "2".
        HttpUtils.getEncyclopediasList(pageNo + "", searchTag, new JsonCallback<BaseEntity<ListBean<LegalEncyclopediasBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<LegalEncyclopediasBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<LegalEncyclopediasBean>> result = response.body();
                    if (TextUtils.equals("200", result.getCode())) {
                        List<LegalEncyclopediasBean> bannerList = result.getResult().getRecords();
                        if (bannerList != null && bannerList.size() > 0) {
                            showEmpty(false);
                            // A first page replaces the rows on screen; a later page appends, so
                            // page 2's records follow page 1's.
                            if (pageNo == 1) {
                                listData.clear();
                            }
                            listData.addAll(bannerList);
                        } else {
                            // An empty first page means there are no results at all. An empty
                            // later page means the end was reached, so load-more is switched off.
                            if (pageNo == 1) {
                                listData.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        ToastUtils.showShort(result.getMsg());
                        // Rolling back keeps the next load-more on the same page: a failed page 3
                        // leaves pageNo at 2, so the next pull asks for 3 again.
                        if (pageNo > 1) pageNo--;
                    }
                    // Runs after both code branches, so the list and both indicators are settled
                    // whatever code the server returns.
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<LegalEncyclopediasBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // On a first-page failure the empty view replaces the list; after later failures
                // the loaded rows stay visible.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo--;
            }
        });
    }

    private void showEmpty(boolean isEmpty) {
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}

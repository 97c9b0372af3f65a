/*
 * Shows a paged two-column grid of articles for the lawyer whose id comes in the launching intent,
 * with pull-to-refresh and load-more. initView sets up the layout manager, adapter, item clicks
 * and refresh listeners, and initData then sends the first request. Refresh resets pageNo to 1 and
 * load-more raises it, and both then call loadData. The loadData callback replaces listData on
 * page 1, appends later pages, and steps pageNo back when a later page fails, so the next
 * load-more asks for the same page again.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerArticleBean;
import com.quaratra.dahongsign.ui.main.MainCaseAdapter;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LawyerAllArticleActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    /**
     * Passed to the adapter and read by position on item clicks; loadData clears and appends to it
     * in place and then calls notifyDataSetChanged.
     */
    List<LawyerArticleBean> listData = new ArrayList<>();
    private MainCaseAdapter mAdapter;
    private String lawyerId;
    /**
     * 1-based page index sent to the server; the listeners set it before calling loadData, so it
     * always names the page being requested.
     */
    int pageNo = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_lawyer_all_article;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("全部发文");
        // Read once here; every loadData call sends it as the lawyer filter with an empty search
        // tag.
        lawyerId = getIntent().getStringExtra("lawyerId");
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered grid from moving items between columns as the user
        // scrolls.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mAdapter = new MainCaseAdapter(this, listData);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes listData directly, so the list and the adapter contents must
                // stay in step.
                IntentUtils.fawenDetail(LawyerAllArticleActivity.this, listData.get(position).getId());
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; onError and the non-200 branch lower it again, so a
                // failed page is requested again.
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
    protected void initData() {
        loadData();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void loadData() {
        // The page number is sent as a string, and the empty third argument is the slot the
        // fragment fills with its search tag.
        HttpUtils.getLawyerArticleList(pageNo + "", lawyerId, "", new JsonCallback<BaseEntity<ListBean<LawyerArticleBean>>>() {

            @Override
            public void onSuccess(Response<BaseEntity<ListBean<LawyerArticleBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<LawyerArticleBean>> body = response.body();
                    // Success is judged by the body code string "200", on top of the HTTP status
                    // checked above.
                    if (TextUtils.equals("200", body.getCode())) {
                        List<LawyerArticleBean> data = body.getResult().getRecords();
                        if (data != null && data.size() > 0) {
                            showEmpty(false);
                            // Page 1 replaces the list, while later pages append to it. For
                            // example, refreshing 10 old items with 10 new ones leaves 10, and
                            // page 2 then brings the total to 20.
                            if (pageNo == 1) {
                                listData.clear();
                            }
                            listData.addAll(data);
                        } else {
                            // An empty first page shows the empty view. An empty later page
                            // instead tells the layout there is no more data and keeps the items
                            // already shown.
                            if (pageNo == 1) {
                                listData.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                    } else {
                        ToastUtils.showShort(body.getMsg());
                        if (pageNo > 1) {
                            pageNo -= 1;
                        }
                    }
                    // Runs after both code branches, so the spinners stop and the grid shows any
                    // change.
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<LawyerArticleBean>>> response) {
                super.onError(response);
                // Dismisses the loading indicator held by the base class.
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed first page swaps in the empty view. A failed later page keeps the list
                // and steps pageNo back, for example from 3 to 2.
                showEmpty(pageNo == 1);
                if (pageNo > 1) {
                    pageNo -= 1;
                }
            }
        });
    }


    private void showEmpty(boolean isShowEmpty) {
        // The grid and the empty view are switched together, so exactly one of them is visible.
        recyclerView.setVisibility(isShowEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isShowEmpty ? View.VISIBLE : View.GONE);
    }
}

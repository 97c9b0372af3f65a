/*
 * Shows the user's appeal records as a paged list inside a pull-to-refresh layout. initView
 * attaches an adapter that shares mContentList, opens the detail screen by item id on tap, and
 * hooks refresh and load-more to loadData after setting pageNo. initData triggers the first load.
 * loadData asks the server for page pageNo with five items per page. It replaces the list for page
 * 1, appends for later pages, and lowers pageNo again when a later page fails.
 */
package com.quaratra.dahongsign.ui.my;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.LegalServiceBean;
import com.quaratra.dahongsign.entity.ListBean;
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

/**
 * 申诉记录
 **/
public class AppealRecordsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView rvContent;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    private AppealRecordsAdapter mAdapter;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<LegalServiceBean> mContentList = new ArrayList<>();

    /**
     * A 1-based page number shared by the listeners and the callbacks. For example, if page 3
     * fails, it drops back to 2, and the next load-more asks for 3 again.
     */
    int pageNo = 1;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();

        tvTitle.setText("申诉记录");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mAdapter = new AppealRecordsAdapter(this, mContentList);
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                LegalServiceBean mItem = (LegalServiceBean) baseQuickAdapter.getItem(position);
                if (mItem != null) {

                IntentUtils.orderAppealDetailActivity(AppealRecordsActivity.this,mItem.id);
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so the callbacks read the page they are
                // handling.
                pageNo = pageNo + 1;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes the success branch clear the list before
                // adding.
                pageNo = 1;
                loadData();
            }
        });


    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_comment_list;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


    private void loadData() {

        // The page and page size go as strings, with the size fixed at 5, and the result comes
        // back asynchronously in the callback below.
        HttpUtils.getUserLawyerOrder("" + pageNo, "5", new JsonCallback<BaseEntity<ListBean<LegalServiceBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<LegalServiceBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<LegalServiceBean>> body = response.body();
                    // Only the body code "200" counts as success; any other code shows the server
                    // message and undoes the page step.
                    if (TextUtils.equals("200", body.getCode())) {
                        List<LegalServiceBean> commentList = body.getResult().getRecords();
                        // An empty first page clears the list and shows the empty view, while an
                        // empty later page tells the layout there is no more data.
                        if (commentList != null && commentList.size() > 0) {
                            showEmpty(false);
                            if (pageNo == 1) mContentList.clear();
                            mContentList.addAll(commentList);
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
                        if (pageNo > 1) pageNo = pageNo - 1;
                    }
                    // Both finish calls run whichever gesture started the load, so neither spinner
                    // is left running.
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }


            @Override
            public void onError(Response<BaseEntity<ListBean<LegalServiceBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed first page switches to the empty view, while a failed later page keeps
                // the rows already shown.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo = pageNo - 1;
            }
        });
    }


    /**
     * The list and the empty view are always opposite, so exactly one of them is visible.
     */
    private void showEmpty(boolean isShow) {
        rvContent.setVisibility(isShow ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}

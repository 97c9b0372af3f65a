/*
 * Shows a pull-to-refresh, load-more list of orders fetched page by page from
 * HttpUtils.getUserOrder and drawn by MyOrderListAdapter. initView wires the RecyclerView and the
 * refresh listeners, then initData calls autoRefresh, which fires onRefresh, resets pageNo to 1
 * and runs loadData. pageNo is state shared by the listeners and the response callbacks: refresh
 * sets it to 1, load-more increments it, and the callbacks read it to decide whether to replace or
 * append. mContentList is the adapter's backing list, so it is changed in place and the adapter is
 * notified instead of being given a new list.
 */
package com.quaratra.dahongsign.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.OrderBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView rvContent;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_info_iv)
    ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;
    private List<OrderBean> mContentList = new ArrayList<>();
    private MyOrderListAdapter mListAdapter;
    /**
     * Page number of the request in flight or the last one loaded; starts at 1 and is sent to the
     * server as a string.
     */
    int pageNo = 1;
    private String mLawyerId;

    @Override
    protected int getContentView() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("我的订单");
        mLawyerId = getIntent().getStringExtra("lawyerId");
        initContent();
        noInfoIv.setImageResource(R.mipmap.no_content_order);
        tvNoInfo.setText("抱歉～您还没有购买过相关订单哦");
    }

    private void initContent() {
        rvContent.setLayoutManager(new LinearLayoutManager(mCtx));
        mListAdapter = new MyOrderListAdapter(mCtx, mContentList);
        rvContent.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances to the next page before loading; if that request fails, onError steps
                // it back so the next load-more asks for the same page again.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 so the response replaces the list instead of
                // being appended to it.
                pageNo = 1;
                loadData();
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh plays the header animation and fires onRefresh, which performs the first
        // page load.
        refreshLayout.autoRefresh();
    }

    /**
     * Requests page pageNo and merges the result into mContentList: page 1 replaces it and later
     * pages append; an empty page 1 shows the empty view, and an empty later page marks the end so
     * load-more stops.
     */
    private void loadData() {
        HttpUtils.getUserOrder("" + pageNo, new JsonCallback<BaseEntity<List<OrderBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<OrderBean>>> response) {
                // Only a successful HTTP response is handled here; the body code "200" then
                // decides between using the data and showing the server message as a toast.
                if (response.isSuccessful()) {
                    BaseEntity<List<OrderBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        List<OrderBean> list = body.getResult();
                        // Example: a refresh returning 10 orders leaves 10 rows; a load-more for
                        // page 2 returning 5 makes 15, and one returning none calls
                        // finishLoadMoreWithNoMoreData instead.
                        if (list != null && list.size() > 0) {
                            showEmpty(false);
                            if (pageNo == 1) {
                                mContentList.clear();
                            }
                            mContentList.addAll(list);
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
                    }
                    // Both finish calls run because this callback cannot tell whether a refresh or
                    // a load-more started the request.
                    mListAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<OrderBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed first page hides the list and shows the empty view; a failed later page
                // keeps the rows shown and rolls pageNo back, so a failed page 3 returns it to 2.
                showEmpty(pageNo == 1);
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    /**
     * Switches between the list and the empty placeholder; after each call exactly one of the two
     * is visible.
     */
    private void showEmpty(boolean empty) {
        rvContent.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

}

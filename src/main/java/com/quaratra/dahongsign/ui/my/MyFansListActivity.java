/*
 * Shows a paged list of fans for the lawyer whose id arrives in the "lawyerId" intent extra,
 * reusing the comment-list layout. initView sets up the status bar, the title, the adapter and the
 * empty-state texts. initData starts an automatic refresh. The refresh and load-more callbacks set
 * pageNo and then call loadData. loadData requests that page and, on success, replaces or extends
 * mContentList, which the adapter shares, and then notifies the adapter. The count in the response
 * is shown in the title, and showEmpty switches between the list and the placeholder.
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
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.CountResultBean;
import com.quaratra.dahongsign.entity.FansBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyFansListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.recycler_view)
    RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private FansListAdapter mListAdapter;
    /**
     * The adapter holds this same list. It is changed in place and the adapter is then notified,
     * so it must not be replaced by a new list object.
     */
    private List<FansBean> mContentList = new ArrayList<>();
    private String mLawyerId;

    /**
     * The page being requested, starting at 1. Load-more increments it before the request, and
     * failures step it back so the next load-more retries the same page.
     */
    int pageNo = 1;

    @BindView(R.id.no_info_iv)
    ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("关注我的");

        mLawyerId = getIntent().getStringExtra("lawyerId");
        // With no lawyer id there is nothing to query. finish does not return early, so
        // initContent and the empty-state setup below still run.
        if (TextUtils.isEmpty(mLawyerId)) {
            finish();
        }

        initContent();
        noInfoIv.setImageResource(R.mipmap.no_content_order);
        tvNoInfo.setText("这里空空如也");
    }

    private void initContent() {
        rvContent.setLayoutManager(new LinearLayoutManager(mCtx));
        mListAdapter = new FansListAdapter(mCtx, mContentList);
        rvContent.setAdapter(mListAdapter);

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
        // autoRefresh triggers onRefresh, so the first load goes through the same path as a
        // pull-to-refresh, with pageNo set to 1.
        refreshLayout.autoRefresh();
    }

    private void loadData() {
        // pageNo is sent as a string. The callback reads pageNo when the response arrives, so the
        // page branches below assume it has not changed since the request.
        HttpUtils.getLawyerFans(mLawyerId, "" + pageNo, new JsonCallback<BaseEntity<CountResultBean<FansBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<CountResultBean<FansBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<CountResultBean<FansBean>> body = response.body();
                    // Success requires the body code to be the string "200" and a non-null result.
                    // Anything else takes the else branch.
                    if (TextUtils.equals("200", body.getCode()) && body.getResult() != null) {
                        // Posts "1" on the "lawyer_data_refresh" channel after every successful
                        // page load, for observers of that key.
                        LiveDataBus.get()
                                .with("lawyer_data_refresh", String.class)
                                .postValue("1");
                        CountResultBean<FansBean> result = body.getResult();
                        if (null != result) {
                            // The title shows the total count from the response, not the number of
                            // rows loaded so far.
                            tvTitle.setText("关注我的(" + result.count + ")");
                            List<FansBean> arrInfo = result.list;
                            // A non-empty page replaces the list when it is page 1 and appends
                            // otherwise. For example, pageNo 2 with 10 rows after 10 existing rows
                            // gives 20 entries.
                            if (null != arrInfo && arrInfo.size() > 0) {
                                showEmpty(false);
                                if (pageNo == 1) {
                                    mContentList.clear();
                                }
                                mContentList.addAll(arrInfo);
                            } else {
                                // An empty page 1 means there are no fans, so the placeholder is
                                // shown. An empty later page marks the end, so load-more stops
                                // offering pages.
                                if (pageNo == 1) {
                                    mContentList.clear();
                                    showEmpty(true);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    } else {
                        showEmpty(true);
                        ToastUtils.showShort(body.getMsg());
                        // Undoes the load-more increment so the same page is requested again next
                        // time.
                        if (pageNo > 1) pageNo--;
                    }
                    // Runs for every successful HTTP response. Both indicators are finished
                    // because it is not tracked whether refresh or load-more started the request.
                    mListAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<CountResultBean<FansBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // On a network error the placeholder replaces the list only for page 1. On later
                // pages the rows already loaded stay visible.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo--;
            }
        });
    }

    /**
     * Exactly one of the list and the empty placeholder is visible after each call.
     */
    private void showEmpty(boolean show) {
        rvContent.setVisibility(show ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}

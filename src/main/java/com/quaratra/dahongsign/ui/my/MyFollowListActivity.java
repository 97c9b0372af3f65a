/*
 * Shows the current user's followed lawyers as a paged list, in which each row can be followed or
 * unfollowed. The adapter shares mContentList. Tapping a row opens that lawyer's detail screen.
 * Tapping the row's follow area either asks for confirmation before unfollowing or follows
 * straight away, and postFollow then sends the new state and redraws only that row. Refresh sets
 * pageNo to 1 and load-more increments it. loadData then replaces or appends the returned records
 * and notifies the adapter, and showEmpty switches between the list and the placeholder.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyFollowListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.recycler_view)
    RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MyFollowListAdapter mListAdapter;
    /**
     * The adapter holds this same list. Rows are changed in place and then the adapter is
     * notified.
     */
    private List<LawyerIntroBean> mContentList = new ArrayList<>();
    private String mLawyerId;

    /**
     * The page being requested, starting at 1. On a network error loadData steps it back so the
     * page is retried.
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
        tvTitle.setText("我的关注");

        mLawyerId = getIntent().getStringExtra("lawyerId");

        initContent();
        noInfoIv.setImageResource(R.mipmap.no_content_order);
        tvNoInfo.setText("这里空空如也");
    }

    private void initContent() {
        rvContent.setLayoutManager(new LinearLayoutManager(mCtx));
        mListAdapter = new MyFollowListAdapter(mCtx, mContentList);
        rvContent.setAdapter(mListAdapter);
        // Child clicks are reported only for ids registered here, so the listener below sees only
        // ll_follow taps.
        mListAdapter.addChildClickViewIds(R.id.ll_follow);
        mListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.ll_follow) {
                    // A row whose flag is "1" posts "2" after confirmation. Any other value,
                    // including null, posts "1" at once. postFollow stores the posted value, so
                    // taps on a row alternate between the two states.
                    String isGuanZ = mContentList.get(position).isGuanZ;
                    if (TextUtils.equals("1", isGuanZ)) {
                        CommonDialog dialog = new CommonDialog(mCtx, "取消关注", "确定不再关注此律师", "确定");
                        dialog.show();
                        // The listener is set after show(). onNo does nothing, so cancelling
                        // leaves the row and the server unchanged.
                        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                            @Override
                            public void onOk() {
                                postFollow("2", position);
                            }

                            @Override
                            public void onNo() {

                            }
                        });
                    } else {
                        postFollow("1", position);
                    }
                }
            }
        });
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping anywhere else on the row opens the detail screen for that row's lawyer
                // id.
                IntentUtils.lawyerDetailActivity(mCtx, mContentList.get(position).getLawyerId());
            }
        });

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

    /**
     * Sends the requested state for the lawyer at position. Only a "200" code updates the row's
     * flag and redraws that single item. Any non-empty server message is shown whatever the code.
     */
    private void postFollow(String isGuanZ, int position) {
        HttpUtils.userFollowLawyer(mContentList.get(position).getLawyerId(), isGuanZ, new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                if (response.isSuccessful()) {
                    BaseEntity body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        mContentList.get(position).isGuanZ = isGuanZ;
                        mListAdapter.notifyItemChanged(position);
                    }
                    if (!TextUtils.isEmpty(body.getMsg())) {
                        ToastUtils.showShort(body.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                // The error toast uses the response's message, not the exception's as in loadData.
                ToastUtils.showShort(response.message());
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh triggers onRefresh, so the first page load runs through the listener with
        // pageNo set to 1.
        refreshLayout.autoRefresh();
    }

    private void loadData() {
        // Requests the followed lawyers for the current page. The rows come from the result's
        // getRecords list.
        HttpUtils.followList("" + pageNo, new JsonCallback<BaseEntity<ListBean<LawyerIntroBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<LawyerIntroBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<LawyerIntroBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode()) && body.getResult() != null) {
                        List<LawyerIntroBean> arrInfo = body.getResult().getRecords();
                        // A non-empty page replaces the list when it is page 1 and appends
                        // otherwise. For example, 10 rows on page 2 after 10 on page 1 gives 20
                        // entries.
                        if (null != arrInfo && arrInfo.size() > 0) {
                            showEmpty(false);
                            if (pageNo == 1) {
                                mContentList.clear();
                            }
                            mContentList.addAll(arrInfo);
                        } else {
                            // An empty page 1 shows the placeholder. An empty later page marks the
                            // end, so load-more stops requesting pages.
                            if (pageNo == 1) {
                                mContentList.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        // A non-"200" code or a missing result shows the placeholder and the
                        // server message. pageNo is not stepped back on this path.
                        showEmpty(true);
                        ToastUtils.showShort(body.getMsg());
                    }
                    // Runs for every successful HTTP response, and finishes both indicators
                    // whichever one started the request.
                    mListAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<LawyerIntroBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The placeholder replaces the list only when page 1 fails. On later pages the
                // loaded rows stay, and pageNo returns to the last page that loaded.
                showEmpty(pageNo == 1);
                if (pageNo > 1) {
                    pageNo--;
                }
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

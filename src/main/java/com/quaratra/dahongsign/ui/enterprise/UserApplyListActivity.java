/*
 * Lists the requests to join one enterprise, filtered by the "type" extra, with paged refresh and
 * load-more. Each row can be agreed to, refused or deleted. Agree and refuse are shown only while
 * a request is pending. Every action goes through a callback from handled(). On code "200" that
 * callback posts "1" under the "refresh" key of LiveDataBus and reloads page 1. loadData keeps
 * pageNo and mList in step the same way a pager does: page 1 replaces the list, later pages
 * append, and failures move the page back.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.EnterpriseUserRequestBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.entity.NewRequestPop;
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

/**
 * Applications to join an enterprise (extras "enterpriseId" and "type", the operate filter):
 * agree, refuse, delete. A handled one refreshes the organisation screens ("refresh" "1").
 */
public class UserApplyListActivity extends BaseActivity {
    /**
     * Read from the "enterpriseId" extra and sent with every page request.
     */
    private String mEnterpriseId;
    /**
     * The operate filter from the "type" extra, passed as it is to pageSelectProcessingRecord.
     */
    private String mType;
    private int pageNo = 1;
    /**
     * Backs the adapter. Child-click positions index into it.
     */
    private final List<EnterpriseUserRequestBean> mList = new ArrayList<>();
    private BaseQuickAdapter<EnterpriseUserRequestBean, BaseViewHolder> mAdapter;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;

    @Override
    protected int getContentView() {
        return R.layout.activity_user_apply_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText("成员申请");
        mEnterpriseId = getIntent().getStringExtra("enterpriseId");
        mType = getIntent().getStringExtra("type");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.empty_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<EnterpriseUserRequestBean, BaseViewHolder>(R.layout.item_user_apply, mList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, EnterpriseUserRequestBean item) {
                helper.setText(R.id.tv_name, item.userName);
                helper.setText(R.id.tv_phone, item.userPhone);
                helper.setText(R.id.tv_time, item.insertTime);
                helper.setText(R.id.tv_state, item.stateTxt);
                // A request counts as pending when its state is empty or "0". Every other state
                // hides agree and refuse, leaving delete.
                boolean pending = TextUtils.isEmpty(item.state) || TextUtils.equals("0", item.state);
                helper.setGone(R.id.tv_agree, !pending);
                helper.setGone(R.id.tv_refuse, !pending);
            }
        };
        recyclerView.setAdapter(mAdapter);
        // All three buttons share one listener, which tells them apart by view id.
        mAdapter.addChildClickViewIds(R.id.tv_agree, R.id.tv_refuse, R.id.tv_delete);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String id = mList.get(position).id;
            // The loading dialog shown here is dismissed by the handled() callback on both success
            // and error.
            mLoading.show();
            if (view.getId() == R.id.tv_delete) {
                HttpUtils.enterpriseUserRequestDelete(id, handled());
            } else {
                // The edit call sends "1" for agree and "2" for refuse.
                HttpUtils.enterpriseUserRequestEdit(id, view.getId() == R.id.tv_agree ? "1" : "2", handled());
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

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    /**
     * Generic in T so one factory serves both the delete call and the edit call, whatever result
     * type each declares. Each call makes a new callback.
     */
    private <T> JsonCallback<BaseEntity<T>> handled() {
        return new JsonCallback<BaseEntity<T>>() {
            @Override
            public void onSuccess(Response<BaseEntity<T>> response) {
                mLoading.dismiss();
                BaseEntity<T> body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return;
                }
                // The server's message is toasted for success and failure codes alike.
                ToastUtils.showShort(body.getMsg());
                if (TextUtils.equals("200", body.getCode())) {
                    // Tells the other screens listening on "refresh" to reload, then reloads this
                    // list from page 1.
                    LiveDataBus.get().with("refresh", String.class).postValue("1");
                    refreshLayout.autoRefresh();
                }
            }

            @Override
            public void onError(Response<BaseEntity<T>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        };
    }

    /**
     * Fetches page pageNo of the requests for this enterprise and filter, then merges it into
     * mList.
     */
    private void loadData() {
        HttpUtils.pageSelectProcessingRecord(mEnterpriseId, mType, pageNo + "", new JsonCallback<BaseEntity<ListBean<EnterpriseUserRequestBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<EnterpriseUserRequestBean>>> response) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                BaseEntity<ListBean<EnterpriseUserRequestBean>> body = response.body();
                // An HTTP failure, a missing body and a non-"200" code are all handled alike: the
                // page is rolled back with no toast.
                if (!response.isSuccessful() || body == null || !TextUtils.equals("200", body.getCode())) {
                    if (pageNo > 1) pageNo--;
                    return;
                }
                List<EnterpriseUserRequestBean> records = body.getResult() == null ? null : body.getResult().getRecords();
                if (pageNo == 1) {
                    mList.clear();
                }
                if (records != null && !records.isEmpty()) {
                    mList.addAll(records);
                } else if (pageNo > 1) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                mAdapter.notifyDataSetChanged();
                // Only the empty view is toggled. The recycler stays visible over an empty list.
                emptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<EnterpriseUserRequestBean>>> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Rolling the page back lets the next load-more retry the page that failed.
                if (pageNo > 1) pageNo--;
            }
        });
    }
}

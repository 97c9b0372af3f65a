/*
 * Shows the user's legal service orders for one order state, read from the "orderState" argument,
 * in a pull-to-refresh list. A refresh resets pageNo to 1 and a load-more advances it. Both go
 * through loadData, which replaces or appends mContentList and switches between the list and the
 * empty view. The first load starts from onResume. After that, a load starts from the user's
 * gestures or from the activity posting this fragment's state on "legal_service_order_refresh".
 */
package com.quaratra.dahongsign.ui.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.entity.LegalServiceBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 我的法律服务
 */
public class MyLegalServiceFragment extends BaseFragment {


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

    private MyLegalServiceAdapter mListAdapter;

    /**
     * Set to true in onFinish of the first request, whether it succeeded or failed, and never
     * reset. It gates both the onResume load and the bus refreshes.
     */
    boolean isLoaded = false;
    private String orderState;

    private List<LegalServiceBean> mContentList = new ArrayList<>();

    public static MyLegalServiceFragment getInstance(String orderState) {
        MyLegalServiceFragment myOrderFragment = new MyLegalServiceFragment();

        // A null state leaves the fragment with no arguments, so orderState stays null and null is
        // passed to getUserLawyerOrder.
        if (orderState != null) {
            Bundle bundle = new Bundle();
            bundle.putString("orderState", orderState);
            myOrderFragment.setArguments(bundle);
        }

        return myOrderFragment;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderState = arguments.getString("orderState");
        }
        initContent();
        noInfoIv.setImageResource(R.mipmap.no_content_order);
        tvNoInfo.setText("抱歉～您还没有购买过相关法律服务哦");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.eTag("onResume", isLoaded + orderState);
        // Applies only until the first request finishes; after that, returning to this page keeps
        // the current list.
        if (!isLoaded) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_list_nopad;
    }

    @Override
    public void initListener() {
        super.initListener();
        LiveDataBus.get().with("legal_service_order_refresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String orderState) {
                LogUtils.eTag("LiveDataBus", isLoaded + MyLegalServiceFragment.this.orderState);
                // The state comparison limits each post to the fragment of the selected tab, and
                // only if that fragment has loaded before.
                if (isLoaded && TextUtils.equals(MyLegalServiceFragment.this.orderState, orderState)) {
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    private void initContent() {
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListAdapter = new MyLegalServiceAdapter(getActivity(), mContentList);
        rvContent.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A null item is ignored; otherwise the order's id opens its detail screen.
                LegalServiceBean item = (LegalServiceBean) adapter.getItem(position);
                if (item != null) {
                    IntentUtils.orderDetailActivity(getActivity(), item.id);
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request is made; onError rolls it back so a failed page is
                // requested again.
                pageNo++;
                loadData();
            }
        });
    }

    /**
     * Current 1-based page, sent as a string; page 1 means the list is rebuilt from scratch.
     */
    int pageNo = 1;

    private void loadData() {
        HttpUtils.getUserLawyerOrder("" + pageNo, orderState, new JsonCallback<BaseEntity<ListBean<LegalServiceBean>>>() {

            @Override
            public void onSuccess(Response<BaseEntity<ListBean<LegalServiceBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<LegalServiceBean>> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        List<LegalServiceBean> records = entity.getResult().getRecords();
                        if (records != null && records.size() > 0) {
                            showEmpty(false);
                            // The list is cleared only once new page-1 data arrives, so the old
                            // list stays visible during a refresh.
                            if (pageNo == 1) {
                                mContentList.clear();
                            }
                            mContentList.addAll(records);
                        } else {
                            // An empty first page shows the empty view; an empty later page marks
                            // the end, so load-more stops offering more.
                            if (pageNo == 1) {
                                mContentList.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        ToastUtils.showShort(entity.getMsg());
                    }
                    // Runs whatever the code, stopping both the refresh and load-more indicators,
                    // whichever gesture started the request.
                    mListAdapter.notifyDataSetChanged();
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
                // A failed first page shows the empty view. A failed later page keeps the list and
                // steps pageNo back, for example from 3 to 2, so the next load-more requests page
                // 3 again.
                showEmpty(pageNo == 1);
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoaded = true;
            }
        });

    }

    /**
     * The list and the empty view are shown one at a time, never together.
     */
    private void showEmpty(boolean isShow) {
        rvContent.setVisibility(isShow ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {

    }

}

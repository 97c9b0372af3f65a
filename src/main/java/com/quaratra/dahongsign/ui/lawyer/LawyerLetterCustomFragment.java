/*
 * Shows a paged list of customized lawyer-letter orders for one lawyer, filtered by an order
 * state. getInstance packs the lawyer id and state into arguments, and initView reads them back.
 * Each pull-to-refresh or load-more calls loadData with the shared pageNo, which replaces or
 * extends mContentList before the adapter redraws. Tapping a row opens the detail screen, and its
 * two buttons open the submit or modify screen. A "1" on lawyer_letter_refresh triggers a refresh,
 * while each successful HTTP response posts "1" on lawyer_data_refresh and, for page 1 with code
 * "200", on lawyer_order_count.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.entity.LawyerLetterCustomDetailBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.adapters.LawyerLetterCustomAdapter;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 律师函 - 定制
 */
public class LawyerLetterCustomFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView rvContent;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.no_info_iv)
    ImageView noInfoIv;

    private String lawyerId;

    private int mPosition;
    private String orderState;
    private String orderId;

    /**
     * Rows the click listeners read by position. loadData clears it for page 1 and appends each
     * page's records.
     */
    private List<LawyerLetterCustomDetailBean> mContentList = new ArrayList<>();
    private LawyerLetterCustomAdapter mListAdapter;

    /**
     * Page to request, starting at 1. Refresh resets it, load-more raises it before the request,
     * and a failed later page lowers it back.
     */
    int pageNo = 1;

    /**
     * Arguments are attached only when orderState is non-null. With a null state the fragment has
     * none, so initView also leaves lawyerId null.
     */
    public static LawyerLetterCustomFragment getInstance(int position, String orderState,String lawyerId) {
        LawyerLetterCustomFragment fragment = new LawyerLetterCustomFragment();
        if (orderState != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putString("orderState", orderState);
            bundle.putString("lawyerId", lawyerId);
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_list_nopad;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPosition = bundle.getInt("position", 0);
            orderState = bundle.getString("orderState");
            lawyerId = bundle.getString("lawyerId");
            // getInstance never stores an orderId, so for fragments built there this stays null
            // and load-more stays enabled.
            orderId = bundle.getString("orderId");
        }

        if (!TextUtils.isEmpty(orderId)) refreshLayout.setEnableLoadMore(false);

        initContent();

        noInfoIv.setImageResource(R.mipmap.no_content_order);
        tvNoInfo.setText("抱歉～您还没有定制律师函哦");
    }

    private void initContent() {
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListAdapter = new LawyerLetterCustomAdapter(mContentList);
        rvContent.setAdapter(mListAdapter);
        // Only these two child ids reach the child click listener.
        mListAdapter.addChildClickViewIds(R.id.tv_submit_result,R.id.tv_modify_result);
        mListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_modify_result://修改结果
                        // Modify passes the row's order object, while submit below passes null to
                        // the same launcher.
                        IntentUtils.LawyerLetterModifyOrSubmitActivity(mCtx,lawyerId, mContentList.get(position).orderId,mContentList.get(position));
                        break;
                    case R.id.tv_submit_result://提交结果
                        IntentUtils.LawyerLetterModifyOrSubmitActivity(mCtx,lawyerId, mContentList.get(position).orderId,null);
                        break;
                    default:
                        break;
                }
            }
        });
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                IntentUtils.LawyerLetterCustomDetailActivity(mCtx,lawyerId,mContentList.get(position).orderId);
            }
        });
        // Both gestures reuse loadData, and only pageNo tells it whether to replace or append.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageNo = pageNo + 1;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNo = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh shows the refresh header and fires onRefresh, which loads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        LiveDataBus.get().with("lawyer_letter_refresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (TextUtils.equals("1",s)){
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    private void loadData() {
        // The page is sent as a string built from pageNo; for example, pageNo 3 is sent as "3".
        HttpUtils.customizedLetterList("" + pageNo, orderState, lawyerId, new JsonCallback<BaseEntity<ListBean<LawyerLetterCustomDetailBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<LawyerLetterCustomDetailBean>>> response) {
                if (response.isSuccessful()) {
                    // Posted for every successful HTTP response, before the server code is
                    // checked.
                    LiveDataBus.get().with("lawyer_data_refresh", String.class).postValue("1");
                    BaseEntity<ListBean<LawyerLetterCustomDetailBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        List<LawyerLetterCustomDetailBean> tmp = body.getResult().getRecords();
                        // When records are present, the list is shown; on page 1 only, old rows
                        // are cleared before these are appended. An empty page 1 clears the list
                        // and shows the empty view. An empty later page marks the end so load-more
                        // stops, and pageNo keeps its raised value.
                        if (tmp != null && tmp.size() > 0) {
                            showEmpty(false);
                            if (pageNo == 1) mContentList.clear();
                            mContentList.addAll(tmp);
                        } else if (pageNo == 1) {
                            mContentList.clear();
                            showEmpty(true);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        if (pageNo == 1) LiveDataBus.get().with("lawyer_order_count", String.class).postValue("1");
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                    // Runs for both server outcomes, so the adapter redraws and the indicators
                    // stop even when the code is not "200".
                    mListAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<LawyerLetterCustomDetailBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed page 1 swaps the list for the empty view. A failed later page keeps the
                // list and steps pageNo back, so the next load-more asks again: pageNo 3 fails,
                // becomes 2, and the next load-more requests 3.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo = pageNo - 1;
            }
        });

    }

    /**
     * The list and the empty view are always shown one at a time, never together.
     */
    private void showEmpty(boolean isEmpty) {
        rvContent.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

}

/*
 * Shows one state-filtered page of a lawyer's orders, loaded in pages through a
 * SmartRefreshLayout. Pull-to-refresh resets pageNo to 1 and load-more increments it. Both call
 * loadData, which replaces or appends mContentList and notifies the adapter. Tapping an item opens
 * the detail screen. Tapping the start-service button either calls the enter-service API and then
 * opens chat, or opens chat directly, depending on the order state. The fragment reloads when the
 * "lawyer_order_refresh" channel carries its own position, and after each page-1 load it posts on
 * "lawyer_order_count".
 */
package com.quaratra.dahongsign.ui.lawyer;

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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.entity.OrderBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.adapters.LawyerOrderListAdapter;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 律师端订单列表
 */
public class LawyerOrderListFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView rvContent;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent to the server as the list filter; it stays null when the fragment is built with the
     * orderId factory.
     */
    private String orderState; // 订单状态
    private String lawyerId;// 律师id
    /**
     * Set only by the second factory; when it is non-empty, load-more is disabled.
     */
    private String orderId;
    private LawyerOrderListAdapter mListAdapter; // 列表适配器
    /**
     * Index of this page in the host pager, compared with posted refresh indices; it defaults to
     * 0.
     */
    private int mPosition;

    /**
     * Backing list handed to the adapter and mutated in place, so the adapter must be notified
     * after each change.
     */
    private List<OrderBean> mContentList = new ArrayList<>();
    /**
     * One-based page index: it is reset on refresh, incremented on load-more and stepped back when
     * a later page fails.
     */
    int pageNo = 1;
    @BindView(R.id.no_info_iv)
    ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;

    /**
     * Arguments are attached only when orderState is non-null; otherwise initView finds no bundle
     * and leaves position 0 and the other fields null.
     */
    public static LawyerOrderListFragment getInstance(int position,String orderState,String lawyerId) {
        LawyerOrderListFragment fragment = new LawyerOrderListFragment();
        if (orderState != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("position",position);
            bundle.putString("orderState", orderState);
            bundle.putString("lawyerId", lawyerId);
            fragment.setArguments(bundle);
        }
        return fragment;
    }
    /**
     * Sets no position or state, so mPosition stays 0 and this fragment reacts to refresh posts
     * for index 0.
     */
    public static LawyerOrderListFragment getInstance(String lawyerId,String orderId) {
        LawyerOrderListFragment fragment = new LawyerOrderListFragment();
        if (orderId != null) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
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

        Bundle args = getArguments();
        if (args != null) {
            mPosition = args.getInt("position",0);
            orderState = args.getString("orderState");
            lawyerId = args.getString("lawyerId");
            orderId = args.getString("orderId");
        }
        // A non-empty orderId turns off load-more, so only pull-to-refresh loads page 1.
        if (!TextUtils.isEmpty(orderId)) {
            refreshLayout.setEnableLoadMore(false);
        }
        initContent();

        noInfoIv.setImageResource(R.mipmap.no_content_order);
        tvNoInfo.setText("抱歉～您还没有购买过相关法律服务哦");
    }



    private void initContent() {
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListAdapter = new LawyerOrderListAdapter(mContentList);
        rvContent.setAdapter(mListAdapter);
        // Registering the id routes its clicks to the child listener instead of the item listener.
        mListAdapter.addChildClickViewIds( R.id.tv_start_service);
        mListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // State "1" calls the enter-service API and then opens chat; "2", "8" and "6" open
                // chat directly; any other state makes the tap do nothing.
                String orderState = mContentList.get(position).orderState;
                if (TextUtils.equals(orderState,"1")) {
                    startLawyerService(position);
                } else if (TextUtils.equals(orderState,"2") || TextUtils.equals(orderState,"8")
                    || TextUtils.equals("6",orderState)) {
                    goChat(mContentList.get(position));
                }
            }
        });
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                IntentUtils.LawyerOrderDetailActivity(mCtx,lawyerId,mContentList.get(position).id);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before loading; loadData steps it back if the request errors.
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

    /**
     * Shows the loading dialog and dismisses it on every callback path. On code "200" it reloads
     * the list and opens chat with the order captured before the request; any other code shows the
     * server message. An unsuccessful response only closes the dialog.
     */
    private void startLawyerService(int position) {
        OrderBean orderBean = mContentList.get(position);
        mLoading.show();
        HttpUtils.lawyerEnterService(orderBean.lawyerId, orderBean.id, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    if (TextUtils.equals("200",body.getCode())) {
                        // autoRefresh goes through onRefresh, which resets pageNo to 1 and
                        // reloads, so the order's new state appears.
                        refreshLayout.autoRefresh();
                        goChat(orderBean);
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                ToastUtils.showShort(response.message());
                mLoading.dismiss();
            }
        });
    }

    private void goChat(OrderBean orderBean) {
        CommonUtils.gotoChat(getActivity(),orderBean.userId,orderBean.customeAccid,orderBean.customeName,"");
    }

    @Override
    public void initData() {
        // The first load goes through autoRefresh, so the spinner shows and pageNo is reset via
        // onRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        LiveDataBus.get().with("lawyer_order_refresh", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The posted Integer is unboxed against mPosition, so only the page the activity
                // selected reloads.
                if (integer == mPosition) {
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    private void loadData() {
        HttpUtils.lawyerOrderList(pageNo + "", orderState,lawyerId, new JsonCallback<BaseEntity<ListBean<OrderBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<OrderBean>>> response) {
                if (response.isSuccessful()) {
                    // Posted on every successful HTTP response, before the body code is checked.
                    LiveDataBus.get().with("lawyer_data_refresh", String.class).postValue("1");
                    BaseEntity<ListBean<OrderBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        List<OrderBean> records = body.getResult().getRecords();
                        // A non-empty page replaces the list when pageNo is 1 and appends
                        // otherwise; e.g. 10 records for page 3 go after the existing rows.
                        if (records != null && records.size() > 0) {
                            showEmpty(false);
                            if (pageNo == 1) {
                                mContentList.clear();
                            }
                            mContentList.addAll(records);
                        } else {
                            // An empty result on page 1 clears the list and shows the empty view.
                            // On a later page it only marks no more data, and pageNo keeps the
                            // empty page's number.
                            if (pageNo == 1) {
                                mContentList.clear();
                                showEmpty(true);
                            } else
                                refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // The count channel is posted only after first-page loads.
                        if (pageNo==1) {
                            LiveDataBus.get().with("lawyer_order_count", String.class).postValue("1");
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                    // Both refresh and load-more are finished whichever one started the request.
                    mListAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<OrderBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The empty view replaces the list only when page 1 failed. A failed later page
                // keeps the list and steps pageNo back; e.g. failing page 4 leaves pageNo at 3, so
                // the next load-more asks for page 4 again.
                showEmpty(pageNo==1);
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    /**
     * The list and the empty view are always set to opposite visibility.
     */
    private void showEmpty(boolean isShow) {
        rvContent.setVisibility(isShow? View.GONE:View.VISIBLE);
        emptyView.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

}

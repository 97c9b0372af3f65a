/*
 * Fills the template square screen with two lists from a single request: an auto-scrolling
 * horizontal grid of free templates (mList via AutoPollAdapter) and a vertical list of contract
 * templates (modelList via ModelContractAdapter). initView sets up both adapters and
 * pull-to-refresh, initData fires the first getFormworkSquare call, and each pull repeats that
 * call. An unread count from LiveDataBus toggles a badge. Button clicks open search, the full
 * template list, customization or messages through IntentUtils. Both lists are edited in place, so
 * the adapters built in initView always see the current data.
 */
package com.quaratra.dahongsign.ui.square;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.listener.OnClickListener;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.square.beans.ContractBean;
import com.quaratra.dahongsign.ui.square.beans.ExemptionTodayBean;
import com.quaratra.dahongsign.ui.square.beans.FormworkSquareBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.UserUtils;
import com.quaratra.dahongsign.view.autopollrecycleview.AutoPollAdapter;
import com.quaratra.dahongsign.view.autopollrecycleview.AutoPollRecyclerView;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SquareFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    AutoPollRecyclerView mRecyclerView;
    @BindView(R.id.mine_refresh_layout)
    SmartRefreshLayout mineRefreshLayout;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    private AutoPollAdapter adapterTop;
    /**
     * Backing list for the auto-scrolling grid, cleared and refilled by getFormworkSquare.
     */
    private List<ExemptionTodayBean> mList = new ArrayList<>();
    /**
     * Set from getActivity() in initView before either adapter is built, because both adapters
     * take it as their context.
     */
    private Context mContext;
    @BindView(R.id.rv_model)
    RecyclerView rvModel;
    private ModelContractAdapter modelContractAdapter;
    /**
     * Backing list of modelContractAdapter; item clicks index into it by position.
     */
    List<ContractBean> modelList = new ArrayList<>();
    @BindView(R.id.tv_unread)
    View ivUnread;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @Override
    public int initLayoutId() {
        return R.layout.frag_square;
    }

    @Override
    public void initView() {
        mContext = getActivity();
        initFreeModel();
        initModelContract();

        // Hidden until a response brings at least one free template.
        llTop.setVisibility(View.GONE);

        mineRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getFormworkSquare();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initModelContract() {
        rvModel.setLayoutManager(new LinearLayoutManager(mContext));
        modelContractAdapter = new ModelContractAdapter(mContext, modelList);
        rvModel.setAdapter(modelContractAdapter);

        modelContractAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A user who is not logged in is sent to the login screen, and the detail page is
                // not opened.
                if (!UserUtils.getInstance().isLogin()) {
                    IntentUtils.loginActivity(getActivity());
                    return;
                }

                // Builds the web detail URL with the user id and the tapped item's
                // serviceProductId as query parameters: for example, uid 5 and id 12 give
                // "...index.html?userId=5&id=12".
                String url = URLBuilder.getUrl("/dhqmodelV2/index.html");
                url += "?userId=" + mUtils.getUid() + "&id=" + modelList.get(position).getServiceProductId();

                //跳转模板合同详情
                IntentUtils.IntentToCommonWebView(getActivity(), true, false, R.color.CE8_3C_3C2,
                        true, url);
            }
        });

    }

    @Override
    public void initListener() {
        super.initListener();

        // The badge shows for any count above 0 and hides for 0 or less.
        LiveDataBus.get().with("sys_msg_unread_count", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer o) {
                        ivUnread.setVisibility(o > 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void initFreeModel() {
        adapterTop = new AutoPollAdapter(getActivity(), mList);
        // Three rows laid out horizontally, so items fill columns of three and the grid scrolls
        // sideways.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setAdapter(adapterTop);
        adapterTop.setOnItemClickListener(new OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a free template only shows a toast with its name and download count; no
                // screen is opened.
                ToastUtils.showShort("《" + mList.get(position).getServiceProductName() + "》 " +
                        "已下载 " + mList.get(position).getContractDowload() + "次");
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        getFormworkSquare();
    }

    /**
     * ButterKnife routes clicks on these four ids here, and ll_search passes "1" to the search
     * screen.
     */
    @OnClick({R.id.ll_search, R.id.ll_all, R.id.tv_customized_contract, R.id.iv_msg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                IntentUtils.searchActivity(getActivity(), "1");
                break;
            case R.id.ll_all:
                IntentUtils.modelContractActivity(getActivity());
                break;
            case R.id.tv_customized_contract:
                IntentUtils.contractDocumentCustomizationActivity(getActivity());
                break;

            case R.id.iv_msg:
                IntentUtils.msgActivity(getActivity());
                break;
        }
    }

    /**
     * 模板广场
     */
    private void getFormworkSquare() {

        HttpUtils.getFormworkSquare(new JsonCallback<BaseEntity<FormworkSquareBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<FormworkSquareBean>> response) {

                // The refresh animation stops first, so it ends even when the status or code
                // checks below fail.
                mineRefreshLayout.finishRefresh();

                if (response.isSuccessful()) {
                    BaseEntity<FormworkSquareBean> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        //拟定合同
                        modelList.clear();

                        List<ContractBean> serviceProductList = body.getResult().getServiceProductList();
                        if (serviceProductList != null && serviceProductList.size() != 0) {
                            modelList.addAll(serviceProductList);
                        }
                        modelContractAdapter.notifyDataSetChanged();

                        //免费模板
                        mRecyclerView.stop();
                        mList.clear();
                        List<ExemptionTodayBean> exemptionTodayList = body.getResult().getExemptionTodayList();
                        if (exemptionTodayList != null && exemptionTodayList.size() != 0) {
                            mList.addAll(exemptionTodayList);
                            adapterTop.notifyDataSetChanged();
                            mRecyclerView.start();
                            llTop.setVisibility(View.VISIBLE);
                        } else {
                            llTop.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<FormworkSquareBean>> response) {
                super.onError(response);

                // On failure only the animation stops, and both lists keep their previous content.
                mineRefreshLayout.finishRefresh();

            }
        });
    }
}

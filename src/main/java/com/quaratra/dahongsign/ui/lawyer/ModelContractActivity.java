/*
 * Shows contract templates grouped by type: a list of types, a paged pull-to-refresh list of
 * templates for the selected type, and a top banner carousel. initData starts two requests. The
 * in-list banner request chains into the type request on both success and error, and the type
 * request selects and loads the first type, so contractBannerList is settled before the first
 * content page is requested. Content rows are ContractMultiQuickItem entries of type 1 (a
 * template) plus, after a first-page load, one type-0 row carrying the in-list banners. pageNo and
 * contractTypeId are shared by the type click, the refresh listeners and loadData.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.ContractMultiQuickItem;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.adapters.ContractClassAdapter;
import com.quaratra.dahongsign.ui.lawyer.adapters.ContractListAdapter;
import com.quaratra.dahongsign.ui.main.HomeBannerAdapter;
import com.quaratra.dahongsign.ui.main.entity.BannerListBean;
import com.quaratra.dahongsign.ui.square.beans.ContractBean;
import com.quaratra.dahongsign.ui.square.beans.ContractTypeBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同模板
 */
public class ModelContractActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.cl_custom)
    ConstraintLayout clCustom;
    @BindView(R.id.tv_click)
    public TextView tvClick;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.no_info_iv)
    ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;
    @BindView(R.id.banner)
    public Banner banner;


    private ContractClassAdapter classAdapter;
    private ContractListAdapter mListAdapter;

    private List<ContractTypeBean> classList = new ArrayList<>();
    private List<ContractMultiQuickItem> mContentList = new ArrayList<>();
    private List<BannerListBean> contractBannerList = new ArrayList<>();
    /*
     * 合同类型ID
     * */
    private String contractTypeId;
    /**
     * 1-based page of the latest content request; it is reset to 1 whenever the type changes or
     * the list is refreshed.
     */
    int pageNo = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_model_contract;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("合同模板");
        // The right icon is shown because onClick routes it to the search screen.
        ivRight.setVisibility(View.VISIBLE);

        //init模板内容展示
        initContent();
        //init分类展示
        initType();
        // Adapts the shared empty view to this screen's no-template state.
        noInfoIv.setImageResource(R.mipmap.no_content_contract);
        tvNoInfo.setText("暂无合同模板");
    }

    private void initContent() {
        rvContent.setLayoutManager(new LinearLayoutManager(mCtx));
        mListAdapter = new ContractListAdapter(mCtx, mContentList);
        rvContent.setAdapter(mListAdapter);
        mListAdapter.setList(mContentList);
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Type-1 rows carry a template, while type-0 rows carry only the banner list set
                // by getContractBannerData.
                ContractMultiQuickItem item = mContentList.get(position);
                ContractBean mObject = item.mObject;
                // 1: contract model item, 0: banner item
                if (item.getItemType() == 1) {
                    IntentUtils.contractModelDetailActivity(mCtx, mObject.getId(),
                            mObject.getLawyerId(), false);
                    // The browse count is held as a string, so it is bumped locally by parsing it:
                    // "12" becomes "13", and only that row is redrawn. A non-numeric count throws,
                    // is caught and stays unchanged.
                    try {
                        mObject.setBrowseNum((Integer.parseInt(mObject.getBrowseNum()) + 1) + "");
                        mListAdapter.notifyItemChanged(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (item.getItemType() == 0) {
                    // The banner row is only created while contractBannerList has items; a tap
                    // opens the first of them.
                    List<BannerListBean> bannerList = mObject.getBannerList();
                    IntentUtils.clickBannerGo(mCtx, bannerList.get(0));
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; onError rolls it back if the page fails.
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

    private void initType() {
        rvType.setLayoutManager(new LinearLayoutManager(mCtx));

        classAdapter = new ContractClassAdapter(mCtx, classList);
        rvType.setAdapter(classAdapter);

        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //更新选择
                classAdapter.setSelect(position);
                //加载模板内容
                //清除Quick内容
                mContentList.clear();
                contractTypeId = classList.get(position).id;
                //重新加载
                pageNo = 1;
                loadData();
            }
        });
    }

    @Override
    protected void initData() {
        // Runs first so that the in-list banners are known before the type list, and with it the
        // first content page, is requested.
        getContractBannerList();
        //顶部广告
        getBannerList();

    }

    private void getBannerList() {
        HttpUtils.getModelBannerList(new JsonCallback<BaseEntity<List<BannerListBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<BannerListBean>>> response) {
                BaseEntity<List<BannerListBean>> body = response.body();
                String code = body.getCode();
                if (TextUtils.equals(code, "200")) {
                    List<BannerListBean> result = body.getResult();
                    if (result != null && result.size() > 0) {
                        banner.setVisibility(View.VISIBLE);
                        // The carousel is built only when banners exist and advances every 4000
                        // ms; a tap opens the banner of result at the reported position.
                        banner.setAdapter(new HomeBannerAdapter(mCtx, result))
                                .addBannerLifecycleObserver(ModelContractActivity.this)
                                .setIndicator(new RectangleIndicator(mCtx))
                                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                                .setLoopTime(4000)
                                .setOnBannerListener((data, position) -> {
                                    LogUtils.d("position：" + position);
                                    BannerListBean bean = result.get(position);
                                    IntentUtils.clickBannerGo(mCtx, bean);
                                });
                    } else {
                        // With no banners, the carousel is hidden entirely.
                        banner.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<BannerListBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * 获取合同类型已经对应的banner图
     */
    private void getContractBannerList() {
        HttpUtils.getInModelBannerList(new JsonCallback<BaseEntity<List<BannerListBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<BannerListBean>>> response) {
                BaseEntity<List<BannerListBean>> body = response.body();
                String code = body.getCode();
                // The list is cleared before filling so it holds only this response; a non-200
                // code leaves it empty.
                contractBannerList.clear();
                if (TextUtils.equals(code, "200")) {
                    List<BannerListBean> result = body.getResult();
                    if (result != null) {
                        contractBannerList.addAll(result);
                    }
                }
                // Called from both success and error, so a banner failure does not keep the type
                // list from loading.
                getContractTypeList();
            }

            @Override
            public void onError(Response<BaseEntity<List<BannerListBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.message());
                getContractTypeList();
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_right://右侧按钮
                IntentUtils.searchActivity(this, "1");
                break;
        }
    }

    /**
     * 获取合同类别
     */
    private void getContractTypeList() {
        HttpUtils.contractTypeListNew("1", new JsonCallback<BaseEntity<List<ContractTypeBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<ContractTypeBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<ContractTypeBean>> result = response.body();
                    if (TextUtils.equals("200", result.getCode())) {
                        List<ContractTypeBean> dataList = result.getResult();
                        // With no types, nothing is selected and no content request is made, but
                        // the adapter is still notified.
                        if (dataList != null && dataList.size() != 0) {
                            classList.addAll(dataList);
                            //查询条件
                            contractTypeId = classList.get(0).id;
                            //重新加载
                            pageNo = 1;
                            loadData();
                        }
                        classAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void loadData() {
        // Sends pageNo as a string, together with the current type id and two empty arguments.
        HttpUtils.getContractList(pageNo + "", contractTypeId, "", "", new JsonCallback<BaseEntity<ListBean<ContractBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<ContractBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<ContractBean>> result = response.body();

                    if (TextUtils.equals("200", result.getCode())) {
                        List<ContractBean> dataList = result.getResult().getRecords();
                        // An empty first page clears the rows; an empty later page switches off
                        // further load-more.
                        if (dataList == null || dataList.size() == 0) {
                            if (pageNo == 1) {
                                mContentList.clear();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            showEmpty(false);
                            if (pageNo == 1) {
                                mContentList.clear();
                            }
                            for (int i = 0; i < dataList.size(); i++) {
                                // Each record becomes a type-1 template row.
                                mContentList.add(new ContractMultiQuickItem(1, dataList.get(i)));
                            }
                        }
                    } else {
                        //异常
                        ToastUtils.showShort(result.getMsg());
                    }
                    // After each first-page response the banner row is inserted. With more than
                    // two rows it becomes the third row, so 10 templates give template, template,
                    // banner, then the rest. Otherwise it is appended, so 2 templates put the
                    // banner last and 0 templates give a list with only the banner.
                    if (pageNo == 1) {
                        //刷新重置页面广告位
                        if (contractBannerList.size() > 0) {
                            if (mContentList.size() > 2) {
                                mContentList.add(2, getContractBannerData());
                            } else {
                                mContentList.add(getContractBannerData());
                            }

                        }
                    }
                    // Hands the rebuilt list to the adapter and stops whichever indicator was
                    // running.
                    mListAdapter.setList(mContentList);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<ContractBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                //异常
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a first-page failure swaps in the empty view; rolling back pageNo lets the
                // next pull retry a failed later page.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo--;
            }
        });
    }


    /**
     * Wraps the shared contractBannerList in an otherwise empty ContractBean so that it fits a
     * type-0 row.
     */
    private ContractMultiQuickItem getContractBannerData() {
        ContractBean bean = new ContractBean();
        bean.setBannerList(contractBannerList);
        return new ContractMultiQuickItem(0, bean);
    }

    /**
     * Shows exactly one of the template list and the empty view.
     */
    private void showEmpty(boolean isEmpty) {
        rvContent.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

}

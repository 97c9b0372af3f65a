/*
 * Shows a lawyer's contract service products as a paged list that can be filtered three ways: by
 * contract type, review state and publish state. The refresh layout's refresh and load-more
 * callbacks set pageNo and call loadData. loadData sends the page, mLawyerId and the three filter
 * ids, and writes the results into mContentList, which the list adapter reads. Tapping one of the
 * three tabs sets clickTypePos, and showFilter fills a grid from list1, list2 or list3. Pressing
 * OK stores the chosen index, derives the filter ids and reloads from page 1. Publish actions and
 * the "lawyer_data_refresh" bus event also reload through autoRefresh.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialogNew;
import com.quaratra.dahongsign.entity.FilterBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.entity.ServiceBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.adapters.ContractFilterAdapter;
import com.quaratra.dahongsign.ui.lawyer.adapters.LawyerProductListAdapter;
import com.quaratra.dahongsign.ui.square.beans.ContractTypeBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 律师的合同商品列表
 */
public class LawyerProductListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_publish)
    public TextView tvPublish;
    @BindView(R.id.tv_1)
    public TextView tv1;
    @BindView(R.id.iv_1)
    public ImageView iv1;
    @BindView(R.id.ll_1)
    public LinearLayout ll1;
    @BindView(R.id.tv_2)
    public TextView tv2;
    @BindView(R.id.iv_2)
    public ImageView iv2;
    @BindView(R.id.ll_2)
    public LinearLayout ll2;
    @BindView(R.id.tv_3)
    public TextView tv3;
    @BindView(R.id.iv_3)
    public ImageView iv3;
    @BindView(R.id.ll_3)
    public LinearLayout ll3;
    @BindView(R.id.ll_filter_top)
    public LinearLayout llFilterTop;
    @BindView(R.id.v_filter_empty)
    public View vFilterEmpty;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    @BindView(R.id.no_info_iv)
    public ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    public TextView tvNoInfo;
    @BindView(R.id.ll_filter)
    public LinearLayout llFilter;
    @BindView(R.id.rv_filter)
    public RecyclerView rvFilter;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.tv_reset)
    public TextView tvReset;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Built again by showFilter each time the panel opens, so showFilter must have run before
     * tv_ok or tv_reset handle a click, since both dereference it.
     */
    private ContractFilterAdapter mFilterAdapter;

    /**
     * The same list instance is handed to mListAdapter, so loadData changes it in place and then
     * calls notifyDataSetChanged. Item handlers index into it by adapter position.
     */
    private List<ServiceBean> mContentList = new ArrayList<>();
    private LawyerProductListAdapter mListAdapter;
    private String mLawyerId;
    /**
     * Page number starting at 1. onRefresh resets it to 1 and onLoadMore increments it before
     * loading. On a failed or non-200 load-more, loadData steps it back so the next load-more asks
     * for the same page again.
     */
    int pageNo = 1;
    /**
     * Position of the item whose edit, publish or cancel button was last tapped. publish and
     * deleteProduct read their item through it, so it must be set before they are called.
     */
    private int clickPos = 0;

    /**
     * Filter values sent with every list request, where "" means no filter, as in each "全部" entry.
     * They change only when OK is pressed in the filter panel.
     */
    private String contractTypeId = "";
    private String isPublish = "";
    private String state = "";

    /**
     * Selected index into list1, list2 and list3. Index 0 is the "全部" entry, and the tab styling
     * treats 0 as "no active filter".
     */
    private int selectPos1 = 0;
    private int selectPos2 = 0;
    private int selectPos3 = 0;

    /**
     * Each FilterBean pairs a display name with the id sent to the server. list1 is filled from
     * the contract type response, while list2 and list3 are fixed in initData.
     */
    private List<FilterBean> list1 = new ArrayList<>();
    private List<FilterBean> list2 = new ArrayList<>();
    private List<FilterBean> list3 = new ArrayList<>();

    private void initContent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mListAdapter = new LawyerProductListAdapter(mContentList);
        recyclerView.setAdapter(mListAdapter);
        // Only clicks on these child view ids reach the child click listener below.
        mListAdapter.addChildClickViewIds(R.id.tv_edit, R.id.tv_publish, R.id.tv_cancel_publish, R.id.tv_preview, R.id.iv_refuse_reason);
        mListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_edit:
                        clickPos = position;
                        // Opens the publish screen with the existing item and the lawyer id, so
                        // the item can be edited.
                        IntentUtils.LawyerPublishProductActivity(mCtx, mContentList.get(clickPos), mLawyerId);
                        break;
                    case R.id.iv_refuse_reason:
                        // Shows the item's errorMsg as the rejection reason in a dialog.
                        new CommonDialogNew(mCtx, "拒绝原因", mContentList.get(position).errorMsg, "").show();
                        break;
                    case R.id.tv_cancel_publish:
                        //取消发布
                        clickPos = position;
                        // "0" withdraws the item, and "1" below publishes it. These match the
                        // publish-state ids in list3.
                        publish("0");

                        break;
                    case R.id.tv_preview:
                        //合同预览
                        MyCommonUtil.h5Tools(mCtx, mContentList.get(position).contractFile);
                        break;
                    case R.id.tv_publish:
                        //立即发布
                        clickPos = position;
                        publish("1");
                        break;
                }
            }
        });

        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });

        // Pull-to-refresh restarts at page 1, and load-more requests the next page. Both go
        // through loadData, which reads pageNo.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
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
     * Changes the publish flag of the item at clickPos. On code "200" it calls autoRefresh, which
     * reloads page 1 so the new state shows. Other codes show the server message. The parameter
     * hides the isPublish filter field, so the list filter is not changed here.
     */
    private void publish(String isPublish) {
        ServiceBean bean = mContentList.get(clickPos);
        mLoading.show();
        HttpUtils.getLawyeServiceIsPublish(bean.id, mLawyerId, isPublish, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                // When the HTTP response is not successful, only the loading dialog is dismissed.
                if (response.isSuccessful()) {
                    BaseEntity<String> respData = response.body();
                    if (TextUtils.equals("200", respData.getCode())) {
                        refreshLayout.autoRefresh();
                    } else {
                        ToastUtils.showShort(respData.getMsg());
                    }
                }

            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                // Transport failures show the exception message.
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    @Override
    public void initListener() {
        // Tied to this activity's lifecycle. Any string posted under "lawyer_data_refresh" reloads
        // the list, and the posted value is ignored.
        LiveDataBus.get().with("lawyer_data_refresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshLayout.autoRefresh();
            }
        });
    }


    /**
     * Deletes the item at clickPos, using the same callback pattern as publish. On code "200" it
     * refreshes to page 1.
     */
    private void deleteProduct() {
        mLoading.show();
        HttpUtils.getdeleteServiceProduct(mContentList.get(clickPos).id, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> respData = response.body();
                    if (TextUtils.equals("200", respData.getCode())) {
                        refreshLayout.autoRefresh();
                    } else {
                        ToastUtils.showShort(respData.getMsg());
                    }
                }

            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    @Override
    protected void initView() {
        // Pads the toolbar below the status bar and switches to dark status bar icons.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("合同模板");
        // Lawyer id taken from the intent and passed with every list and publish request.
        mLawyerId = getIntent().getStringExtra("lawyerId");
        initContent();
        // Sets the image and text of the empty view that showEmpty(true) reveals.
        noInfoIv.setImageResource(R.mipmap.no_content_order);
        tvNoInfo.setText("抱歉～您还没有发布合同服务哦");
    }

    @Override
    protected void initData() {
        // Starts the refresh listener set in initContent, so loadData runs for page 1 with all
        // filters still "".
        refreshLayout.autoRefresh();

        //合同类型
        getContractTypeList();

        // Review-state options. Index 0 "全部" sends "" so no state filter is applied.
        list2.add(new FilterBean("全部", ""));
        list2.add(new FilterBean("待审核", "0"));
        list2.add(new FilterBean("审核通过", "1"));
        list2.add(new FilterBean("审核拒绝", "2"));

        // Publish-state options, using the same "1"/"0" values that publish sends.
        list3.add(new FilterBean("全部", ""));
        list3.add(new FilterBean("已发布", "1"));
        list3.add(new FilterBean("未发布", "0"));
    }


    /**
     * 合同类型
     */
    private void getContractTypeList() {
        // The loading dialog is dismissed in both callbacks.
        mLoading.show();
        HttpUtils.getContractTypeList("0", new JsonCallback<BaseEntity<List<ContractTypeBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<ContractTypeBean>>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<List<ContractTypeBean>> respBean = response.body();
                    if (TextUtils.equals("200", respBean.getCode())) {
                        List<ContractTypeBean> result = respBean.getResult();
                        // A null or empty result leaves list1 empty, with no "全部" entry. The OK
                        // handler guards against this case.
                        if (result == null || result.size() == 0) {
                            return;
                        }
                        // "全部" goes first so that index 0 means all types, in line with the
                        // selectPos1 == 0 checks.
                        list1.add(new FilterBean("全部", ""));
                        for (int i = 0; i < result.size(); i++) {
                            ContractTypeBean contractTypeBean = result.get(i);

                            FilterBean FilterBean = new FilterBean(contractTypeBean.contractTypeName, contractTypeBean.id);
                            list1.add(FilterBean);
                        }
                    } else {
                        ToastUtils.showShort(respBean.getMsg());
                    }
                }
            }


            @Override
            public void onError(Response<BaseEntity<List<ContractTypeBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.message());
                mLoading.dismiss();
            }
        });
    }

    private void loadData() {
        // Sends the page as a string along with the three current filter ids.
        HttpUtils.lawyeServiceProducrList(pageNo + "", mLawyerId, contractTypeId, isPublish, state, new JsonCallback<BaseEntity<ListBean<ServiceBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<ServiceBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<ServiceBean>> respBean = response.body();
                    if (TextUtils.equals("200", respBean.getCode())) {
                        ListBean<ServiceBean> listBean = respBean.getResult();
                        if (listBean != null) {
                            List<ServiceBean> records = listBean.getRecords();
                            // A non-empty page replaces the list when it is page 1 and is appended
                            // otherwise.
                            if (records != null && records.size() > 0) {
                                showEmpty(false);
                                if (pageNo == 1) {
                                    mContentList.clear();
                                }
                                mContentList.addAll(records);
                            } else {
                                // An empty first page clears the list and shows the empty view. An
                                // empty later page marks that there is no more data, which stops
                                // further load-more.
                                if (pageNo == 1) {
                                    mContentList.clear();
                                    showEmpty(true);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort(respBean.getMsg());
                        // The page is rolled back so a failed load-more can be retried. For
                        // example, if page 3 fails, pageNo returns to 2.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                    // This runs for every successful HTTP response, including non-200 codes and a
                    // null result, so the refresh and load-more indicators stop.
                    mListAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<ServiceBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed first page shows the empty view. A failed later page keeps the rows
                // already shown.
                showEmpty(pageNo == 1);
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    /**
     * The list and the empty view are always shown in opposite states.
     */
    private void showEmpty(boolean isShow) {
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_lawyer_product_list;
    }


    @OnClick({R.id.iv_back, R.id.tv_publish, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.tv_ok, R.id.tv_reset})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_publish:
                // A null item opens the publish screen to create a new product.
                IntentUtils.LawyerPublishProductActivity(mCtx, null, mLawyerId);
                break;
            case R.id.ll_1:
                // While the panel is open, a tap on any tab only closes it, and the open tab is
                // styled through the current clickTypePos. A second tap is needed to open a
                // different tab.
                if (llFilter.isShown()) {
                    hideBtnStatus();
                } else {
                    clickTypePos = 0;
                    showFilter();
                }
                break;
            case R.id.ll_2:
                if (llFilter.isShown()) {
                    hideBtnStatus();
                } else {
                    clickTypePos = 1;
                    showFilter();
                }
                break;
            case R.id.ll_3:
                if (llFilter.isShown()) {
                    hideBtnStatus();
                } else {
                    clickTypePos = 2;
                    showFilter();
                }
                break;
            case R.id.tv_ok:
                // Index chosen in the open panel, taken from the adapter built by showFilter.
                int selectedPos = mFilterAdapter.getSelectPos();
                switch (clickTypePos) {
                    case 0:
                        // contract types may not have loaded
                        if (list1.isEmpty()) {
                            // This break leaves only the inner switch, so the panel still closes
                            // and the list still reloads with contract type "".
                            break;
                        }
                        selectPos1 = selectedPos;
                        tv1.setText(list1.get(selectedPos).name);
                        ToastUtils.showShort(list1.get(selectPos1).name);
                        break;
                    case 1:
                        selectPos2 = selectedPos;
                        tv2.setText(list2.get(selectedPos).name);
                        break;
                    case 2:
                        selectPos3 = selectedPos;
                        tv3.setText(list3.get(selectedPos).name);
                        break;
                }
                // Runs after the selectPos update so the tab's closed styling reflects the new
                // choice.
                hideBtnStatus();

                // All three ids are derived again from the stored indexes, so filters set on other
                // tabs stay in force. For example, choosing "审核拒绝" (index 3) on the second tab
                // gives state "2" and leaves the other two ids unchanged.
                contractTypeId = list1.isEmpty() ? "" : list1.get(selectPos1).id;
                state = list2.get(selectPos2).id;
                isPublish = list3.get(selectPos3).id;
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_reset:
                // Only moves the highlight to index 0. Nothing is applied until OK is pressed.
                mFilterAdapter.setSelect(0);
                break;
        }
    }

    /**
     * Tab the panel belongs to: 0 for contract type, 1 for review state and 2 for publish state.
     * showFilter, hideBtnStatus and the OK handler switch on it.
     */
    private int clickTypePos = 0;

    /**
     * Opens the panel as a three-column grid over the list of the current tab, preselecting the
     * stored index and giving the tab its open styling.
     */
    private void showFilter() {
        llFilter.setVisibility(View.VISIBLE);
        rvFilter.setLayoutManager(new GridLayoutManager(mCtx, 3));
        List<FilterBean> list = new ArrayList<>();
        int selectPos = 0;
        switch (clickTypePos) {
            case 0:
                // The grid reads list1 itself, so an empty list1 gives an empty grid.
                list = list1;
                selectPos = selectPos1;
                changeShowTextImageStatus(ll1, tv1, iv1, selectPos == 0);
                break;
            case 1:
                list = list2;
                selectPos = selectPos2;
                changeShowTextImageStatus(ll2, tv2, iv2, selectPos == 0);
                break;
            case 2:
                list = list3;
                selectPos = selectPos3;
                changeShowTextImageStatus(ll3, tv3, iv3, selectPos == 0);
                break;
        }
        mFilterAdapter = new ContractFilterAdapter(mCtx, list);
        mFilterAdapter.setSelect(selectPos);
        rvFilter.setAdapter(mFilterAdapter);
        // Tapping a grid item only moves the highlight. The choice takes effect when OK is
        // pressed.
        mFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mFilterAdapter.setSelect(position);
            }
        });
    }

    /**
     * Hides the panel and restyles only the tab given by clickTypePos.
     */
    private void hideBtnStatus() {
        llFilter.setVisibility(View.GONE);
        switch (clickTypePos) {
            case 0:
                changeHideTextImageStatus(ll1, tv1, iv1, selectPos1 == 0);
                break;
            case 1:
                changeHideTextImageStatus(ll2, tv2, iv2, selectPos2 == 0);
                break;
            case 2:
                changeHideTextImageStatus(ll3, tv3, iv3, selectPos3 == 0);
                break;
        }
    }

    /**
     * Closed-tab styling. Index 0 gives gray text and a gray down arrow, and any other index gives
     * red text and a red down arrow to mark an active filter.
     */
    private void changeHideTextImageStatus(LinearLayout llview, TextView tvView, ImageView ivView, boolean isAll) {
        if (isAll) {
            tvView.setTextColor(ColorUtils.getColor(R.color.color_5d5d5d));
            ivView.setImageResource(R.mipmap.triangle_gray_down);
        } else {
            tvView.setTextColor(ColorUtils.getColor(R.color.color_ea0014));
            ivView.setImageResource(R.mipmap.triangle_red_down);
        }
        llview.setBackgroundResource(R.drawable.shape_f6f6f6_90);
    }

    /**
     * Open-tab styling. Both branches use the red up arrow, so only the text color shows whether a
     * filter is active.
     */
    private void changeShowTextImageStatus(LinearLayout llview, TextView tvView, ImageView ivView, boolean isAll) {
        if (isAll) {
            tvView.setTextColor(ColorUtils.getColor(R.color.color_5d5d5d));
            ivView.setImageResource(R.mipmap.triangle_red_up);
        } else {
            tvView.setTextColor(ColorUtils.getColor(R.color.color_ea0014));
            ivView.setImageResource(R.mipmap.triangle_red_up);
        }
        llview.setBackgroundResource(R.drawable.shape_f6f6f6_top_12);
    }
}

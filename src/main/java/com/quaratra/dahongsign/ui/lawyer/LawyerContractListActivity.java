/*
 * Shows a paged list of contract templates for the lawyer whose id arrives in the "lawyerId"
 * intent extra, with keyword search, pull-to-refresh and load-more. A refresh or a search sets
 * pageNo to 1, and load-more increments it; both then call loadData. loadData sends pageNo, the
 * lawyer id and the keyword to the server, and either replaces or appends the returned records in
 * mContentList, which the adapter reads directly. A failed request steps pageNo back so the same
 * page is asked for again, and showEmpty switches between the list and the placeholder. Tapping a
 * row opens that template's detail screen.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.adapters.ContractTemplateAdapter;
import com.quaratra.dahongsign.ui.square.beans.ContractBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LawyerContractListActivity extends BaseActivity{
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_type)
    public RecyclerView rvType;
    @BindView(R.id.no_info_iv)
    public ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    public TextView tvNoInfo;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_search)
    public TextView ivSearch;
    @BindView(R.id.tv_record)
    public TextView tvRecord;
    /**
     * Shared with mListAdapter and changed in place before each notifyDataSetChanged, so it must
     * never be replaced by a new list.
     */
    private List<ContractBean> mContentList = new ArrayList<>();
    private ContractTemplateAdapter mListAdapter;
    /**
     * One-based page number. A value of 1 means the list is being replaced rather than extended.
     */
    int pageNo = 1;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    /**
     * Null if the starting intent has no "lawyerId" extra. It is passed unchanged to every
     * request.
     */
    private String mLawyerId;
    private String keyword = "";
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
        tvTitle.setText("合同模板");
        llSearch.setVisibility(View.VISIBLE);
        mLawyerId = getIntent().getStringExtra("lawyerId");

        initContent();
        noInfoIv.setImageResource(R.mipmap.no_content_order);
        tvNoInfo.setText("这里空空如也");
    }
    private void initContent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mListAdapter = new ContractTemplateAdapter(mContentList);
        recyclerView.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads from mContentList, the adapter's own data, so the index matches the tapped
                // row.
                IntentUtils.contractModelDetailActivity(mCtx, mContentList.get(position).getId(), mContentList.get(position).getLawyerId(), true);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before the request. For example, 2 becomes 3, and loadData
                // steps it back to 2 if the request fails.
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

    @Override
    public void initListener() {

    }

    @Override
    protected void initData() {
        // autoRefresh plays the refresh animation and fires onRefresh, so the first page loads
        // through the same path as a pull-down. This relies on the listener set in initContent.
        refreshLayout.autoRefresh();
    }

    private void loadData() {
        HttpUtils.getcontractTemplate(pageNo+"", mLawyerId, keyword,new JsonCallback<BaseEntity<ListBean<ContractBean>>>(){

            @Override
            public void onSuccess(Response<BaseEntity<ListBean<ContractBean>>> response) {
                if (response.isSuccessful()){
                    BaseEntity<ListBean<ContractBean>> body = response.body();
                    if(TextUtils.equals("200", body.getCode())){
                        ListBean<ContractBean> result = body.getResult();
                        if (result!=null){
                            List<ContractBean> records = result.getRecords();
                            // Page 1 replaces the rows and later pages append them. For example,
                            // 10 rows followed by 10 more gives 20.
                            if (records != null && records.size() > 0) {
                                showEmpty(false);
                                if (pageNo == 1) mContentList.clear();
                                mContentList.addAll(records);
                            } else {
                                // An empty page 1 means nothing matched, so the placeholder is
                                // shown. An empty later page means the end was reached, so further
                                // load-more is stopped.
                                if (pageNo == 1) {
                                    mContentList.clear();
                                    showEmpty(true);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }

                    }else {
                        ToastUtils.showShort(body.getMsg());
                        // pageNo is stepped back so the next load-more asks for the same page
                        // again. Page 1 stays at 1.
                        if (pageNo > 1) pageNo--;
                    }
                    // Runs for every HTTP-successful reply, including error codes, and stops both
                    // indicators whichever one was active.
                    mListAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<ContractBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failure on the first page shows the placeholder. A failure on a later page
                // leaves the rows already loaded visible.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo--;
            }
        });
    }
    private void showEmpty(boolean show) {
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
    @OnClick({R.id.iv_clear, R.id.iv_search})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Only the keyword and the field are reset here. The empty keyword is sent on the
                // next refresh or load-more.
                keyword = "";
                etSearch.setText("");
                break;
            case R.id.iv_search:
                // The keyword is trimmed before it is sent. autoRefresh then restarts at page 1
                // with the new keyword.
                keyword = etSearch.getText().toString().trim();
                refreshLayout.autoRefresh();
                break;
        }
    }
}

/*
 * Shows one lawyer's contract templates in a vertical RecyclerView, with an empty-state panel and
 * a "more" link. initView wires the adapter to mContentList, and initData then makes one page
 * request through HttpUtils. On success the callback replaces the list's contents, picks between
 * the list and the empty panel, and decides whether the more link shows. A tap on a row opens that
 * template's detail page. The more link opens the full template list for the same lawyerId.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.adapters.ContractTemplateAdapter;
import com.quaratra.dahongsign.ui.square.beans.ContractBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ContractTemplateFragment extends BaseFragment {


    @BindView(R.id.no_info_iv)
    public ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    public TextView tvNoInfo;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    @BindView(R.id.rv_contract)
    public RecyclerView rvContract;
    @BindView(R.id.tv_more)
    public TextView tvMore;


    /**
     * Backing list that the adapter is built on. The request callback clears and refills it in
     * place and then calls notifyDataSetChanged.
     */
    private List<ContractBean> mContentList = new ArrayList<>();
    private ContractTemplateAdapter mContractTemplateAdapter;
    /**
     * Sent as a string with each request. Nothing in this class changes it, so it stays 1 and
     * every successful fetch replaces the list.
     */
    private int pageNo = 1;
    /**
     * Null when the no-argument constructor is used. It is passed as it stands both to the request
     * and to the more-templates screen.
     */
    private String lawyerId;

    public ContractTemplateFragment() {
    }

    public ContractTemplateFragment(String lawyerId) {
        this.lawyerId = lawyerId;
    }

    @Override
    public int initLayoutId() {
        return R.layout.frag_contract_template;
    }

    @Override
    public void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(mCtx);
        // The adapter must exist before initData runs, because the request callback calls
        // notifyDataSetChanged on it.
        mContractTemplateAdapter = new ContractTemplateAdapter(mContentList);
        rvContract.setLayoutManager(manager);
        rvContract.setAdapter(mContractTemplateAdapter);
        mContractTemplateAdapter.setMaxSize(5);

        mContractTemplateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //合同模板详情
                IntentUtils.contractModelDetailActivity(mCtx, mContentList.get(position).getId(), mContentList.get(position).getLawyerId(), true);
            }
        });
    }

    @Override
    public void initData() {
        getContractTemplate();
    }

    private void getContractTemplate() {
        HttpUtils.getcontractTemplate(pageNo + "", lawyerId, "", new JsonCallback<BaseEntity<ListBean<ContractBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<ContractBean>>> response) {

                if (response.isSuccessful()) {
                    BaseEntity<ListBean<ContractBean>> body = response.body();
                    // The server code is compared as the string "200". A null or different code
                    // goes to the else branch and shows the server message as a toast.
                    if (TextUtils.equals("200", body.getCode())) {
                        List<ContractBean> records = body.getResult().getRecords();
                        // A null or zero-length records list counts as no data.
                        if (records != null && records.size() > 0) {
                            showEmpty(false);
                            // Only the first page replaces the old entries. Later pages would be
                            // appended.
                            if (pageNo == 1) {
                                mContentList.clear();
                            }
                            mContentList.addAll(records);
                        } else {
                            /**
                             * 1、pageNo当前页为第一页
                             * 2、本地集合得清空一下
                             */
                            if (pageNo == 1) {
                                mContentList.clear();
                                showEmpty(true);
                            }
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                    // These two steps run for any successful HTTP response, including one with a
                    // non-200 body code, so the more link always reflects the current list.
                    showMore();
                    mContractTemplateAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<ContractBean>>> response) {
                super.onError(response);
                // On an error the empty panel is shown only for the first page. Otherwise the list
                // stays visible.
                showEmpty((pageNo == 1));
            }
        });
    }


    private void showMore() {
        // The link appears only when there are more than five templates: six records make it
        // visible, while five or fewer hide it.
        if (mContentList != null && mContentList.size() > 5) {
            tvMore.setVisibility(View.VISIBLE);
        } else {
            tvMore.setVisibility(View.GONE);
        }
    }

    private void showEmpty(boolean isEmpty) {
        // The two views always get opposite visibility, so exactly one of them shows.
        rvContract.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }


    @OnClick({R.id.tv_more})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                //更多模板
                IntentUtils.LawyerContractListActivity(mCtx, lawyerId);
                break;
            default:
                break;
        }
    }
}

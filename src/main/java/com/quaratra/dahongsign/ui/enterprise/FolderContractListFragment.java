/*
 * Shows a paged, pull-to-refresh list of archived contracts for one subject, fetched from the
 * archived-enterprise endpoint by archive type and keyword. initView takes the subject back from
 * the arguments when needed, sets up the shared contract adapter, and hooks refresh (page 1) and
 * load-more (next page) to loadData. initData then starts the first refresh. loadData either
 * replaces or appends to listData depending on pageNo, switches between the list and the empty
 * view, and steps pageNo back when a later page fails. Tapping a row opens its sign-info page, and
 * the share button opens a share dialog. searchTag, an apply success, or a "folder_success" event
 * with the value "1" each reload from page 1.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.quaratra.dahongsign.entity.ContractShareBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.shre.ShareUtils;
import com.quaratra.dahongsign.ui.contract.ContractAllListAdapter;
import com.quaratra.dahongsign.ui.contract.beans.SingContractStateBean;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FolderContractListFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    /**
     * 列表数据
     */
    List<SingContractStateBean> listData = new ArrayList<>();
    /**
     * 列表适配器
     */
    private ContractAllListAdapter mAdapter;
    /**
     * Search text sent with each page request; replaced by searchTag or by the three-argument
     * constructor.
     */
    private String keyWord = "";
    private boolean isAdmin = false;

    /**
     * Handed to the adapter when it is created in initView.
     */
    int mPosition;
    /**
     * The 1-based page that was last requested. It is reset to 1 on refresh, raised on load-more,
     * and lowered again when a later page fails.
     */
    int pageNo = 1;
    String signState = "";
    String enterpriseId;
    private List<String> mList = new ArrayList<>();
    private String contractName = "";
    /**
     * Archive type sent with each request. When it is non-empty, the value "1" hides the folder
     * action in the adapter after each load, and any other value shows it.
     */
    private String archivedType = "0";
    /**
     * Sent as the archive type id with every page request.
     */
    private String archivedTypeId = "";
    private SubjectBean mSubjectBean;

    /**
     * Leaves mSubjectBean null. A restored instance takes it back from the arguments in initView.
     */
    public FolderContractListFragment() {
    }

    /**
     * Also writes the subject to the arguments under "subject", so that the value outlives the
     * field.
     */
    @SuppressLint("ValidFragment")
    public FolderContractListFragment(SubjectBean mSubjectBean) {
        this.mSubjectBean = mSubjectBean;
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject", mSubjectBean);
        setArguments(bundle);
    }

    @SuppressLint("ValidFragment")
    public FolderContractListFragment(SubjectBean mSubjectBean, String archivedType, String keyWord) {
        this.mSubjectBean = mSubjectBean;
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject", mSubjectBean);
        setArguments(bundle);
        this.archivedType = archivedType;
        this.keyWord = keyWord;
    }

    /**
     * Changes the filter and reloads through autoRefresh, whose onRefresh resets pageNo to 1.
     * Before the views are bound, refreshLayout is null, so the new values are only stored and are
     * used by the first load in initData.
     */
    public void searchTag(String archivedType, String keyWord){
        this.archivedType = archivedType;
        this.keyWord = keyWord;
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initView() {
        super.initView();
        if (mSubjectBean == null && getArguments() != null) {
            mSubjectBean = (SubjectBean) getArguments().getSerializable("subject");
        }
        // The admin flag holds only when the subject's isAdmin is exactly "1".
        isAdmin = TextUtils.equals("1", mSubjectBean.isAdmin);
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        mAdapter = new ContractAllListAdapter(getActivity(), listData, mPosition);
        mAdapter.setMenuType(2);
        recyclerView.setLayoutManager(mManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setShowFolder(true);
        mAdapter.setShowModifyFolder(false);
        mAdapter.setSubject(mSubjectBean);
        // Registers the second bottom button as a child-click target, so taps on it reach the
        // child listener below rather than the row listener.
        mAdapter.addChildClickViewIds(R.id.but_bottom_2);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.but_bottom_2) {
                    // position indexes listData, the same list the adapter was built on, so the
                    // row and the contract id correspond.
                    getShare(listData.get(position).getSignContractId());
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the sign-info web page, passing signId, the current userId and menuType=2
                // as query parameters.
                IntentUtils.IntentToCommonWebView(getActivity(), true, false, R.color.CE8_3C_3C2, true,
                        URLBuilder.getUrl("/copilot/index.html#/sign-info") + "?signId=" + listData.get(position).getSignContractId() + "&userId=" + mUtils.getUid()+"&menuType=2");
            }
        });
        mAdapter.setSuccessListener(new ContractAllListAdapter.OnApplySuccessListener() {
            @Override
            public void onSuccess() {
                // Reloads from page 1 once the adapter reports a successful apply.
                refreshLayout.autoRefresh();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before loading, because loadData uses pageNo both for the request and
                // to decide between appending and replacing.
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
     * Shows the loading dialog until the request returns either way. On a successful response with
     * code "200" and a result, it opens the share dialog with the result's image, title and text,
     * and with jumpAddress resolved through URLBuilder.getUrl. An empty jumpAddress shows a toast
     * instead, and nothing is shared.
     */
    private void getShare(String contractId) {
        mLoading.show();
        HttpUtils.contractShare(contractId, new JsonCallback<BaseEntity<ContractShareBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ContractShareBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<ContractShareBean> body = response.body();
                    // Any code other than "200" leaves the dialog unopened and shows no message.
                    if (TextUtils.equals("200", body.getCode())) {
                        ContractShareBean result = body.getResult();
                        if (result != null) {
                            String image = result.image;
                            String title = result.title;
                            String content = result.content;
                            String jumpAddress = result.jumpAddress;
                            if (TextUtils.isEmpty(jumpAddress)) {
                                ToastUtils.showShort("暂无分享链接");
                                return;
                            }
                            ShareUtils.getInstance()
                                    .setContext(mCtx)
                                    .setMiniProgramContent(image, title, content, URLBuilder.getUrl(jumpAddress), result.miniUrl)
                                    .getSherDialog();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<ContractShareBean>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Makes mList hold exactly four empty strings; a list that already has four entries is
        // left as it is.
        if (mList.size() != 4) {
            mList.clear();
            for (int i = 0; i < 4; i++) {
                mList.add("");
            }
        }
        // autoRefresh fires onRefresh, so the first page loads through the same path as a
        // pull-down.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        //监听归档状态变化
        LiveDataBus.get().with("folder_success", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if (TextUtils.equals("1",s)){
                            refreshLayout.autoRefresh();
                        }
                    }
                });
    }

    private void loadData() {
        // Clears any earlier no-more-data state, so load-more works again after a refresh or a
        // filter change.
        refreshLayout.resetNoMoreData();
        HttpUtils.archivedEnterprise(archivedType, archivedTypeId, pageNo+"", keyWord, new JsonCallback<BaseEntity<ListBean<SingContractStateBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<SingContractStateBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<SingContractStateBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        List<SingContractStateBean> list = body.getResult().getRecords();
                        // A non-empty page replaces listData when pageNo is 1 and appends to it
                        // otherwise. An empty page 1 shows the empty view, while an empty later
                        // page marks that no more data remains.
                        if (list != null && list.size() > 0) {
                            showEmpty(false);
                            if (pageNo == 1) {
                                listData.clear();
                            }
                            listData.addAll(list);
                        } else {
                            if (pageNo == 1) {
                                listData.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                        // A rejected later page is rolled back so that the next load-more asks for
                        // the same page again. For example, if a load-more from 2 to 3 fails,
                        // pageNo returns to 2.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                    // An empty archivedType leaves the adapter's current folder setting unchanged.
                    if (!TextUtils.isEmpty(archivedType)){
                        mAdapter.setShowFolder(!TextUtils.equals("1", archivedType));
                    }
                    mAdapter.notifyDataSetChanged();
                    // Both finishers are called because this one callback serves both refresh and
                    // load-more.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onError(Response<BaseEntity<ListBean<SingContractStateBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed first page shows the empty view. A failed later page keeps the rows
                // already shown and steps pageNo back.
                showEmpty((pageNo == 1));
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    /**
     * Shows exactly one of the two: the list or the empty view.
     */
    private void showEmpty(boolean isEmpty) {
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_list_nopad;
    }
}

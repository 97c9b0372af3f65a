/*
 * Lists contracts for one signing state, loaded page by page from the server and filtered by a
 * signing subject. signState from the intent chooses the title, which subject-list request runs
 * and the state sent with the list request. enterpriseId names the subject whose contracts load.
 * Without an enterpriseId, the subject list is fetched first, a subject is chosen and shown in
 * tvAccount, and then the first page loads. pageNo, listData and subjectBean are shared by
 * refresh, load-more, the subject picker and the LiveDataBus observer, and every list load goes
 * through loadData().
 */
package com.quaratra.dahongsign.ui.contract;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.account.AccountDialog;
import com.quaratra.dahongsign.entity.ContractShareBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.shre.ShareUtils;
import com.quaratra.dahongsign.ui.contract.beans.SingContractStateBean;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description:待我签署/签署完成列表页
 */
public class DWQSListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set from the intent and overwritten by setData() whenever a subject is chosen; loadData()
     * sends whichever value was set last.
     */
    String enterpriseId;
    String signState;
    /**
     * Backing list handed to the adapter. It is changed in place and followed by
     * notifyDataSetChanged(), so replacing the reference would leave the adapter showing the old
     * list.
     */
    List<SingContractStateBean> listData = new ArrayList<>();
    private ContractAllListAdapter mAdapter;

    private List<SubjectBean> listSubject = new ArrayList<>();
    /**
     * The currently selected subject; null until a subject list arrives and one is picked.
     */
    private SubjectBean subjectBean;

    /**
     * 1-based page index. It is incremented before a load-more request and rolled back when that
     * request fails.
     */
    int pageNo = 1;

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        // Stays hidden until setData() has a subject to show.
        tvAccount.setVisibility(View.GONE);
        signState = getIntent().getStringExtra("signState");
        enterpriseId = getIntent().getStringExtra("enterpriseId");
        // Any other signState leaves the layout's title text unchanged.
        if (TextUtils.equals("4", signState)) {
            tvTitle.setText("待我签署");
        } else if (TextUtils.equals("6", signState)) {
            tvTitle.setText("签署完成");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mAdapter = new ContractAllListAdapter(this, listData, 0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // Only clicks on but_bottom_2 inside an item reach the child listener below, which fetches
        // that contract's share content.
        mAdapter.addChildClickViewIds(R.id.but_bottom_2);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.but_bottom_2) {
                    //分享
                    getShare(listData.get(position).getSignContractId());
                }
            }
        });

        mAdapter.setSuccessListener(new ContractAllListAdapter.OnApplySuccessListener() {
            @Override
            public void onSuccess() {
                // After the adapter reports success, the list reloads from page 1 through the
                // refresh listener.
                refreshLayout.autoRefresh();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the sign-process page in a web view. The query string carries the
                // contract's signContractId and the current user id, as in
                // ...?signId=<id>&userId=<uid>.
                IntentUtils.IntentToCommonWebView(mCtx,
                        true,
                        false,
                        R.color.CE8_3C_3C2,
                        true,
                        URLBuilder.getUrl("/copilot/index.html#/sign-process")
                                + "?signId=" + listData.get(position).getSignContractId()
                                + "&userId=" + mUtils.getUid()
                );
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so loadData() asks for the next page; loadData()
                // steps it back if the request fails.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1, which makes loadData() clear listData before
                // adding the results.
                pageNo = 1;
                loadData();
            }
        });
    }

    //获取此合同的分享内容
    private void getShare(String signContractId) {
        // mLoading is dismissed in both onSuccess and onError, so the indicator does not stay up.
        mLoading.show();
        HttpUtils.contractShare(signContractId, new JsonCallback<BaseEntity<ContractShareBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ContractShareBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<ContractShareBean> body = response.body();
                    // Only a body code of "200" with a non-null result opens the share dialog; any
                    // other outcome just closes the loading indicator.
                    if (TextUtils.equals("200", body.getCode())) {
                        ContractShareBean shareBean = body.getResult();
                        if (shareBean != null) {
                            String imageUrl = shareBean.image;
                            String title = shareBean.title;
                            String content = shareBean.content;
                            String jumpAddress = shareBean.jumpAddress;
                            String shareImageUrl = shareBean.miniUrl;
                            ShareUtils.getInstance().setContext(mCtx)
                                    .setMiniProgramContent(imageUrl, title, content, URLBuilder.getUrl(jumpAddress), shareImageUrl)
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
    protected void initData() {
        // With an enterpriseId from the intent, the list loads at once (autoRefresh triggers
        // onRefresh). Otherwise a subject must be chosen first.
        if (!TextUtils.isEmpty(enterpriseId)) {
            tvAccount.setVisibility(View.GONE);
            refreshLayout.autoRefresh();
        } else {
            getSubjectData();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        LiveDataBus.get().with("refresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only the value "100" on the "refresh" channel reloads the subject list. The
                // observer is tied to this activity's lifecycle, so updates stop once it is
                // destroyed.
                if (TextUtils.equals(s, "100")) {
                    getSubjectData();
                }
            }
        });
    }

    //已完成签约的主体列表
    private void endSignSubjectList() {
        HttpUtils.endSignSubjectList(new JsonCallback<BaseEntity<List<SubjectBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<SubjectBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<SubjectBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        listSubject = body.getResult();
                        // A subject is picked and the list loaded only on the first successful
                        // response. Later calls replace listSubject but keep the current
                        // selection.
                        if (subjectBean == null && listSubject != null && listSubject.size() > 0) {
                            for (int i = 0; i < listSubject.size(); i++) {
                                //默认主体
                                if (TextUtils.equals("1", listSubject.get(i).defaultSubject)) {
                                    subjectBean = listSubject.get(i);
                                    break;
                                }
                            }
                            // If no entry has defaultSubject "1", the first subject is used; for
                            // example, subjects [A(0), B(0)] select A.
                            if (subjectBean == null) {
                                subjectBean = listSubject.get(0);
                            }
                            setData();
                            // Loads directly rather than through autoRefresh, with pageNo left at
                            // its current value.
                            loadData();
                        }
                    }
                }
            }
        });
    }

    //待我签的签约主体列表
    private void getSignSubjectList() {
        HttpUtils.getToSignSubjectList(new JsonCallback<BaseEntity<List<SubjectBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<SubjectBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<SubjectBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {

                        listSubject = body.getResult();
                        if (listSubject != null && listSubject.size() > 0) {
                            // On the first load, the subject flagged defaultSubject "1" is
                            // preferred. If none is flagged, initFirstData() falls back to index
                            // 0.
                            if (subjectBean == null) {
                                for (int i = 0; i < listSubject.size(); i++) {
                                    //默认主体
                                    if (TextUtils.equals("1", listSubject.get(i).defaultSubject)) {
                                        subjectBean = listSubject.get(i);
                                        break;
                                    }
                                }
                                initFirstData();
                            } else {
                                // Otherwise the code keeps the subject whose enterpriseId matches
                                // the current one, taking its updated entry (and its count in
                                // tvAccount) from the new list.
                                boolean isFirst = true;
                                for (int i = 0; i < listSubject.size(); i++) {
                                    //当前选中的主体
                                    if (TextUtils.equals(enterpriseId, listSubject.get(i).enterpriseId)) {
                                        isFirst = false;
                                        subjectBean = listSubject.get(i);
                                        setData();
                                        refreshLayout.autoRefresh();
                                        break;
                                    }
                                }
                                // When no entry matches, initFirstData() keeps the existing
                                // subjectBean because it is non-null, then reloads.
                                if (isFirst) {
                                    initFirstData();
                                }
                            }
                        } else {
                            // A null or empty subject list clears the selection and shows the
                            // empty view.
                            subjectBean = null;
                            tvAccount.setVisibility(View.GONE);
                            showEmpty(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Falls back to the first subject only when none is selected; both callers reach here only
     * with a non-empty listSubject.
     */
    private void initFirstData() {
        if (subjectBean == null) {
            subjectBean = listSubject.get(0);
        }
        setData();
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.tv_account, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_account:
                // If no subject list is loaded, tapping the account label reloads it instead of
                // opening the picker.
                if (listSubject == null || listSubject.size() == 0) {
                    getSubjectData();
                } else {
                    // signStatus is 1 for states "4" and "6" and 0 for any other state.
                    int signStatus = 0;
                    if (TextUtils.equals("4", signState) || TextUtils.equals("6", signState)) {
                        signStatus = 1;
                    }
                    AccountDialog accountDialog = new AccountDialog(this, subjectBean, listSubject, signStatus);
                    accountDialog.show();
                    // Choosing a subject updates tvAccount and enterpriseId, then reloads page 1
                    // directly.
                    accountDialog.setOnCheckListener(new AccountDialog.OnCheckListener() {
                        @Override
                        public void onCheck(SubjectBean bean) {
                            subjectBean = bean;
                            setData();
                            pageNo = 1;
                            loadData();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Requires a non-null subjectBean. For example, subject "X" with toSignNum 3 is shown as
     * "X(3)".
     */
    private void setData() {
        tvAccount.setVisibility(View.VISIBLE);
        enterpriseId = subjectBean.enterpriseId;
        tvAccount.setText(subjectBean.sujectName + "(" + subjectBean.toSignNum + ")");
    }

    private void getSubjectData() {
        // Only states "4" and "6" have a subject list request; any other signState fetches
        // nothing.
        if (TextUtils.equals("4", signState)) {
            getSignSubjectList();
        } else if (TextUtils.equals("6", signState)) {
            endSignSubjectList();
        }
    }

    private void loadData() {
        // Clears an earlier no-more-data state, so load-more works again after a refresh or a
        // subject change.
        refreshLayout.resetNoMoreData();  //重置没有更多数据的状态
        HttpUtils.getContractSigningList("/app/contractSigning/signatoryList", pageNo + "", signState, enterpriseId, new JsonCallback<BaseEntity<ListBean<SingContractStateBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<SingContractStateBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<SingContractStateBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        ListBean<SingContractStateBean> result = body.getResult();
                        List<SingContractStateBean> records = result.getRecords();
                        if (records != null && records.size() > 0) {
                            showEmpty(false);
                            // Page 1 replaces the list; later pages are appended.
                            if (pageNo == 1) {
                                listData.clear();
                            }
                            listData.addAll(records);
                        } else {
                            // An empty page 1 means there are no contracts. An empty later page
                            // ends paging, and pageNo stays on that empty page until the next
                            // refresh resets it.
                            if (pageNo == 1) {
                                listData.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                        // A code other than "200" undoes the increment from onLoadMore, so the
                        // same page is requested next time.
                        if (pageNo > 1) pageNo--;
                    }
                    // Runs for a "200" code and for other codes alike, but not when the HTTP
                    // response itself is unsuccessful.
                    mAdapter.notifyDataSetChanged();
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
                // Checked before the decrement. A failed page 1 shows the empty view, while a
                // failed page 2 keeps the list visible and returns pageNo to 1.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo--;
            }
        });
    }

    private void showEmpty(boolean empty) {
        // The list and the empty view are always shown in opposite states.
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dwqs_list;
    }

}

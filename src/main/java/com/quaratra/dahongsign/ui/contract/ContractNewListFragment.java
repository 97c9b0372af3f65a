/*
 * Shows one paged list of contracts from HttpUtils.signatoryList, with pull-to-refresh and
 * load-more from a SmartRefreshLayout. The constructors and setters choose the query: type,
 * enterprise id, name, sign state, four time slots and version. The setters reload through
 * autoRefresh, whose onRefresh resets pageNo to 1 and calls loadData. loadData replaces listData
 * for page 1, appends for later pages, and undoes the page step when a request fails. A row tap
 * opens the sign-process web page, and the share button fetches share data and opens a share
 * dialog. LiveDataBus links the list to other screens: "contract_position" triggers reloads, and
 * version 1 posts "show_subject" and "refresh_subject".
 */
package com.quaratra.dahongsign.ui.contract;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.entity.ContractShareBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.shre.ShareUtils;
import com.quaratra.dahongsign.ui.contract.beans.SingContractStateBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One paged contract list (HttpUtils.signatoryList): a tab of the contracts tab, the filtered
 * list, the list of AllContractActivity (version 1) or the search result.
 */
public class ContractNewListFragment extends BaseFragment {
    /**
     * Sent as the list type. initView also parses it as an int for the adapter.
     */
    private String mType = "1";
    private String mEnterpriseId = "";
    private String mContractName = "";
    private String mSignState = "";
    /**
     * Up to four time values. time(i) turns a missing entry, or a null list, into an empty string.
     */
    private List<String> mTimes = new ArrayList<>();
    /**
     * Sent with each request. When it is 1, the list also posts its row count and reload notices
     * over LiveDataBus.
     */
    private int mVersion = 0;
    /**
     * Lists built for a list type follow "contract_position".
     */
    private boolean mFollowPosition;
    /**
     * Set after the first successful page, so the first refresh does not post "refresh_subject".
     */
    private boolean mLoaded;
    /**
     * 1-based page number. A load-more increments it before the request, and a failed request
     * decrements it, so the next load-more asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * Owned here and shared by reference with the adapter. That is why it is cleared and appended
     * in place rather than replaced.
     */
    private final List<SingContractStateBean> listData = new ArrayList<>();
    private ContractAllListAdapter mAdapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;

    public ContractNewListFragment() {
    }

    /**
     * Builds a tab list that follows "contract_position" posts whose value equals listType.
     */
    public ContractNewListFragment(int listType, String enterpriseId) {
        this.mType = String.valueOf(listType);
        this.mEnterpriseId = enterpriseId;
        this.mFollowPosition = true;
    }

    /**
     * Same as the tab list, plus a version that is sent with the request and checked before the
     * LiveDataBus posts.
     */
    public ContractNewListFragment(int position, String enterpriseId, int version) {
        this(position, enterpriseId);
        this.mVersion = version;
    }

    /**
     * Builds a filtered list: filter becomes the type. mFollowPosition stays false, so
     * "contract_position" posts are ignored.
     */
    public ContractNewListFragment(String filter, String state, List<String> times, String enterpriseId) {
        this.mType = filter;
        this.mSignState = state;
        this.mTimes = times;
        this.mEnterpriseId = enterpriseId;
    }

    /**
     * Search over every subject ("-1").
     */
    public ContractNewListFragment(String contractName) {
        this.mContractName = contractName;
        this.mEnterpriseId = "-1";
    }

    /**
     * Each setter stores the new query values and reloads. If it runs before initView, it only
     * stores them.
     */
    public void setEnterpriseId(String enterpriseId) {
        this.mEnterpriseId = enterpriseId;
        refresh();
    }

    /**
     * times may be null or have fewer than four entries; missing entries are sent as empty
     * strings.
     */
    public void setFilter(String filter, String state, List<String> times, String enterpriseId) {
        this.mType = filter;
        this.mSignState = state;
        this.mTimes = times;
        this.mEnterpriseId = enterpriseId;
        refresh();
    }

    /**
     * Changes only the sign state and the name, and keeps the type, enterprise and times.
     */
    public void setFilterHome(String signState, String searchStr) {
        this.mSignState = signState;
        this.mContractName = searchStr;
        refresh();
    }

    public void setContractName(String contractName) {
        this.mContractName = contractName;
        refresh();
    }

    private void refresh() {
        // The setters may run before the view exists; the first load then uses the new values.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_list_nopad;
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = findView(R.id.recycler_view);
        refreshLayout = findView(R.id.refresh_layout);
        emptyView = findView(R.id.empty_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The type is parsed here, so mType must hold digits by the time the view is created.
        mAdapter = new ContractAllListAdapter(getActivity(), listData, Integer.parseInt(mType));
        recyclerView.setAdapter(mAdapter);
        // Only but_bottom_2 is registered for child clicks. It requests share data for the
        // contract in that row.
        mAdapter.addChildClickViewIds(R.id.but_bottom_2);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.but_bottom_2) {
                getShare(listData.get(position).getSignContractId());
            }
        });
        // A row tap opens the sign-process page with the row's contract id and the current user
        // id. For example, contract 42 and user 7 give a URL ending in ?signId=42&userId=7.
        mAdapter.setOnItemClickListener((adapter, view, position) -> IntentUtils.IntentToCommonWebView(mCtx, true, false, R.color.CE8_3C_3C2, true,
                URLBuilder.getUrl("/copilot/index.html#/sign-process") + "?signId=" + listData.get(position).getSignContractId() + "&userId=" + mUtils.getUid()));
        // When the adapter fires its success callback, the whole list reloads from page 1 through
        // autoRefresh.
        mAdapter.setSuccessListener(() -> refreshLayout.autoRefresh());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and loadData's failure paths take it
                // back.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                // A reload after the first one also refreshes the subject counts of AllContractActivity.
                if (mLoaded && mVersion == 1) {
                    LiveDataBus.get().with("refresh_subject", String.class).postValue("1");
                }
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the first load through the refresh header. That calls onRefresh, and so loadData
        // with page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        super.initListener();
        LiveDataBus.get().with("contract_position", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                // Only tab lists react, and only to their own position. For example, a list built
                // with type 2 reloads when 2 is posted. Observing with the fragment as owner stops
                // updates once the fragment is destroyed.
                if (mFollowPosition && TextUtils.equals(mType, String.valueOf(position))) {
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    private String time(int i) {
        // For example, with two times, time(2) and time(3) both return empty strings.
        return mTimes != null && mTimes.size() > i ? mTimes.get(i) : "";
    }

    private void loadData() {
        // Clears an earlier no-more-data state, so load-more works again after a reload or filter
        // change.
        refreshLayout.resetNoMoreData();
        // pageNo is sent as text. All four time slots are always sent, and they are empty when
        // unset.
        HttpUtils.signatoryList(mType, mContractName, pageNo + "", mSignState, mEnterpriseId, time(0), time(1), time(2), time(3), mVersion, new JsonCallback<BaseEntity<ListBean<SingContractStateBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<SingContractStateBean>>> response) {
                BaseEntity<ListBean<SingContractStateBean>> body = response.body();
                // An unsuccessful or bodiless reply leaves the list unchanged and undoes a
                // load-more's page step. pageNo never drops below 1 here.
                if (!response.isSuccessful() || body == null) {
                    if (pageNo > 1) pageNo--;
                    return;
                }
                // Any code other than "200" shows the server's message and takes the same
                // rollback.
                if (!TextUtils.equals("200", body.getCode())) {
                    ToastUtils.showShort(body.getMsg());
                    if (pageNo > 1) pageNo--;
                    return;
                }
                // A null result, or null records, counts as an empty page.
                List<SingContractStateBean> list = body.getResult() == null ? null : body.getResult().getRecords();
                // Page 1 replaces the rows, and later pages append to them.
                if (pageNo == 1) {
                    listData.clear();
                }
                if (list != null && list.size() > 0) {
                    listData.addAll(list);
                } else if (pageNo > 1) {
                    // An empty later page ends paging until the next loadData resets it. An empty
                    // first page just leads to the empty view below.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                mAdapter.notifyDataSetChanged();
                // Decided on the whole list, so an empty later page still leaves the earlier rows
                // visible.
                showEmpty(listData.isEmpty());
                if (mVersion == 1) {
                    // Posts the number of rows loaded so far, not a server total. For example,
                    // pages of 10 and then 5 rows post 15.
                    LiveDataBus.get().with("show_subject", Integer.class).postValue(listData.size());
                }
                mLoaded = true;
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<SingContractStateBean>>> response) {
                super.onError(response);
                // A failed first page shows the empty view. A failed later page keeps the rows and
                // rolls back the page.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo--;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are finished on every outcome, so whichever one started stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void showEmpty(boolean isEmpty) {
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    private void getShare(String contractId) {
        // The loading dialog is dismissed in both onSuccess and onError.
        mLoading.show();
        HttpUtils.contractShare(contractId, new JsonCallback<BaseEntity<ContractShareBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ContractShareBean>> response) {
                mLoading.dismiss();
                BaseEntity<ContractShareBean> body = response.body();
                // The share dialog opens only for a successful "200" reply that carries a result;
                // otherwise only the loader closes.
                if (response.isSuccessful() && TextUtils.equals("200", body.getCode()) && body.getResult() != null) {
                    ContractShareBean result = body.getResult();
                    // jumpAddress passes through URLBuilder.getUrl, while miniUrl is handed over
                    // as it is.
                    ShareUtils.getInstance().setContext(mCtx)
                            .setMiniProgramContent(result.image, result.title, result.content, URLBuilder.getUrl(result.jumpAddress), result.miniUrl)
                            .getSherDialog();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ContractShareBean>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }
}

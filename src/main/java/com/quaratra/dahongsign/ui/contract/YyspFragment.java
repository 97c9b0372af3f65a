/*
 * Shows a paged, searchable and filterable list of seal-use approval records for one selected
 * subject, and lets the user approve, reject, view, inspect the process of, or revoke a record.
 * initView turns the type argument into a seal-type code and builds the list. initData and
 * onResume fetch the subject list, whose callback picks the current subject, stores its
 * enterpriseId and starts a pull refresh. Every refresh or load-more goes through loadData, which
 * sends pageNo, enterpriseId, mId, suditSealType, auditStatus and searchStr, so each search,
 * filter or subject change sets those fields before calling autoRefresh. The isRefresh and isInit
 * flags stop a refresh and a subject reload from starting each other over and over.
 */
package com.quaratra.dahongsign.ui.contract;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.ContractFilterPopupWindow;
import com.quaratra.dahongsign.dialog.account.AccountDialog;
import com.quaratra.dahongsign.dialog.account.AccountPopupWindow;
import com.quaratra.dahongsign.entity.ContractStateBean;
import com.quaratra.dahongsign.entity.LegalServiceBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.contract.beans.YYSPBean;
import com.quaratra.dahongsign.ui.my.MyLegalServiceAdapter;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class YyspFragment extends BaseFragment {

    @BindView(R.id.iv_filter)
    public ImageView ivFilter;
    @BindView(R.id.tv_click)
    public TextView tvClick;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.et_content)


    public EditText etContent;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;


    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.no_info_iv)
    ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MyLegalServiceAdapter mListAdapter;
    /**
     * When non-empty, initData hides the subject label and loads the list directly, skipping the
     * subject request.
     */
    private String mId = "";

    /**
     * Backs mAdapter and is indexed by adapter position in the item-child handler; loadData clears
     * it only for page 1 and appends later pages.
     */
    List<YYSPBean> listData = new ArrayList<>();

    /**
     * Replaced by each successful subject response; while it is null or empty, tapping the subject
     * label fetches subjects instead of opening the popup.
     */
    private List<SubjectBean> listSubject = new ArrayList<>();
    /**
     * Kept across subject reloads by matching enterpriseId; if no reloaded subject matches, the
     * old object stays selected.
     */
    private SubjectBean subjectBean; //选中显示主体
    boolean isLoaded = false;
    private List<LegalServiceBean> mContentList = new ArrayList<>();
    /**
     * One-based page number, sent as a string. It is reset to 1 on refresh and after an approval,
     * raised on load-more, and stepped back when a later page fails.
     */
    int pageNo = 1;
    private YYSPListAdapter mAdapter;
    private String type;
    /**
     * Set by onRefresh and cleared by the subject callback, which then skips its own autoRefresh.
     */
    private boolean isRefresh = false;
    /**
     * True only until the first refresh, which is itself started by the subject callback and so
     * must not fetch subjects again.
     */
    private boolean isInit = true;
    /**
     * Set only by setData from the selected subject; null until the first subject response
     * arrives.
     */
    private String enterpriseId;

    /**
     * Derived from type in initView: "0" gives "1", "1" gives "3", "2" gives "2", and any other
     * type leaves it empty. Passed to the adapter and to every list request.
     */
    private String suditSealType = "";
    /**
     * Empty means no status filter; otherwise it holds the state code of the chosen
     * ContractStateBean.
     */
    private String auditStatus = "";
    /**
     * Index into mStateBeanList, or -1 for no filter; it also chooses the filter icon.
     */
    private int filterStatePos = -1;
    /**
     * Filled in initData. For type "1" it holds three entries starting with state "1", otherwise
     * four starting with "0", so index 0 means state "1" in the first case and "0" in the second.
     */
    private List<ContractStateBean> mStateBeanList = new ArrayList<>();


    /**
     * A null type sets no arguments, so type stays null in initView and suditSealType stays empty.
     */
    public static YyspFragment getInstance(String type) {
        YyspFragment oneFragment = new YyspFragment();
        if (type != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            oneFragment.setArguments(bundle);
        }
        return oneFragment;
    }


    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // For type "0" the filter icon is hidden, so auditStatus can never be set there.
        if (TextUtils.equals(type, "0")) {
            suditSealType = "1";
            ivFilter.setVisibility(View.GONE);
        } else if (TextUtils.equals(type, "1")) {
            suditSealType = "3";
        } else if (TextUtils.equals(type, "2")) {
            suditSealType = "2";
        }
        noInfoIv.setImageResource(R.mipmap.no_content_order);
        tvNoInfo.setText("抱歉～暂未找到任何数据哦~");
        initContent();
    }




    /**
     * auditResult "1" or "2" chooses the confirmation text, and any other value leaves it empty.
     * The request is sent only when OK is pressed; cancelling does nothing.
     */
    private void showTipDialog(String recordId,String auditResult,int position) {
        String msg = "";
        if (TextUtils.equals(auditResult,"1")) {
            msg = "确定同意申请？";
        } else if (TextUtils.equals(auditResult,"2")) {
            msg = "确定驳回申请？";
        }
        CommonDialog commonDialog = new CommonDialog(mCtx, "提示", msg, "确定");
        commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {
                shenPi(recordId,auditResult,position);
            }

            @Override
            public void onNo() {

            }
        });
        commonDialog.show();

    }

    /**
     * Shows the loader during the audit call. Code 200 reloads page 1; code 203 toasts the server
     * message and also reloads page 1; any other code only dismisses the loader.
     */
    private void shenPi(String recordId, String auditResult,int position) {
        mLoading.show();
        HttpUtils.useSealJurisdictionAudit(recordId,auditResult, new JsonCallback<BaseEntity<String>>() {


            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    if (TextUtils.equals("200",body.getCode())) {
                        pageNo = 1;
                       loadData();
                    } else if (TextUtils.equals("203",body.getCode())) {
                        ToastUtils.showShort(body.getMsg());
                        pageNo = 1;
                        loadData();
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                // Shows the numeric HTTP status code as the message.
                ToastUtils.showShort(String.valueOf(response.code()));
            }
        });
    }

    /**
     * 获取可选主体列表
     */
    private void getSubjectList(String type) {
        // On code 200 with at least one subject, it reselects the subject, shows it and, unless a
        // pull refresh started this call, triggers autoRefresh, whose onRefresh loads page 1. An
        // empty or null list shows the empty view; any other code leaves the state as it is.
        HttpUtils.yyspSubjectList(type, new JsonCallback<BaseEntity<List<SubjectBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<SubjectBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<SubjectBean>> responseObj = response.body();
                    if (TextUtils.equals("200", responseObj.getCode())) {
                        listSubject = responseObj.getResult();
                        if (listSubject != null && listSubject.size() > 0) {
                            if (subjectBean != null) {
                                for (SubjectBean bean : listSubject) {
                                    if (TextUtils.equals(bean.enterpriseId, subjectBean.enterpriseId)) {
                                        subjectBean = bean;
                                        break;
                                    }
                                }

                            } else {
                                subjectBean = listSubject.get(0);
                            }
                            setData();
                            // isRefresh is true when onRefresh made this request and is already
                            // loading; clearing it without autoRefresh stops the two from calling
                            // each other in a loop.
                            if (isRefresh) {
                                isRefresh = false;
                            } else {
                                refreshLayout.autoRefresh();
                            }
                        } else {
                            //无任何可用合同主体
                            showEmpty(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Requires a non-null subjectBean. It copies enterpriseId, which later loadData calls use, so
     * it must run before the refresh that follows.
     */
    private void setData() {
        tvAccount.setVisibility(View.VISIBLE);
        enterpriseId = subjectBean.enterpriseId;
        tvAccount.setText(subjectBean.sujectName);
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtils.eTag("onResume", isLoaded+type);
        // While isLoaded is false, each resume fetches the subjects again, and the callback may
        // refresh the list.
        if (isLoaded==false)
        getSubjectList(type);

    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_yysp;
    }

    @Override
    public void initData() {
        // A non-empty mId loads records straight away without a subject filter from the server's
        // list.
        if (!TextUtils.isEmpty(mId)) {
            tvAccount.setVisibility(View.GONE);
            loadData();
        }else{
            //获取可选主体列表
            getSubjectList(type);
        }
        // Type "1" gets no "0" state, which shifts every later index by one; filterStatePos
        // therefore only makes sense against this same list.
        if (!TextUtils.equals("1", type))
            mStateBeanList.add(new ContractStateBean("审批中", "0"));
        mStateBeanList.add(new ContractStateBean("审批通过", "1"));
        mStateBeanList.add(new ContractStateBean("审批拒绝", "2"));
        mStateBeanList.add(new ContractStateBean("已撤销", "3"));
    }


    @Override
    public void initListener() {
        super.initListener();

        // 监听刷新需求
        LiveDataBus.get().with("legal_service_order_refresh", String.class).observe(this, new Observer<String>() {
            // Acts only when isLoaded is true and the message equals this fragment's type; it
            // reloads subjects, which then refresh the list.
            @Override
            public void onChanged(String s) {
                LogUtils.eTag("LiveDataBus", isLoaded+type);
                if (isLoaded&& TextUtils.equals(type, s)) {
                    getSubjectList(type);
                }
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only the search action copies the text into searchStr and refreshes; typing by
                // itself never changes the query sent to the server.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchStr = etContent.getText().toString();
                    refreshLayout.autoRefresh();
                    return false;
                }
                return true;
            }
        });
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the cancel button; losing it hides the keyboard and slides
                // the search bar out.
                if (hasFocus) {
                    tvCancel.setVisibility(View.VISIBLE);
                } else {
                    showAddEnterprise();
                }
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the text empties searchStr but does not refresh, so the old results
                // stay until the next refresh.
                if (TextUtils.isEmpty(editable.toString())) {
                    searchStr = "";
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Needs suditSealType already set, because the adapter receives it here; initView sets it
     * before calling this method.
     */
    private void initContent() {
        LinearLayoutManager linearParams = new LinearLayoutManager(mCtx);
        mAdapter = new YYSPListAdapter(mCtx, listData, suditSealType);
        recyclerView.setLayoutManager(linearParams);
        recyclerView.setAdapter(mAdapter);

        //绑定itemChild
        mAdapter.addChildClickViewIds(R.id.but_bottom1, R.id.but_bottom2, R.id.but_bottom3, R.id.but_bottom4,R.id.but_bottom5);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
               // The adapter position indexes listData directly, so listData must stay the same
               // list object the adapter was built with.
               String  recordId = listData.get(position).getRecordId();
                switch (view.getId()) {
                    case R.id.but_bottom1:
                        //同意
                        showTipDialog(recordId,"1",position);

                        break;
                    case R.id.but_bottom2:
                        //驳回
                        showTipDialog(recordId,"2",position);
                        break;

                    // Opens the signing-process web page for the row's contractId and the current
                    // user id.
                    case R.id.but_bottom3:
                        //查看
                        IntentUtils.IntentToCommonWebView(mCtx, true, false, R.color.CE8_3C_3C2, true,
                                URLBuilder.getUrl("/copilot/index.html#/sign-process") + "?signId=" + listData.get(position).contractId+"&userId="+mUtils.getUid());

                        break;

                    case R.id.but_bottom4:
                        String processId = "";
                        // A missing processId is sent as an empty value; concatenating null would
                        // put the text null into the query.
                        if (TextUtils.isEmpty(listData.get(position).processId)){
                            processId = "";
                        } else {
                            processId = listData.get(position).processId;
                        }
                        // Types "0" and "1" open the same page with isApprovalDetails=1 added; any
                        // other type leaves that parameter out.
                        if (TextUtils.equals("0", type)||TextUtils.equals("1", type)){
                            //审批详情
                            IntentUtils.IntentToCommonWebView(mCtx, true, false, R.color.CE8_3C_3C2, true,
                                    URLBuilder.getUrl("/copilot/index.html#/organization-approval-process") + "?contractSignId=" + listData.get(position).contractId + "&processId=" +processId + "&userId=" +mUtils.getUid()+"&isApprovalDetails=1");
                        } else {
                            //流程
                            IntentUtils.IntentToCommonWebView(mCtx, true, false, R.color.CE8_3C_3C2, true,
                                    URLBuilder.getUrl("/copilot/index.html#/organization-approval-process") + "?contractSignId=" + listData.get(position).contractId + "&processId=" + processId + "&userId=" + mUtils.getUid());
                        }

                        break;
                    case R.id.but_bottom5:
                        //撤销
                        showCancelDialog(position);
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before loading; if it fails, onError steps it back.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                // The first refresh skips the subject reload because the subject callback started
                // it. Later refreshes reload subjects in parallel while loadData already queries
                // page 1 with the current enterpriseId.
                if (isInit) {
                    isInit = false;
                } else {
                    getSubjectList(type);
                }
                loadData();
            }
        });
    }


    /**
     * The revoke request is sent only on confirm; cancelling leaves the row unchanged.
     */
    private void showCancelDialog(int position) {
        CommonDialog dialog = new CommonDialog(mCtx, "系统提示", "是否确认撤销用印申请", "确认");
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {
                sendData(position);
            }

            @Override
            public void onNo() {

            }
        });
        dialog.show();
    }

    private void sendData(int position) {

        mLoading.show();
        // Revokes by the row's processId. On code 200 it reloads subjects, and since isRefresh is
        // normally false, that callback runs autoRefresh; other codes toast the server message.
        HttpUtils.revokeSealJurisdictionRequest(listData.get(position).processId, new JsonCallback<BaseEntity<String>>() {

            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                if (TextUtils.equals("200", body.getCode())) {
                    //刷新列表
                    getSubjectList(type);

                } else {
                    ToastUtils.showShort(body.getMsg());

                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                // Shows the exception message carried by the failed response.
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }


    private void loadData() {
        // Clears any earlier no-more-data state, so load-more works again after a refresh or a new
        // filter.
        refreshLayout.resetNoMoreData();
        HttpUtils.auditSealList("" + pageNo, enterpriseId,mId,suditSealType,auditStatus,searchStr, new JsonCallback<BaseEntity<ListBean<YYSPBean>>>() {

            @Override
            public void onSuccess(Response<BaseEntity<ListBean<YYSPBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<YYSPBean>> responseObj = response.body();
                    if (TextUtils.equals("200", responseObj.getCode())) {
                        List<YYSPBean> contentList = responseObj.getResult().getRecords();
                        if (contentList != null && contentList.size() > 0) {
                            showEmpty(false);
                            // Page 1 replaces the rows and later pages append. For example, page 1
                            // with 10 rows gives 10, page 2 with 5 gives 15, and an empty page 3
                            // shows the no-more-data footer and keeps the 15.
                            if (pageNo == 1)
                                listData.clear();
                            listData.addAll(contentList);
                        } else {
                            if (pageNo == 1) {
                                listData.clear();
                                // An empty first page clears the old rows and shows the empty
                                // view.
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        ToastUtils.showShort(responseObj.getMsg());
                    }
                    // Runs for any code once the HTTP response succeeded, so both refresh and
                    // load-more indicators always stop here.
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<YYSPBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a failed first page shows the empty view. A failed later page keeps the
                // rows already loaded and is requested again on the next load-more.
                showEmpty(pageNo == 1);
                if (pageNo > 1)
                    pageNo--;
            }
        });
    }


    /**
     * Shows either the list or the empty view, never both.
     */
    private void showEmpty(boolean isShow) {
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_clear, R.id.iv_search, R.id.tv_cancel, R.id.iv_filter, R.id.tv_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Empties the field and searchStr, then refreshes so the unfiltered list
                // reappears.
                etContent.setText("");
                searchStr = "";
                refreshLayout.autoRefresh();
                break;
            case R.id.iv_search:
                showSearch();
                break;
            case R.id.tv_cancel:
                // Also hides the keyboard and slides the search bar out before refreshing without
                // a query.
                etContent.setText("");
                showAddEnterprise();
                searchStr = "";
                refreshLayout.autoRefresh();
                break;
            case R.id.iv_filter:
                // The filter popup opens only after initData has filled the state list.
                if (mStateBeanList != null && mStateBeanList.size() > 0)
                    showFilterPop();
                break;
            case R.id.tv_account:

                // With no subjects loaded, this tap only starts the subject request, and the user
                // must tap again to choose.
                if (listSubject == null || listSubject.size() == 0) {
                    //获取列表数据
                    getSubjectList(type);
                    return;
                }
                showAccountPop();
                break;
        }
    }

    private void showFilterPop() {
        // The current index is passed so the popup can mark the active filter.
        ContractFilterPopupWindow popupWindow = new ContractFilterPopupWindow(getActivity(), filterStatePos, mStateBeanList);
        popupWindow.setOnCheckListener(new ContractFilterPopupWindow.OnCheckListener() {
            @Override
            public void onCheck(int pos) {
                filterStatePos = pos;
                setFilterIcon();

                // -1 clears the status filter; any other index takes its state code from
                // mStateBeanList.
                if (filterStatePos == -1) {
                    auditStatus = "";
                } else {
                    auditStatus = mStateBeanList.get(filterStatePos).state;
                }

                refreshLayout.autoRefresh();
            }
        });
        popupWindow.showAsDropDown(llTop);
    }

    private String searchStr = "";

    /**
     * Hides the keyboard, clears focus on the field and slides the search bar off to the right.
     */
    private void showAddEnterprise() {
        KeyboardUtils.hideSoftInput(getActivity());
        etContent.clearFocus();
        exitAnimal();
    }

    /**
     * Makes the bar visible while its translation starts at the screen width, so it slides in from
     * the right edge.
     */
    private void showSearch() {
        enterAnimal();
        llSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Animates translationX from the app screen width to 0 over 500 ms.
     */
    private void enterAnimal() {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(llSearch, "translationX", screenWidth, 0);
        objectAnimator.setDuration(500);
        animatorSet.play(objectAnimator);
        animatorSet.start();
    }

    /**
     * Animates translationX from 0 to the screen width over 500 ms, leaving the bar off-screen but
     * still visible.
     */
    private void exitAnimal() {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(llSearch, "translationX", 0, screenWidth);
        objectAnimator.setDuration(500);
        animatorSet.play(objectAnimator);
        animatorSet.start();
    }

    /**
     * 设置筛选图标
     */
    private void setFilterIcon() {
        // -1 shows the black icon and any chosen filter shows the red one.
        if (filterStatePos == -1) {
            ivFilter.setImageResource(R.mipmap.filter_black);
        } else {
            ivFilter.setImageResource(R.mipmap.filter_red_42);
        }
    }

    /**
     * Marks the current subject as checked before it is shown in the popup. Choosing one replaces
     * subjectBean, updates the label and enterpriseId through setData, then refreshes page 1.
     */
    private void showAccountPop() {
        if (subjectBean != null)
            subjectBean.isCheck = true;
        AccountPopupWindow popupWindow = new AccountPopupWindow(getActivity(), subjectBean, listSubject, 2);
        popupWindow.setOnCheckListener(new AccountDialog.OnCheckListener() {
            @Override
            public void onCheck(SubjectBean subjectBean) {
                YyspFragment.this.subjectBean = subjectBean;
                setData();
                refreshLayout.autoRefresh();
            }
        });
        popupWindow.showAsDropDown(llTop);//顶部下拉
    }

}

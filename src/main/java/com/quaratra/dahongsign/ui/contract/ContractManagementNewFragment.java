/*
 * Drives a contract management screen: a subject (account) switcher, eight tabs of contract lists
 * in a ViewPager, and a filter mode that swaps the tabs for a single filtered list with removable
 * chips. initData and onHiddenChanged fetch the subject list and the sign state list. A successful
 * subject fetch picks the current subject and builds the tab fragments once, and the selected
 * tab's id is posted on the "contract_position" LiveDataBus channel. Filter dialog results turn
 * into chips and feed filter(). Switching subject through the dialog or the "changeSubject" event
 * pushes the new enterpriseId into every list fragment, including the filtered one.
 */
package com.quaratra.dahongsign.ui.contract;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.base.MyViewPagerAdapter;
import com.quaratra.dahongsign.dialog.ContractFilterDialog;
import com.quaratra.dahongsign.dialog.account.AccountDialog;
import com.quaratra.dahongsign.entity.ContractFilterBean;
import com.quaratra.dahongsign.entity.ContractStateBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.qrcode.QRCodeActivity;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 合同管理Fragment(升级版)
 */
public class ContractManagementNewFragment extends BaseFragment {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_filter_red)
    LinearLayout llFilterRed;
    @BindView(R.id.recycler_view_top)
    RecyclerView recyclerViewTop;
    @BindView(R.id.fragment)
    FragmentContainerView fragment;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tablayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_enterprise_contract)
    public TextView tvEnterpriseContract;
    /**
     * Shows one removable chip per active filter, backed by mTopFilterList.
     */
    private ContractTopFilterAdapter mTopFilterAdapter;
    /**
     * Tab pages, built once by initFragment in the same order as mTitles and mIds.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles, parallel to mIds: the page at index i shows mTitles[i] and is created with
     * mIds[i].
     */
    private final String[] mTitles = {"全部", "我发起的", "我收到的", "抄送我的", "待我填写", "待我签署", "我签署的", "签署完成"};
    /**
     * List type id per tab, looked up by index; for example selecting tab 4 ("待我填写") posts -2 on
     * "contract_position".
     */
    private final int[] mIds = {1, 2, 3, 7, -2, 4, 5, 6};
    /**
     * Sign states from the server; the filter dialog opens only once this is non-empty.
     */
    private List<ContractStateBean> mStateBeanList;
    ContractFilterDialog dialog;
    private List<SubjectBean> listSubject = new ArrayList<>();
    /**
     * Copied from subjectBean in setSubjectData and passed to every list fragment.
     */
    String enterpriseId = "";
    /**
     * True while no launch-time bound is set; recomputed from mLunchList in the dialog callback
     * and reset when its chip is closed.
     */
    private boolean mNoLunchTime = true;//默认是true
    private boolean mNoFinishTime = true;//默认是true

    @Override
    public int initLayoutId() {
        return R.layout.fragment_contract_management_new;
    }

    /**
     * Mirrors the last onHiddenChanged value; initFragment pushes a new enterpriseId into existing
     * tabs only while this is false.
     */
    private boolean isHidden = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        LogUtils.eTag("ContractManagementNewFragment", hidden);
        // isFirst stays true until a subject list has loaded, so showing the fragment again
        // retries the initial fetches until one succeeds.
        if (!hidden && isFirst) {
            getSubjectList();
            getSignStateList();
            initFilterData();
        }
    }

    @Override
    public void initView() {
        super.initView();
        showContent();
        initTopRecycleView();
    }

    private void initTopRecycleView() {
        recyclerViewTop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter holds mTopFilterList itself, so later edits to that list only need
        // notifyDataSetChanged.
        mTopFilterAdapter = new ContractTopFilterAdapter(getActivity(), mTopFilterList);
        recyclerViewTop.setAdapter(mTopFilterAdapter);
        mTopFilterAdapter.addChildClickViewIds(R.id.iv_close);
        mTopFilterAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Closing a chip clears the filter it stands for by its type: 1 = my-filter, 2 =
                // sign state, 3 = launch time, 4 = finish time.
                if (view.getId() == R.id.iv_close) {
                    ContractFilterBean bean = mTopFilterList.get(position);
                    if (bean.type == 1) {
                        myFilterPos = -1;
                    } else if (bean.type == 2) {
                        statePos = -1;
                    } else if (bean.type == 3) {
                        mNoLunchTime = true;
                        // Both bounds are blanked, so filter() later sends empty strings for the
                        // launch range.
                        mLunchList.set(0, "");
                        mLunchList.set(1, "");
                    } else if (bean.type == 4) {
                        mNoFinishTime = true;
                        mFinishList.set(0, "");
                        mFinishList.set(1, "");
                    }
                    mTopFilterList.remove(position);
                    mTopFilterAdapter.notifyDataSetChanged();
                    // If other filters remain, the filtered list is re-queried with the reduced
                    // set; otherwise the screen returns to the tabbed lists.
                    if (isShowFilter()) {
                        filter();
                    } else {
                        showContent();
                    }
                }
            }
        });
    }

    /**
     * True when at least one of the four filters is active, i.e. both time ranges unset and both
     * positions at -1 make it false.
     */
    private boolean isShowFilter() {
        return !(mNoLunchTime && mNoFinishTime && myFilterPos == -1 && statePos == -1);
    }

    @Override
    public void initData() {
        super.initData();
        getSubjectList();
        getSignStateList();
        initFilterData();
    }

    /**
     * Switches to tab mode: hides the chip row and the red filter/search icons and shows the tab
     * area.
     */
    private void showContent() {
        llTop.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.GONE);
        llFilterRed.setVisibility(View.GONE);
        //企业签署entrance
        try {
            // Before a subject has loaded, subjectBean is null and this throws; the catch leaves
            // the enterprise entry as it was.
            if (TextUtils.equals("1", subjectBean.sujectType))
                tvEnterpriseContract.setVisibility(View.VISIBLE);//企业签署
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filter mode: shows the chip row and the red icons, hides the tabs, and always hides the
     * enterprise entry.
     */
    private void showFilter() {
        llTop.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.GONE);
        ivSearch.setVisibility(View.VISIBLE);
        llFilterRed.setVisibility(View.VISIBLE);
        tvEnterpriseContract.setVisibility(View.GONE);
    }

    /**
     * Cleared after the first successful subject load; onHiddenChanged and onResume check it.
     */
    private boolean isFirst = true;

    /**
     * Runs after each successful subject fetch. It needs subjectBean to be non-null, because
     * setSubjectData reads it first.
     */
    private void initFragment() {
        setSubjectData();
        // Tabs exist already, so only the enterpriseId is refreshed, and only while the fragment
        // is visible.
        if (mFragments != null && mFragments.size() > 0) {
            // 主题不刷新
            if (!isHidden) {
                for (int i = 0; i < mFragments.size(); i++) {
                    ((ContractNewListFragment) mFragments.get(i)).setEnterpriseId(enterpriseId);
                }
            }
            return;
        }
        for (int i = 0; i < mTitles.length; i++) {
            // Each page gets its list type id from mIds at the same index, plus the current
            // enterpriseId.
            mFragments.add(new ContractNewListFragment(mIds[i], enterpriseId));
        }
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getParentFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(myViewPagerAdapter);
        // A limit equal to the page count keeps every page attached, so setEnterpriseId calls
        // reach all eight lists.
        viewPager.setOffscreenPageLimit(mFragments.size());
        mSlidingTabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setSize(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Restores the tab last selected, 0 on first build, and posts its id.
        setSize(currentPos);
        mSlidingTabLayout.setCurrentTab(currentPos);
    }

    /**
     * Index into mTitles/mIds of the selected tab; the bus channel always gets mIds[currentPos],
     * not the index.
     */
    private int currentPos = 0;

    /**
     * Records the tab and broadcasts its list type id, then styles the titles: the selected one at
     * 15 and bold, all others at 14 and regular.
     */
    private void setSize(int position) {
        currentPos = position;
        LiveDataBus.get().with("contract_position", Integer.class).postValue(mIds[currentPos]);
        for (int i = 0; i < mTitles.length; i++) {
            if (position == i) {
                mSlidingTabLayout.getTitleView(position).setTextSize(15);
                mSlidingTabLayout.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                mSlidingTabLayout.getTitleView(i).setTextSize(14);
                mSlidingTabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only reposts after the tabs exist, so listeners get the current tab id again when the
        // screen returns.
        if (!isFirst) {
            LiveDataBus.get().with("contract_position", Integer.class).postValue(mIds[currentPos]);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        LiveDataBus.get().with("home_position", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A value of 1 on "home_position" reposts the current tab id; other values are
                // ignored.
                if (integer == 1) {
                    LiveDataBus.get().with("contract_position", Integer.class).postValue(mIds[currentPos]);
                }
            }
        });
        LiveDataBus.get().with("login_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // After login, subjects and states are fetched again; initFragment then only
                // updates enterpriseId on existing tabs.
                getSubjectList();
                getSignStateList();
            }
        });

        LiveDataBus.get().with("real_name_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getSubjectList();
                getSignStateList();
            }
        });
        LiveDataBus.get().with("refresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only the refresh code "100" reposts the current tab id.
                if (TextUtils.equals("100", s)) {
                    LiveDataBus.get().with("contract_position", Integer.class).postValue(mIds[currentPos]);
                }
            }
        });
        //切换主体,刷新List
        LiveDataBus.get().with("changeSubject", SubjectBean.class).observe(this, new Observer<SubjectBean>() {
            @Override
            public void onChanged(SubjectBean subjectBean) {
                // The subject is matched by enterpriseId against the loaded list, so the list's
                // own instance becomes current with isCheck set, and every other entry has isCheck
                // cleared.
                if (subjectBean != null && listSubject != null && listSubject.size() > 0) {
                    for (int i = 0; i < listSubject.size(); i++) {
                        if (TextUtils.equals(listSubject.get(i).enterpriseId, subjectBean.enterpriseId)) {//被选中
                            ContractManagementNewFragment.this.subjectBean = listSubject.get(i);
                            ContractManagementNewFragment.this.subjectBean.isCheck = true;
                            setSubjectData();
                            for (int j = 0; j < mFragments.size(); j++) {
                                ((ContractNewListFragment) mFragments.get(j)).setEnterpriseId(enterpriseId);
                            }
                            // 如果是筛选List
                            if (isShowFilter()) {
                                if (mFragment != null)
                                    mFragment.setEnterpriseId(enterpriseId);
                            }
                        } else {//没被选中
                            listSubject.get(i).isCheck = false;
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_account, R.id.ll_search, R.id.ll_filter, R.id.iv_search, R.id.ll_filter_red, R.id.tv_enterprise_contract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_account:
                // isClick tells getSubjectList to open the subject dialog instead of choosing the
                // default subject.
                isClick = true;
                getSubjectList();
                break;
            case R.id.ll_search:
            case R.id.iv_search:
                IntentUtils.SearchContractActivity(getActivity());
                break;
            case R.id.ll_filter:
            case R.id.ll_filter_red:
                // If the states have not loaded yet, the dialog is not shown; the states are
                // fetched instead and the user has to tap again.
                if (mStateBeanList != null && mStateBeanList.size() > 0) {
                    // The dialog starts from the current selections, so reopening it shows the
                    // active filters.
                    dialog = new ContractFilterDialog(getActivity(), mStateBeanList, statePos, mMyList, myFilterPos, mLunchList, mFinishList);
                    dialog.setOnOkListener(new ContractFilterDialog.OnOkListener() {
                        @Override
                        public void onOk(int posFilter, int posState, List<String> lunchTimestamp, List<String> finishTime) {
                            mLunchList = lunchTimestamp;
                            mFinishList = finishTime;

                            // Chips are rebuilt from scratch each time, in type order 1 to 4.
                            mTopFilterList.clear();
                            mNoLunchTime = true;
                            // A time range counts as set if either of its entries is non-empty.
                            for (int i = 0; i < mLunchList.size(); i++) {
                                if (!TextUtils.isEmpty(mLunchList.get(i))) {
                                    mNoLunchTime = false;
                                }
                            }
                            mNoFinishTime = true;
                            for (int i = 0; i < mFinishList.size(); i++) {
                                if (!TextUtils.isEmpty(mFinishList.get(i))) {
                                    mNoFinishTime = false;
                                }
                            }
                            myFilterPos = posFilter;
                            statePos = posState;
                            // All filters cleared in the dialog returns to the tabs without
                            // querying.
                            if (!isShowFilter()) {//在点击切换列表
                                showContent();
                                return;
                            }
                            if (myFilterPos != -1) {
                                ContractFilterBean bean = new ContractFilterBean();
                                bean.name = mMyList.get(myFilterPos).stateTxt;
                                bean.type = 1;
                                mTopFilterList.add(bean);
                            }
                            if (statePos != -1) {
                                ContractFilterBean bean = new ContractFilterBean();
                                // posState equals statePos here, so this is the chip for the
                                // selected sign state.
                                bean.name = mStateBeanList.get(posState).stateTxt;
                                bean.type = 2;
                                mTopFilterList.add(bean);
                            }
                            // getTime may fill a missing bound in mLunchList, so filter() below
                            // sends a complete range.
                            String lunch = getTime(mLunchList);
                            if (!TextUtils.isEmpty(lunch)) {
                                ContractFilterBean bean = new ContractFilterBean();
                                bean.name = "发起时间:" + lunch;
                                bean.type = 3;
                                mTopFilterList.add(bean);
                            }
                            String finish = getTime(mFinishList);
                            if (!TextUtils.isEmpty(finish)) {
                                ContractFilterBean bean = new ContractFilterBean();
                                bean.name = "完成时间:" + finish;
                                bean.type = 4;
                                mTopFilterList.add(bean);
                            }
                            mTopFilterAdapter.notifyDataSetChanged();
                            filter();
                        }
                    });
                    dialog.show();
                } else {
                    getSignStateList();
                }
                break;
            case R.id.tv_enterprise_contract://企业签署Entrance
                // No subject loaded yet means there is no enterprise to open.
                if (subjectBean == null) return;
                updateSubjectList();
                break;
        }
    }

    /**
     * Expects exactly two entries, start then end. If one is empty it copies the other, so ["",
     * "X"] becomes ["X", "X"] and returns "X-X". Two non-empty entries give "start-end", and two
     * empty ones give "".
     */
    private String getTime(List<String> lunchList) {
        String lunch = "";
        if (TextUtils.isEmpty(lunchList.get(0)) && !TextUtils.isEmpty(lunchList.get(1))) {
            lunchList.set(0, lunchList.get(1));
            lunch = lunchList.get(0) + "-" + lunchList.get(1);
        } else if (TextUtils.isEmpty(lunchList.get(1)) && !TextUtils.isEmpty(lunchList.get(0))) {
            lunchList.set(1, lunchList.get(0));
            lunch = lunchList.get(0) + "-" + lunchList.get(1);
        } else if (!TextUtils.isEmpty(lunchList.get(0)) && !TextUtils.isEmpty(lunchList.get(1))) {
            lunch = lunchList.get(0) + "-" + lunchList.get(1);
        }
        return lunch;
    }

    /**
     * The single filtered list, created on the first filter() call and reused afterwards through
     * setFilter.
     */
    private ContractNewListFragment mFragment;

    /**
     * Builds the query: the my-filter id (default "1"), the state id (empty when none), and four
     * time strings ordered launch start, launch end, finish start, finish end.
     */
    private void filter() {
        showFilter();
        String filter = "1";//默认全部
        if (myFilterPos != -1)
            filter = mMyList.get(myFilterPos).state;
        String state = statePos == -1 ? "" : mStateBeanList.get(statePos).state;

        List<String> list = new ArrayList<>();
        list.add(mLunchList.get(0));
        list.add(mLunchList.get(1));
        list.add(mFinishList.get(0));
        list.add(mFinishList.get(1));
        if (mFragment == null) {
            // The first filter adds a new fragment to the container; every later filter updates
            // that same instance instead of adding another.
            mFragment = new ContractNewListFragment(filter, state, list, enterpriseId);
            addFragment(mFragment);
        } else
            mFragment.setFilter(filter, state, list, enterpriseId);
    }

    /**
     * Uses the parent fragment manager, the same one the ViewPager adapter is given.
     */
    private void addFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(R.id.fragment, fragment);
        transaction.commit();
    }

    private void showSubjectDialog() {
        // The dialog gets the current subject and the list that getSubjectList filled in place.
        AccountDialog dialog = new AccountDialog(getActivity(), subjectBean, listSubject);
        dialog.show();
        dialog.setOnCheckListener(new AccountDialog.OnCheckListener() {
            @Override
            public void onCheck(SubjectBean bean) {
                // The chosen bean becomes current, and its enterpriseId is pushed to all tabs and
                // to the filtered list when filters are active.
                subjectBean = bean;
                setSubjectData();
                for (int i = 0; i < mFragments.size(); i++) {
                    ((ContractNewListFragment) mFragments.get(i)).setEnterpriseId(enterpriseId);
                }
                // 如果是筛选List
                if (isShowFilter()) {
                    if (mFragment != null)
                        mFragment.setEnterpriseId(enterpriseId);
                }
            }
        });
    }

    private SubjectBean subjectBean;

    /**
     * subjectBean must be non-null. The enterprise entry appears only for sujectType "1" and only
     * outside filter mode.
     */
    private void setSubjectData() {
        enterpriseId = subjectBean.enterpriseId;
        tvAccount.setText(subjectBean.sujectName);
        if (TextUtils.equals("1", subjectBean.sujectType) && !isShowFilter())
            tvEnterpriseContract.setVisibility(View.VISIBLE);//企业签署
        else {
            tvEnterpriseContract.setVisibility(View.GONE);
        }
    }

    // 筛选的Top - Adapter
    private List<ContractFilterBean> mTopFilterList = new ArrayList<>();
    private List<String> mLunchList = new ArrayList<>();
    private List<String> mFinishList = new ArrayList<>();
    /**
     * Index into mStateBeanList; -1 means no state filter.
     */
    private int statePos = -1;
    /**
     * Index into mMyList; -1 means no my-filter, and filter() then uses "1".
     */
    private int myFilterPos = -1;
    /**
     * myList and myListIds are parallel: each label is paired with the id at the same index.
     */
    private String[] myList = {"我发起的", "我收到的", "抄送我的"};
    private String[] myListIds = {"2", "3", "7"};
    private List<ContractStateBean> mMyList = new ArrayList<>();

    /**
     * Rebuilds mMyList from the parallel arrays; clearing it first keeps repeated calls from
     * adding duplicates.
     */
    private void initFilterData() {
        mMyList.clear();
        ContractStateBean bean;
        for (int i = 0; i < myList.length; i++) {
            bean = new ContractStateBean();
            bean.state = myListIds[i];
            bean.stateTxt = myList[i];
            mMyList.add(bean);
        }
    }

    private void getSignStateList() {
        // The loading view is dismissed on both success and error.
        mLoading.show();
        HttpUtils.signStateList(new JsonCallback<BaseEntity<List<ContractStateBean>>>() {

            @Override
            public void onSuccess(Response<BaseEntity<List<ContractStateBean>>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<List<ContractStateBean>> entity = response.body();
                    // Only a body code of "200" replaces mStateBeanList. Other codes keep the
                    // previous list, and a failed HTTP response shows its message instead.
                    if (TextUtils.equals("200", entity.getCode())) {
                        mStateBeanList = entity.getResult();
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<ContractStateBean>>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }

    private void getSubjectList() {
        mLoading.show();
        HttpUtils.getSubjectList(new JsonCallback<BaseEntity<List<SubjectBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<SubjectBean>>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<List<SubjectBean>> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        // When the account name is tapped, the entries are copied into the
                        // existing listSubject so the dialog shares that list. An empty result
                        // keeps the old entries. The flag is cleared before the dialog opens.
                        if(isClick){//点击切换Dialog
                            List<SubjectBean> lists = entity.getResult();
                            if(lists!=null&&lists.size()>0){
                                listSubject.clear();
                                listSubject.addAll(lists);
                            }
                            isClick = false;
                            showSubjectDialog();
                            return;
                        }
                        // Default path: the list reference is replaced by the server result.
                        listSubject = entity.getResult();
                        if (listSubject != null && listSubject.size() > 0) {
                            //获取主体成功，默认查找账号主体
                            for (int i = 0; i < listSubject.size(); i++) {
                                // Picks the subject whose defaultSubject is "1". If none is marked
                                // and a subject was chosen earlier, the earlier one stays; on the
                                // first load the first entry is used.
                                if (TextUtils.equals("1", listSubject.get(i).defaultSubject)) {
                                    subjectBean = listSubject.get(i);
                                    break;
                                }
                            }
                            //如果没有默认账号，则取第一个主体即可
                            if (subjectBean == null)
                                subjectBean = listSubject.get(0);

                            if (subjectBean != null) {
                                subjectBean.isCheck = true;
                                // Tabs are built or updated before isFirst is cleared, which
                                // allows onResume and onHiddenChanged to rely on the flag.
                                initFragment();
                                isFirst = false;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<SubjectBean>>> response) {
                super.onError(response);
                // Clearing isClick on error stops the next automatic fetch from opening the
                // dialog.
                isClick = false;
                mLoading.dismiss();
            }
        });
    }

    // 更新账号Subject,跳转企业签署List
    private void updateSubjectList() {
        // Fetches the subjects again so the enterprise entrance gets fresh data for the current
        // subject.
        mLoading.show();
        HttpUtils.getSubjectList(new JsonCallback<BaseEntity<List<SubjectBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<SubjectBean>>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<List<SubjectBean>> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        listSubject = entity.getResult();
                        if (listSubject != null && listSubject.size() > 0) {
                            for (int i = 0; i < listSubject.size(); i++) {
                                // Matched by enterpriseId. With no match, the previous subjectBean
                                // is the one passed on.
                                if (TextUtils.equals(subjectBean.enterpriseId, listSubject.get(i).enterpriseId)) {
                                    subjectBean = listSubject.get(i);
                                    break;
                                }
                            }
                            IntentUtils.EnterPriseContractEntranceActivity(getActivity(), subjectBean);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<SubjectBean>>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }

    /**
     * Camera plus storage read and write, requested together by startQrCode.
     */
    protected String[] needPermissions = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private boolean isClick = false;

    /**
     * PermissionX shows the reason dialog before asking and offers the settings screen for
     * permanently denied permissions. The scanner opens only if every permission is granted.
     */
    private void startQrCode() {
        PermissionX.init(this)
                .permissions(needPermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, StringUtils.getString(R.string.storge_camera_permission), "确定", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您可以到设置-应用管理-权限设置界面打开相关权限", "确定", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            doQRCode();
                        } else {
                            ToastUtils.showShort("您拒绝了权限，将无法开启扫码");
                        }
                    }
                });
    }

    private void doQRCode() {
        startActivity(new Intent(getContext(), QRCodeActivity.class));
        // Replaces the default activity transition with the bottom_in and bottom_silent
        // animations.
        getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }
}

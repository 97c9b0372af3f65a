/*
 * Shows the logged-in user's enterprises in a paged, pull-to-refresh list, with a search bar that
 * slides in from the right edge. loadData is the one path to the server: each trigger (resume,
 * refresh, load-more, the search key, emptied text, the clear button) first sets pageNum and
 * enterpriseName and then calls it. Its callback replaces the rows on page 1 or appends them on
 * later pages, and switches between the list and the empty view. Row buttons open the console, the
 * balance page, deletion, real-name or enterprise certification, and logo change; deletion and
 * logo change edit the shared mEnterpriseList in place. onResume also reloads the user's
 * permission list into the application instance.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.JoinEnterpriseDialog;
import com.quaratra.dahongsign.entity.EnterpriseBean;
import com.quaratra.dahongsign.entity.UserPermissionBean;
import com.quaratra.dahongsign.listener.OnPermissionListener;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.my.VerifyActivity;
import com.quaratra.dahongsign.ui.my.qygl.BusinessManagementAdapter;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.UserUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 企业管理Fragment
 */
public class EnterpriseFragment extends BaseFragment {
    @BindView(R.id.no_info_iv)
    ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R.id.rl_default)
    public RelativeLayout rlDefault;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    @BindView(R.id.iv_join)
    public ImageView ivJoin;
    /**
     * 空布局*
     */
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    @BindView(R.id.ll_back)
    public LinearLayout llBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;


    /**
     * Passed to the adapter in initView and changed in place by loadData, deleteEnterprise and
     * setEnterpriseLogo, each followed by a notify call. Row positions from the adapter index
     * straight into this list.
     */
    private List<EnterpriseBean.ListBean> mEnterpriseList;
    private Context mContext;
    private BusinessManagementAdapter mAdapter;
    /**
     * 1-based page that loadData requests. Load-more increments it before the request, and a
     * failed later page decrements it, so the next load-more asks for the same page again: if page
     * 3 fails, pageNum drops back to 2 and the retry requests 3.
     */
    private int pageNum = 1;

    /**
     * 需要进行检测的权限数组
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,};

    /**
     * 企业name（搜索）*
     */
    private String enterpriseName = "";
    /**
     * 企业页面的状态 *
     */
    private String enterpriseState = "";

    /**
     * Wires the search box. The keyboard, the text, the focus and touches on the list together
     * decide when the bar opens, when it collapses and when the list reloads.
     */
    @Override
    public void initListener() {
        super.initListener();
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key copies the typed text into enterpriseName and restarts from page
                // 1. It returns false so default handling goes on; any other editor action returns
                // true and is consumed with no effect.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    enterpriseName = etContent.getText().toString();
                    pageNum = 1;
                    loadData();
                    return false;
                }
                return true;
            }

        });
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the cancel button. Losing focus, including focus taken away
                // by the refresh layout's touch listener, collapses the bar.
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
                // Emptying the text, whether typed away or set by tv_cancel or iv_clear, drops the
                // filter and reloads page 1 at once, so the full list comes back without pressing
                // search.
                if (TextUtils.isEmpty(editable.toString())) {
                    enterpriseName = "";
                    pageNum = 1;
                    loadData();
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        // A touch on the list area makes the refresh layout focusable and gives it focus. This
        // takes focus from etContent and so fires its focus listener, which collapses the search
        // bar. Returning false lets the touch go on to scrolling and pull-to-refresh.
        refreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                refreshLayout.setFocusable(true);
                refreshLayout.setFocusableInTouchMode(true);
                refreshLayout.requestFocus();
                return false;
            }
        });

    }

    /**
     * 收起搜索框 *
     */
    private void showAddEnterprise() {
        //隐藏键盘并清除焦点
        KeyboardUtils.hideSoftInput(getActivity());
        // Focus is cleared after the keyboard is hidden, so the cursor does not stay in the
        // collapsed field.
        etContent.clearFocus();
        // The bar is only moved off screen by translation; its visibility stays VISIBLE.
        exitAnimal();
    }

    /**
     * 点击搜索之后 *
     */
    private void showSearch() {
        //动画的执行
        enterAnimal();
        // The animator starts the bar at a full screen width to the right, so it slides in from
        // the edge as it becomes visible.
        llSearch.setVisibility(View.VISIBLE);
    }


    /**
     * Moves translationX from the app screen width to 0 over 500 ms. For a width of 1080 px, the
     * bar starts 1080 px to the right and ends in its laid-out place. exitAnimal runs the same
     * motion in reverse.
     */
    private void enterAnimal() {
        ObjectAnimator objectAnimator;
        int screenWidth = ScreenUtils.getAppScreenWidth();
        AnimatorSet animatorSet = new AnimatorSet();
        objectAnimator = ObjectAnimator.ofFloat(llSearch, "translationX", screenWidth, 0);
        objectAnimator.setDuration(500);
        animatorSet.play(objectAnimator);
        animatorSet.start();
    }

    private void exitAnimal() {
        ObjectAnimator objectAnimator;
        int screenWidth = ScreenUtils.getAppScreenWidth();
        AnimatorSet animatorSet = new AnimatorSet();
        objectAnimator = ObjectAnimator.ofFloat(llSearch, "translationX", 0, screenWidth);
        objectAnimator.setDuration(500);
        animatorSet.play(objectAnimator);
        animatorSet.start();
    }

    @Override
    public void initView() {
        // The activity serves as the context for the layout manager, the adapter's intents and the
        // delete dialog.
        mContext = getActivity();
        // Fills the empty view's image and its "no enterprise found" text, shown whenever
        // showEmpty(true) runs.
        noInfoIv.setImageResource(R.mipmap.no_enterprise);
        tvNoInfo.setText("未搜索到企业");

        mEnterpriseList = new ArrayList<>();
        // Load-more increments pageNum before loading. Refresh resets it to 1, so loadData's
        // callback replaces the rows instead of appending them.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BusinessManagementAdapter(mEnterpriseList);
        recyclerView.setAdapter(mAdapter);

        // Only these child ids reach the listener below, which dispatches on the clicked view's
        // id. The position is used as an index into mEnterpriseList.
        mAdapter.addChildClickViewIds(R.id.item_console, R.id.item_get_num, R.id.tv_delete, R.id.tv_go_certified, R.id.rl_head);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.item_console) { //控制台
                    IntentUtils.enterpriseConsoleActivity(mContext, mEnterpriseList.get(position).enterpriseId);
                } else if (view.getId() == R.id.item_get_num) { //余额/充值
                    IntentUtils.PriceListActivity(mContext, mEnterpriseList.get(position).enterpriseId);
                } else if (view.getId() == R.id.tv_delete) { //删除
                    showDeleteDialog(position);
                } else if (view.getId() == R.id.tv_go_certified) { //去实名认证
                    // Enterprise certification needs a real-name user first. Without one, a dialog
                    // offers to open VerifyActivity and cancelling does nothing.
                    if (!UserUtils.getInstance().isRealName()) {
                        CommonDialog dialog = new CommonDialog(getActivity(),
                                "根据国家《电子签名法》规定\n实名认证后即可签署电子合同", "", "去实名认证");
                        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                            @Override
                            public void onOk() {
                                Intent intent = new Intent(getActivity(), VerifyActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onNo() {

                            }
                        });
                        dialog.show();
                    } else {
                        // The certification page gets the row's data as query parameters. The name
                        // and the legal person are URL-encoded as UTF-8; the credit code is
                        // appended as it is.
                        EnterpriseBean.ListBean listBean = mEnterpriseList.get(position);
                        String enterpriseName = listBean.enterpriseName;
                        String creditCode = listBean.creditCode;
                        String legalPerson = listBean.legalPerson;

                        // URLEncoder.encode throws on a null name or legal person. The catch below
                        // only prints that, and no page opens.
                        try {
                            //企业认证 跳转至H5
                            IntentUtils.IntentToCommonWebView(getActivity(), true, false, R.color.white, true,
                                    URLBuilder.getUrl("/copilot/index.html#/authenticate-enterprise") + "?userId=" + mUtils.getUid() + ""
                                            + "&enterpriseName=" + URLEncoder.encode(enterpriseName, "UTF-8")
                                            + "&creditCode=" + creditCode
                                            + "&legalPerson=" + URLEncoder.encode(legalPerson, "UTF-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (view.getId() == R.id.rl_head) {
                    EnterpriseBean.ListBean listBean = mEnterpriseList.get(position);
                    // The logo can change only when state is "2" and isAdmin is "1"; both are
                    // compared as strings with null-safe TextUtils.equals. Taps on other rows'
                    // heads do nothing.
                    if (TextUtils.equals("2", listBean.state) && TextUtils.equals("1", listBean.isAdmin)) {
                        //企业状态为2且当前用户是管理员，才可以修改头像
                        if (Build.VERSION.SDK_INT >= 30) {
                            // On SDK 30 and up, the field is replaced by a four-permission array
                            // that adds MANAGE_EXTERNAL_STORAGE. The replacement remains for later
                            // taps.
                            needPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE};
                        }
                        // Request code 1 with a rationale and a denial message. Only onHead acts:
                        // it passes the returned URL, together with this row and its position, to
                        // setEnterpriseLogo.
                        getCommonPermission(1, needPermissions, StringUtils.getString(R.string.storge_camera_permission)
                                , "您拒绝了权限，将无法上传头像", new OnPermissionListener() {
                                    @Override
                                    public void allGranted() {

                                    }

                                    @Override
                                    public void onHead(String headUrl) {
                                        setEnterpriseLogo(headUrl, listBean, position);
                                    }

                                });
                    }
                }
            }
        });
    }

    /**
     * 设置企业logo*
     */
    private void setEnterpriseLogo(String headUrl, EnterpriseBean.ListBean listBean, int position) {
        // Shows the loading dialog until the server answers. On code "200", only headImg of the
        // given item is updated and only that row is redrawn; any other code toasts the server's
        // message.
        mLoading.show();
        HttpUtils.editSignEnterpriseLogo(listBean.enterpriseId, headUrl, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> baseEntity = response.body();
                if (TextUtils.equals("200", baseEntity.getCode())) {
                    listBean.headImg = headUrl;
                    mAdapter.notifyItemChanged(position);
                } else {
                    ToastUtils.showShort(baseEntity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * 显示删除企业的dialog*
     */
    private void showDeleteDialog(int position) {
        // Only a confirmed dialog deletes. The same position goes on to deleteEnterprise.
        CommonDialog dialog = new CommonDialog(mContext, "确定删除", "", "确定");
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {
                deleteEnterprise(position);
            }

            @Override
            public void onNo() {

            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen reloads page 1 with the current search text and state, and
        // refetches permissions.
        pageNum = 1;
        loadData();
        getUserPerms();
    }


    /**
     * 获取权限*
     */
    private void getUserPerms() {
        // Requests permissions with an empty argument. On code "200" the result list is stored via
        // MyApplication.setPerList. Other codes are ignored without a message; network errors
        // toast a generic failure.
        mLoading.show();
        HttpUtils.getUserPerms("", new JsonCallback<BaseEntity<List<UserPermissionBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<UserPermissionBean>>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<List<UserPermissionBean>> baseEntity = response.body();
                    if ("200".equals(baseEntity.getCode())) {
                        List<UserPermissionBean> result = baseEntity.getResult();
                        MyApplication.getInstance().setPerList(result);
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<UserPermissionBean>>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }

    /**
     * 删除企业*
     */
    private void deleteEnterprise(int position) {
        mLoading.show();
        // On code "200", posts "1" on the LiveDataBus "refresh" channel for its observers. The row
        // is then removed locally, not reloaded, and the empty view appears once the last row is
        // gone. Errors toast the exception's message.
        HttpUtils.deleteUserEnterprise(mEnterpriseList.get(position).enterpriseId, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> baseEntity = response.body();
                if (TextUtils.equals("200", baseEntity.getCode())) {
                    LiveDataBus.get().with("refresh", String.class).postValue("1");
                    mEnterpriseList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    if (mEnterpriseList.size() == 0) {
                        showEmpty(true);
                    }
                } else {
                    ToastUtils.showShort(baseEntity.getMsg());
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


    private void loadData() {
        // Does nothing while logged out, so the list keeps its rows and no indicators are
        // finished.
        if (!UserUtils.getInstance().isLogin()) return;
        // Re-enables load-more before each request, so an earlier end-of-list marker does not
        // block paging after a refresh or a new search.
        refreshLayout.resetNoMoreData();
        HttpUtils.getUserEnterpriseList(enterpriseState, enterpriseName, pageNum + "", new JsonCallback<BaseEntity<EnterpriseBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<EnterpriseBean>> response) {
                mLoading.dismiss();
                BaseEntity<EnterpriseBean> baseEntity = response.body();
                if (TextUtils.equals("200", baseEntity.getCode())) {
                    EnterpriseBean result = baseEntity.getResult();
                    // A null result changes no rows; only the refresh and load-more indicators are
                    // finished below.
                    if (result != null) {
                        List<EnterpriseBean.ListBean> list = result.list;
                        if (list != null && list.size() > 0) {
                            showEmpty(false);
                            // Page 1 replaces the rows, and later pages append to them. The
                            // current search text is passed to the adapter through setKeyStr.
                            if (pageNum == 1) {
                                mEnterpriseList.clear();
                            }
                            mEnterpriseList.addAll(list);
                            mAdapter.setKeyStr(enterpriseName);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the empty view. An empty later page marks
                            // the end of the list, and pageNum stays at that page until the next
                            // loadData call.
                            if (pageNum == 1) {
                                mEnterpriseList.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                } else {
                    // A non-200 code on page 1 clears the rows and shows the empty view. On a
                    // later page it only rolls pageNum back.
                    if (pageNum == 1) {
                        mEnterpriseList.clear();
                        showEmpty(true);
                    }
                    if (pageNum > 1) pageNum--;
                }

                // Both finish calls run after each branch, stopping whichever indicator started
                // this load.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Response<BaseEntity<EnterpriseBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A network error shows the empty view only for page 1. On later pages the
                // existing rows stay and pageNum is rolled back: a failed page 4 leaves pageNum at
                // 3.
                showEmpty(pageNum == 1);
                if (pageNum > 1) pageNum--;

            }
        });

    }

    /**
     * The list and the empty view are shown one at a time, never together.
     */
    private void showEmpty(boolean isShow) {
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        if (!UserUtils.getInstance().isLogin()) return;
        // autoRefresh runs the onRefresh listener set in initView, which resets pageNum to 1 and
        // calls loadData. It is skipped while logged out.
        refreshLayout.autoRefresh();
    }

    @Override
    public int initLayoutId() {
        return R.layout.frag_enterprise;
    }

    @OnClick({R.id.ll_back, R.id.iv_add, R.id.iv_join, R.id.iv_search, R.id.tv_cancel, R.id.iv_clear, R.id.ll_search})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add: //创建企业
                // Creating an enterprise goes through the same real-name gate as row
                // certification. A verified user gets the certification page with only userId and
                // no enterprise fields.
                if (!UserUtils.getInstance().isRealName()) {
                    CommonDialog dialog = new CommonDialog(getActivity(),
                            "根据国家《电子签名法》规定\n实名认证后即可签署电子合同", "", "去实名认证");
                    dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                        @Override
                        public void onOk() {
                            Intent intent = new Intent(getActivity(), VerifyActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                    dialog.show();
                } else {
                    IntentUtils.IntentToCommonWebView(getActivity(), true, false, R.color.white, true,
                            URLBuilder.getUrl("/copilot/index.html#/authenticate-enterprise") + "?userId=" + mUtils.getUid());
                }

                break;
            case R.id.iv_join:
                // Only shows the join dialog. The list is not reloaded from here.
                JoinEnterpriseDialog businessPermissionDialog = new JoinEnterpriseDialog(getActivity());
                businessPermissionDialog.show();

                break;
            case R.id.iv_search:
                showSearch();
                break;
            case R.id.tv_cancel:
                // Clearing the text makes the watcher reload page 1 without a filter, and then the
                // bar collapses.
                etContent.setText("");
                showAddEnterprise();
                break;
            case R.id.iv_clear:
                // setText("") also runs the text watcher's reset and load. Unlike tv_cancel, the
                // bar stays open.
                etContent.setText("");
                enterpriseName = "";
                pageNum = 1;
                loadData();
                break;

            case R.id.ll_back: //返回
                getActivity().finish();
                break;
            // ll_search is bound as well but falls through to here, so a tap on the bar has no
            // effect.
            default:
                break;
        }
    }
}

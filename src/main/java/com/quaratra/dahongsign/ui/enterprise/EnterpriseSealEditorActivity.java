/*
 * Shows the three permission roles of one seal passed in through the intent extra "ser":
 * approvers, users and auditors, each in its own horizontal list filled from a single server call.
 * Each add button opens a person picker carrying the ids already in that role. A pull-to-refresh,
 * started automatically in initData, drives loadData, and a "refresh" event with value "1" on
 * LiveDataBus reloads too. deleteSeal posts that same event after a successful delete, then
 * closes. Role help text is fetched on a help tap and reused while mList holds entries.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.CommonDialogListTip;
import com.quaratra.dahongsign.entity.DialogTipListBean;
import com.quaratra.dahongsign.entity.SealBean;
import com.quaratra.dahongsign.entity.SealEditResult;
import com.quaratra.dahongsign.entity.SealManagerBean;
import com.quaratra.dahongsign.entity.StaffBean;
import com.quaratra.dahongsign.entity.SystemBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.enterprise.adapter.SealPersonAdapterAdapter;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业印章编辑界面
 *
 */
public class EnterpriseSealEditorActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_seal_name)
    TextView etSealName;
    @BindView(R.id.tv_empty_approver)
    public TextView tvEmptyApprover;
    @BindView(R.id.rv_approver)
    RecyclerView rvApprover;
    @BindView(R.id.tv_empty_user)
    public TextView tvEmptyUser;
    @BindView(R.id.add_user)
    TextView addUser;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.tv_empty_checker)
    public TextView tvEmptyChecker;
    @BindView(R.id.add_checker)
    public TextView addChecker;
    @BindView(R.id.rv_checker)
    public RecyclerView rvChecker;
    @BindView(R.id.tv_add_approver)
    TextView tvAddApprover;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    /**
     * Each adapter wraps the list object created beside it in initRv, initRv2 or initRv3. loadData
     * must therefore clear and addAll into those same lists, not assign new ones, or the adapters
     * would keep showing old data.
     */
    private SealPersonAdapterAdapter mApprovaAdapter;
    private SealPersonAdapterAdapter mUserAdapter;
    private SealPersonAdapterAdapter mCheckerAdapter;
    private List<SealManagerBean> sealList = new ArrayList<>();
    private List<DialogTipListBean> mList = new ArrayList<>();
    private SealBean mSealBean;
    private List<StaffBean> mApprovalList;
    private List<StaffBean> mUserList;
    private List<StaffBean> mCheckList;

    @Override
    protected int getContentView() {
        return R.layout.activity_enterprise_seal_editor;
    }

    @Override
    protected void initView() {
        // Pads the toolbar below the status bar and draws status bar icons dark.
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        // The seal is required: without it the activity finishes. The rest of initView still runs,
        // and loadData returns early because mSealBean stays null.
        mSealBean = (SealBean) getIntent().getSerializableExtra("ser");
        if (mSealBean != null) {
            // An empty sealName falls back to subjectName for the displayed name.
            if (TextUtils.isEmpty(mSealBean.sealName)) {
                etSealName.setText(mSealBean.subjectName);
            } else {
                etSealName.setText(mSealBean.sealName);
            }
            //如果是法人章,隐藏删除按钮
            if (TextUtils.equals(mSealBean.typeTxt, "法人章")) {
                llDelete.setVisibility(View.GONE);
            }
        } else {
            finish();
        }

        tvTitle.setText("企业印章编辑");

        // Load-more is turned off; each refresh reloads all three lists in full.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        initRv();
        initRv2();
        initRv3();
    }

    @Override
    public void initListener() {
        // The observer is tied to this activity's lifecycle and removed when it is destroyed; any
        // value other than "1" is ignored.
        LiveDataBus.get().with("refresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (TextUtils.equals("1", s)) {
                    loadData();
                }
            }
        });
    }

    private void initRv() {
        rvApprover.setLayoutManager(new LinearLayoutManager(mCtx, RecyclerView.HORIZONTAL, false));
        mApprovalList = new ArrayList<>();
        // One adapter class serves all three roles; only the backing list differs.
        mApprovaAdapter = new SealPersonAdapterAdapter(mCtx, mApprovalList);
        rvApprover.setAdapter(mApprovaAdapter);
    }

    private void initRv2() {
        rvUser.setLayoutManager(new LinearLayoutManager(mCtx, RecyclerView.HORIZONTAL, false));
        mUserList = new ArrayList<>();
        mUserAdapter = new SealPersonAdapterAdapter(mCtx, mUserList);
        rvUser.setAdapter(mUserAdapter);
    }

    private void initRv3() {
        rvChecker.setLayoutManager(new LinearLayoutManager(mCtx, RecyclerView.HORIZONTAL, false));
        mCheckList = new ArrayList<>();
        mCheckerAdapter = new SealPersonAdapterAdapter(mCtx, mCheckList);
        rvChecker.setAdapter(mCheckerAdapter);
    }

    @Override
    protected void initData() {
        // autoRefresh shows the refresh header and fires the OnRefreshListener set in initView,
        // which calls loadData.
        refreshLayout.autoRefresh();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        if (mSealBean == null) {
            return;
        }
        refreshLayout.resetNoMoreData();
        // All three role lists come from one request keyed by sealId. Each list is handled on its
        // own, so one empty list swaps only its own RecyclerView for the placeholder text.
        HttpUtils.userSealJurisdictionList(mSealBean.sealId, new JsonCallback<BaseEntity<SealEditResult>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SealEditResult>> response) {
                mLoading.dismiss();
                BaseEntity<SealEditResult> baseEntity = response.body();
                // A code other than "200" leaves all three lists as they were and only shows the
                // server message. A null result likewise changes nothing. The refresh header is
                // ended below in every case.
                if (TextUtils.equals("200", baseEntity.getCode())) {
                    SealEditResult result = baseEntity.getResult();
                    if (result != null) {
                        //审批人填充
                        List<StaffBean> approvalList = result.approvalList;
                        // Example: two approvers returned, so the list is replaced by those two
                        // and the row shown; a null or empty list clears the backing list and
                        // shows the placeholder instead.
                        if (approvalList != null && approvalList.size() > 0) {
                            showEmpty(false); //有数据隐藏
                            mApprovalList.clear();
                            mApprovalList.addAll(approvalList);
                            mApprovaAdapter.notifyDataSetChanged();
                        } else {
                            mApprovalList.clear();
                            showEmpty(true); //无数据显示
                        }
                        //用章填充
                        List<StaffBean> useList = result.useList;
                        if (useList != null && useList.size() > 0) {
                            showEmpty2(false); //有数据隐藏
                            mUserList.clear();
                            mUserList.addAll(useList);
                            mUserAdapter.notifyDataSetChanged();
                        } else {
                            mUserList.clear();
                            showEmpty2(true); //无数据显示
                        }
                        //审核人填充
                        List<StaffBean> auditList = result.auditList;
                        if (auditList != null && auditList.size() > 0) {
                            showEmpty3(false); //有数据隐藏
                            mCheckList.clear();
                            mCheckList.addAll(auditList);
                            mCheckerAdapter.notifyDataSetChanged();
                        } else {
                            mCheckList.clear();
                            showEmpty3(true); //无数据显示
                        }
                    }
                } else {
                    ToastUtils.showShort(baseEntity.getMsg());
                }
                // These finish calls run after every success branch so the header stops spinning
                // whatever the response code.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Response<BaseEntity<SealEditResult>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // On a failed request only the approver row switches to its placeholder; the user
                // and checker rows keep their earlier content.
                showEmpty(true);
            }
        });
    }

    /**
     * showEmpty, showEmpty2 and showEmpty3 each toggle one role's list against its placeholder
     * text, so exactly one of the pair is visible.
     */
    private void showEmpty(boolean isEmpty) {
        rvApprover.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        tvEmptyApprover.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    private void showEmpty2(boolean isEmpty) {
        rvUser.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        tvEmptyUser.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    private void showEmpty3(boolean isEmpty) {
        rvChecker.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        tvEmptyChecker.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Matched by index to the ';'-separated parts of the role_notes value: index 0 users, 1
     * auditors, 2 approvers.
     */
    private String[] tipTitles = new String[]{"印章使用人：", "印章审核人：", "用印审批人："};

    @OnClick({R.id.tv_save, R.id.iv_back, R.id.add_user, R.id.add_checker,
            R.id.tv_add_approver, R.id.tv_title_use, R.id.tv_title_check, R.id.tv_title_approve})
    public void onClick(View view) {
        // s collects the current members' userIds for the picker; it stays "" when the chosen list
        // is empty.
        String s = "";
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each add button sends the picker a role type matching the list whose ids it passes:
            // "2" for users, "3" for checkers, "1" for approvers.
            case R.id.add_user:
                if (mUserList != null && mUserList.size() > 0) {
                    for (int a = 0; a < mUserList.size(); a++) {
                        s += mUserList.get(a).userId + ",";
                    }
                    // Drops the trailing comma: ids 5 and 9 build "5,9," and become "5,9". This
                    // runs only after at least one id was appended, so s is never empty here.
                    s = s.substring(0, s.length() - 1);
                }
                IntentUtils.addPersonListActivity(mCtx, mSealBean, "2", s);
                break;
            case R.id.add_checker:
                if (mCheckList != null && mCheckList.size() > 0) {
                    for (int a = 0; a < mCheckList.size(); a++) {
                        s += mCheckList.get(a).userId + ",";
                    }
                    s = s.substring(0, s.length() - 1);
                }
                IntentUtils.addPersonListActivity(mCtx, mSealBean, "3", s);
                break;
            case R.id.tv_add_approver:
                if (mApprovalList != null && mApprovalList.size() > 0) {
                    for (int a = 0; a < mApprovalList.size(); a++) {
                        s += mApprovalList.get(a).userId + ",";
                    }
                    s = s.substring(0, s.length() - 1);
                }
                IntentUtils.addPersonListActivity(mCtx, mSealBean, "1", s);
                break;
            // tv_save opens a confirmation dialog and deletes the seal only when the user
            // confirms; choosing no does nothing.
            case R.id.tv_save:
                CommonDialog dialog = new CommonDialog(mCtx, "提示", "确定删除该印章吗？", "确定");
                dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onOk() {
                        deleteSeal();
                    }

                    @Override
                    public void onNo() {

                    }
                });
                dialog.show();
                break;
            case R.id.tv_title_use:
            case R.id.tv_title_check:
            case R.id.tv_title_approve:
                // Help text already held in mList is shown at once; otherwise it is fetched, and
                // the fetch opens the dialog itself once it fills mList.
                if (mList.size() > 0) {
                    showTipDialog();
                } else {
                    getTipContent();
                }
                break;
        }
    }

    private void getTipContent() {
        mLoading.show();
        // role_notes is the system key whose value holds the three role descriptions.
        HttpUtils.getValueByKey("role_notes", new JsonCallback<BaseEntity<SystemBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SystemBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<SystemBean> stringBaseEntity = response.body();
                    if ("200".equals(stringBaseEntity.getCode())) {
                        // Any exception while reading the result, such as a null result object, is
                        // caught and only logged, so the tap just shows no dialog.
                        try {
                            String systemValue = stringBaseEntity.getResult().systemValue;
                            String systemMsg = stringBaseEntity.getResult().systemMsg;
                            if (!TextUtils.isEmpty(systemValue)) {
                                // The value is used only when it splits into exactly as many parts
                                // as tipTitles. "a;b;c" gives three title and content pairs. "a;b"
                                // leaves mList unchanged, and if it was empty no dialog appears.
                                String[] split = systemValue.split(";");
                                if (split.length > 0 && split.length == tipTitles.length) {
                                    mList.clear();
                                    for (int i = 0; i < split.length; i++) {
                                        DialogTipListBean bean = new DialogTipListBean();
                                        bean.title = tipTitles[i];
                                        bean.content = split[i];
                                        mList.add(bean);
                                    }
                                }
                                if (mList.size() > 0) {
                                    showTipDialog();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.showShort(stringBaseEntity.getMsg());
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
            }

            @Override
            public void onError(Response<BaseEntity<SystemBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }

    private void showTipDialog() {
        //弹出列表对话框
        CommonDialogListTip dialog = new CommonDialogListTip(mCtx, "角色说明", mList);
        dialog.show();
    }

    /**
     * 删除印章
     */
    private void deleteSeal() {
        mLoading.show();
        HttpUtils.deleteSeal(mSealBean.sealId, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> stringBaseEntity = response.body();
                // On "200" the "refresh" event is posted with "1" before finishing, so screens
                // observing that key reload. Any other code keeps this screen open and shows the
                // server message.
                if (TextUtils.equals("200", stringBaseEntity.getCode())) {
                    LiveDataBus.get().with("refresh", String.class).postValue("1");
                    finish();
                } else {
                    ToastUtils.showShort(stringBaseEntity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                // The toast text comes from the exception carried by the failed response.
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }
}

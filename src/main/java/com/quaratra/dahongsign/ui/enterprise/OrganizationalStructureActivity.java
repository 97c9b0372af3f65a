/*
 * Shows one level of an enterprise's department tree: a horizontal breadcrumb of departments on
 * top, then one list with the child departments in its header view and the staff below. The screen
 * gets a DepartmentSerBean ("ser") and the breadcrumb list from its intent. initData's autoRefresh
 * runs loadData, and the response fills both lists. Tapping a child department opens this same
 * activity one level deeper and passes the breadcrumb along. Breadcrumb taps post a position on
 * the "department_level" bus, and staff deletions post on "refresh". Every edit action is first
 * gated by CommonUtils.havePermission for the enterprise.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.SingleChooseDialog;
import com.quaratra.dahongsign.entity.ChildrenBean;
import com.quaratra.dahongsign.entity.DepartmentBean;
import com.quaratra.dahongsign.entity.DepartmentSerBean;
import com.quaratra.dahongsign.entity.NewRequestPop;
import com.quaratra.dahongsign.entity.OrganizationalStructureBean;
import com.quaratra.dahongsign.entity.StaffBean;
import com.quaratra.dahongsign.listener.OnClickListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.enterprise.adapter.DepartmentHeaderAdapter;
import com.quaratra.dahongsign.ui.enterprise.adapter.OrganizationalDepartmentAdapter;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrganizationalStructureActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.tv_add_department)
    public TextView tvAddDepartment;
    @BindView(R.id.tv_click)
    public TextView tvClick;
    @BindView(R.id.tv_add)
    public TextView tvAdd;
    @BindView(R.id.rv_header)
    RecyclerView rvHeader;//部门的头部分
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_info_iv)
    public ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    public TextView tvNoInfo;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.tv_edit)
    public TextView tvEdit;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    @BindView(R.id.ll_add_person)
    public LinearLayout llAddPerson;

    /**
     * Child departments of the current department. This list backs the header adapter and is
     * cleared and refilled on every successful load, so the adapter always sees the latest server
     * tree.
     */
    private ArrayList<ChildrenBean> mDepartmentList = new ArrayList<>();

    private DepartmentHeaderAdapter mHeaderAdapter;//部门的头部分的Adapter
    private OrganizationalDepartmentAdapter mOrganizationalDepartmentAdapter;//部门的Adapter
    /**
     * Stays empty at the enterprise root. It is sent as-is on every reload, even after loadData
     * writes the resolved id into mBean.deptId.
     */
    private String deptId = "";
    private List<StaffBean> mList = new ArrayList<>();
    private OrganizationalStructureAdapter mAdapter;
    /**
     * Breadcrumb entries received from the previous screen. loadData appends this screen's
     * department, and the list is handed on when a child department is opened.
     */
    private ArrayList<DepartmentBean> mDepartmentHeaderList;
    private DepartmentSerBean mBean;
    private RecyclerView rvDept;
    /**
     * Depth of this screen, taken from the intent. It is compared with the breadcrumb position
     * posted on "department_level" to decide whether this screen closes.
     */
    private int currentLevel = 0;//当前的数据层级
    /**
     * Makes sure the current department is appended to the breadcrumb only once, so later
     * pull-to-refresh reloads do not push it again.
     */
    private boolean isAddHeader = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_organizational_structure;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("组织架构");

        // The screen cannot work without this bean. When it is missing, finish() is called below,
        // and initData returns early.
        mBean = (DepartmentSerBean) getIntent().getSerializableExtra("ser");
        mDepartmentHeaderList = getIntent().getParcelableArrayListExtra("parcelableList");
        if (mDepartmentHeaderList == null) {
            mDepartmentHeaderList = new ArrayList<>();
        }

        if (mBean != null) {
            deptId = mBean.deptId;
            currentLevel = mBean.level;
            // An empty deptId marks the root view: the join-request entry is shown and department
            // editing is hidden. Any real department id does the opposite.
            if (TextUtils.isEmpty(deptId)) {
                llAddPerson.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.GONE);
            } else {
                tvEdit.setVisibility(View.VISIBLE);
                llAddPerson.setVisibility(View.GONE);
            }
        } else {
            finish();
        }

        initHeaderName();

        // Only pull-to-refresh is used, because the tree request returns the whole level at once
        // and there is no paging.
        refreshLayout.setEnableLoadMore(false);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        //##########################  头部部分 ###############################################
        View inflate = View.inflate(mCtx, R.layout.layout_department, null);
        rvDept = inflate.findViewById(R.id.rv_header);
        rvDept.setLayoutManager(new LinearLayoutManager(this));
        mOrganizationalDepartmentAdapter = new OrganizationalDepartmentAdapter(mDepartmentList);
        rvDept.setAdapter(mOrganizationalDepartmentAdapter);
        // 部门的点击事件
        mOrganizationalDepartmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ChildrenBean bean = mDepartmentList.get(position);
                // The child screen keeps the same enterprise, takes the tapped department's id and
                // label, and is one level deeper. For example, tapping from level 1 opens level 2.
                DepartmentSerBean bean1 = new DepartmentSerBean(mBean.enterpriseId, mBean.enterpriseName,
                        bean.id, bean.label, mBean.level + 1);
                IntentUtils.organizationalStructureActivity(mCtx, bean1, mDepartmentHeaderList);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrganizationalStructureAdapter(mList);
        mAdapter.setHeaderView(inflate);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                showStaffDialog(position);
            }
        });
    }

    private void showStaffDialog(int selectPos) {
        // The option order matters because the switch below maps index 0 to edit and index 1 to
        // delete.
        List<String> strings = new ArrayList<>();
        strings.add("编辑成员信息");
        strings.add("删除成员");
        SingleChooseDialog chooseDialog = new SingleChooseDialog(mCtx, strings);
        chooseDialog.setOnItemClickListener(new OnClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        // When a permission check fails, the code returns before dismiss(), so the
                        // choice dialog stays open after the toast.
                        if (!CommonUtils.havePermission(mBean.enterpriseId,"/getAddEnterpriseUser/update")){
                            ToastUtils.showShort("权限不足，请联系管理员");
                            return;
                        }
                        // selectPos indexes mList directly, so it relies on the click position
                        // matching the staff list index.
                        IntentUtils.AddMemberPhoneActivity(mCtx, false, mBean, mList.get(selectPos));
                        break;
                    case 1:
                        if (!CommonUtils.havePermission(mBean.enterpriseId,"/getRemoveUser")){
                            ToastUtils.showShort("权限不足，请联系管理员");
                            return;
                        }
                        showDeleteStaffDialog(selectPos);
                        break;
                }
                chooseDialog.dismiss();
            }
        });
        chooseDialog.show();
    }

    /**
     * Deletion only happens after the user confirms. Cancelling does nothing.
     */
    private void showDeleteStaffDialog(final int selectPos) {
        CommonDialog dialog = new CommonDialog(this, "系统提示", "是否确认删除该员工", "确认");
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {
                deleteEmplyees(selectPos);
            }

            @Override
            public void onNo() {

            }
        });
        dialog.show();
    }

    private void deleteEmplyees(int selectPos) {
        mLoading.show();
        // The staff entry is read when the request is sent, before any reload can replace mList.
        HttpUtils.getRemoveUser(mList.get(selectPos).enterpriseUserId, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                disMissDialog();
                BaseEntity<String> body = response.body();
                // On code "200", "1" is posted to the "refresh" bus, and the observer in
                // initListener turns that into loadData. The server message is shown for both
                // success and failure codes.
                if (TextUtils.equals("200", body.getCode())) {
                    LiveDataBus.get().with("refresh", String.class).postValue("1");
                }
                ToastUtils.showShort(body.getMsg());
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    /**
     * ###################   部门的头部布局部分    #################################
     */
    private void initHeaderName() {
        // The breadcrumb scrolls horizontally. Its entries come from mDepartmentHeaderList, which
        // loadData extends.
        rvHeader.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mHeaderAdapter = new DepartmentHeaderAdapter(mCtx, mDepartmentHeaderList);
        rvHeader.setAdapter(mHeaderAdapter);
        mHeaderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped breadcrumb index is posted, and each observing screen finishes if its
                // level is greater than that index. For example, if a level-2 screen's breadcrumb
                // is [root, A, B] with levels matching indices and the user taps root (0), screens
                // at levels 1 and 2 close.
                LiveDataBus.get().with("department_level", Integer.class)
                        .postValue(position);
            }
        });
    }

    @Override
    protected void initData() {
        if (mBean == null) {
            return;
        }
        // autoRefresh fires the OnRefreshListener set in initView, which performs the first
        // loadData.
        refreshLayout.autoRefresh();
        // Pending join requests are checked only on the root view, and only for users holding
        // "/enterprise/edit".
        if (TextUtils.isEmpty(deptId)) {
            if (!CommonUtils.havePermission(mBean.enterpriseId, "/enterprise/edit")) {
                return;
            }
            newRequestPop();
        }
    }

    private void newRequestPop() {
        mLoading.show();
        HttpUtils.newRequestPop(mBean.enterpriseId, new JsonCallback<BaseEntity<NewRequestPop>>() {
            @Override
            public void onSuccess(Response<BaseEntity<NewRequestPop>> response) {
                disMissDialog();
                BaseEntity<NewRequestPop> body = response.body();
                // A "200" code with a null result returns quietly. Any other code shows the server
                // message.
                if (TextUtils.equals("200", body.getCode())) {
                    NewRequestPop result = body.getResult();
                    if (result == null) return;
                    // Only pop_up "2" opens the approval prompt. Any other value shows nothing.
                    if (TextUtils.equals("2", result.pop_up)) {
                        showApply();
                    }
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<NewRequestPop>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    private void showApply() {
        CommonDialog dialog = new CommonDialog(mCtx, "用户申请加入企业通知",
                "你好，有新成员申请加入\n[" + mBean.enterpriseName + "]需要 您审批同意", "查看详情");
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {
                IntentUtils.UserApplyListActivity(mCtx, mBean.enterpriseId, "1");
            }

            @Override
            public void onNo() {

            }
        });
        dialog.show();
    }

    @Override
    public void initListener() {
        super.initListener();

        // Other screens post "1" here after changes, such as a staff deletion, so this level
        // reloads without a manual pull.
        LiveDataBus.get().with("refresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (TextUtils.equals("1", s)) {
                    loadData();
                }
            }
        });
        LiveDataBus.get().with("department_level", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer s) {
                // Screens at or above the tapped breadcrumb level stay open. Only deeper ones
                // close, which unwinds the stack back to the chosen department.
                if (currentLevel > s) {
                    finish();
                }
            }
        });
    }

    private void loadData() {
        refreshLayout.resetNoMoreData();
        // The enterprise id is turned into a string by concatenation. An empty deptId asks for the
        // root level.
        HttpUtils.enterpriseDeptTree("" + mBean.enterpriseId, deptId, new JsonCallback<BaseEntity<OrganizationalStructureBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<OrganizationalStructureBean>> response) {
                disMissDialog();
                BaseEntity<OrganizationalStructureBean> body = response.body();
                if (TextUtils.equals("200", body.getCode())) {
                    OrganizationalStructureBean result = body.getResult();
                    if (null != result) {
                        int enterpriseUserHandleCount = result.enterpriseUserHandleCount;
                        // The pending-count badge is hidden when the count is zero and shown with
                        // the number otherwise.
                        tvCount.setVisibility(enterpriseUserHandleCount > 0 ? View.VISIBLE : View.GONE);
                        tvCount.setText(enterpriseUserHandleCount + "");
                        List<OrganizationalStructureBean.DeptTreeBean> deptTree = result.deptTree;
                        if (deptTree != null && deptTree.size() > 0) {
                            // Only the first tree node is used. Its children become the
                            // sub-department rows, and its id and label become this screen's
                            // department.
                            OrganizationalStructureBean.DeptTreeBean treeBean = deptTree.get(0);
                            if (mDepartmentHeaderList == null) {
                                mDepartmentHeaderList = new ArrayList<>();
                            }
                            if (!isAddHeader) {
                                mDepartmentHeaderList.add(new DepartmentBean(treeBean.id, treeBean.label));
                                mHeaderAdapter.notifyDataSetChanged();
                                // Scrolling to the last entry keeps the newest, deepest department
                                // visible in the breadcrumb.
                                rvHeader.scrollToPosition(mDepartmentHeaderList.size() - 1);
                                isAddHeader = true;
                            }

                            // The resolved department is written back into mBean so add, edit and
                            // child screens get a real id. At the root, deptId was empty before
                            // this.
                            mBean.deptId = treeBean.id;
                            mBean.deptName = treeBean.label;

                            List<ChildrenBean> children = treeBean.children;
                            // Clearing before adding means a level with no children shows an empty
                            // header instead of stale rows.
                            mDepartmentList.clear();
                            if (children != null && children.size() > 0) {
                                mDepartmentList.addAll(children);
                            }
                            mOrganizationalDepartmentAdapter.notifyDataSetChanged();
                        }

                        List<StaffBean> staffBeans = result.enterpriseUserList;
                        if (staffBeans != null && staffBeans.size() > 0) {
                            showEmpty(false);
                            mList.clear();
                            mList.addAll(staffBeans);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An empty or null staff list clears stale rows before the empty state
                            // is evaluated.
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                            showEmpty(true);
                        }
                    }
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
                // The refresh indicator is stopped whether or not the server returned "200".
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Response<BaseEntity<OrganizationalStructureBean>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // After a network error the empty page is requested, but showEmpty still keeps the
                // list visible if child departments were loaded earlier.
                showEmpty(true);
            }
        });
    }

    /**
     * The empty page is shown only when there is no staff and also no child department. For
     * example, with zero staff and three sub-departments, the list stays visible because its
     * header holds the departments.
     */
    private void showEmpty(boolean hadEmpty) {
        // 有部门时不显示空页面
        if (mDepartmentList != null && mDepartmentList.size() > 0) {
            hadEmpty = false;
        }
        recyclerView.setVisibility(hadEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(hadEmpty ? View.VISIBLE : View.GONE);
    }


    @OnClick({R.id.iv_back, R.id.tv_add_department, R.id.tv_add, R.id.tv_edit, R.id.ll_add_person})
    public void onClick(View v) {
        // Each action first checks its own permission path for this enterprise and shows a toast
        // instead of navigating when the check fails.
        switch (v.getId()) {
            case R.id.iv_back:// 返回组织架构
                finish();
                break;
            case R.id.tv_add_department: //添加部门
                if (!CommonUtils.havePermission(mBean.enterpriseId, "/getAddByDept")) {
                    ToastUtils.showShort("权限不足，请联系管理员");
                    return;
                }

                // The add screen receives mBean, which after loading carries this level's resolved
                // department id.
                IntentUtils.addDepartmentActivity(mCtx, mBean);
                break;
            case R.id.tv_add: //添加成员
                if (!CommonUtils.havePermission(mBean.enterpriseId, "/getAddEnterpriseUser/add")) {
                    ToastUtils.showShort("权限不足，请联系管理员");
                    return;
                }
                // Member adding is also checked by getMemberLimit, and navigation happens only
                // when the callback reports true.
                getMemberLimit(mBean.enterpriseId, "44", new OnMemberPermissionListener() {
                    @Override
                    public void onPermission(boolean enable) {
                        if (enable) {
                            IntentUtils.addMemberActivity(mCtx, mBean);
                        }
                    }

                });

                break;
            case R.id.tv_edit: //修改部门
                if (!CommonUtils.havePermission(mBean.enterpriseId, "/getUpByDeptId")) {
                    ToastUtils.showShort("权限不足，请联系管理员");
                    return;
                }

                // Department editing is reachable only on non-root screens, because initView hides
                // tv_edit when deptId is empty.
                IntentUtils.editDepartmentActivity(mCtx, mBean);
                break;
            case R.id.ll_add_person:
                if (!CommonUtils.havePermission(mBean.enterpriseId, "/enterprise/edit")) {
                    ToastUtils.showShort("权限不足，请联系管理员");
                    return;
                }

                // This entry is visible only on the root screen and opens the same join-request
                // list as the approval prompt.
                IntentUtils.UserApplyListActivity(mCtx, mBean.enterpriseId, "1");
                break;
        }
    }

}

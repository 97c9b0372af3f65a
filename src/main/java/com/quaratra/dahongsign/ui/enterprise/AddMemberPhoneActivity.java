/*
 * Lets the user add a member to a department by phone number, or edit an existing member's
 * department and roles. initView reads the intent extras into mBean, isAdd and mStaffBean, and
 * initData then loads the enterprise's role list. That list preselects roles into mCheckIds and
 * later feeds the role dialog. A department picked in SelectDepartmentActivity comes back through
 * the LiveDataBus "department_select" channel and overwrites mBean.deptId. The OK button validates
 * the phone number and roles, then sends one request with mBean's enterprise and department, the
 * phone number, mCheckIds and enterpriseUserId. On success it posts "refresh" and closes.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.MultipleCheckDialog;
import com.quaratra.dahongsign.entity.DepartmentBean;
import com.quaratra.dahongsign.entity.DepartmentSerBean;
import com.quaratra.dahongsign.entity.MultipleBean;
import com.quaratra.dahongsign.entity.RoleBean;
import com.quaratra.dahongsign.entity.StaffBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MatchUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AddMemberPhoneActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.ll_name)
    public LinearLayout llName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_department_name)
    public TextView tvDepartmentName;
    @BindView(R.id.iv_department)
    public ImageView ivDepartment;
    @BindView(R.id.ll_department)
    public LinearLayout llDepartment;
    @BindView(R.id.tv_user_role)
    public TextView tvUserRole;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    /**
     * Department passed in by the caller; its enterpriseId is used by both requests, and its
     * deptId is the department sent on save.
     */
    private DepartmentSerBean mBean;
    private boolean isAdd;
    private StaffBean mStaffBean;
    /**
     * Stays empty in add mode, so addMember sends an empty id there; in edit mode it holds the
     * edited staff member's id.
     */
    private String enterpriseUserId = "";
    /**
     * Set in edit mode when the staff's roleKeys contain "admin_flag" as a substring; it blocks
     * the role dialog.
     */
    private boolean isSuperAdmin = false;

    /**
     * Null until the role request succeeds; a tap on the role row checks this to decide whether to
     * fetch or show the dialog.
     */
    private List<RoleBean> mRoleBeanList;

    /**
     * JSON array of the selected role ids, as written by GsonUtils or returned by the dialog;
     * checkData refuses to save while it is empty.
     */
    private String mCheckIds = "";

    /**
     * Dialog items built once from mRoleBeanList and then replaced by the dialog's returned list,
     * so earlier choices show again on reopen.
     */
    private List<MultipleBean> multipleList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_add_member_phone;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        isAdd = getIntent().getBooleanExtra("is_add_member", false);
        mBean = (DepartmentSerBean) getIntent().getSerializableExtra("departmentSerBean");
        // finish() only schedules closing, so the rest of initView still runs; initData checks for
        // null again before using mBean.
        if (mBean == null) {
            finish();
        } else {
            tvDepartmentName.setText(mBean.deptName);
        }
        if (isAdd) {
            tvTitle.setText("添加成员");
            // In add mode the department is fixed to the one passed in, so the picker arrow is
            // hidden.
            ivDepartment.setVisibility(View.GONE);
        } else {
            ivDepartment.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑成员");
            // An existing member's phone number cannot be changed while editing.
            etPhone.setEnabled(false);
            mStaffBean = (StaffBean) getIntent().getSerializableExtra("staffBean");
            if (mStaffBean != null) {
                tvName.setText(mStaffBean.userName);
                enterpriseUserId = mStaffBean.enterpriseUserId;
                llName.setVisibility(View.VISIBLE);
                etPhone.setText(mStaffBean.userPhone);
                tvUserRole.setText(mStaffBean.typeTxt);
                if (!TextUtils.isEmpty(mStaffBean.roleKeys)) {
                    if (mStaffBean.roleKeys.contains("admin_flag")) {
                        isSuperAdmin = true;
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {
        if (mBean == null) {
            return;
        }
        getEnterpriseSysRoleList();
    }

    @Override
    public void initListener() {
        super.initListener();
        LiveDataBus.get().with("department_select", DepartmentBean.class).observe(this, new Observer<DepartmentBean>() {
            @Override
            public void onChanged(DepartmentBean bean) {
                if (bean != null) {
                    // Mutates the shared mBean so that the next addMember call sends the newly
                    // chosen department.
                    mBean.deptId = bean.id;
                    tvDepartmentName.setText(bean.label);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_department, R.id.tv_ok, R.id.ll_user_role})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_department:
                // Picking a department is only allowed in edit mode, matching the arrow hidden at
                // setup.
                if (isAdd) return;
                Intent intent = new Intent(mCtx, SelectDepartmentActivity.class);
                intent.putExtra("enterpriseId", mBean.enterpriseId);
                intent.putExtra("upDeptId", "");
                startActivity(intent);
                break;
            case R.id.ll_user_role:
                if (isSuperAdmin) {
                    ToastUtils.showShort("超级管理员不能修改角色");
                } else {
                    // If the role list failed to load or is still loading, a tap only refetches
                    // it; the user must tap again to open the dialog.
                    if (mRoleBeanList == null) {
                        getEnterpriseSysRoleList();
                        return;
                    }
                    showRoleDialog();
                }
                break;
            case R.id.tv_ok:
                checkData();
                break;
        }
    }

    private void showRoleDialog() {
        // Builds the items only on the first open; later opens reuse the list the dialog handed
        // back.
        if (multipleList.size() == 0) {
            for (int i = 0; i < mRoleBeanList.size(); i++) {
                // Drops the first role keyed "admin_flag" from the shared list, so that role can
                // never be picked.
                if (TextUtils.equals("admin_flag", mRoleBeanList.get(i).roleKey)) {
                    mRoleBeanList.remove(i);
                    break;
                }
            }
            for (int i = 0; i < mRoleBeanList.size(); i++) {
                RoleBean bean = mRoleBeanList.get(i);
                // Carries over the check flags set during preselection, so the employee role (add
                // mode) or the member's current roles (edit mode) start ticked.
                MultipleBean mul = new MultipleBean(bean.roleName, bean.roleId, bean.check);
                multipleList.add(mul);
            }
        }
        MultipleCheckDialog dialog = new MultipleCheckDialog(mCtx, multipleList, "用户角色");
        dialog.setTip("请选择角色");
        dialog.setOnCheckListener(new MultipleCheckDialog.OnCheckListener() {
            @Override
            public void onCheck(String names, String ids, List<MultipleBean> list) {
                tvUserRole.setText(names);
                mCheckIds = ids;
                multipleList = list;
            }
        });
        dialog.show();
    }

    /**
     * Checks run in order: empty phone (the field's hint is toasted), bad format, then no role.
     * Only the first failure is reported.
     */
    private void checkData() {
        String s = this.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showShort(etPhone.getHint());
        } else if (!MatchUtils.isValidPhoneNumber(s)) {
            ToastUtils.showShort("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(mCheckIds)) {
            ToastUtils.showShort("请选择角色");
        } else {
            // Adding asks for confirmation first; editing saves straight away.
            if (isAdd) {
                showConfirmDialog(s);
            } else {
                addMember(s);
            }
        }
    }

    private void showConfirmDialog(String s) {
        CommonDialog dialog = new CommonDialog(mCtx, "系统提示", "确认添加手机号为" + s + "的用户为部门员工吗？", "确认");
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {
                addMember(s);
            }

            @Override
            public void onNo() {

            }
        });
        dialog.show();
    }

    private void addMember(String s) {
        mLoading.show();
        // The same endpoint serves both modes; enterpriseUserId is empty when adding and set when
        // editing.
        HttpUtils.getAddEnterpriseUser(mBean.enterpriseId, s, mCheckIds, mBean.deptId, enterpriseUserId, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                // On code "200" it tells listeners on "refresh" to reload and closes; the server
                // message is toasted whether or not the save succeeded.
                if (TextUtils.equals("200", body.getCode())) {
                    LiveDataBus.get().with("refresh", String.class).postValue("1");
                    finish();
                }
                ToastUtils.showShort(body.getMsg());
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    /**
     * Fetches the enterprise's roles and preselects them. In add mode every "employee_flag" role
     * is checked; in edit mode each role whose id is in the staff's comma-separated roleIds is
     * checked.
     */
    private void getEnterpriseSysRoleList() {
        mLoading.show();
        HttpUtils.getEnterpriseSysRoleList(mBean.enterpriseId, new JsonCallback<BaseEntity<List<RoleBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<RoleBean>>> response) {
                mLoading.dismiss();
                BaseEntity<List<RoleBean>> body = response.body();
                if (TextUtils.equals("200", body.getCode())) {
                    mRoleBeanList = body.getResult();
                    if (isAdd) {//添加成员
                        // If several roles carry "employee_flag", each is checked, but the label
                        // and mCheckIds end up holding only the last one's name and id.
                        for (int i = 0; i < mRoleBeanList.size(); i++) {
                            if (TextUtils.equals("employee_flag", mRoleBeanList.get(i).roleKey)) {
                                mRoleBeanList.get(i).check = true;
                                tvUserRole.setText(mRoleBeanList.get(i).roleName);
                                List<String> objects = new ArrayList<>();
                                objects.add(mRoleBeanList.get(i).roleId);
                                mCheckIds = GsonUtils.toJson(objects);
                            }
                        }
                    } else {//编辑成员
                        if (mStaffBean != null) {
                            try {
                                // Example: roleIds "r1,r3" against roles r1, r2, r3 checks r1 and
                                // r3 and sets mCheckIds to ["r1","r3"]. Ids with no matching role
                                // are ignored.
                                String roleIds = mStaffBean.roleIds;
                                if (!TextUtils.isEmpty(roleIds)) {
                                    List<String> objects = new ArrayList<>();
                                    for (int i = 0; i < mRoleBeanList.size(); i++) {
                                        String[] ids = roleIds.split(",");
                                        for (int j = 0; j < ids.length; j++) {
                                            if (TextUtils.equals(mRoleBeanList.get(i).roleId, ids[j])) {
                                                mRoleBeanList.get(i).check = true;
                                                objects.add(mRoleBeanList.get(i).roleId);
                                            }
                                        }
                                    }
                                    // Written only when roleIds is non-empty; otherwise mCheckIds
                                    // stays empty and saving asks for a role.
                                    mCheckIds = GsonUtils.toJson(objects);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<RoleBean>>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

}

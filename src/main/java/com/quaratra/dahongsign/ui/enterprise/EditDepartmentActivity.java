/*
 * Edits or deletes the department named by the DepartmentSerBean in "ser". initData loads its
 * DepartmentDetailBean into mDetail, which then collects the edits. A parent picked on the
 * selection screen comes back on the "department_select" LiveDataBus channel, and a leader is
 * chosen from the department's members in a SingleChooseDialog. save sends the name with mDetail's
 * parentId and leaderUserId. delete asks for confirmation first. Both end in done, which posts
 * "refresh" and, after a delete, "department_level".
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.SingleChooseDialog;
import com.quaratra.dahongsign.entity.DepartmentBean;
import com.quaratra.dahongsign.entity.DepartmentDetailBean;
import com.quaratra.dahongsign.entity.DepartmentSerBean;
import com.quaratra.dahongsign.entity.StaffBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑部门 of the "ser" extra (DepartmentSerBean): name, parent department, leader; or delete it.
 */
public class EditDepartmentActivity extends BaseActivity {
    /**
     * Identity of the edited department (enterprise id, department id, level), read from "ser" and
     * never reassigned afterwards.
     */
    private DepartmentSerBean mBean;
    /**
     * Null until the detail request succeeds. save and both pickers do nothing without it, so a
     * choice made before loading is dropped.
     */
    private DepartmentDetailBean mDetail;
    private EditText etName;
    private TextView tvParentName;
    private TextView tvLeaderName;

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_department;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText("编辑部门");
        mBean = (DepartmentSerBean) getIntent().getSerializableExtra("ser");
        etName = findViewById(R.id.et_name);
        tvParentName = findViewById(R.id.tv_parent_name);
        tvLeaderName = findViewById(R.id.tv_leader_name);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The department itself can't become its own parent: it goes as upDeptId.
        findViewById(R.id.ll_parent).setOnClickListener(v -> IntentUtils.selectDepartmentActivity(mCtx, mBean, null, mBean.deptId));
        findViewById(R.id.ll_leader).setOnClickListener(v -> chooseLeader());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        // Deletion runs only from the dialog's confirm button, and cancel does nothing.
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            CommonDialog dialog = new CommonDialog(mCtx, "提示", "确定删除该部门", "确定");
            dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                @Override
                public void onOk() {
                    delete();
                }

                @Override
                public void onNo() {
                }
            });
            dialog.show();
        });
    }

    @Override
    protected void initData() {
        mLoading.show();
        HttpUtils.getByDeptId(mBean.deptId, new JsonCallback<BaseEntity<DepartmentDetailBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<DepartmentDetailBean>> response) {
                mLoading.dismiss();
                BaseEntity<DepartmentDetailBean> body = response.body();
                // All four checks must pass. Otherwise mDetail stays null and save keeps refusing
                // with the name prompt.
                if (response.isSuccessful() && body != null && TextUtils.equals("200", body.getCode()) && body.getResult() != null) {
                    mDetail = body.getResult();
                    etName.setText(mDetail.deptName);
                    tvParentName.setText(mDetail.parentName);
                    tvLeaderName.setText(mDetail.leaderName);
                }
            }

            @Override
            public void onError(Response<BaseEntity<DepartmentDetailBean>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // Receives the department chosen on the selection screen. A value arriving while mDetail
        // is still null is dropped.
        LiveDataBus.get().with("department_select", DepartmentBean.class).observe(this, new Observer<DepartmentBean>() {
            @Override
            public void onChanged(DepartmentBean bean) {
                if (bean != null && mDetail != null) {
                    // Only the local copy changes. The server gets the new parent only when save
                    // sends mDetail.parentId.
                    mDetail.parentId = bean.id;
                    tvParentName.setText(bean.label);
                }
            }
        });
    }

    private void chooseLeader() {
        // Fetched on every tap, without a loading dialog, so the choices reflect the department's
        // current members.
        HttpUtils.getDeptUserList(mBean.deptId, new JsonCallback<BaseEntity<List<StaffBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<StaffBean>>> response) {
                BaseEntity<List<StaffBean>> body = response.body();
                if (!response.isSuccessful() || body == null || body.getResult() == null || mDetail == null) {
                    return;
                }
                List<StaffBean> staff = body.getResult();
                // Names are built in the same order as staff, so the dialog's index i picks the
                // matching member below.
                List<String> names = new ArrayList<>();
                for (StaffBean bean : staff) {
                    names.add(bean.userName);
                }
                SingleChooseDialog dialog = new SingleChooseDialog(mCtx, names);
                dialog.setOnItemClickListener(i -> {
                    // Kept locally until save sends leaderUserId, so backing out discards the
                    // choice.
                    mDetail.leaderUserId = staff.get(i).userId;
                    tvLeaderName.setText(staff.get(i).userName);
                });
                dialog.show();
            }
        });
    }

    private void save() {
        String name = etName.getText().toString().trim();
        // A missing mDetail also ends here with the same name prompt, because save needs its
        // parent and leader ids.
        if (TextUtils.isEmpty(name) || mDetail == null) {
            ToastUtils.showShort("请输入部门名称");
            return;
        }
        mLoading.show();
        // Sends the enterprise id, new name, parent id, this department's id and leader id.
        // done(false) skips the level broadcast.
        HttpUtils.getUpByDeptId(mBean.enterpriseId, name, mDetail.parentId, mBean.deptId, mDetail.leaderUserId, done(false));
    }

    private void delete() {
        mLoading.show();
        // Deletes by department id alone. done(true) adds the level broadcast on success.
        HttpUtils.getRemoveDeptId(mBean.deptId, done(true));
    }

    /**
     * After a delete the screens of this department (its level and deeper) close too.
     */
    private JsonCallback<BaseEntity<String>> done(boolean deleted) {
        // One callback shared by save and delete: dismiss loading, toast the server message, and
        // on "200" notify and close. Other codes keep the screen open.
        return new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return;
                }
                ToastUtils.showShort(body.getMsg());
                if (TextUtils.equals("200", body.getCode())) {
                    if (deleted) {
                        // Posts the parent's level, e.g. a department at level 3 sends 2, for
                        // screens listening on department_level.
                        LiveDataBus.get().with("department_level", Integer.class).postValue(mBean.level - 1);
                    }
                    // refresh is posted for every successful save or delete before this screen
                    // closes.
                    LiveDataBus.get().with("refresh", String.class).postValue("1");
                    finish();
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        };
    }
}

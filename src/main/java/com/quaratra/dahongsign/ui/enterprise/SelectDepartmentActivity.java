/*
 * Lets the user drill into an enterprise's department tree and pick one department. mLevels is a
 * stack of opened department ids: a child click pushes an id, and back pops one or finishes. Every
 * change reloads mList through loadData, which asks getDeptList for the children of the top id.
 * tv_ok posts the selected row as a DepartmentBean and closes the screen.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.ChildrenBean;
import com.quaratra.dahongsign.entity.DepartmentBean;
import com.quaratra.dahongsign.entity.DepartmentSerBean;
import com.quaratra.dahongsign.entity.OrganizationalStructureBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.enterprise.adapter.DepartmentSelectAdapter;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a department: the enterprise comes as "enterpriseId" or in "ser"; "upDeptId" goes to the
 * server with each level. ll_lower_department opens a level; the pick goes back on
 * "department_select".
 */
public class SelectDepartmentActivity extends BaseActivity {
    private String mEnterpriseId;
    private String mUpDeptId;
    /**
     * Department ids from the top level down to the one on screen; an empty stack means the top
     * level.
     */
    private final List<String> mLevels = new ArrayList<>();
    private final List<ChildrenBean> mList = new ArrayList<>();
    private DepartmentSelectAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_department;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText("选择部门");
        mEnterpriseId = getIntent().getStringExtra("enterpriseId");
        DepartmentSerBean ser = (DepartmentSerBean) getIntent().getSerializableExtra("ser");
        // The "enterpriseId" extra wins; "ser" is read only when that extra is null or empty.
        if (TextUtils.isEmpty(mEnterpriseId) && ser != null) {
            mEnterpriseId = ser.enterpriseId;
        }
        mUpDeptId = getIntent().getStringExtra("upDeptId");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DepartmentSelectAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The whole list is redrawn so the previously selected row also updates.
            mAdapter.setSelectPos(position);
            mAdapter.notifyDataSetChanged();
        });
        // BaseQuickAdapter reports child clicks only for ids registered here; without it the
        // lower-department button would do nothing.
        mAdapter.addChildClickViewIds(R.id.ll_lower_department);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mLevels.add(mList.get(position).id);
            loadData();
        });
        // Back climbs one level before it leaves. With mLevels [a, b], a tap pops b and reloads
        // a's children; with an empty stack it finishes.
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            if (mLevels.isEmpty()) {
                finish();
            } else {
                mLevels.remove(mLevels.size() - 1);
                loadData();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // -1 means nothing is selected; loadData resets the selection to -1 whenever a level
            // loads.
            if (mAdapter.getSelectPos() < 0) {
                ToastUtils.showShort("请选择部门");
                return;
            }
            ChildrenBean bean = mList.get(mAdapter.getSelectPos());
            // The row's id and label are posted on "department_select". postValue hands the value
            // to the main thread later, so observers receive it after this click returns.
            LiveDataBus.get().with("department_select", DepartmentBean.class).postValue(new DepartmentBean(bean.id, bean.label));
            finish();
        });
    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        String deptId = mLevels.isEmpty() ? "" : mLevels.get(mLevels.size() - 1);
        mLoading.show();
        HttpUtils.getDeptList(mEnterpriseId, deptId, mUpDeptId, new JsonCallback<BaseEntity<OrganizationalStructureBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<OrganizationalStructureBean>> response) {
                mLoading.dismiss();
                BaseEntity<OrganizationalStructureBean> body = response.body();
                // A failure, an error code or a null result leaves the rows and the selection as
                // they were, while mLevels keeps the change already made.
                if (!response.isSuccessful() || body == null || !TextUtils.equals("200", body.getCode()) || body.getResult() == null) {
                    return;
                }
                mList.clear();
                List<OrganizationalStructureBean.DeptTreeBean> tree = body.getResult().deptTree;
                // Only the children of the first tree node are listed; an empty or missing tree
                // leaves the list empty.
                if (tree != null && !tree.isEmpty() && tree.get(0).children != null) {
                    mList.addAll(tree.get(0).children);
                }
                // Cleared because an old position would point into the new rows.
                mAdapter.setSelectPos(-1);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<BaseEntity<OrganizationalStructureBean>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }
}

/*
 * Creates a child department under the department passed as the "ser" extra. initView reads that
 * DepartmentSerBean, shows the parent's name and wires the back and save buttons. save checks the
 * typed name and sends it with the enterprise id and the parent department id. On a server code of
 * "200" it posts "refresh" on LiveDataBus so listening screens reload, then closes.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.DepartmentSerBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

/**
 * 添加部门 under the department of the "ser" extra (DepartmentSerBean).
 */
public class AddDepartmentActivity extends BaseActivity {
    /**
     * Parent context from the "ser" extra, assigned in initView and read again in save, so it must
     * be non-null before any click.
     */
    private DepartmentSerBean mBean;
    private EditText etName;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_department;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText("添加部门");
        mBean = (DepartmentSerBean) getIntent().getSerializableExtra("ser");
        ((TextView) findViewById(R.id.tv_parent_name)).setText(TextUtils.isEmpty(mBean.deptName) ? mBean.enterpriseName : mBean.deptName);
        etName = findViewById(R.id.et_name);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
    }

    private void save() {
        String name = etName.getText().toString().trim();
        // The name is trimmed first, so whitespace-only input counts as empty and no request is
        // sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入部门名称");
            return;
        }
        // The loading dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        mLoading.show();
        HttpUtils.getAddByDept(mBean.enterpriseId, name, mBean.deptId, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                // A failed transport or a missing body ends quietly here, with the dialog already
                // dismissed.
                if (!response.isSuccessful() || body == null) {
                    return;
                }
                // The server message is toasted for every code, so a rejection is reported in the
                // server's own words and the screen stays open.
                ToastUtils.showShort(body.getMsg());
                if (TextUtils.equals("200", body.getCode())) {
                    LiveDataBus.get().with("refresh", String.class).postValue("1");
                    finish();
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }
}

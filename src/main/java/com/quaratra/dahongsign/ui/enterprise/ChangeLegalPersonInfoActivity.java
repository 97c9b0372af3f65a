/*
 * Edits an enterprise's legal person. The form is prefilled from the RecordsBean in "ser", and
 * save sends the trimmed name and id number with that record's id. On a "200" reply it posts
 * "refresh" on LiveDataBus, opens the success screen through IntentUtils with a title and a
 * message, and finishes. Any other code toasts the server message and keeps the form.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.EnterpriseManagerResultBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

/**
 * 变更法人信息 (extra "ser", a RecordsBean): the new legal person's name and id number.
 */
public class ChangeLegalPersonInfoActivity extends BaseActivity {
    /**
     * Record from "ser". It supplies the prefill values and the id sent on save.
     */
    private EnterpriseManagerResultBean.RecordsBean mBean;
    private EditText etName;
    private EditText etIdNumber;

    @Override
    protected int getContentView() {
        return R.layout.activity_change_legal_person_info;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText("变更法人信息");
        mBean = (EnterpriseManagerResultBean.RecordsBean) getIntent().getSerializableExtra("ser");
        etName = findViewById(R.id.et_name);
        etIdNumber = findViewById(R.id.et_id_number);
        // Prefilled with the current values so the user edits them rather than retyping. A null
        // value leaves the field empty.
        etName.setText(mBean.legalPerson);
        etIdNumber.setText(mBean.legalIdNumber);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String idNumber = etIdNumber.getText().toString().trim();
        // Both fields are required. Trimming first means whitespace-only input counts as empty and
        // no request is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber)) {
            ToastUtils.showShort("请输入法人姓名和身份证号");
            return;
        }
        // Dismissed in both callbacks, so the dialog never outlives the request.
        mLoading.show();
        HttpUtils.changeOfLegalPerson(mBean.id, name, idNumber, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                // A transport failure or a missing body ends quietly, with no toast.
                if (!response.isSuccessful() || body == null) {
                    return;
                }
                if (TextUtils.equals("200", body.getCode())) {
                    // refresh is posted before the result screen opens, so the lists behind it
                    // reload while the user reads the result.
                    LiveDataBus.get().with("refresh", String.class).postValue("1");
                    IntentUtils.changeLegalPersonSuccessActivity(mCtx, "变更法人信息", "法人信息变更成功");
                    finish();
                } else {
                    ToastUtils.showShort(body.getMsg());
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

/*
 * Shows a form filled in from an enterprise record passed in the launching intent under "ser", and
 * on save asks the server to add a legal-person seal for that record. initView reads the record
 * and copies four of its values into the edit fields. The save request sends only the record's id,
 * so edits to the fields are not sent. On a "200" reply it posts "1" on the LiveDataBus "refresh"
 * channel and closes, and the server message is toasted either way.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.EnterpriseManagerResultBean;
import com.quaratra.dahongsign.entity.SealBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

public class AddLegalPersonSealActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_enterprise_name)
    EditText etEnterpriseName;
    @BindView(R.id.et_enterprise_cno)
    EditText etEnterpriseCno;
    @BindView(R.id.et_legal_person_name)
    EditText etLegalPersonName;
    @BindView(R.id.tv_id_type)
    TextView tvIdType;
    @BindView(R.id.ll_id_type)
    LinearLayout llIdType;
    @BindView(R.id.et_legal_person_id_no)
    EditText etLegalPersonIdNo;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Record from the intent extra; stays null when no "ser" extra was given, which leaves the
     * form empty and makes the save button do nothing.
     */
    private EnterpriseManagerResultBean.RecordsBean mData;

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("新增法人印章");
        // The cast throws ClassCastException if the extra holds some other Serializable type.
        mData = (EnterpriseManagerResultBean.RecordsBean) getIntent().getSerializableExtra("ser");
        if (mData != null) {
            etEnterpriseName.setText(mData.enterpriseName);
            etEnterpriseCno.setText(mData.creditCode);
            etLegalPersonName.setText(mData.legalPerson);
            etLegalPersonIdNo.setText(mData.legalIdNumber);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_legal_person_seal;
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.ll_id_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // The request needs mData.id, so save is skipped without a record.
                if (mData != null) {
                    addLegalPersonSeal();
                }
                break;
            // The id-type row receives clicks but has no action.
            case R.id.ll_id_type:
                break;
        }

    }

    private void addLegalPersonSeal() {
        // The loading dialog is dismissed in both onSuccess and onError, so each request pairs one
        // show with one dismiss.
        mLoading.show();
        HttpUtils.addLegalPersonSeal(mData.id, new JsonCallback<BaseEntity<SealBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SealBean>> response) {
                mLoading.dismiss();
                BaseEntity<SealBean> base = response.body();
                // TextUtils.equals returns false for a null code, so a reply without a code is
                // treated as a failure.
                if (TextUtils.equals("200", base.getCode())) {
                    // Observers of the "refresh" channel get "1" before this screen closes, so the
                    // previous screen can reload its list.
                    LiveDataBus.get().with("refresh", String.class).postValue("1");
                    finish();

                }
                // This runs on success too, so a saved seal still toasts the server message after
                // finish().
                ToastUtils.showShort(base.getMsg());

            }

            @Override
            public void onError(Response<BaseEntity<SealBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                // Transport or parse failures show the exception message, not a server message.
                ToastUtils.showShort(response.getException().getMessage());
            }

        });

    }
}

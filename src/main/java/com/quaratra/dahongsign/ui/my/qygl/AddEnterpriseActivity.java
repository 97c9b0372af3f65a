/*
 * Collects an enterprise name, code and administrator through three text fields, and keeps the
 * submit button disabled until all three hold non-blank text. Each field gets its own
 * EditChangedListener, and every change re-reads all three fields. That pass updates the button's
 * enabled state and background and makes each filled field bold. Pressing the enabled button
 * checks the fields again and then calls IntentUtils.overActivity with an empty string and the
 * value 1.
 */
package com.quaratra.dahongsign.ui.my.qygl;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.gyf.immersionbar.ImmersionBar;

public class AddEnterpriseActivity extends BaseActivity {


    @BindView(R.id.et_enterprise_name)
    EditText etEnterpriseName;
    @BindView(R.id.et_enterprise_code)
    EditText etEnterpriseCode;
    @BindView(R.id.et_enterprise_admin)
    EditText etEnterpriseAdmin;
    @BindView(R.id.tv_add_enterprise)
    TextView tvAddEnterprise;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_enterprise;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        // The button starts disabled because all fields are empty at first, and the listeners
        // below only run on a later edit.
        tvAddEnterprise.setEnabled(false);

        // These are separate instances, but they share the same logic and read all fields, so it
        // does not matter which field changed.
        etEnterpriseName.addTextChangedListener(new EditChangedListener());
        etEnterpriseCode.addTextChangedListener(new EditChangedListener());
        etEnterpriseAdmin.addTextChangedListener(new EditChangedListener());

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_add_enterprise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_enterprise:
                String entName =etEnterpriseName.getText().toString().trim();

                String entCode =etEnterpriseCode.getText().toString().trim();

                String nameAdmin = etEnterpriseAdmin.getText().toString().trim();

                // Repeats the listener's check so a click only goes through when all three fields
                // are non-blank. The entered values are not passed to overActivity.
                if(!TextUtils.isEmpty(entName)&&!TextUtils.isEmpty(entCode)&&!TextUtils.isEmpty(nameAdmin)){

                    IntentUtils.overActivity(this, "", 1);
                }

                break;
        }
    }

    private class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Trimming makes whitespace-only input count as empty. For example, typing "  " in the
         * name with the other two fields filled leaves the button disabled with the light
         * background, and the name field stays in the normal typeface.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils.i("我onTextChange了" + s);

            String entName =etEnterpriseName.getText().toString().trim();

            String entCode =etEnterpriseCode.getText().toString().trim();

            String nameAdmin = etEnterpriseAdmin.getText().toString().trim();

            if(!TextUtils.isEmpty(entName)&&!TextUtils.isEmpty(entCode)&&!TextUtils.isEmpty(nameAdmin)){
                // The enabled state and background are switched together so the color shows
                // whether the button accepts clicks.
                tvAddEnterprise.setEnabled(true);
                tvAddEnterprise.setBackgroundResource(R.drawable.shape_ea0014_5);
            }else {
                tvAddEnterprise.setEnabled(false);
                tvAddEnterprise.setBackgroundResource(R.drawable.shape_ffbfc4_5);
            }

            // Each field turns bold on its own as soon as it has non-blank text, independent of
            // the other two.
            if(!TextUtils.isEmpty(entName)){
                etEnterpriseName.setTypeface(Typeface.DEFAULT_BOLD);
            }else {
                etEnterpriseName.setTypeface(Typeface.DEFAULT);
            }

            if(!TextUtils.isEmpty(entCode)){
                etEnterpriseCode.setTypeface(Typeface.DEFAULT_BOLD);
            }else {
                etEnterpriseCode.setTypeface(Typeface.DEFAULT);
            }

            if(!TextUtils.isEmpty(nameAdmin)){
                etEnterpriseAdmin.setTypeface(Typeface.DEFAULT_BOLD);
            }else {
                etEnterpriseAdmin.setTypeface(Typeface.DEFAULT);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}

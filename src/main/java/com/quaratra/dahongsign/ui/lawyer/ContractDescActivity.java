/*
 * Edits a text passed in as the "content" extra and returns the trimmed text to the caller.
 * initView prefills the EditText when the extra is non-empty. Saving rejects blank input;
 * otherwise it sets result code 1002 with the text under the same "content" key and finishes, so
 * the caller reads the result with the key it sent.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

public class ContractDescActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.et_desc)
    public EditText etDesc;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    private String content;

    @Override
    protected int getContentView() {
        return R.layout.activity_contract_desc;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        // The title is left blank on this screen.
        tvTitle.setText("");
        content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content))
            etDesc.setText(content);
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Trimming makes whitespace-only text count as empty, and the toast reuses the
                // field's hint as its message. This local shadows the content field, which keeps
                // the original extra.
                String content = etDesc.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(etDesc.getHint());
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("content", content);
                // The caller must check for 1002 rather than RESULT_OK. Pressing back finishes
                // without setResult, which leaves the default canceled result.
                setResult(1002, intent);
                finish();
                break;
        }
    }
}

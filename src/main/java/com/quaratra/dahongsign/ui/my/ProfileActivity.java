/*
 * Edits a profile text that arrives as the "content" extra and shows its length against 500 as it
 * changes. On confirm it posts the trimmed text under the LiveDataBus key "content" and closes.
 * Back closes without posting anything.
 */
package com.quaratra.dahongsign.ui.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.utils.LiveDataBus;

/**
 * 个人简介编辑，确定后经 "content" 交回
 */
public class ProfileActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    protected int getContentView() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).keyboardEnable(true).init();
        tvTitle.setText("个人简介");
        // The watcher is added before the initial setText, so prefilled text, or an absent extra
        // shown as empty, is counted as well.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is only displayed; this method does not limit the length.
                tvNum.setText(s.length() + "/500");
            }
        });
        etContent.setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                // Trimming first means whitespace-only input counts as empty and is refused with a
                // toast, leaving the screen open.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入个人简介");
                    return;
                }
                // Observers of the "content" key with String type receive the text; the screen
                // closes right after posting.
                LiveDataBus.get().with("content", String.class).postValue(content);
                finish();
                break;
        }
    }
}

/*
 * Reuses the inherited contract list, with a search layout and title, and loads only on demand.
 * The IME search key or tv_search stores the trimmed text in mContractName and triggers a refresh.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quaratra.dahongsign.R;

/**
 * The enterprise's contracts searched by name (extra "enterpriseId").
 */
public class EnterpriseContractSearchActivity extends EnterPriseContractActivity {
    private EditText etContent;

    @Override
    protected int getContentView() {
        return R.layout.activity_enterprise_contract_search;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("搜索合同");
        etContent = findViewById(R.id.et_content);
        etContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
    }

    /**
     * The list loads only once a name was searched.
     */
    @Override
    protected void initData() {
    }

    private void search() {
        KeyboardUtils.hideSoftInput(this);
        // Stored before autoRefresh, so whatever the refresh triggers already sees the new term;
        // blank input becomes "".
        mContractName = etContent.getText().toString().trim();
        refreshLayout.autoRefresh();
    }
}

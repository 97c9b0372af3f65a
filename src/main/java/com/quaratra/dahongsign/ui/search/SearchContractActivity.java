/*
 * Searches contracts in place rather than opening another screen: the term is saved to a contract
 * history kept by mUtils apart from the general search history, then shown by one
 * ContractNewListFragment in the R.id.fragment container. The screen switches between the history
 * section and llContent, and showHistory and hideHistory keep one of them visible at a time. The
 * first search adds the fragment; later searches reuse it by setting a new contract name. History
 * uses the "#,"-joined, newest-first format, with a repeated term moved to the end of storage.
 */
package com.quaratra.dahongsign.ui.search;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.ui.contract.ContractNewListFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class SearchContractActivity extends BaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_contract_search;
    }
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.flow_layout_search)
    TagFlowLayout flowLayoutSearch;
    @BindView(R.id.rl_search_history)
    RelativeLayout rlSearchHistory;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    TextView ivSearch;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv_delete_his)
    ImageView ivDeleteHis;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Created on the first search and kept afterwards; null means no search has run yet.
     */
    private ContractNewListFragment mFragment;
    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();

        resetHistory();

        etSearch.addTextChangedListener(new EditChangedListener());
        // Searches on the IME search action or on Enter, running only on key-down or when no event
        // is given, and consumes the event in both cases so one press starts one search.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
                if (actionID == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    LogUtils.i("ActionID的值"+actionID);
                    LogUtils.i("IMEACTIONSEARCH的值"+EditorInfo.IME_ACTION_SEARCH);
                    if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        goToSearch();
                    }
                    return true;
                }
                return false;
            }
        });

        // Starts with the results area hidden until a first search.
        showHistory();
    }

    @Override
    protected void initData() {

    }

    /**
     * Used at start and when the box is cleared; hideHistory does the reverse and runs on every
     * search.
     */
    private void showHistory() {
        rlSearchHistory.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
    }

    private void hideHistory() {
        rlSearchHistory.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.iv_delete_his, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                etSearch.setText("");
                // Clearing also returns to history mode, hiding the results while mFragment keeps
                // its last term.
                showHistory();
                break;
            case R.id.iv_delete_his:
                CommonDialog dialog = new CommonDialog(this, "确定删除全部历史记录？", "", "确定");
                dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onOk() {
                        // Clears only the contract history; the general search history in mUtils
                        // is stored separately.
                        mUtils.saveSearchContractHistory("");
                        resetHistory();
                    }

                    @Override
                    public void onNo() {

                    }
                });
                dialog.show();
                break;
            case R.id.iv_search:
                goToSearch();
                break;
                default:
                    break;
        }
    }

    /**
     * 根据搜索框内容
     * 1.进行一次搜索，跳到搜索结果页显示
     * 2.将搜索记录存到本地
     */
    private void goToSearch() {
        String searchTag = etSearch.getText().toString();
        KeyboardUtils.hideSoftInput(this);
        if (!TextUtils.isEmpty(searchTag)) {
            doSaveHistory(searchTag);
            search(searchTag);
        } else {
            ToastUtils.showShort("请输入搜索内容");
        }
    }
    /**
     * The first call builds the fragment with the term and commits it; later calls only change its
     * contract name, so addFragment runs once per activity instance. Tag taps call this directly,
     * skipping the history save.
     */
    private void search(String searchTag) {
        hideHistory();
        if (mFragment == null) {
            mFragment = new ContractNewListFragment(searchTag);
            addFragment(mFragment);
        } else {
            mFragment.setContractName(searchTag);
        }
    }

    /**
     * commit schedules the transaction rather than running it at once, so the fragment attaches
     * after this returns; mFragment is already set, so a quick second search updates the same
     * instance.
     */
    private void addFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fragment, fragment);
        transaction.commit();
    }

    /**
     * Parses the contract history: stored "x#,y#," gives tags [y, x], newest first, since split
     * drops the trailing empty piece and the loop runs backwards.
     */
    private void resetHistory() {
        ArrayList<String> historyListTags = new ArrayList<>();
        LogUtils.i("history的值"+mUtils.getSearchContractHistory());
        String[] historyTextArr = null;
        if (!TextUtils.isEmpty(mUtils.getSearchContractHistory())) {
            historyTextArr = mUtils.getSearchContractHistory().split("#,");
        }
        if (historyTextArr != null && historyTextArr.length > 0){
            LogUtils.i("result的长度" + historyTextArr.length);
            for (int i = historyTextArr.length - 1; i >=0; i --) {
                LogUtils.i("result的值" + historyTextArr[i]);
                historyListTags.add(historyTextArr[i]);
            }
            LogUtils.i("history的长度" + historyListTags.size());
            setFlowHis(flowLayoutSearch, historyListTags);
            rlSearchHistory.setVisibility(View.VISIBLE);
        } else {
            rlSearchHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Example: stored "p#,q#," with tag p becomes "#,p#,q#,", then "#,q#," after the replace,
     * "q#," after substring(2), and "q#,p#," after the append, so p becomes newest.
     */
    private void doSaveHistory(final String SearchTag) {
        LogUtils.i("searchTag的值" + SearchTag);

        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(mUtils.getSearchContractHistory())) {
            // Whole entries only: "合同" must not match inside "劳动合同#,".
            if (("#," + mUtils.getSearchContractHistory()).contains("#," + SearchTag + "#,")) {
                LogUtils.i("我有这条件,删了重新添加");
                sb.append(("#," + mUtils.getSearchContractHistory()).replace("#," + SearchTag + "#,", "#,").substring(2));
            } else {
                sb.append(mUtils.getSearchContractHistory());
            }
        }

        // Each entry ends in "#,", which keeps the whole-entry match above working.
        sb.append(SearchTag + "#,");
        mUtils.saveSearchContractHistory(sb.toString());

        resetHistory();
    }

    /**
     * Tag clicks put the term into the box and search in place; the term is not saved again, so
     * its place in the history does not change.
     */
    private void setFlowHis(TagFlowLayout flowLayout,final ArrayList<String> historyListTags) {
        final TagAdapter mAdapter;

        mAdapter = new TagAdapter<String>(historyListTags) {
            int curPos = 0;

            @Override
            public View getView(FlowLayout parent, final int position, final String tag) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_flow_history, flowLayout, false);
                TextView tv = (TextView) view.findViewById(R.id.tv_name);

                tv.setText(tag);
                tv.setTextColor(Color.parseColor("#373737"));
                tv.setBackgroundResource(R.drawable.shape_f9f9f9_90);

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Setting the text fires EditChangedListener, which shows the clear button
                        // for the tapped term.
                        etSearch.setText(tag);
                        search(tag);
                    }
                });

                return view;
            }
        };
        flowLayout.setAdapter(mAdapter);
    }

    /**
     * 监听编辑框内容变化
     */
    private class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils.i("我onTextChange了"+s);
            // Shows the clear button only while the box holds text, so it hides again after
            // iv_clear empties it.
            if (!TextUtils.isEmpty(s.toString())) {
                ivClear.setVisibility(View.VISIBLE);
            } else {
                ivClear.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}

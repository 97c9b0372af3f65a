/*
 * Lets the user type or pick a search term, keeps a newest-first history of past terms in mUtils
 * as one "#,"-joined string, shows hot terms from the server, and hands the chosen term with mType
 * to the search result screen before closing. initView reads mType from the "type" extra and draws
 * the history, and initData then requests the hot terms. Searching from the box and tapping a
 * history or hot tag both open the result screen and finish this one. doSaveHistory rewrites the
 * stored string and calls resetHistory, which parses it back, so storage is the single source for
 * the history row.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    /**
     * Search scope from the "type" extra, forwarded unchanged to the result screen; values other
     * than "0", "1" and "2" leave the layout's own hint.
     */
    private String mType;
    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.flow_layout_search)
    TagFlowLayout flowLayoutSearch;
    @BindView(R.id.rl_search_history)
    RelativeLayout rlSearchHistory;
    @BindView(R.id.flow_layout_hot)
    TagFlowLayout flowLayoutHot;
    @BindView(R.id.rl_search_hot)
    RelativeLayout rlSearchHot;
    /**
     * Hot terms from the server; replaced only when a non-empty list arrives, so it stays empty if
     * the request fails or returns nothing.
     */
    List<String> listHot = new ArrayList<>();
    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();

        // mType must be set here before any search, since goToSearch and every tag click pass it
        // on.
        mType = getIntent().getStringExtra("type");
        if (TextUtils.equals("1", mType)) {
            etSearch.setHint("搜索合同模板");
        } else if (TextUtils.equals("0", mType)){
            etSearch.setHint("搜索律师/合同模板");
        } else if (TextUtils.equals("2", mType)) {
            etSearch.setHint("搜索律师");
        }

        // Draws stored history before the listeners are attached; resetHistory hides the history
        // section when nothing is stored.
        resetHistory();

        etSearch.addTextChangedListener(new EditChangedListener());
        // Searches on the keyboard's search action or on Enter key-down only. Returning true consumes
        // the event so the default editor handling is skipped.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
                if (actionID == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    LogUtils.i("ActionID的值"+actionID);
                    LogUtils.i("IMEACTIONSEARCH的值"+EditorInfo.IME_ACTION_SEARCH);
                    // Checking for ACTION_DOWN keeps the up event of the same Enter press from
                    // starting a second search; a null event comes from the soft keyboard's action
                    // and always searches.
                    if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        goToSearch();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Only the hot list is fetched here; history is local and was already drawn in initView.
        getHotList();
    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.iv_delete_his, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing the text fires EditChangedListener, which hides this clear button
                // again.
                etSearch.setText("");
                break;
            case R.id.iv_delete_his:
                CommonDialog dialog = new CommonDialog(this, "确定删除全部历史记录？", "", "确定");
                dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onOk() {
                        // An empty string is the stored form of no history, so resetHistory then
                        // hides the history section.
                        mUtils.saveSearchHistory("");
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
        // TextUtils.isEmpty only tests for zero length, so input of spaces counts as a term and is
        // searched.
        if (!TextUtils.isEmpty(searchTag)) {
            // Saved before leaving so the term is first in the history on the next visit.
            doSaveHistory(searchTag);
            IntentUtils.searchResultActivity(this, searchTag, mType);
            finish();
        } else {
            ToastUtils.showShort("请输入搜索内容");
        }
    }

    /**
     * Rebuilds the history tags from storage. Example: "a#,b#,c#," splits into [a, b, c] because
     * split drops trailing empty strings, and the reverse loop yields [c, b, a], newest first,
     * since doSaveHistory appends each term at the end.
     */
    private void resetHistory() {
        ArrayList<String> historyListTags = new ArrayList<>();
        LogUtils.i("history的值"+mUtils.getSearchHistory());
        String[] historyTextArr = null;
        if (!TextUtils.isEmpty(mUtils.getSearchHistory())) {
            historyTextArr = mUtils.getSearchHistory().split("#,");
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
     * Moves a repeated term to the end instead of storing it twice. Example: stored "a#,b#,c#,"
     * with tag b becomes "#,a#,b#,c#,", the replace turns it into "#,a#,c#,", substring(2) gives
     * "a#,c#,", and the append gives "a#,c#,b#,". Nothing here trims the list.
     */
    private void doSaveHistory(final String SearchTag) {
        LogUtils.i("searchTag的值" + SearchTag);

        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(mUtils.getSearchHistory())) {
            // Whole entries only: "合同" must not match inside "劳动合同#,".
            if (("#," + mUtils.getSearchHistory()).contains("#," + SearchTag + "#,")) {
                LogUtils.i("我有这条件,删了重新添加");
                // The leading "#," lets the first entry match like any other, and substring(2)
                // removes it again afterwards.
                sb.append(("#," + mUtils.getSearchHistory()).replace("#," + SearchTag + "#,", "#,").substring(2));
            } else {
                sb.append(mUtils.getSearchHistory());
            }
        }

        // Every entry, the last included, ends in "#,", which the whole-entry match above depends
        // on.
        sb.append(SearchTag + "#,");
        mUtils.saveSearchHistory(sb.toString());

        resetHistory();
    }

    /**
     * Serves both the history row and the hot row; each tag gets a fresh layout_flow_history view
     * whose click opens results for that tag with mType and closes this screen without adding the
     * tag to history.
     */
    private void setFlowHis(TagFlowLayout flowLayout,final ArrayList<String> historyListTags) {
        final TagAdapter mAdapter;

        mAdapter = new TagAdapter<String>(historyListTags) {
            int curPos = 0;

            @Override
            public View getView(FlowLayout parent, final int position, final String tag) {
                // Inflated against flowLayout but not attached, because the returned view is added
                // by TagFlowLayout itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_flow_history, flowLayout, false);
                TextView tv = (TextView) view.findViewById(R.id.tv_name);

                tv.setText(tag);
                tv.setTextColor(Color.parseColor("#373737"));
                tv.setBackgroundResource(R.drawable.shape_f9f9f9_90);

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.searchResultActivity(SearchActivity.this, tag, mType);
                        finish();
                    }
                });

                return view;
            }
        };
        flowLayout.setAdapter(mAdapter);
    }

    /**
     * The hot row is filled only when the response is successful and its result list is non-empty;
     * otherwise it is left as it is.
     */
    private void getHotList() {
        HttpUtils.searchHotList(new JsonCallback<BaseEntity<List<String>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<String>>> response) {
                if (response.isSuccessful()) {
                    List<String> list = response.body().getResult();
                    if (list != null && list.size() != 0) {
                        listHot = list;
                        setFlowHis(flowLayoutHot, (ArrayList<String>) listHot);
                    }
                }
            }
        });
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
            // Shows the clear button only while the box holds text.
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

/*
 * Lets the user search an enterprise folder's contracts by keyword, switch between two
 * archive-state tabs, and reuse recent searches. A search can start from the keyboard, the search
 * button, a tab switch or a history tag. It hides the history panel, hands the keyword and the
 * selected tab's type to a single FolderContractListFragment, and asks the server for both tabs'
 * counts to label the tabs. History is kept as one string in mUtils storage, each entry followed
 * by "#,", and is rebuilt into tags after every change. mSearchTag holds the last typed keyword so
 * that a "folder_count" bus message can refresh the counts.
 */
package com.quaratra.dahongsign.ui.enterprise;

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
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.entity.FolderNumBean;
import com.quaratra.dahongsign.entity.TabEntity;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class EnterpriseFolderContractSearchActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.iv_search)
    public TextView ivSearch;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.iv_delete_his)
    public ImageView ivDeleteHis;
    @BindView(R.id.flow_layout_search)
    public TagFlowLayout flowLayoutSearch;
    @BindView(R.id.rl_search_history)
    public RelativeLayout rlSearchHistory;
    @BindView(R.id.tablayout_main)
    public CommonTabLayout tablayoutMain;
    @BindView(R.id.fragment)
    public FragmentContainerView fragment;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels; fillTabCount appends counts to these same strings, so their index order must
     * match archivedTypes.
     */
    private final String[] mTitles = {
            "已归档", "待归档"
    };
    /**
     * Zero icons for both tabs, one entry per title, read by the loop that builds mTabEntities.
     */
    private int[] mIconUnselectIds = {
            0, 0
    };
    private int[] mIconSelectIds = {
            0, 0
    };
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Index of the selected tab, 0 at start; it picks the entry of archivedTypes sent with each
     * search.
     */
    private int selectPos = 0;
    /**
     * Archive type per tab index: the first tab sends "1" and the second sends "0".
     */
    private String[] archivedTypes = {"1", "0"};


    private SubjectBean mSubjectBean;
    /**
     * Null until the first search adds the list, unless one was restored; later searches reuse it
     * through searchTag.
     */
    private FolderContractListFragment mFragment;
    private String mEnterpriseId;

    @Override
    protected int getContentView() {
        return R.layout.activity_folder_contract_search;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        // The caller must pass a SubjectBean under "subject"; it is handed to the list fragment
        // when the first search creates it.
        mSubjectBean = (SubjectBean) getIntent().getSerializableExtra("subject");
        if(mSubjectBean == null) finish();
        // A list restored with the screen takes the later searches, so no second one is added.
        mFragment = (FolderContractListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        resetHistory();
        etSearch.addTextChangedListener(new EditChangedListener());
        // A hardware Enter key sends a down and an up event; only the down event, or a null event
        // from the soft keyboard, starts a search, while returning true consumes both so the field
        // receives no newline.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    LogUtils.i("ActionID的值"+actionId);
                    LogUtils.i("IMEACTIONSEARCH的值"+EditorInfo.IME_ACTION_SEARCH);
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        goToSearch();
                    }
                    return true;
                }
                return false;
            }
        });
        showHistory();
        // Builds one tab entity per title, so the three arrays must have equal length.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tablayoutMain.setTabData(mTabEntities);

        tablayoutMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs reruns the search with whatever text is now in the field; with an
                // empty field this only shows the prompt toast.
                selectPos = position;
                goToSearch();
            }

            @Override
            public void onTabReselect(int position) {

            }


        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initListener() {
        //接收企业空间文件夹消息
        LiveDataBus.get().with("folder_count", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Counts are refreshed only after a search has set mSearchTag, and they use that
                // keyword.
                if (!TextUtils.isEmpty(mSearchTag)) {
                    getTabCount(mSearchTag);
                }
            }
        });
    }

    private void showHistory() {
        rlSearchHistory.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
    }

    private void hideHistory() {
        rlSearchHistory.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.iv_search, R.id.iv_delete_his})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Clearing the field returns to the history panel; the list keeps its last results,
            // hidden underneath.
            case R.id.iv_clear:
                etSearch.setText("");
                showHistory();
                break;
            case R.id.iv_search:
                goToSearch();
                break;
            case R.id.iv_delete_his:
                CommonDialog dialog = new CommonDialog(EnterpriseFolderContractSearchActivity.this, "确定删除全部历史记录？", "", "确定");
                dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onOk() {
                        // Once the stored history is empty, resetHistory hides the history panel.
                        mUtils.saveEnterpriseFolderSearchContractHistory("");
                        resetHistory();
                    }

                    @Override
                    public void onNo() {

                    }
                });
                dialog.show();
                break;
        }
    }


    private String mSearchTag;

    /**
     * The keyword is saved to history before searching, so it moves to the front of the tags;
     * empty input is refused with a toast and nothing is searched.
     */
    private void goToSearch() {
        mSearchTag = etSearch.getText().toString();
        KeyboardUtils.hideSoftInput(this);
        if (!TextUtils.isEmpty(mSearchTag)) {
            doSaveHistory(mSearchTag);
            search(mSearchTag);
        } else {
            ToastUtils.showShort("请输入搜索内容");
        }
    }

    /**
     * Requests both tabs' counts for the keyword; a body code other than "200" shows the server's
     * message, and a failed request shows the exception message.
     */
    private void getTabCount(String startParam) {
        HttpUtils.archivedEnterpriseNum(startParam, new JsonCallback<BaseEntity<FolderNumBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<FolderNumBean>> response) {
                mLoading.dismiss();
                BaseEntity<FolderNumBean> baseEntity = response.body();
                if (TextUtils.equals("200", baseEntity.getCode())) {
                    FolderNumBean result = baseEntity.getResult();
                    if (result != null)
                        fillTabCount(result);
                } else {
                    ToastUtils.showShort(baseEntity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<FolderNumBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }


    /**
     * For example, hasArchived 3 and noArchived 5 label the tabs "已归档(3)" and "待归档(5)".
     */
    private void fillTabCount(FolderNumBean result) {
        tablayoutMain.getTitleView(0).setText(mTitles[0] + "(" + result.hasArchived + ")");
        tablayoutMain.getTitleView(1).setText(mTitles[1] + "(" + result.noArchived + ")");
    }

    /**
     * Shows the list instead of the history. On the first call it creates the list fragment with
     * the current tab's type; after that it passes the type and key to the existing fragment. It
     * then refreshes the counts.
     */
    private void search(String key) {
        hideHistory();
        if (mFragment == null) {
            mFragment = new FolderContractListFragment(mSubjectBean, archivedTypes[selectPos], key);
            addFragment(mFragment);
        } else {
            mFragment.searchTag(archivedTypes[selectPos], key);

        }
        getTabCount(key);
    }

    private void addFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fragment, fragment);
        transaction.commit();
    }


    /**
     * 重置历史搜索
     */
    private void resetHistory() {
        String[] result = null;
        ArrayList<String> history = new ArrayList<>();
        LogUtils.i("history的值"+mUtils.getEnterpriseFolderSearchContractHistory());
        // Entries are stored each ending in "#,", as in "a#,b#,"; split drops the trailing empty
        // piece and yields ["a","b"].
        if (!TextUtils.isEmpty(mUtils.getEnterpriseFolderSearchContractHistory()))
            result = mUtils.getEnterpriseFolderSearchContractHistory().split("#,");

        if (null != result && result.length > 0) {
            LogUtils.i("result的长度"+result.length);
            // Walks backwards so the newest entry, saved last, comes first: ["b","a"].
            for (int i = result.length - 1; i >= 0; i--) {
                LogUtils.i("result的值"+result[i]);
                history.add(result[i]);
            }
            LogUtils.i("history的长度"+history.size());
            setFlowHis(flowLayoutSearch, history);
            // With no stored entries, the whole history panel is hidden.
            rlSearchHistory.setVisibility(View.VISIBLE);
        } else
            rlSearchHistory.setVisibility(View.GONE);
    }

    private void doSaveHistory(String searchTag) {
        LogUtils.i("searchTag的值"+searchTag);
        StringBuilder sbBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(mUtils.getEnterpriseFolderSearchContractHistory())) {
            // A keyword already stored is removed and appended again at the end. For example,
            // history "a#,b#," searched with "a" becomes "b#,a#,", which resetHistory shows as "a"
            // then "b".
            if (mUtils.getEnterpriseFolderSearchContractHistory().contains(searchTag)) {
                LogUtils.i("我有这条件,删了重新添加");
                sbBuilder.append(mUtils.getEnterpriseFolderSearchContractHistory().replace(searchTag + "#,", ""));
            } else {
                sbBuilder.append(mUtils.getEnterpriseFolderSearchContractHistory());
            }
        }
        sbBuilder.append(searchTag + "#,");
        mUtils.saveEnterpriseFolderSearchContractHistory(sbBuilder.toString());
        // Rebuilds the tags from the stored string so the panel matches it.
        resetHistory();
    }

    /**
     * 添加多个标签并显示
     */
    private void setFlowHis(TagFlowLayout flowLayout, ArrayList<String> list) {
        // Each tag is inflated from layout_flow_history with a fixed text colour and background.
        // Tapping one puts its text in the field and searches it directly, bypassing goToSearch,
        // so the history order and mSearchTag stay as they were.
        flowLayout.setAdapter(new TagAdapter<String>(list) {
            int curPos = 0;

            @Override
            public View getView(FlowLayout parent, int position, String result) {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_flow_history, flowLayout, false);
                final TextView tv_name = inflate.findViewById(R.id.tv_name);
                tv_name.setText(result);
                tv_name.setTextColor(Color.parseColor("#373737"));
                tv_name.setBackgroundResource(R.drawable.shape_f9f9f9_90);
                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etSearch.setText(result);
                        search(result);
                    }
                });
                return inflate;
            }
        });
    }


    /**
     * Shows the clear icon only while the field holds text.
     */
    private class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils.i("我onTextChange了"+s);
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

/*
 * Shows search results for the keyword in the searchTag extra, one page per result kind. The type
 * extra picks only contract templates ("1"), only lawyers ("2"), or, for any other value including
 * none, lawyers, templates, articles and encyclopedia entries. initView builds the fragments,
 * hands them to the pager and tab strip, and wires the back button, the search button and the
 * keyboard search action. goToSearch later pushes a new keyword into the existing fragments
 * instead of recreating them, and initData has nothing to load.
 */
package com.quaratra.dahongsign.ui.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.base.MyViewPagerAdapter;
import com.quaratra.dahongsign.ui.lawyer.LawyerArticleFragment;
import com.quaratra.dahongsign.ui.lawyer.LegalEncyclopediasFragment;
import com.quaratra.dahongsign.ui.main.LawyerListFragment;
import com.quaratra.dahongsign.ui.square.ModelContractFragment;

import java.util.ArrayList;

/**
 * 搜索结果：type "1" 合同模板，"2" 律师，其余为律师/合同模板/文章/百科
 */
public class SearchResultActivity extends BaseActivity {

    private EditText etSearch;
    /**
     * Filled once in initView; goToSearch walks this same list, and its order matches titles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        String searchTag = getIntent().getStringExtra("searchTag");
        String type = getIntent().getStringExtra("type");
        etSearch = findViewById(R.id.et_search);
        // A null searchTag leaves the box empty, and every fragment receives the same starting
        // keyword.
        etSearch.setText(searchTag);
        String[] titles;
        if (TextUtils.equals("1", type)) {
            titles = new String[]{"合同模板"};
            mFragments.add(new ModelContractFragment(searchTag));
        } else if (TextUtils.equals("2", type)) {
            titles = new String[]{"律师"};
            mFragments.add(new LawyerListFragment(searchTag));
        } else {
            titles = new String[]{"律师", "合同模板", "律师文章", "法律百科"};
            mFragments.add(new LawyerListFragment(searchTag));
            mFragments.add(new ModelContractFragment(searchTag));
            mFragments.add(new LawyerArticleFragment(searchTag));
            mFragments.add(new LegalEncyclopediasFragment(searchTag));
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, titles));
        // The limit equals the page count, so every result page stays alive and goToSearch can
        // update all of them, not just the visible one.
        viewPager.setOffscreenPageLimit(mFragments.size());
        SlidingTabLayout tabLayout = findViewById(R.id.tablayout_main);
        tabLayout.setViewPager(viewPager);
        // With a single page there is nothing to switch between, so the tab strip is hidden.
        tabLayout.setVisibility(mFragments.size() > 1 ? View.VISIBLE : View.GONE);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_search).setOnClickListener(v -> goToSearch());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
                // Both the keyboard's search action and a hardware Enter key are handled. For
                // Enter, only the key-down event searches, so one press does not search twice, and
                // returning true consumes the key-up event as well.
                if (actionID == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        goToSearch();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 在当前页用新的关键词重新搜索
     */
    private void goToSearch() {
        String tag = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(tag)) {
            // An empty or blank keyword shows the box's hint as a toast and leaves the pages
            // untouched.
            ToastUtils.showShort(etSearch.getHint());
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // Each fragment type has its own setSearchTag, so the instanceof chain routes the keyword
        // to it; a fragment of any other type is skipped.
        for (Fragment fragment : mFragments) {
            if (fragment instanceof LawyerListFragment) {
                ((LawyerListFragment) fragment).setSearchTag(tag);
            } else if (fragment instanceof ModelContractFragment) {
                ((ModelContractFragment) fragment).setSearchTag(tag);
            } else if (fragment instanceof LawyerArticleFragment) {
                ((LawyerArticleFragment) fragment).setSearchTag(tag);
            } else if (fragment instanceof LegalEncyclopediasFragment) {
                ((LegalEncyclopediasFragment) fragment).setSearchTag(tag);
            }
        }
    }

    @Override
    protected void initData() {

    }
}

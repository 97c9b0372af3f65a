/*
 * Screen that lists lawyer articles grouped by case type, with one tab per type. On startup it
 * requests the main data, turns each tab entry into a title and a MainCaseFragment keyed by that
 * entry's id, and attaches them to a ViewPager that is linked to a SlidingTabLayout. A page-change
 * listener restyles the tab titles so that only the selected one is bold and larger. mTitles is
 * set only once the data has arrived, and the title styling depends on it.
 */
package com.quaratra.dahongsign.ui.main;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.base.MyViewPagerAdapter;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;
import com.quaratra.dahongsign.ui.main.entity.MainDataBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表
 */
public class AllArticleActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tablayout_main)
    SlidingTabLayout tablayoutMain;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Stays null until initTab runs, so setSize must not be called before the tab data has loaded.
     */
    private String[] mTitles;

    @Override
    protected int getContentView() {
        return R.layout.activity_all_article;
    }

    @Override
    protected void initView() {
        // The immersive status bar setup offsets the toolbar below the status bar and uses dark
        // status bar icons to suit a light background.
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("律师发文");

    }

    @Override
    protected void initData() {
        getData();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Styles every title on each call: for example, with three tabs and pos 1, tab 1 becomes
     * black, 15sp and bold, while tabs 0 and 2 become grey, 14sp and regular.
     */
    private void setSize(int pos) {
        for (int i = 0; i < mTitles.length; i++) {
            if (pos == i) {
                tablayoutMain.getTitleView(pos).setTextColor(ColorUtils.getColor(R.color.black));
                tablayoutMain.getTitleView(pos).setTextSize(15);
                tablayoutMain.getTitleView(pos).setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tablayoutMain.getTitleView(i).setTextColor(ColorUtils.getColor(R.color.rgb666666));
                tablayoutMain.getTitleView(i).setTextSize(14);
                tablayoutMain.getTitleView(i).setTypeface(Typeface.DEFAULT);
            }
        }
    }

    private void getData() {
        // The request callback runs after initData, so the pager stays empty until a successful
        // response arrives.
        HttpUtils.getMainData(new JsonCallback<BaseEntity<MainDataBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<MainDataBean>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<MainDataBean> entity = response.body();
                    // The API signals success with the string code "200" in the body, separate
                    // from the HTTP status checked just above.
                    if (TextUtils.equals("200", entity.getCode())) {
                        List<CaseTypeBean> tabList = entity.getResult().getTab();
                        // With no tabs the method returns without calling initTab, which leaves
                        // the screen with an empty pager and no titles.
                        if (tabList == null || tabList.size() == 0)
                            return;
                        String[] titles = new String[tabList.size()];
                        ArrayList<Fragment> fragments = new ArrayList<>();
                        for (int i = 0; i < tabList.size(); i++) {
                            // Each fragment receives the tab's id and loads its own articles for
                            // that type, while the title array is filled at the same index so that
                            // tabs and pages stay aligned.
                            fragments.add(new MainCaseFragment(tabList.get(i).getId()));
                            titles[i] = tabList.get(i).getCaseTypeName();
                        }
                        initTab(titles, fragments);
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<MainDataBean>> response) {
                // On error it only defers to the base callback, so no retry runs and no empty
                // state is shown here.
                super.onError(response);
            }
        });
    }

    private void initTab(String[] titles, ArrayList<Fragment> fragments) {
        mTitles = titles;
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Setting the limit to the page count keeps every fragment alive, so switching tabs does
        // not rebuild a page and reload its first page of data.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The adapter must already be set before the tab layout is linked, because the tab layout
        // reads its titles from the pager.
        tablayoutMain.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setSize(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Applies the selected styling to tab 0 directly, because the page-change listener does
        // not fire for the initial page.
        setSize(0);
        tablayoutMain.setCurrentTab(0);
    }
}

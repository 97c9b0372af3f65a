/*
 * Shows a tabbed ranking of lawyers, with one page per case type. initData requests the case-type
 * list. When the reply carries code "200" and at least one type, a LawyerTopListFragment is
 * created for each type id and the type names become the tab titles. initTab then wires the pager,
 * the tab strip and the page listener. setSize draws the selected tab larger and bold; it reads
 * mTitles, so it works only after initTab has stored them.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.base.MyViewPagerAdapter;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 案件类型律师榜单列表*/
public class LawyerTopListActivity extends BaseActivity {
    @BindView(R.id.iv_top_bg)
    RoundedImageView ivTopBg;
    @BindView(R.id.tablayout_main)
    SlidingTabLayout tablayoutMain;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Filled in the same order as the titles array, so tab i shows the fragment for case type i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<CaseTypeBean> typeList = new ArrayList<>();
    private String[] mTitles;

    @Override
    protected int getContentView() {
        return R.layout.activity_lawyer_top_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void initData() {
        getCaseTypeList();
    }

    private void initTab(String[] mTitles) {
        this.mTitles = mTitles;
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(myViewPagerAdapter);
        // Keeps every case-type page alive instead of rebuilding it when it is swiped away, so
        // each page's loaded list survives tab switches.
        viewPager.setOffscreenPageLimit(mFragments.size());
        tablayoutMain.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                setSize(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Styles the first tab before any swipe, since onPageSelected does not fire for the
        // initial page.
        setSize(0);
        tablayoutMain.setCurrentTab(0);
    }

    /**
     * With three titles and index 1, tab 1 becomes size 16 bold, and tabs 0 and 2 become size 12
     * regular.
     */
    private void setSize(int index) {
        for (int i = 0; i < mTitles.length; i++) {
            if (index == i) {
                tablayoutMain.getTitleView(index).setTextSize(16);
                tablayoutMain.getTitleView(index).setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tablayoutMain.getTitleView(i).setTextSize(12);
                tablayoutMain.getTitleView(i).setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * The back arrow only closes the screen; the generated binding class connects it.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 案件类型标签
     */
    private void getCaseTypeList() {
        HttpUtils.getCaseTypeList(new JsonCallback<BaseEntity<List<CaseTypeBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<CaseTypeBean>>> response) {
                // A failed HTTP reply, a code other than "200" or an empty list each return early,
                // leaving the pager with no adapter and the tabs not set up.
                if (!response.isSuccessful()) return;

                BaseEntity<List<CaseTypeBean>> jsonResult = response.body();
                if (!TextUtils.equals("200", jsonResult.getCode())) {
                    return;
                }
                List<CaseTypeBean> result = jsonResult.getResult();
                if (result == null || result.size() == 0)
                    return;
                String[] stringTypes = new String[result.size()];
                for (int i = 0; i < result.size(); i++) {
                    mFragments.add(new LawyerTopListFragment(result.get(i).getId()));
                    stringTypes[i] = result.get(i).getCaseTypeName();
                }
                initTab(stringTypes);
            }
        });
    }
}

/*
 * Hosts three tabbed YyspFragment pages, one for each order state "0", "1" and "2", in a ViewPager
 * linked to a SlidingTabLayout. The selected tab's title is drawn larger and bold. All setup
 * happens in initView, which reads the starting tab from the "position" extra.
 */
package com.quaratra.dahongsign.ui.contract;

import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.base.MyViewPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class YYSPListActivity extends BaseActivity {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * mTitles and orderStates are parallel by index; the loop is bounded by mTitles.length, so
     * orderStates needs at least as many entries.
     */
    private final String[] mTitles = {"待我审批", "我已审批","我发起的"};
    private final String[] orderStates = {"0", "1", "2"};
    @BindView(R.id.tablayout_main)
    SlidingTabLayout tablayoutMain;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private int mPosition;
    private String enterpriseId;

    @Override
    protected int getContentView() {
        return R.layout.activity_yysp;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();

        enterpriseId = getIntent().getStringExtra("enterpriseId");
        // Defaults to 0; it is used as a tab index by setSize and setCurrentTab, so it is expected
        // to be 0 to 2.
        mPosition = getIntent().getIntExtra("position", 0);

        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(YyspFragment.getInstance(orderStates[i]));
        }
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(myViewPagerAdapter);
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(mFragments.size());
        tablayoutMain.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSize(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Styles the initial tab directly because the page listener fires only when the page
        // changes, which does not happen when the start tab is 0.
        setSize(mPosition);
        tablayoutMain.setCurrentTab(mPosition);
    }

    /**
     * Each call resets every title, so the previous bold tab is cleared; for position 1, tab 1
     * becomes 15 and bold while tabs 0 and 2 become 14 and regular.
     */
    private void setSize(int position) {
        for (int i = 0; i < mTitles.length; i++) {
            if (position == i) {
                tablayoutMain.getTitleView(position).setTextSize(15);
                tablayoutMain.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);

            } else {
                tablayoutMain.getTitleView(i).setTextSize(14);
                tablayoutMain.getTitleView(i).setTypeface(Typeface.DEFAULT);
            }
        }
    }


    @Override
    public void initListener() {
        super.initListener();

    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}

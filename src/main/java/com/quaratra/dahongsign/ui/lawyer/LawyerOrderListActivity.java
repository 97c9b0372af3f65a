/*
 * Hosts a five-tab order list for one lawyer. It reads the lawyer id from the launching intent and
 * builds one LawyerOrderListFragment per title, each bound to the state code at the same index,
 * then pages them in a ViewPager linked to a SlidingTabLayout. Selecting a page restyles the tab
 * titles and posts the page index on the "lawyer_order_refresh" LiveDataBus channel. Each fragment
 * compares that index with its own position to decide whether to reload. The initial selection in
 * initView goes through the same path, so the first tab is styled and refreshed on entry.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.base.MyViewPagerAdapter;
import com.quaratra.dahongsign.entity.OrderCountBean;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class LawyerOrderListActivity extends BaseActivity {


    @BindView(R.id.tablayout_main)
    SlidingTabLayout tablayoutMain;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * mTitles and orderStates are parallel arrays: index i of both feeds fragment i, so they must
     * keep the same length and order.
     */
    private final String[] mTitles = {"全部", "服务中", "验收中", "已完成", "已取消"};
    private final String[] orderStates = {"0", "1", "2", "3", "4"};
    private boolean isFirst = true;
    /**
     * Index of the selected page, updated on every page selection; starting at 0 makes the first
     * tab the one shown and refreshed on entry.
     */
    private int currentPos = 0;
    private String mLawyerId;

    @Override
    protected int getContentView() {
        return R.layout.activity_lawyer_order;
    }

    @Override
    protected void initView() {

        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        // The id is handed unchanged to every fragment, which sends it with each list request.
        mLawyerId = getIntent().getStringExtra("lawyerId");
        if (TextUtils.isEmpty(mLawyerId)) {
            finish();
        }
        for (int i = 0; i < mTitles.length; i++) {
            // Fragment i receives position i, and its refresh observer matches posted indices
            // against that value.
            mFragments.add(LawyerOrderListFragment.getInstance(i,orderStates[i],mLawyerId));
        }
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps all five fragments alive, so each stays
        // subscribed to the refresh channel and keeps its loaded list while swiping.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // Linked after setAdapter so the tab layout builds one title view per adapter page;
        // setSize and setUnReadData rely on those title views existing.
        tablayoutMain.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The stored index is what setSize styles and posts.
                currentPos = position;
                setSize(currentPos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs the selection path once by hand for page 0, so styling and the first refresh post
        // do not wait for a page change.
        setSize(currentPos);
        tablayoutMain.setCurrentTab(currentPos);
        isFirst = false;
    }


    /**
     * Enlarges and bolds the selected title (15, bold) and resets every other title (14, normal);
     * e.g. position 2 leaves titles 0, 1, 3 and 4 at 14 normal. It is called from initView and
     * onPageSelected, so every page switch also triggers a reload of the newly shown page.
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
        // ask the fragment at the selected position to refresh its list
        LiveDataBus.get().with("lawyer_order_refresh",Integer.class).postValue(position);
    }

    @Override
    public void initListener() {
        super.initListener();
        LiveDataBus.get().with("lawyer_order_count",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
            }
        });
    }

    /**
     * Appends a count in parentheses to the first four titles; e.g. countAll 12 makes title 0 read
     * "全部(12)". The fifth title is left unchanged.
     */
    private void setUnReadData(OrderCountBean bean) {
        tablayoutMain.getTitleView(0).setText(mTitles[0]+"("+bean.countAll+")");
        tablayoutMain.getTitleView(1).setText(mTitles[1]+"("+bean.countInService+")");
        tablayoutMain.getTitleView(2).setText(mTitles[2]+"("+bean.countDai+")");
        tablayoutMain.getTitleView(3).setText(mTitles[3]+"("+bean.countCompleted+")");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back,R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}

/*
 * Hosts four tabs of the user's legal service orders, each a MyLegalServiceFragment for one order
 * state, and shows order counts in the tab titles. initView builds the fragments from the parallel
 * mTitles and orderStates arrays and wires them to the ViewPager and SlidingTabLayout. Selecting a
 * page calls setSize, which restyles the titles and posts that page's state on
 * "legal_service_order_refresh" so the matching fragment reloads. Counts come from
 * getUserQuantityOrderType, which runs once from initData and again on every post to
 * "legal_service_count_refresh".
 */
package com.quaratra.dahongsign.ui.my;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.base.MyViewPagerAdapter;
import com.quaratra.dahongsign.entity.LegalServiceOrderCountBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的法律服务
 */
public class MyLegalServiceActivity extends BaseActivity {


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tablayout_main)
    SlidingTabLayout tablayoutMain;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles; index i pairs with orderStates[i], so both arrays must keep the same length and
     * order.
     */
    private final String[] mTitles = {
            "全部", "服务中", "退款/申诉", "已完成"
    };
    //0全部、 1进行中  2退款/申诉   3已完成
    private final String[] orderStates = {
            "0", "1", "2", "3"
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_my_legal_service;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvRight.setVisibility(View.GONE);

        // Creates one fragment per tab and passes it the state code at the same index, so tab 2
        // gets "2".
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(MyLegalServiceFragment.getInstance(orderStates[i]));
        }

        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(adapter);
        // With four pages, a limit of four keeps every page alive, so each fragment keeps its list
        // when tabs change.
        viewPager.setOffscreenPageLimit(mFragments.size());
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
        // Must come after setViewPager, because getTitleView needs the tab views it creates; a
        // fragment that has not finished its first load ignores the posted state.
        setSize(0);
        tablayoutMain.setCurrentTab(0);

    }

    /**
     * 刷新数据，并突出显示选中的标签
     */
    private void setSize(int pos) {
        // A fragment reloads on this post only if its own state equals this code and it has loaded
        // before.
        LiveDataBus.get().with("legal_service_order_refresh", String.class).postValue(orderStates[pos]);
        // The selected title becomes 15 and bold, and every other title goes back to 14 and
        // normal, so only one tab stands out.
        for (int i = 0; i < mTitles.length; i++) {
            if (pos == i) {
                tablayoutMain.getTitleView(pos).setTextSize(15);
                tablayoutMain.getTitleView(pos).setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tablayoutMain.getTitleView(i).setTextSize(14);
                tablayoutMain.getTitleView(i).setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    protected void initData() {
        getUserQuantityOrderType();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Any posted value triggers a recount, and the value itself is ignored; observing with
        // this activity ties the subscription to its lifecycle.
        LiveDataBus.get().with("legal_service_count_refresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                getUserQuantityOrderType();
            }
        });
    }

    /**
     * 获取订单数量
     */
    private void getUserQuantityOrderType() {
        mLoading.show();
        HttpUtils.getUserQuantityOrderType(new JsonCallback<BaseEntity<LegalServiceOrderCountBean>>() {

            @Override
            public void onSuccess(Response<BaseEntity<LegalServiceOrderCountBean>> response) {
                disMissDialog();
                BaseEntity<LegalServiceOrderCountBean> entity = response.body();
                // Only code "200" updates the titles; a null result leaves them unchanged, and any
                // other code shows the server message.
                if ("200".equals(entity.getCode())) {
                    LegalServiceOrderCountBean result = entity.getResult();
                    if (result != null) {
                        setNumber(result);
                    }
                } else {
                    ToastUtils.showShort(entity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<LegalServiceOrderCountBean>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort(response.getException().getMessage());
            }

        });
    }

    /**
     * Rebuilds all four titles, adding a bracketed count only when it is above zero:
     * countInService 2 gives "服务中(2)", while 0 gives plain "服务中". The third tab uses countDai.
     * Only the text changes, so the styling from setSize is kept.
     */
    private void setNumber(LegalServiceOrderCountBean legalServiceOrderCountBean) {
        List<String> data = new ArrayList<>();
        data.add(mTitles[0] + (legalServiceOrderCountBean.countAll > 0 ? "(" + legalServiceOrderCountBean.countAll + ")" : ""));
        data.add(mTitles[1] + (legalServiceOrderCountBean.countInService > 0 ? "(" + legalServiceOrderCountBean.countInService + ")" : ""));
        data.add(mTitles[2] + (legalServiceOrderCountBean.countDai > 0 ? "(" + legalServiceOrderCountBean.countDai + ")" : ""));
        data.add(mTitles[3] + (legalServiceOrderCountBean.countCompleted > 0 ? "(" + legalServiceOrderCountBean.countCompleted + ")" : ""));
        for (int i = 0; i < mTitles.length; i++) {
            tablayoutMain.getTitleView(i).setText(data.get(i));
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back closes the screen; the right-hand view is hidden in initView.
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                break;
        }
    }


}

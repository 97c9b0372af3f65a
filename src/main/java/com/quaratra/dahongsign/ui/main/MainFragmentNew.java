/*
 * Shows the home screen: a pull-to-refresh header with yesterday's counts and an end time,
 * shortcut entries that open other screens, and a tab strip whose pages come from the case types
 * the server returns. initData and every pull-to-refresh call getData. On success, getData fills
 * the counters and, when the tab list is non-empty, passes titles and MainCaseFragment pages to
 * initTab. initTab stores the titles in mTitles, which setSize reads, so setSize can only run
 * after initTab. A LiveDataBus observer toggles the unread-message dot from an integer count.
 */
package com.quaratra.dahongsign.ui.main;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.base.MyViewPagerAdapter;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;
import com.quaratra.dahongsign.ui.main.entity.MainDataBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentNew extends BaseFragment {
    @BindView(R.id.tablayout_main)
    SlidingTabLayout tablayoutMain;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_find_lawyer)
    LinearLayout llFindLawyer;

    @BindView(R.id.tv_yesterday_add)
    TextView tvYesterdayAdd;

    @BindView(R.id.tv_yesterday_signed)
    TextView tvYesterdaySigned;

    @BindView(R.id.tv_yesterday_cases)
    TextView tvYesterdayCases;

    @BindView(R.id.mine_refresh_layout)
    SmartRefreshLayout mineRefreshLayout;


    @BindView(R.id.tv_endTime)
    TextView tvEndTime;

    @BindView(R.id.iv_unread)
    View ivUnread;

    /**
     * Tab titles from the most recent load that built tabs; null until initTab runs. setSize
     * iterates over it, so its length must equal the number of tab title views.
     */
    private String[] mTitles;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_main_new;
    }

    public MainFragmentNew() {
    }

    @Override
    public void initView() {
        super.initView();

        // A pull-down repeats the full page load, so the counters are rewritten and the tabs and
        // their pages are rebuilt whenever the server returns a non-empty tab list.
        mineRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    public void initData() {
        getData();


    }

    @Override
    public void initListener() {
        super.initListener();

        LiveDataBus.get().with("sys_msg_unread_count", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                // Any count above zero shows the dot; zero or a negative count hides it with GONE,
                // so it takes no layout space.
                ivUnread.setVisibility(count > 0 ? View.VISIBLE: View.GONE);
            }
        });
    }

    /**
     * Restyles every title: index i gets black, 15sp and bold, and all others get gray, 14sp and
     * normal weight. For example, with 3 titles and i = 1, tab 1 is emphasised and tabs 0 and 2
     * are plain. Each call walks the whole array, so the previously selected tab is always reset.
     */
    private void setSize(int i) {
        for (int j = 0; j < mTitles.length; j++) {
            if (i == j) {
                tablayoutMain.getTitleView(i).setTextColor(ColorUtils.getColor(R.color.black));
                tablayoutMain.getTitleView(i).setTextSize(15f);
                tablayoutMain.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tablayoutMain.getTitleView(j).setTextColor(ColorUtils.getColor(R.color.rgb666666));
                tablayoutMain.getTitleView(j).setTextSize(14f);
                tablayoutMain.getTitleView(j).setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Each shortcut opens its own screen through IntentUtils and passes the hosting activity as
     * the launch context.
     */
    @OnClick({R.id.ll_search, R.id.ll_legal_encyclopedias, R.id.ll_find_lawyer, R.id.ll_appointment_case, R.id.iv_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                IntentUtils.searchActivity(getActivity());
                break;
            case R.id.ll_legal_encyclopedias:
                IntentUtils.legalEncyclopediasActivity(getActivity());
                break;
            case R.id.ll_find_lawyer:
                IntentUtils.findLawyerActivity(getActivity());
                break;
            case R.id.ll_appointment_case:
                IntentUtils.appointmentCaseActivity(getActivity());
                break;
            case R.id.iv_msg:
                IntentUtils.msgActivity(getActivity());
            default:
                break;
        }
    }


    /**
     * The refresh indicator is finished in both callbacks, so the pull-down spinner stops whether
     * the request succeeds or fails. Views change only when the HTTP response succeeds and the
     * body code is "200". Any other code leaves the previous values on screen. A null or empty tab
     * list leaves the existing tabs in place.
     */
    private void getData() {
        HttpUtils.getMainData(new JsonCallback<BaseEntity<MainDataBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<MainDataBean>> response) {
                mineRefreshLayout.finishRefresh();

                if (response.isSuccessful()) {

                    BaseEntity<MainDataBean> body = response.body();

                    if (TextUtils.equals("200", body.getCode())) {

                        MainDataBean data = body.getResult();

                        tvYesterdayAdd.setText(data.getTemplateAddedYesterday());

                        tvYesterdaySigned.setText(data.getSignedYesterday());

                        tvYesterdayCases.setText(data.getNumberOfCasesYesterday());

                        tvEndTime.setText("截止时间：" + data.getEndTime());

                        List<CaseTypeBean> list = data.getTab();
                        if (list != null && list.size() != 0) {

                            // Titles and pages are filled at the same index, so title i labels
                            // fragment i, and each page is built from its case type id.
                            String[] titles = new String[list.size()];
                            ArrayList<Fragment> fragments = new ArrayList<>();
                            for(int i = 0; i < list.size(); i++){
                                fragments.add(new MainCaseFragment(list.get(i).getId()));
                                titles[i] = list.get(i).getCaseTypeName();
                            }
                            initTab(titles, fragments);
                        }


                    }
                }

            }

            @Override
            public void onError(Response<BaseEntity<MainDataBean>> response) {
                super.onError(response);
                mineRefreshLayout.finishRefresh();
            }
        });
    }


    /**
     * Builds a new adapter on the child fragment manager, because these pages are nested inside
     * this fragment. The offscreen limit equals the page count, so once a page is created it stays
     * alive while the user switches tabs. The tab layout is bound after the adapter is set because
     * it takes its titles from the pager.
     */
    private void initTab(String[] titles, ArrayList<Fragment> fragments) {

        mTitles = titles;

        MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), fragments, titles);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(fragments.size());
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

        // Explicitly styles and selects the first tab after each rebuild, so a reload returns to
        // tab 0 with matching title styling.
        setSize(0);
        tablayoutMain.setCurrentTab(0);

    }
}

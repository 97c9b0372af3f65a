/*
 * Shows an account balance and a paged, date-grouped list of earnings, and lets the user start a
 * withdrawal. initData starts a pull-to-refresh, and onRefresh resets pageNo to 1 and sends two
 * requests. getData fills the balance header and stores mLawyerIntroBean, while loadData flattens
 * bill groups into mContentList as header rows and entry rows. Load-more increments pageNo before
 * requesting, and a failed later page rolls it back. A "cash_success" event on LiveDataBus re-runs
 * the refresh, and the withdraw tap does nothing until mLawyerIntroBean has loaded.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CashTypeCheckDialog;
import com.quaratra.dahongsign.entity.BaseMultiQuickItem;
import com.quaratra.dahongsign.entity.CashDetailBean;
import com.quaratra.dahongsign.entity.LawyerBillBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.adapters.LawyerProfitListAdapter2;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LawyerProfitListActivity extends BaseActivity {

    @BindView(R.id.iv_back) public ImageView ivBack;
    @BindView(R.id.tv_balance) public TextView tvBalance;
    @BindView(R.id.tv_cash) public TextView tvCash;
    @BindView(R.id.tv_yesterday_profit) public TextView tvYesterdayProfit;
    @BindView(R.id.ll_balance) public LinearLayout llBalance;
    @BindView(R.id.tv_account) public TextView tvAccount;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.recycler_view) RecyclerView rvContent;
    @BindView(R.id.empty_view) RelativeLayout emptyView;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_info_iv) ImageView noInfoIv;
    @BindView(R.id.tv_no_info) TextView tvNoInfo;

    private View mTopView;

    /**
     * Flat row list made of type-0 date headers, each followed by that date's type-1 entries. Item
     * clicks index into this list by adapter position, so every change must be followed by a
     * matching adapter notify.
     */
    private List<BaseMultiQuickItem> mContentList = new ArrayList<>();
    private LawyerProfitListAdapter2 mListAdapter;
    private String mLawyerId;
    /**
     * 1-based page number of the current list. It is incremented before a load-more request and
     * reset to 1 on refresh. After a failed later page it is decremented, so the next load-more
     * asks for the same page again.
     */
    int pageNo = 1;
    /**
     * Null until getData succeeds. The withdraw tap checks it, and the withdrawal dialog reads
     * remaining from it.
     */
    private LawyerIntroBean mLawyerIntroBean;


    @Override
    protected int getContentView() {
        return R.layout.activity_profit_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("账户余额");

        // getStringExtra returns null when the extra is absent. The value is passed unchanged to
        // both requests and to the withdrawal screens.
        mLawyerId = getIntent().getStringExtra("lawyerId");

        initContent();

        noInfoIv.setImageResource(R.mipmap.no_content_order);
        tvNoInfo.setText("抱歉～您还没有收益哦");
    }

    @Override
    public void initListener() {
        // Observed with this activity as the lifecycle owner, so LiveData delivers only while the
        // activity is started and removes the observer on destroy. autoRefresh triggers onRefresh,
        // which reloads both the balance and page 1.
        LiveDataBus.get()
                .with("cash_success", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        refreshLayout.autoRefresh();
                    }
                });
    }

    private void initContent() {
        mListAdapter = new LawyerProfitListAdapter2(mCtx, mContentList);
        rvContent.setLayoutManager(new LinearLayoutManager(mCtx));
        rvContent.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int itemType = mContentList.get(position).getItemType();
                // item type 1 is a bill entry, 0 is a date header
                if (1 == itemType) {
                    // Header rows also hold a CashDetailBean that carries only a date, but the
                    // type check above skips them. Among entry rows, only those with productType
                    // "1" open a detail screen; taps on the rest are ignored.
                    CashDetailBean orderBean = (CashDetailBean) mContentList.get(position).mObject;
                    if (TextUtils.equals("1", orderBean.productType)) {
                        IntentUtils.cashDetailActivity(mCtx, orderBean);
                    }
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Both requests can call finishRefresh, so the spinner stops when the first of
                // them reaches it, not when both have finished.
                pageNo = 1;
                loadData();
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    private void getData() {
        HttpUtils.LawyerBackstageHome(mLawyerId, new JsonCallback<BaseEntity<LawyerIntroBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<LawyerIntroBean>> response) {
                // Called before the code check, so the refresh indicator ends even when the server
                // rejects the request.
                refreshLayout.finishRefresh();
                if (response.isSuccessful()) {
                    BaseEntity<LawyerIntroBean> body = response.body();
                    // Success at the application level is the body code "200". Any other code only
                    // shows its message and leaves the header showing the previous values.
                    if (TextUtils.equals("200", body.getCode())) {
                        mLawyerIntroBean = body.getResult();
                        fillData();
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<LawyerIntroBean>> response) {
                super.onError(response);
                ToastUtils.showShort(response.message());
                refreshLayout.finishRefresh();
            }
        });
    }

    private void fillData() {
        // Concatenating with an empty string renders remaining through its default string form,
        // whatever its numeric type.
        tvBalance.setText(mLawyerIntroBean.remaining + "");
        tvYesterdayProfit.setText("昨日收益：￥" + mLawyerIntroBean.yesterdayMoney);
    }

    private void loadData() {
        HttpUtils.LawyerProfitList(pageNo + "", mLawyerId, new JsonCallback<BaseEntity<List<LawyerBillBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<LawyerBillBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<LawyerBillBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        List<LawyerBillBean> list = body.getResult();
                        if (list != null && list.size() > 0) {
                            showEmpty(false);
                            // Clearing only on page 1 makes a refresh replace the rows, while
                            // later pages append to them.
                            if (pageNo == 1) {
                                mContentList.clear();
                            }
                            // Each group adds one header row and then its entries. For example,
                            // groups A with 3 bills and B with 1 bill append H(A), three entries,
                            // H(B) and one entry, which is 6 rows. Groups are not merged across
                            // pages, so a date returned on two pages gets two headers.
                            for (int i = 0; i < list.size(); i++) {
                                CashDetailBean itemBean = new CashDetailBean();
                                itemBean.date = list.get(i).date;
                                mContentList.add(new BaseMultiQuickItem(0, itemBean));
                                for (int j = 0; j < list.get(i).list.size(); j++) {
                                    mContentList.add(new BaseMultiQuickItem(1, list.get(i).list.get(j)));
                                }
                            }
                        } else {
                            // An empty first page means there are no results at all. An empty
                            // later page means the end of the data, so load-more is marked as
                            // having no more data.
                            if (pageNo == 1) {
                                mContentList.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                        // Undoes the increment made in onLoadMore so that a retry requests the
                        // same page. Page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                    // Runs for every successful HTTP response, whatever the body code, and ends
                    // both the refresh and the load-more indicators.
                    mListAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<LawyerBillBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // If page 1 fails, the empty view replaces the list even when rows from an earlier
                // load remain in mContentList. If a later page fails, the list stays visible.
                showEmpty(pageNo == 1);
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    /**
     * rvContent and emptyView always take opposite visibility.
     */
    private void showEmpty(boolean isShow) {
        rvContent.setVisibility(isShow ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_cash})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cash:
                // The withdrawal screens need the balance from mLawyerIntroBean, so taps before
                // getData succeeds do nothing.
                if (mLawyerIntroBean == null) {
                    return;
                }
                showCashTypeDialog();
                break;
        }
    }

    /**
     * The labels are passed to the dialog in insertion order. checkId 1 opens LawyerCashActivity
     * and any other value opens LawyerCashPublicActivity, each given the lawyer id and the current
     * remaining balance.
     */
    private void showCashTypeDialog() {
        List<String> mTypeList = new ArrayList<>();
        mTypeList.add("提现到律所账户");
        mTypeList.add("提现到个人账户");

        CashTypeCheckDialog dialog = new CashTypeCheckDialog(mCtx, mTypeList);
        dialog.setOnCheckListener(new CashTypeCheckDialog.OnCheckListener() {
            @Override
            public void onCheck(int checkId) {
                if (checkId == 1) {
                    IntentUtils.LawyerCashActivity(mCtx, mLawyerId, mLawyerIntroBean.remaining);
                } else {
                    IntentUtils.LawyerCashPublicActivity(mCtx, mLawyerId, mLawyerIntroBean.remaining);

                }
            }
        });
        dialog.show();
    }
}

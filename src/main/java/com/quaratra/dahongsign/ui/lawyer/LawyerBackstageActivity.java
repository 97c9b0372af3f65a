/*
 * Shows a lawyer's dashboard: profile, balance, yesterday's earnings, service stats, unread
 * counts, and links to the related management screens, all keyed by the "lawyerId" extra. initData
 * sends two independent requests: one fills the profile and money views through setView, the other
 * fills the badges through setCount. It runs on start, on pull-to-refresh, on every post to the
 * "lawyer_data_refresh" channel and after a successful online toggle. setView stores the loaded
 * bean in mBean. The service fee, online config and online toggle clicks depend on it, so they do
 * nothing until the first profile load succeeds.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.LawyerUnReadBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.ui.my.LawyerSubmitInfoActivity;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 律师后台首页：资料、收益、未读数量和各管理入口
 */
public class LawyerBackstageActivity extends BaseActivity {

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_lawyer_name)
    TextView tvLawyerName;
    @BindView(R.id.tv_lawyer_years)
    TextView tvLawyerYears;
    @BindView(R.id.tv_lawyer_medal)
    TextView tvLawyerMedal;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_lawyer_lawfirm)
    TextView tvLawyerLawfirm;
    @BindView(R.id.tv_edit)
    ImageView tvEdit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_yesterday_profit)
    TextView tvYesterdayProfit;
    @BindView(R.id.ll_yesterday_profit)
    LinearLayout llYesterdayProfit;
    @BindView(R.id.tv_service_num)
    TextView tvServiceNum;
    @BindView(R.id.tv_positive_rate)
    TextView tvPositiveRate;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_unread_order)
    TextView tvUnreadOrder;
    @BindView(R.id.ll_unread_order)
    LinearLayout llUnreadOrder;
    @BindView(R.id.tv_unread_evaluate)
    TextView tvUnreadEvaluate;
    @BindView(R.id.ll_unread_evaluate)
    LinearLayout llUnreadEvaluate;
    @BindView(R.id.tv_unread_fans)
    TextView tvUnreadFans;
    @BindView(R.id.tv_upline)
    TextView tvUpline;
    @BindView(R.id.ll_unread_fans)
    LinearLayout llUnreadFans;
    @BindView(R.id.ll_contract)
    LinearLayout llContract;
    @BindView(R.id.ll_service_fee)
    LinearLayout llServiceFee;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_unread_customized_lawyer_letter)
    TextView tvUnreadCustomizedLawyerLetter;
    @BindView(R.id.ll_customized_lawyer_letter)
    LinearLayout llCustomizedLawyerLetter;

    /**
     * Read once from the intent and passed to every request and every screen opened from here.
     */
    private String mLawyerId;
    /**
     * Null until the first successful home request; it is replaced on each later one.
     */
    private LawyerIntroBean mBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_lawyer_backstage;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("律师后台");
        mLawyerId = getIntent().getStringExtra("lawyerId");
        // Reruns both requests. The spinner is stopped only by the home request's callbacks, not
        // by the unread-count request.
        refreshLayout.setOnRefreshListener(refreshLayout -> initData());
    }

    @Override
    public void initListener() {
        super.initListener();
        // Observed with this activity as lifecycle owner, so a post reloads the data only while
        // the screen is active, and the observer is dropped when it is destroyed.
        LiveDataBus.get().with("lawyer_data_refresh", String.class).observe(this, s -> initData());
    }

    @Override
    protected void initData() {
        HttpUtils.LawyerBackstageHome(mLawyerId, new JsonCallback<BaseEntity<LawyerIntroBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<LawyerIntroBean>> response) {
                refreshLayout.finishRefresh();
                BaseEntity<LawyerIntroBean> body = response.body();
                // A non-200 code or a null result shows the server message and leaves the views
                // and mBean as they were.
                if (TextUtils.equals("200", body.getCode()) && body.getResult() != null) {
                    setView(body.getResult());
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<LawyerIntroBean>> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
        // Independent of the home request; a failed call leaves the previous badges in place.
        HttpUtils.getLatestQuantity(mLawyerId, new JsonCallback<BaseEntity<LawyerUnReadBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<LawyerUnReadBean>> response) {
                BaseEntity<LawyerUnReadBean> body = response.body();
                if (TextUtils.equals("200", body.getCode()) && body.getResult() != null) {
                    LawyerUnReadBean bean = body.getResult();
                    setCount(tvUnreadOrder, bean.orderCount);
                    setCount(tvUnreadEvaluate, bean.commentCount);
                    setCount(tvUnreadFans, bean.attentionCount);
                    setCount(tvUnreadCustomizedLawyerLetter, bean.customizedLetterCount);
                    // The toolbar badge shows the sum. For example, 2 orders, 0 comments, 1
                    // follower and 0 letters show 3; all zeros hide it.
                    setCount(tvUnread, bean.orderCount + bean.commentCount + bean.attentionCount + bean.customizedLetterCount);
                }
            }
        });
    }

    /**
     * The text is always set, but the view is visible only for counts above zero, so 0 and
     * negative values are hidden.
     */
    private void setCount(TextView textView, int count) {
        textView.setText(String.valueOf(count));
        textView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private void setView(LawyerIntroBean bean) {
        mBean = bean;
        GlideUtils.loadHeadImage(mCtx, bean.getLawyerHeadimg(), ivHead);
        tvLawyerName.setText(bean.getLawyerName());
        tvLawyerYears.setText("执业" + bean.getEmploymentYear() + "年");
        tvLawyerMedal.setVisibility(TextUtils.equals("1", bean.getIsMedal()) ? View.VISIBLE : View.GONE);
        tvLocation.setText(bean.getAddress());
        tvLawyerLawfirm.setText(bean.getLawFirm());
        tvProfit.setText(MyCommonUtil.formatMoney(String.valueOf(bean.remaining)));
        tvYesterdayProfit.setText(MyCommonUtil.formatMoney(bean.yesterdayMoney));
        tvServiceNum.setText(bean.getServiceNum());
        // Favorable is shown with a percent sign, so 98 reads "98%".
        tvPositiveRate.setText(bean.getFavorable() + "%");
        tvFans.setText(String.valueOf(bean.fans));
        // The label offers the opposite action: isOnline "1" means online, so it offers going
        // offline; any other value, including null, offers going online.
        tvUpline.setText(TextUtils.equals("1", bean.isOnline) ? "下线" : "上线");
    }

    /**
     * One handler for every id listed; it dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_edit, R.id.iv_back, R.id.iv_msg, R.id.ll_balance, R.id.ll_yesterday_profit, R.id.ll_unread_order,
            R.id.ll_unread_evaluate, R.id.tv_upline, R.id.ll_unread_fans, R.id.ll_contract, R.id.ll_service_fee,
            R.id.ll_online, R.id.ll_customized_lawyer_letter})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                Intent intent = new Intent(mCtx, LawyerSubmitInfoActivity.class);
                intent.putExtra("lawyerId", mLawyerId);
                startActivity(intent);
                break;
            case R.id.iv_msg:
                IntentUtils.LawyerMsgActivity(mCtx, mLawyerId);
                break;
            case R.id.ll_balance:
            // Both money tiles open the same profit list.
            case R.id.ll_yesterday_profit:
                IntentUtils.LawyerProfitListActivity(mCtx, mLawyerId);
                break;
            case R.id.ll_unread_order:
                IntentUtils.LawyerOrderListActivity(mCtx, mLawyerId);
                break;
            case R.id.ll_unread_evaluate:
                IntentUtils.lawyerCommentListActivity(mCtx, mLawyerId, true);
                break;
            case R.id.ll_unread_fans:
                IntentUtils.MyFansListActivity(mCtx, mLawyerId);
                break;
            case R.id.ll_contract:
                IntentUtils.LawyerProductListActivity(mCtx, mLawyerId);
                break;
            case R.id.ll_customized_lawyer_letter:
                IntentUtils.CustomLawyerLetterActivity(mCtx, mLawyerId);
                break;
            case R.id.ll_service_fee:
                // Ignored until mBean has loaded, because the config screen is filled from it.
                if (mBean != null) {
                    IntentUtils.LawyerServiceFeeConfigActivity(mCtx, mLawyerId,
                            MyCommonUtil.formatMoney(mBean.consultingPrice + ""), mBean.consultingTime);
                }
                break;
            case R.id.ll_online:
                if (mBean != null) {
                    IntentUtils.LawyerOnlineConfigActivity(mCtx, mLawyerId, mBean.onlineStartTime,
                            mBean.onlineEndTime, mBean.isOpenOnlineTime);
                }
                break;
            case R.id.tv_upline:
                if (mBean != null) {
                    // Sends the opposite of the current state: "1" becomes "2", and any other
                    // value becomes "1".
                    setOnline(TextUtils.equals("1", mBean.isOnline) ? "2" : "1");
                }
                break;
        }
    }

    /**
     * 上线/下线，operate 与 isOnline 相同：1 在线，2 离线
     */
    private void setOnline(String operate) {
        // The loading dialog is closed on both the success and the error path.
        mLoading.show();
        HttpUtils.getConfiguringOnlineStatus(mLawyerId, operate, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                // The server message is shown whatever the code.
                ToastUtils.showShort(body.getMsg());
                if (TextUtils.equals("200", body.getCode())) {
                    // A successful toggle reloads both requests, so mBean and the label show the
                    // new state.
                    initData();
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }
}

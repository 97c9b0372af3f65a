/*
 * Shows the membership (VIP) home page for either the user's personal account or an enterprise,
 * chosen by mEnterpriseId and mainBodyType. loadIntent takes the enterprise id from the launching
 * intent and calls getVipInfo. A successful response goes to fillData, which sets the name and
 * avatar, restyles the page through changeUi by VIP level, and refills the benefits list that the
 * adapter shares. Pull-to-refresh, a "refresh_member" LiveDataBus event and a pick in the account
 * dialog all end in getVipInfo; the event and the dialog first change mEnterpriseId and
 * mainBodyType and then start an auto refresh.
 */
package com.quaratra.dahongsign.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.account.AccountDialog;
import com.quaratra.dahongsign.entity.IntentMemberBean;
import com.quaratra.dahongsign.entity.VipInfoBean;
import com.quaratra.dahongsign.entity.VipRightsClassifyBean;
import com.quaratra.dahongsign.entity.VipVersionsBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.my.adapter.MemberBenefitsAdapter;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MemberHomeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;


    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tv_expiry)
    public TextView tvExpiry;

    @BindView(R.id.ll_vip)
    public LinearLayout llVip;

    @BindView(R.id.tv_member_intro)
    public TextView tvMemberIntro;

    @BindView(R.id.tv_renew)
    public TextView tvRenew;

    @BindView(R.id.rv_member_level)
    public RecyclerView rvMemberLevel;

    @BindView(R.id.tv_change_host)
    public TextView tvChangeHost;

    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    @BindView(R.id.tv_activate_now_bottom)
    public TextView tvActivateNowBottom;

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.iv_right)
    public ImageView ivRight;

    @BindView(R.id.tv_right)
    public TextView tvRight;

    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;

    @BindView(R.id.ll_level)
    public LinearLayout llLevel;

    @BindView(R.id.iv_home_bg)
    public ImageView ivHomeBg;

    @BindView(R.id.iv_more)
    public ImageView ivMore;

    @BindView(R.id.iv_member_level)
    public ImageView ivMemberLevel;

    @BindView(R.id.iv_head)
    public RoundedImageView ivHead;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_change_host)
    public LinearLayout llChangeHost;

    /**
     * An empty or null value means the personal account is shown; a non-empty value means that
     * enterprise is shown.
     */
    private String mEnterpriseId;
    private VipInfoBean mVipInfoBean;
    private MemberBenefitsAdapter mAdapter;


    /**
     * Sent with each VIP request: "0" for personal and "1" for enterprise when derived from
     * mEnterpriseId; a dialog pick copies the subject's own sujectType instead.
     */
    private String mainBodyType = "0";
    /**
     * Subject last marked as selected; getSubjectList searches for a new one only while this is
     * still null.
     */
    private SubjectBean subjectBean;

    /**
     * Backing list given to the benefits adapter; fillData clears and refills this same instance
     * so the adapter's reference stays valid.
     */
    List<VipRightsClassifyBean> vipVersionsList = new ArrayList<>();

    /**
     * Replaced by each successful subject-list response, then handed to the account dialog.
     */
    private List<SubjectBean> listSubject = new ArrayList<>();


    @Override
    protected void initView() {
        // Pads the toolbar below the status bar and uses dark status icons to match the black back
        // icon; level "3" in changeUi switches them to light.
        ImmersionBar.with(MemberHomeActivity.this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        ivBack.setImageResource(R.mipmap.back_black);
        tvTitle.setTextColor(ColorUtils.getColor(R.color.black));
        tvTitle.setText("会员主页");
        // The adapter is created here; fillData calls notifyDataSetChanged on it and relies on it
        // existing.
        initMemberLevelRv();
    }

    @Override
    protected void initData() {
        loadIntent();
    }

    /**
     * 加载intent数据
     */
    private void loadIntent() {
        // For example, with no "enterpriseId" extra the value is null, so the type becomes "0" and
        // the personal account loads.
        mEnterpriseId = getIntent().getStringExtra("enterpriseId");
        if (!TextUtils.isEmpty(mEnterpriseId)) {
            mainBodyType = "1";
        } else {
            mainBodyType = "0";
        }
        // Only this first load shows the loading dialog; a refresh relies on the refresh header,
        // and both callbacks dismiss the dialog.
        mLoading.show();
        getVipInfo();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The page only supports pull-to-refresh, with no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getVipInfo();
            }
        });
        // The observer is tied to this activity's lifecycle; the event value is an enterprise id,
        // and an empty one switches back to the personal account before autoRefresh calls
        // getVipInfo through the refresh listener.
        LiveDataBus.get().with("refresh_member", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String enterpriseId) {
                mEnterpriseId = enterpriseId;
                if (!TextUtils.isEmpty(mEnterpriseId)) {
                    mainBodyType = "1";
                } else {
                    mainBodyType = "0";
                }
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * 获取个人或企业的会员信息
     */
    private void getVipInfo() {
        // The request uses the current mainBodyType and mEnterpriseId, so any change to them must
        // happen before this call.
        HttpUtils.getUserInfoVipMessage(mainBodyType, mEnterpriseId, new JsonCallback<BaseEntity<VipInfoBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<VipInfoBean>> response) {
                // Both loading indicators are stopped before the result is checked, so they also
                // stop on a non-200 code.
                mLoading.dismiss();
                refreshLayout.finishRefresh();
                if (response.isSuccessful()) {
                    BaseEntity<VipInfoBean> infoBeanBaseEntity = response.body();
                    // The business code is compared as the string "200"; any other code shows the
                    // server message, and a null result leaves the page unchanged.
                    if (TextUtils.equals("200", infoBeanBaseEntity.getCode())) {
                        mVipInfoBean = infoBeanBaseEntity.getResult();
                        if (mVipInfoBean != null) {
                            fillData();
                        }
                    } else {
                        ToastUtils.showShort(infoBeanBaseEntity.getMsg());
                    }
                }

            }

            @Override
            public void onError(Response<BaseEntity<VipInfoBean>> response) {
                // On a network or parse error both indicators are stopped and the page keeps its
                // current data.
                super.onError(response);
                refreshLayout.finishRefresh();
                mLoading.dismiss();
            }
        });
    }

    /**
     * 获取个人主体和企业主体
     */
    private void getSubjectList() {
        // The loading dialog covers the subject fetch and is dismissed in both callbacks.
        mLoading.show();
        HttpUtils.getSubjectList(new JsonCallback<BaseEntity<List<SubjectBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<SubjectBean>>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<List<SubjectBean>> baseEntity = response.body();
                    if (TextUtils.equals("200", baseEntity.getCode())) {
                        // An empty or null list opens no dialog, so the tap on the switch row has
                        // no visible effect.
                        listSubject = baseEntity.getResult();
                        if (listSubject != null && listSubject.size() > 0) {
                            for (int i = 0; i < listSubject.size(); i++) {
                                // TextUtils.equals treats two nulls as equal, so a null
                                // mEnterpriseId matches a subject whose enterpriseId is also null.
                                if (TextUtils.equals(mEnterpriseId, listSubject.get(i).enterpriseId)) {
                                    subjectBean = listSubject.get(i);
                                    break;
                                }
                            }
                            // With no match, the first subject in the list is chosen.
                            if (subjectBean == null) {
                                subjectBean = listSubject.get(0);
                            }
                            // Flags the chosen subject before the dialog receives it.
                            subjectBean.isCheck = true;
                            showAccountDialog();
                        }
                    }
                }

            }

            @Override
            public void onError(Response<BaseEntity<List<SubjectBean>>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }

    /**
     * 显示切换主体的dialog
     */
    private void showAccountDialog() {
        AccountDialog dialog = new AccountDialog(this, subjectBean, listSubject);
        dialog.show();
        dialog.setOnCheckListener(new AccountDialog.OnCheckListener() {
            @Override
            public void onCheck(SubjectBean bean) {
                // The picked subject's enterpriseId and sujectType become the new request state,
                // and autoRefresh reloads the VIP info for it.
                subjectBean = bean;
                mEnterpriseId = subjectBean.enterpriseId;
                mainBodyType = subjectBean.sujectType;
                refreshLayout.autoRefresh();
            }
        });
    }

    private void fillData() {
        // The header depends on mEnterpriseId rather than on the response: the user's name and
        // avatar for personal, and the enterprise name with a fixed building icon for enterprise.
        if (TextUtils.isEmpty(mEnterpriseId)) {
            tvName.setText(mVipInfoBean.userName);
            GlideUtils.loadHeadImage(mCtx, mVipInfoBean.userHeadimg, ivHead);
        } else {
            tvName.setText(mVipInfoBean.enterpriseName);
            ivHead.setImageResource(R.mipmap.icon_building_b);
        }

        tvExpiry.setText("有效期至" + mVipInfoBean.vipEndTime);

        // The VIP type is turned into a string for the switch, for example 2 becomes "2".
        changeUi(mVipInfoBean.vipType + "");
        List<VipVersionsBean> vipVersions = mVipInfoBean.vipVersions;
        if (null != vipVersions && vipVersions.size() > 0) {
            // Only the first version's rights classification fills the list.
            VipVersionsBean vipVersionsBean = vipVersions.get(0);
            String type = vipVersionsBean.type + "";
            if (TextUtils.equals(type, "0")) {
                ColorUtils.getColor(R.color.color_eaeaea);
            } else if (TextUtils.equals(type, "1")) {
                ColorUtils.getColor(R.color.color_f1f3f6);
            } else if (TextUtils.equals(type, "2")) {
                ColorUtils.getColor(R.color.color_f9f3ea);
            } else if (TextUtils.equals(type, "3")) {
                ColorUtils.getColor(R.color.color_f9f0f4);
            }
            List<VipRightsClassifyBean> vipRightsClassify = vipVersionsBean.vipRightsClassify;
            // A null or empty rights list leaves the previous items on screen.
            if (null != vipRightsClassify && vipRightsClassify.size() > 0) {
                vipVersionsList.clear();
                vipVersionsList.addAll(vipRightsClassify);
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * MyCommonUtil first picks the level badge, background, button and arrow images by type, and
     * the switch then sets texts and colors; a type other than "0" to "3" gets only the
     * MyCommonUtil styling.
     */
    private void changeUi(String type) {
        MyCommonUtil.setMemberLevelImg(mCtx, ivMemberLevel, type);
        MyCommonUtil.setMemberLevelHomeBgImg(mCtx, ivHomeBg, type);
        MyCommonUtil.setMemberLevelBtnBg(mCtx, tvActivateNowBottom, type);
        MyCommonUtil.setMemberLevelArrowDown(mCtx, ivMore, type);

        switch (type) {
            case "0"://免费
                ivBack.setImageResource(R.mipmap.back_black);
                tvTitle.setTextColor(ColorUtils.getColor(R.color.black));

                // The free level has no expiry date or member description, and both buttons read
                // "buy membership".
                tvExpiry.setVisibility(View.GONE);
                tvMemberIntro.setVisibility(View.GONE);
                tvRenew.setText("购买会员");
                tvActivateNowBottom.setText("购买会员");
                tvName.setTextColor(ColorUtils.getColor(R.color.color_0C0B09));
                tvChangeHost.setTextColor(ColorUtils.getColor(R.color.color_0C0B09));
                llLevel.setBackgroundResource(R.drawable.shape_member_free2);
                break;
            case "1":// 基础版
                ivBack.setImageResource(R.mipmap.back_black);
                tvTitle.setTextColor(ColorUtils.getColor(R.color.black));

                tvExpiry.setVisibility(View.VISIBLE);
                tvMemberIntro.setVisibility(View.VISIBLE);
                tvRenew.setText("去续费");
                tvActivateNowBottom.setText("立即续费");
                tvActivateNowBottom.setTextColor(ColorUtils.getColor(R.color.white));
                tvName.setTextColor(ColorUtils.getColor(R.color.color_4e2409));
                tvChangeHost.setTextColor(ColorUtils.getColor(R.color.color_4e2409));
                tvExpiry.setTextColor(ColorUtils.getColor(R.color.color_4e2409));
                // Levels "1" and "2" differ only in the llLevel background drawable.
                llLevel.setBackgroundResource(R.drawable.shape_member_basic);
                break;
            case "2":
                ivBack.setImageResource(R.mipmap.back_black);
                tvTitle.setTextColor(ColorUtils.getColor(R.color.black));

                tvExpiry.setVisibility(View.VISIBLE);
                tvMemberIntro.setVisibility(View.VISIBLE);
                tvRenew.setText("去续费");
                tvActivateNowBottom.setText("立即续费");
                tvActivateNowBottom.setTextColor(ColorUtils.getColor(R.color.white));
                tvName.setTextColor(ColorUtils.getColor(R.color.color_4e2409));
                tvChangeHost.setTextColor(ColorUtils.getColor(R.color.color_4e2409));
                tvExpiry.setTextColor(ColorUtils.getColor(R.color.color_4e2409));
                llLevel.setBackgroundResource(R.drawable.shape_member_standard);
                break;
            case "3":
                // Level "3" uses a white back icon and title, and the ImmersionBar call below
                // switches the status bar to light icons.
                ivBack.setImageResource(R.mipmap.back_white);
                tvTitle.setTextColor(ColorUtils.getColor(R.color.white));

                tvExpiry.setVisibility(View.VISIBLE);
                tvMemberIntro.setVisibility(View.VISIBLE);
                tvRenew.setText("去续费");
                tvActivateNowBottom.setText("立即续费");
                tvActivateNowBottom.setTextColor(ColorUtils.getColor(R.color.color_19151c));
                tvName.setTextColor(ColorUtils.getColor(R.color.color_c8b1a3));
                tvChangeHost.setTextColor(ColorUtils.getColor(R.color.color_c8b1a3));
                tvExpiry.setTextColor(ColorUtils.getColor(R.color.color_c8b1a3));
                llLevel.setBackgroundResource(R.drawable.shape_member_standard);
                ImmersionBar.with(MemberHomeActivity.this)
                        .titleBar(R.id.toolbar)
                        .statusBarDarkFont(false)
                        .init();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化会员专享
     */
    private void initMemberLevelRv() {
        // A vertical linear list of benefit categories, backed by vipVersionsList.
        rvMemberLevel.setLayoutManager(new LinearLayoutManager(mCtx));
        mAdapter = new MemberBenefitsAdapter(mCtx, vipVersionsList);
        rvMemberLevel.setAdapter(mAdapter);
        mAdapter.setMemberInfo(true);
    }


    /**
     * One handler serves all five clickable views and branches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.ll_change_host, R.id.tv_activate_now_bottom, R.id.tv_renew, R.id.tv_member_intro})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_change_host:
                getSubjectList();
                break;
            // Both buttons fall through to the same action; they open the purchase screen only
            // after VIP info has loaded, so taps before the first successful response do nothing.
            case R.id.tv_renew:  // 续费
            case R.id.tv_activate_now_bottom: //立即续费、购买会员
                if (null != mVipInfoBean) {
                    IntentMemberBean bean = new IntentMemberBean();
                    // Only the enterprise id is passed; a null value leaves the purchase screen
                    // with no enterprise.
                    bean.enterpriseId = mEnterpriseId;
                    IntentUtils.PurchaseMemberActivity(mCtx, bean);
                }
                break;
            case R.id.tv_member_intro: // 会员说明
                // Opens the member description page in the shared web view, using the relative
                // path and query given here.
                IntentUtils.IntentToCommonWebView(mCtx, true, false, R.color.CE8_3C_3C2, true, "/copilot/index.html#/renderer-agreement?type=memberVip&title=会员说明");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentView() {
        // Layout inflated for this activity and read by BaseActivity.
        return R.layout.activity_member_home;
    }
}

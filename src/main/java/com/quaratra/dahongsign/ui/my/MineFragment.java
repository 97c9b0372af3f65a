package com.quaratra.dahongsign.ui.my;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.InviteFriendDialog;
import com.quaratra.dahongsign.entity.InviteBean;
import com.quaratra.dahongsign.entity.SystemBean;
import com.quaratra.dahongsign.entity.UnReadBean;
import com.quaratra.dahongsign.entity.UserInfoBean;
import com.quaratra.dahongsign.entity.UserPermissionBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.my.qygl.BusinessManagementActivity;
import com.quaratra.dahongsign.ui.qrcode.QRCodeActivity;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.quaratra.dahongsign.utils.UserUtils;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * The "mine" tab. It reloads user info, permissions, the unread count and the coupon flag each
 * time it resumes. Click handlers do nothing until the first user info response has been stored.
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.mine_refresh_layout)
    public SmartRefreshLayout mineRefreshLayout;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_sign_count)
    LinearLayout llSignCount;
    @BindView(R.id.tv_sign_count)
    TextView tvSignCount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.rl_person_info)
    public RelativeLayout rlPersonInfo;
    @BindView(R.id.ll_qiyeguanli)
    LinearLayout llQiyeguanli;
    @BindView(R.id.ll_law_firm_join)
    public LinearLayout llLawFirmJoin;
    @BindView(R.id.iv_msg)
    public ImageView ivMsg;
    @BindView(R.id.iv_scan)
    public ImageView ivScan;
    @BindView(R.id.ll_vip)
    public LinearLayout llVip;
    @BindView(R.id.iv_member_level)
    public ImageView ivMemberLevel;
    @BindView(R.id.tv_real_name_status)
    TextView tvRealNameStatus;
    @BindView(R.id.ll_coupon)
    public LinearLayout llCoupon;
    @BindView(R.id.ll_coupon_center)
    public LinearLayout llCouponCenter;
    @BindView(R.id.tv_get_count)
    TextView tvGetCount;
    @BindView(R.id.ll_lvshiruzhu)
    public LinearLayout llLvshiruzhu;
    @BindView(R.id.ll_lawyer_back)
    LinearLayout llLawyerBack;
    @BindView(R.id.ll_my_follow)
    public LinearLayout llMyFollow;
    @BindView(R.id.ll_my_contract)
    public LinearLayout llMyContract;
    @BindView(R.id.ll_my_lawyer)
    public LinearLayout llMyLawyer;
    @BindView(R.id.ll_my_order)
    public LinearLayout llMyOrder;
    @BindView(R.id.ll_yaoqing)
    public LinearLayout llYaoqing;
    @BindView(R.id.ll_salesman)
    LinearLayout llSalesman;
    @BindView(R.id.ll_yszc)
    public LinearLayout llYszc;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_zaixiankefu)
    LinearLayout llZaixiankefu;
    @BindView(R.id.ll_yijianfankui)
    LinearLayout llYijianfankui;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.tv_quit)
    TextView tvQuit;
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.ll_yinzhangguanli)
    LinearLayout llYinzhangguanli;
    @BindView(R.id.ll_yhzcxy)
    public LinearLayout llYhzcxy;
    @BindView(R.id.ll_help_center)
    public LinearLayout llHelpCenter;
    @BindView(R.id.tv_hot_coupon)
    public TextView tvHotCoupon;

    private Context mContext;

    private UserInfoBean mUserInfoBean;
    /**
     * These three permissions are requested together before scanning. The scanner opens only if
     * all of them are granted.
     */
    protected String[] needPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Holds the host activity. Dialogs, intents and image loading below use it as their
        // context.
        mContext = getActivity();
        // This row is hidden every time the view is set up. Nothing in this class makes it visible
        // again, so its click branch runs only if the layout is changed elsewhere.
        llLawFirmJoin.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The four requests are independent and their callbacks may arrive in any order.
        // Pull-to-refresh repeats only the first two.
        loadData();
        getUserPerms();
        getUnReadCount();
        getCouponHot();
    }

    private void getCouponHot() {
        // The badge shows only when the value is exactly "1". Any other value, including null,
        // hides it.
        HttpUtils.getValueByKey("coupon_hot_flag", new JsonCallback<BaseEntity<SystemBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SystemBean>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<SystemBean> entity = response.body();
                    if ("200".equals(entity.getCode())) {
                        // An exception here, such as a null result, is only logged. The badge
                        // keeps whatever visibility it had before.
                        try {
                            if (TextUtils.equals("1", entity.getResult().systemValue)) {
                                tvHotCoupon.setVisibility(View.VISIBLE);
                            } else {
                                tvHotCoupon.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        ToastUtils.showShort(entity.getMsg());
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
            }

            @Override
            public void onError(Response<BaseEntity<SystemBean>> response) {
                super.onError(response);
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }

    private void getUnReadCount() {
        // The count is not written to the view here. It is posted on the bus, and the observer in
        // initListener adds the conversation count before showing it. Failures are silent, so the
        // badge keeps its last value.
        HttpUtils.unReadSystemMessage(new JsonCallback<BaseEntity<UnReadBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<UnReadBean>> response) {
                BaseEntity<UnReadBean> entity = response.body();
                if ("200".equals(entity.getCode())) {
                    UnReadBean result = entity.getResult();
                    if (result != null) {
                        LiveDataBus.get().with("sys_msg_unread_count", Integer.class).postValue(result.unReadnum);
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<UnReadBean>> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Stops the refresh spinner on every outcome. A non-200 code or a null result leaves the
     * previously loaded user info in place.
     */
    private void loadData() {
        HttpUtils.getUserInfo(new JsonCallback<BaseEntity<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<UserInfoBean>> response) {
                mineRefreshLayout.finishRefresh();
                if (response.isSuccessful()) {
                    BaseEntity<UserInfoBean> entity = response.body();
                    if ("200".equals(entity.getCode())) {
                        UserInfoBean result = entity.getResult();
                        if (result != null) {
                            // Only a 200 response with a non-null result replaces the stored info.
                            // onClick relies on this field being set.
                            mUserInfoBean = result;
                            refreshData();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<UserInfoBean>> response) {
                super.onError(response);
                mineRefreshLayout.finishRefresh();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }


    /**
     * 获取用户权限列表
     */
    private void getUserPerms() {
        // The result is stored app-wide exactly as returned, without a null check. A failure shows
        // a toast and keeps the previous list.
        HttpUtils.getUserPerms("", new JsonCallback<BaseEntity<List<UserPermissionBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<UserPermissionBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<UserPermissionBean>> entity = response.body();
                    if ("200".equals(entity.getCode())) {
                        List<UserPermissionBean> result = entity.getResult();
                        MyApplication.getInstance().setPerList(result);
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<UserPermissionBean>>> response) {
                super.onError(response);
                ToastUtils.showShort("网络故障,请稍后再试");

            }
        });
    }


    @Override
    public void initListener() {
        mineRefreshLayout.setEnableLoadMore(false);
        // Load-more is turned off because the page has no paging. A manual refresh does not reload
        // the unread count or the coupon flag.
        mineRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
                getUserPerms();
            }
        });

        // Other screens can ask for a reload by posting "1" on this key. Any other value is
        // ignored.
        LiveDataBus.get().with("refresh", String.class)
            .observe(this, new Observer<String>() {
                @Override
                public void onChanged(String flag) {
                    if (TextUtils.equals("1", flag)) {
                        loadData();
                        getUserPerms();
                    }
                }
            });

        // The badge combines system messages from the server with IM conversation unread counts.
        // For example, 95 + 10 = 105 is shown as "99+", and a total of 0 hides the badge. The
        // conversation count is read only when a new system count is posted, so the badge does not
        // change until then.
        LiveDataBus.get().with("sys_msg_unread_count", Integer.class)
            .observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer unReadCount) {
                    int conversationUnReadCount = MyCommonUtil.getConversationUnReadCount();
                    Integer totalUnReadCount = unReadCount + conversationUnReadCount;
                    tvUnread.setVisibility(totalUnReadCount > 0 ? View.VISIBLE : View.GONE);
                    if (totalUnReadCount > 99) {
                        tvUnread.setText("99+");
                    } else {
                        tvUnread.setText(totalUnReadCount + "");
                    }
                }
            });

        // The posted value is ignored, and any post reloads the page. Permissions are not reloaded
        // here; they reload on the next resume.
        LiveDataBus.get().with("login_success", String.class).
            observe(this, new Observer<String>() {
                @Override
                public void onChanged(String flag) {
                    loadData();
                    getUnReadCount();
                }
            });
    }

    /**
     * User fields are written to local storage first, so other screens reading it see the new
     * values even before the views below are updated.
     */
    private void refreshData() {
        if (mUserInfoBean != null) {
            //保存用户相关信息
            mUtils.saveUserName(mUserInfoBean.userName);
            mUtils.saveUserHeadimg(mUserInfoBean.userHeadimg);
            mUtils.saveYunxinServeOpen(mUserInfoBean.yunxinServeOpen);
            //登录云信
            if (!TextUtils.isEmpty(mUserInfoBean.accid)
                && !TextUtils.isEmpty(mUserInfoBean.accidToken)
                && NIMClient.getStatus() != StatusCode.LOGINED) {
                mUtils.saveAccid(mUserInfoBean.accid);
                mUtils.saveToken(mUserInfoBean.accidToken);
                logginIM();
            }
            mUtils.saveIsRealName(mUserInfoBean.isRealname);
            MyCommonUtil.setMemberLevelImg(mContext, ivMemberLevel, mUserInfoBean.vipType + "");
            // The member entry shows only when seeVipV2 is exactly "1".
            if (TextUtils.equals("1", mUserInfoBean.seeVipV2)) {
                llVip.setVisibility(View.VISIBLE);
            } else {
                llVip.setVisibility(View.GONE);
            }
            // Only "0" counts as unverified. Any other value, including null, takes the verified
            // branch. Other screens learn the result through VERIFY_STATE.
            if (TextUtils.equals("0", mUserInfoBean.isRealname)) {
                tvName.setText("请实名认证");
                tvRealNameStatus.setText("未实名");
                tvRealNameStatus.setBackgroundResource(R.drawable.shape_e7e7e7_90);
                llSignCount.setVisibility(View.GONE);
                llRealName.setVisibility(View.VISIBLE);
                LiveDataBus.get().with("VERIFY_STATE", Boolean.class).postValue(false);
            } else {
                tvRealNameStatus.setText("已实名");
                tvRealNameStatus.setBackgroundResource(R.drawable.shape_f6e0af_90);
                tvName.setText(mUserInfoBean.userName);
                llSignCount.setVisibility(View.VISIBLE);
                llRealName.setVisibility(View.GONE);
                LiveDataBus.get().with("VERIFY_STATE", Boolean.class).postValue(true);
            }
            GlideUtils.loadHeadImage(mContext, mUserInfoBean.userHeadimg, ivHead);
            tvPhone.setText(MyCommonUtil.hidePhone(mUserInfoBean.userPhone));
            // For example, a signNum of 3 shows "个人主体鸿签次数：3次".
            tvSignCount.setText("个人主体鸿签次数：" + mUserInfoBean.signNum + "次");
            //是否执业律师
            String lawyerStatus = mUserInfoBean.lawyerStatus;
            // The salesman row shows only when isSaleman is exactly "1".
            llSalesman.setVisibility(TextUtils.equals("1", mUserInfoBean.isSaleman) ? View.VISIBLE : View.GONE);
            // An approved lawyer (status "1") gets vip saved as "1" and the backstage entry. Every
            // other status clears vip to "". The lawyer entry row is hidden in both branches.
            if (TextUtils.equals(lawyerStatus, "1")) {
                //申请通过
                mUtils.saveVip("1");
                llLawyerBack.setVisibility(View.VISIBLE);
                llLvshiruzhu.setVisibility(View.GONE);
            } else {
                mUtils.saveVip("");
                //申请入驻未通过或未申请
                llLawyerBack.setVisibility(View.GONE);
                llLvshiruzhu.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 登录云信
     */
    private void logginIM() {
        // Reads the credentials from the latest user info. The result arrives asynchronously, and
        // only the saved IM-logged-in flag records it.
        String accid = mUserInfoBean.accid;
        String accidToken = mUserInfoBean.accidToken;
        LoginInfo info = new LoginInfo(accid, accidToken);
        RequestCallback<LoginInfo> callback =
            new RequestCallback<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo param) {
                    LogUtils.eTag("NIMClient", "onSuccess");
                    mUtils.saveIMLogined(true);
                }

                @Override
                public void onFailed(int code) {
                    LogUtils.eTag("NIMClient", "onFailed：" + code);
                    mUtils.saveIMLogined(false);
                }

                @Override
                public void onException(Throwable exception) {
                    mUtils.saveIMLogined(false);
                    LogUtils.eTag("NIMClient", "onException：" + exception.getMessage());
                }
            };
        AbortableFuture<LoginInfo> loginRequest =
            NIMClient.getService(AuthService.class).login(info);
        loginRequest.setCallback(callback);
    }

    Activity mActivity;

    @Override
    public int initLayoutId() {
        return R.layout.frag_mine;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Taps are ignored until user info has loaded. A user who is not logged in is then sent to
     * login before any branch runs.
     */
    @OnClick({R.id.rl_person_info, R.id.tv_real_name, R.id.ll_law_firm_join, R.id.ll_qiyeguanli, R.id.iv_msg,
        R.id.iv_scan, R.id.iv_member_level, R.id.ll_vip, R.id.ll_coupon, R.id.ll_coupon_center, R.id.ll_lawyer_back,
        R.id.ll_lvshiruzhu, R.id.ll_my_follow, R.id.ll_my_contract, R.id.ll_my_lawyer, R.id.ll_my_order, R.id.ll_yaoqing,
        R.id.ll_about_us, R.id.ll_yhzcxy, R.id.ll_zaixiankefu, R.id.ll_yijianfankui, R.id.ll_set, R.id.tv_get_count,
        R.id.ll_yszc, R.id.ll_yinzhangguanli, R.id.ll_help_center})
    public void onClick(View view) {
        if (mUserInfoBean == null) {
            return;
        }
        if (!mUtils.isLogin()) {
            IntentUtils.loginActivity(getActivity());
            return;
        }
        switch (view.getId()) {
            case R.id.ll_yaoqing: {
                InviteBean bean = new InviteBean();
                // The invite name falls back to the phone number when no real name is set.
                if (TextUtils.isEmpty(mUserInfoBean.userRealName)) {
                    bean.name = mUserInfoBean.userPhone;
                } else {
                    bean.name = mUserInfoBean.userRealName;
                }
                bean.qrcode = mUserInfoBean.userQrCode;
                bean.userHeading = mUserInfoBean.userHeadimg;
                // The invite is marked as coming from a salesman only when isSaleman is exactly
                // "1".
                bean.isSalesman = TextUtils.equals("1", mUserInfoBean.isSaleman);
                InviteFriendDialog dialog = new InviteFriendDialog(this, mContext, bean);
                dialog.show();
                break;
            }
            case R.id.ll_about_us:
                IntentUtils.IntentToCommonWebView(getActivity(), true, false, R.color.CE8_3C_3C2, true,
                    URLBuilder.getUrl(mUserInfoBean.aboutUs));
                break;
            case R.id.ll_zaixiankefu:
                // The hotline number comes from the user info response. showCallDialog handles an
                // empty number.
                showCallDialog(mUserInfoBean.phone);
                break;
            case R.id.ll_yhzcxy:
                IntentUtils.IntentToCommonWebView(getActivity(), true, false, R.color.CE8_3C_3C2, true,
                    URLBuilder.getUrl("/useragreement.html"));

                break;
            case R.id.ll_yszc:
                IntentUtils.IntentToCommonWebView(getActivity(), true, false, R.color.CE8_3C_3C2, true,
                    URLBuilder.getUrl("/yszc.html"));
                break;
            case R.id.ll_help_center:
                ToastUtils.showShort("帮助中心");
                break;
            case R.id.ll_yijianfankui:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.ll_set:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            // Real-name verification is required first. After that, a user already marked as a
            // lawyer is routed by lawyerStatus: "1" approved, "0" pending, "2" rejected. Any other
            // status does nothing.
            case R.id.ll_lvshiruzhu:
                if (mUserInfoBean != null) {
                    if (!UserUtils.getInstance().isRealName()) {
                        CommonDialog dialog = new CommonDialog(mContext, "根据国家《电子签名法》规定\n" + "实名认证后即可签署电子合同", "",
                            "去实名认证");
                        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                            @Override
                            public void onOk() {
                                startActivity(new Intent(mContext, VerifyActivity.class));
                            }

                            @Override
                            public void onNo() {

                            }
                        });
                        dialog.show();
                        return;
                    }
                    if (TextUtils.equals(mUserInfoBean.isLawyer, "1")) {
                        //已经认证
                        if (TextUtils.equals(mUserInfoBean.lawyerStatus, "1")) {
                            //认证成功
                            Intent intent = new Intent(mContext, LawyerSubmitInfoActivity.class);
                            intent.putExtra("lawyerId", mUserInfoBean.lawyerId);
                            startActivity(intent);
                        } else if (TextUtils.equals(mUserInfoBean.lawyerStatus, "0")) {
                            //认证中
                            IntentUtils.overActivity(getActivity(), "", 2);
                        } else if (TextUtils.equals(mUserInfoBean.lawyerStatus, "2")) {
                            //认证失败
                            IntentUtils.verifyFaildActivity(getActivity(), mUserInfoBean.lawyerId);
                        }
                    } else {
                        // Users not yet marked as lawyers start a new entry application with the
                        // current user info.
                        IntentUtils.lawyerEntryActivity(mContext, mUserInfoBean, null);
                    }
                }
                break;
            case R.id.tv_get_count:
                IntentUtils.PriceListActivity(getActivity(), "mine");
                break;
            case R.id.ll_coupon_center:
                IntentUtils.MyCouponCenterActivity(getActivity());
                break;
            case R.id.ll_coupon:
                IntentUtils.MyCouponListActivity(getActivity(), true);
                break;
            //律所加盟
            case R.id.ll_law_firm_join:
                if (!UserUtils.getInstance().isRealName()) {
                    CommonDialog dialog = new CommonDialog(mContext, "根据国家《电子签名法》规定\n" + "实名认证后即可签署电子合同", "",
                        "去实名认证");
                    dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                        @Override
                        public void onOk() {
                            startActivity(new Intent(mContext, VerifyActivity.class));
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                    dialog.show();
                    return;
                }
                // The current user id is appended as a "?userId=" query parameter on the page URL.
                IntentUtils.IntentToCommonWebView(getActivity(), true, false, R.color.white, true,
                    URLBuilder.getUrl("/lawJoining/index.html") + "?userId="
                        + mUtils.getUid());
                break;
            case R.id.ll_vip:
            case R.id.iv_member_level:
                // The member entry and the level icon share one branch. Like the other gated
                // entries, it shows the same real-name dialog, where cancelling does nothing.
                if (!UserUtils.getInstance().isRealName()) {
                    CommonDialog dialog =
                        new CommonDialog(getActivity(), "根据国家《电子签名法》规定\n" + "实名认证后即可签署电子合同", "",
                            "去实名认证");
                    dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                        @Override
                        public void onOk() {
                            startActivity(new Intent(getActivity(), VerifyActivity.class));
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                    dialog.show();
                    return;
                }
                IntentUtils.MemberHomeActivity(getActivity(), "");
                break;
            case R.id.iv_msg:
                IntentUtils.msgActivity(getActivity());
                break;
            case R.id.iv_scan:
                // Scanning also requires real-name verification before any permission is
                // requested.
                if (!UserUtils.getInstance().isRealName()) {
                    CommonDialog dialog = new CommonDialog(getActivity(), "根据国家《电子签名法》规定\n" + "实名认证后即可签署电子合同", "",
                        "去实名认证");
                    dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                        @Override
                        public void onOk() {
                            startActivity(new Intent(getActivity(), VerifyActivity.class));
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                    dialog.show();
                    return;
                }
                startQrCode();
                break;
            // The login check at the top of onClick has already run before this point.
            case R.id.rl_person_info:
                if (!mUtils.isLogin()) {
                    IntentUtils.loginActivity(getActivity());
                } else {
                    startActivity(new Intent(getActivity(), SettingsActivity.class));
                }
                break;

            case R.id.tv_real_name:
                startActivity(new Intent(getActivity(), VerifyActivity.class));
                break;
            case R.id.ll_qiyeguanli:
                if (!UserUtils.getInstance().isRealName()) {
                    CommonDialog dialog = new CommonDialog(mContext, "根据国家《电子签名法》规定\n" + "实名认证后即可签署电子合同", "",
                        "去实名认证");
                    dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                        @Override
                        public void onOk() {
                            startActivity(new Intent(mContext, VerifyActivity.class));
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                    dialog.show();
                    return;
                }
                startActivity(new Intent(getActivity(), BusinessManagementActivity.class));
                break;
            case R.id.ll_my_follow:
                startActivity(new Intent(getActivity(), MyFollowListActivity.class));
                break;
            case R.id.ll_yinzhangguanli:
                IntentUtils.sealManagerActivity(mContext);
                break;
            case R.id.ll_lawyer_back:
                // The lawyer backstage opens with the stored lawyerId only after the real-name
                // check passes.
                if (!UserUtils.getInstance().isRealName()) {
                    CommonDialog dialog = new CommonDialog(getActivity(), "根据国家《电子签名法》规定\n" + "实名认证后即可签署电子合同", "",
                        "去实名认证");
                    dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                        @Override
                        public void onOk() {
                            startActivity(new Intent(getActivity(), VerifyActivity.class));
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                    dialog.show();
                    return;
                }
                IntentUtils.LawyerBackstageActivity(getActivity(), mUserInfoBean.lawyerId);
                break;
            case R.id.ll_my_contract:
                IntentUtils.myContractModelListActivity(mContext);
                break;
            case R.id.ll_my_lawyer:
                startActivity(new Intent(getActivity(), MyLegalServiceActivity.class));
                break;
            case R.id.ll_my_order:
                startActivity(new Intent(getActivity(), MyOrderListActivity.class));
                break;
        }
    }

    /**
     * An empty or null number shows a toast instead of a dialog. ACTION_DIAL only opens the dialer
     * with the number filled in, so no call permission is needed.
     */
    private void showCallDialog(String tel) {
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showShort("无法获取联系电话，请检查网络稍后再试");
            return;
        }
        CommonDialog dialog = new CommonDialog(getActivity(), "拨打客服热线", tel, "确定");
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tel));
                mContext.startActivity(intent);
            }

            @Override
            public void onNo() {

            }
        });
        dialog.show();
    }

    /**
     * 扫码开始
     */

    private void startQrCode() {
        // 申请权限前先向用户解释申请原因
        PermissionX.init(this).permissions(needPermissions)
            .explainReasonBeforeRequest()
            .onExplainRequestReason((scope, deniedList) -> {
                scope.showRequestReasonDialog(deniedList, StringUtils.getString(R.string.storge_camera_permission),
                    "确定", "取消");
            })
            .onForwardToSettings((scope, deniedList) -> {
                scope.showForwardToSettingsDialog(deniedList, "您可以到设置-应用管理-权限设置界面打开相关权限", "确定", "取消");
            })
            .request((allGranted, grantedList, deniedList) -> {
                if (allGranted) {
                    doQRCode();
                } else {
                    ToastUtils.showShort("您拒绝了权限，将无法开启扫码");
                }
            });
    }

    /**
     * 处理扫码
     */
    private void doQRCode() {
        startActivity(new Intent(getContext(), QRCodeActivity.class));
        // Must come right after startActivity so the slide-in animation applies to this
        // transition.
        getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }
}

package com.quaratra.dahongsign.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.dialog.CommonDialogNew2;
import com.quaratra.dahongsign.dialog.CommonProtocolDialog;
import com.quaratra.dahongsign.dialog.PaymentDialog;
import com.quaratra.dahongsign.dialog.account.AccountDialog;
import com.quaratra.dahongsign.entity.IntentMemberBean;
import com.quaratra.dahongsign.entity.PayInfoEntity;
import com.quaratra.dahongsign.entity.PayResult;
import com.quaratra.dahongsign.entity.PaymentDateEntity;
import com.quaratra.dahongsign.entity.ProtocolBean;
import com.quaratra.dahongsign.entity.VipInfoBean;
import com.quaratra.dahongsign.entity.VipRightsClassifyBean;
import com.quaratra.dahongsign.entity.VipVersionsBean;
import com.quaratra.dahongsign.listener.OnClickListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.my.adapter.MemberBenefitsAdapter;
import com.quaratra.dahongsign.ui.my.adapter.MyViewPagerAdapter;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.quaratra.dahongsign.utils.SecondClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员购买页面
 */
public class PurchaseMemberActivity extends BaseActivity {
    public static final String WX_EXT_DATA = "PurchaseMemberActivity";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;

    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_home_bg)
    public ImageView ivHomeBg;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.iv_equity_detail)
    public ImageView ivEquityDetail;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_activate_now)
    public TextView tvActivateNow;
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;
    @BindView(R.id.iv_head)
    public RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.ll_change_host)
    public LinearLayout llChangeHost;
    @BindView(R.id.tv_change_host)
    public TextView tvChangeHost;
    @BindView(R.id.tv_member_name)
    public TextView tvMemberName;
    @BindView(R.id.iv_crown)
    public ImageView ivCrown;
    @BindView(R.id.tv_member_title)
    public TextView tvMemberTitle;

    @BindView(R.id.rv_member_level)
    public RecyclerView rvMemberLevel;

    @BindView(R.id.rv_basic)
    public RecyclerView rvBasic;

    @BindView(R.id.ll_check_bottom)
    public LinearLayout llCheckBottom;
    @BindView(R.id.iv_check_bottom)
    public ImageView ivCheckBottom;
    @BindView(R.id.tv_activate_now_bottom)
    public TextView tvActivateNowBottom;
    @BindView(R.id.tv_agreement_bottom)
    public TextView tvAgreementBottom;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.ll_check)
    public LinearLayout llCheck;
    @BindView(R.id.ll_vip)
    public LinearLayout llVip;
    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;
    private MyViewPagerAdapter mViewPagerAdapter;
    private String mainBodyType = "0";//0 个人; 1 企业/团队
    /**
     * Last visibility answer for tvActivateNow from the scroll listener. It starts true, so
     * llBottom keeps its layout state until the first scroll reports a change.
     */
    private boolean btnShow = true;
    /**
     * Index into viewPagerList of the page currently shown. onPageSelected sets it, and goToBuy
     * and getPayOrder read it to pick the version being bought.
     */
    private int selectPos = 0;
    /**
     * Holds purchasable versions only, meaning every server entry whose type is not 0, in server
     * order. Page position i shows viewPagerList.get(i).
     */
    private List<VipVersionsBean> viewPagerList = new ArrayList<>();
    /**
     * Backing list of originAdapter. The adapter holds this same instance, so it is cleared and
     * refilled in place rather than reassigned.
     */
    private List<VipRightsClassifyBean> originList = new ArrayList<>();
    /**
     * Backing list of selectAdapter, refilled in place with the selected version's rights on each
     * page change.
     */
    private List<VipRightsClassifyBean> selectList = new ArrayList<>();
    /**
     * Rights of the type-0 entry from getVipList. mHandler copies them into originList.
     */
    private List<VipRightsClassifyBean> originRightsClassify = new ArrayList<>();
    private MemberBenefitsAdapter originAdapter;
    private MemberBenefitsAdapter selectAdapter;
    private IntentMemberBean mMemberBean;
    private String enterpriseId;
    /**
     * Created on the main thread and so runs there. Each page selection posts message 100 with a
     * 500 ms delay, which copies the basic rights into originList and redraws that list. onDestroy
     * removes any pending message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            originList.clear();
            originList.addAll(originRightsClassify);
            originAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Subjects from getSubjectList. While this is non-empty, the subject dialogs can open without
     * another request.
     */
    private List<SubjectBean> listSubject = new ArrayList<>();
    private SubjectBean subjectBean;
    /**
     * Set when the change-host row is tapped before subjects are loaded. The next successful
     * getSubjectList then opens the account dialog once and clears the flag.
     */
    private boolean showDialog = false;
    /**
     * Agreement state, mirrored into both the top and the bottom checkbox. Buying is gated on it.
     */
    private boolean isAgree = false;
    private VipInfoBean mVipInfoBean;
    /**
     * Payment channel, as the string form of the PaymentDialog row position. "0" opens the alipays
     * link; any other value launches the WeChat mini program.
     */
    private String orderPayType;
    private String mOrderNum;
    String payOrderNum;
    /**
     * userOrderId of the pending order from payVip. onResume queries the result only while this is
     * non-empty, and payResultQuery clears it again.
     */
    String paymentId;
    private String payPrice = "";
    private String payId = "";
    private String userOrderId = "";

    /**
     * Both rights-list adapters are created before initViewPage registers the page callback that
     * notifies selectAdapter. Both checkboxes start from isAgree, which is false.
     */
    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(false)
                .init();
        tvTitle.setText("购买会员");
        initMemberLevelRv();
        initBasicRv();
        initViewPage();
        ivCheck.setSelected(isAgree);
        ivCheckBottom.setSelected(isAgree);
    }

    @Override
    protected void initData() {
        // The "ser" extra is optional. With null, the subject list later chooses the default
        // subject and triggers getVipInfo itself.
        mMemberBean = (IntentMemberBean) getIntent().getSerializableExtra("ser");
        if (mMemberBean == null) {
            getSubjectList();
        } else {
            // A non-empty enterpriseId means an enterprise purchase, so mainBodyType becomes "1";
            // otherwise it stays "0". In this branch getVipInfo runs at once, alongside the
            // subject request.
            if (!TextUtils.isEmpty(mMemberBean.enterpriseId)) {
                mainBodyType = "1";
            }
            enterpriseId = mMemberBean.enterpriseId;
            getSubjectList();
            getVipInfo();
        }
        getLocationPermission();
        getVipList();
    }

    /**
     * Loads the subjects and picks subjectBean. With no member bean it takes the first subject
     * whose defaultSubject is "1"; otherwise it takes the one whose enterpriseId equals the
     * current enterpriseId. Example: subjects [A(defaultSubject "0"), B(defaultSubject "1")] with
     * no bean selects B. If nothing matched and subjectBean is still null, index 0 is used. A null
     * or empty result, or a code other than "200", changes nothing.
     */
    private void getSubjectList() {
        mLoading.show();
        HttpUtils.getSubjectList(new JsonCallback<BaseEntity<List<SubjectBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<SubjectBean>>> response) {
                disMissDialog();
                if (response.isSuccessful()) {
                    BaseEntity<List<SubjectBean>> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        listSubject = entity.getResult();
                        if (null != listSubject && listSubject.size() > 0) {
                            for (int i = 0; i < listSubject.size(); i++) {
                                if (mMemberBean == null) {
                                    if (TextUtils.equals("1", listSubject.get(i).defaultSubject)) {
                                        subjectBean = listSubject.get(i);
                                        break;
                                    }
                                } else {
                                    if (TextUtils.equals(enterpriseId, listSubject.get(i).enterpriseId)) {
                                        subjectBean = listSubject.get(i);
                                        break;
                                    }
                                }
                            }
                            if (subjectBean == null) {
                                subjectBean = listSubject.get(0);
                            }
                            // Happens on the first load only. An empty IntentMemberBean is created
                            // so later reloads take the enterpriseId-matching path. The chosen
                            // subject's type and id then drive getVipInfo.
                            if (mMemberBean == null) {
                                //选完默认主体后初始化界面
                                mMemberBean = new IntentMemberBean();
                                mainBodyType = subjectBean.sujectType;
                                enterpriseId = subjectBean.enterpriseId;
                                getVipInfo();
                            }
                            // Flags the chosen subject with isCheck before it and listSubject are
                            // handed to AccountDialog.
                            subjectBean.isCheck = true;
                            if (showDialog) {
                                showDialog = false;
                                showAccountDialog();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<SubjectBean>>> response) {
                super.onError(response);
                disMissDialog();
            }
        });
    }

    /**
     * Lets the user switch subject. A pick replaces subjectBean, enterpriseId and mainBodyType
     * together, then reloads the header through getVipInfo.
     */
    private void showAccountDialog() {
        AccountDialog dialog = new AccountDialog(this, subjectBean, listSubject);
        dialog.show();
        dialog.setOnCheckListener(new AccountDialog.OnCheckListener() {
            @Override
            public void onCheck(SubjectBean bean) {
                subjectBean = bean;
                enterpriseId = subjectBean.enterpriseId;
                mainBodyType = subjectBean.sujectType;
                getVipInfo();
            }
        });
    }

    /**
     * Fetches the current membership for mainBodyType and enterpriseId. A "200" code with a
     * non-null result fills the header. Any other code shows the server message, and a null result
     * leaves the header as it was.
     */
    private void getVipInfo() {
        mLoading.show();
        HttpUtils.getUserInfoVipMessage(mainBodyType, enterpriseId, new JsonCallback<BaseEntity<VipInfoBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<VipInfoBean>> response) {
                disMissDialog();
                if (response.isSuccessful()) {
                    BaseEntity<VipInfoBean> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        mVipInfoBean = entity.getResult();
                        if(mVipInfoBean!=null){
                            fillMemberData();
                        }
                    } else {
                        ToastUtils.showShort(entity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<VipInfoBean>> response) {
                super.onError(response);
                disMissDialog();
            }
        });
    }

    /**
     * Personal accounts (empty enterpriseId) show the user's avatar and name; enterprises show a
     * fixed building icon and the enterprise name. vipType values 0 to 3 map to the four level
     * names, and any other value keeps the free-level text.
     */
    private void fillMemberData() {
        if (TextUtils.isEmpty(enterpriseId)) {
            GlideUtils.loadHeadImage(mCtx,mVipInfoBean.userHeadimg, ivHead);
            tvName.setText(mVipInfoBean.userName);
        } else {
            ivHead.setImageResource(R.mipmap.icon_building_b);
            tvName.setText(mVipInfoBean.enterpriseName);
        }
        String level = "免费版";
        if (mVipInfoBean.vipType == 0) {
            level = "免费版";
        } else if (mVipInfoBean.vipType == 1) {
            level = "基础版";
        } else if (mVipInfoBean.vipType == 2) {
            level = "标准版";
        } else if (mVipInfoBean.vipType == 3) {
            level = "高级版";
        }
        tvMemberName.setText(level);
    }

    /**
     * On every scroll, MyCommonUtil.isVisibleLocal re-checks tvActivateNow. The bottom bar
     * llBottom is shown only while that answer is false. btnShow caches the last answer, so
     * visibility is set only when the answer flips.
     */
    @Override
    public void initListener() {
        super.initListener();
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                boolean isShow = MyCommonUtil.isVisibleLocal(tvActivateNow, false);
                if (btnShow != isShow) {
                    btnShow = isShow;
                    llBottom.setVisibility(btnShow ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * On each page selection the level key is position + 1, so page 0 gives "1" and page 2 gives
     * "3". The key re-themes the screen, selectList is replaced with that version's rights, and
     * the basic-rights refill is scheduled 500 ms later.
     */
    private void initViewPage() {
        mViewPagerAdapter = new MyViewPagerAdapter(mCtx);
        viewPager.setAdapter(mViewPagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectPos = position;
                String levelKey = "" + (position + 1);
                changeUi(levelKey);
                selectList.clear();
                // Position indexes viewPagerList directly, because fillData gives the pager
                // adapter this same list.
                selectList.addAll(viewPagerList.get(selectPos).vipRightsClassify);
                selectAdapter.notifyDataSetChanged();
                mHandler.sendEmptyMessageDelayed(100, 500);
            }
        });
        viewPager.setOffscreenPageLimit(1);
        // ViewPager2's first child is its internal RecyclerView. Side padding of 60 px with
        // clipToPadding off lets the neighbouring pages show at the edges.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        recyclerView.setPadding(60, 0, 60, 0);
        recyclerView.setClipToPadding(false);
    }

    /**
     * Applies the theme for levelKey "1", "2" or "3". MyCommonUtil sets the background, detail,
     * button and arrow images; this method sets the checkbox selectors, text colours, level title
     * and crown icon. Any other key changes only the views set through MyCommonUtil.
     */
    private void changeUi(String levelKey) {
        MyCommonUtil.setMemberLevelHomeBgImg(mCtx, ivHomeBg, levelKey);
        MyCommonUtil.setMemberLevelEquityDetail(mCtx, ivEquityDetail, levelKey);
        MyCommonUtil.setMemberLevelBtnBg(mCtx, tvActivateNow, levelKey);
        MyCommonUtil.setMemberLevelBtnBg(mCtx, tvActivateNowBottom, levelKey);
        MyCommonUtil.setMemberLevelArrowDown(mCtx, ivMore, levelKey);
        switch (levelKey) {
            case "1":
                ivCheck.setBackgroundResource(R.drawable.selector_check_basic);
                ivCheckBottom.setBackgroundResource(R.drawable.selector_check_basic);
                tvAgreement.setTextColor(ColorUtils.getColor(R.color.color_dbe7f3));
                tvAgreementBottom.setTextColor(ColorUtils.getColor(R.color.color_dbe7f3));
                tvTitle.setTextColor(ColorUtils.getColor(R.color.color_1a1c26));
                tvName.setTextColor(ColorUtils.getColor(R.color.color_1a1c26));
                tvChangeHost.setTextColor(ColorUtils.getColor(R.color.color_1a1c26));
                tvMemberName.setTextColor(ColorUtils.getColor(R.color.color_0C0B09));
                tvMemberTitle.setTextColor(ColorUtils.getColor(R.color.color_535e7d));
                tvMemberTitle.setText("基础版");
                ivCrown.setImageResource(R.mipmap.icon_crown_2);
                break;
            case "2":
                ivCheck.setBackgroundResource(R.drawable.selector_check_standard);
                ivCheckBottom.setBackgroundResource(R.drawable.selector_check_standard);
                tvAgreement.setTextColor(ColorUtils.getColor(R.color.color_ffecd2));
                tvAgreementBottom.setTextColor(ColorUtils.getColor(R.color.color_ffecd2));
                tvTitle.setTextColor(ColorUtils.getColor(R.color.color_4e2409));
                tvName.setTextColor(ColorUtils.getColor(R.color.color_4e2409));
                tvChangeHost.setTextColor(ColorUtils.getColor(R.color.color_4e2409));
                tvMemberName.setTextColor(ColorUtils.getColor(R.color.color_0C0B09));
                tvMemberTitle.setTextColor(ColorUtils.getColor(R.color.color_5f3714));
                tvMemberTitle.setText("标准版");
                ivCrown.setImageResource(R.mipmap.icon_crown_3);
                break;
            case "3":
                ivCheck.setBackgroundResource(R.drawable.selector_check_premiunm);
                ivCheckBottom.setBackgroundResource(R.drawable.selector_check_premiunm);
                tvAgreement.setTextColor(ColorUtils.getColor(R.color.color_c9bdb2));
                tvAgreementBottom.setTextColor(ColorUtils.getColor(R.color.color_c9bdb2));
                tvTitle.setTextColor(ColorUtils.getColor(R.color.color_e8cebc));
                tvName.setTextColor(ColorUtils.getColor(R.color.color_c8b1a3));
                tvChangeHost.setTextColor(ColorUtils.getColor(R.color.color_c8b1a3));
                tvMemberName.setTextColor(ColorUtils.getColor(R.color.color_c8b1a3));
                tvMemberTitle.setTextColor(ColorUtils.getColor(R.color.color_54403a));
                tvMemberTitle.setText("高级版");
                ivCrown.setImageResource(R.mipmap.icon_crown_4);
                break;
            default:
                break;
        }
    }

    /**
     * Splits the versions: an entry with type 0 supplies the basic rights, and every other entry
     * becomes a pager page in server order. If several type-0 entries arrive, the last one wins.
     * originList is emptied here and refilled only by mHandler after a page selection.
     */
    private void getVipList() {
        mLoading.show();
        HttpUtils.vipList(new JsonCallback<BaseEntity<List<VipVersionsBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<VipVersionsBean>>> response) {
                disMissDialog();
                BaseEntity<List<VipVersionsBean>> entity = response.body();
                if (TextUtils.equals(entity.getCode(), "200")) {
                    List<VipVersionsBean> list = entity.getResult();
                    if (list != null && list.size() > 0) {
                        viewPagerList.clear();
                        originList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            // type 0 为基础权益，其余为可购买的会员版本
                            if (TextUtils.equals("0", "" + list.get(i).type)) {
                                originRightsClassify = list.get(i).vipRightsClassify;
                            } else {
                                viewPagerList.add(list.get(i));
                            }
                        }
                        fillData();
                    }
                } else {
                    ToastUtils.showShort(entity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<VipVersionsBean>>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * Drops any pending refill message, so mHandler does not update originAdapter after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(100);
    }

    /**
     * Hands the version pages to the pager adapter. This keeps pager positions aligned with
     * viewPagerList indices.
     */
    private void fillData() {
        mViewPagerAdapter.setData(viewPagerList);
    }

    /**
     * Rights list backed by originList, holding the basic rights.
     */
    private void initBasicRv() {
        rvBasic.setLayoutManager(new LinearLayoutManager(mCtx));
        originAdapter = new MemberBenefitsAdapter(mCtx, originList);
        rvBasic.setAdapter(originAdapter);
    }

    /**
     * Rights list backed by selectList, holding the rights of the version on the current page.
     */
    private void initMemberLevelRv() {
        rvMemberLevel.setLayoutManager(new LinearLayoutManager(mCtx));
        selectAdapter = new MemberBenefitsAdapter(mCtx, selectList);
        rvMemberLevel.setAdapter(selectAdapter);
    }

    /**
     * Shown when buying without agreement. Confirming marks the agreement, syncs both checkboxes
     * and continues straight into goToBuy. Cancelling does nothing, so isAgree stays false.
     */
    private void showProtocolDialog() {
        List<ProtocolBean> list = new ArrayList<>();
        ProtocolBean bean = new ProtocolBean();
        bean.name = "《购买协议》";
        bean.url = "/copilot/index.html#/renderer-agreement?type=userPurchase&title=购买协议";
        list.add(bean);
        CommonProtocolDialog dialog = new CommonProtocolDialog(mCtx, "", "请先阅读并同意《购买协议》", "确认", list);
        dialog.setOnClickListener(new CommonProtocolDialog.OnClickListener() {
            @Override
            public void onNo() {

            }

            @Override
            public void onOk() {
                isAgree = true;
                ivCheck.setSelected(true);
                ivCheckBottom.setSelected(true);
                goToBuy();
            }
        });
        dialog.show();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.iv_back, R.id.ll_check, R.id.ll_change_host, R.id.tv_agreement, R.id.tv_activate_now,
            R.id.ll_check_bottom, R.id.tv_agreement_bottom, R.id.tv_activate_now_bottom, R.id.ll_vip})
    public void onBindClick(View view) {
        // The top and bottom copies of the checkbox, agreement link and buy button share one case
        // each, which keeps both bars in the same state.
        switch (view.getId()) {
            // Switches subject but only updates the shown name through fillUserData. Unlike
            // ll_change_host, it does not change enterpriseId or reload membership info.
            case R.id.ll_vip:
                if (null != listSubject && listSubject.size() > 0) {
                    AccountDialog dialog = new AccountDialog(this, subjectBean, listSubject);
                    dialog.show();
                    dialog.setOnCheckListener(new AccountDialog.OnCheckListener() {
                        @Override
                        public void onCheck(SubjectBean bean) {
                            subjectBean = bean;
                            fillUserData();
                        }
                    });
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            // If subjects are not loaded yet, this requests them and sets showDialog, so the
            // account dialog opens when they arrive.
            case R.id.ll_change_host:
                if (null != listSubject && listSubject.size() > 0) {
                    showAccountDialog();
                } else {
                    showDialog = true;
                    getSubjectList();
                }
                break;
            case R.id.tv_agreement:
            case R.id.tv_agreement_bottom:
                IntentUtils.IntentToCommonWebView(PurchaseMemberActivity.this, true, false,
                        R.color.CE8_3C_3C2, true,
                        "/copilot/index.html#/renderer-agreement?type=userPurchase&title=购买协议");
                break;
            case R.id.ll_check:
            case R.id.ll_check_bottom:
                isAgree = !isAgree;
                ivCheck.setSelected(isAgree);
                ivCheckBottom.setSelected(isAgree);
                break;
            case R.id.tv_activate_now:
            case R.id.tv_activate_now_bottom:
                // Without agreement the protocol dialog comes first, and on confirm it buys
                // directly.
                if (!isAgree) {
                    showProtocolDialog();
                } else {
                    goToBuy();
                }
                break;
        }
    }

    /**
     * 去购买
     */
    private void goToBuy() {
        // Returns at once when SecondClickUtils.isFastClick() reports true.
        if (SecondClickUtils.isFastClick()) {
            return;
        }
        // Compares the selected version's type with the current vipType, so mVipInfoBean must
        // already be loaded. Example: current vipType 3 with selected type 2 shows the level tip,
        // while type 3 opens payment.
        if (viewPagerList.get(selectPos).type < mVipInfoBean.vipType) {
            showLevelTipDialog();
        } else {
            showPaymentDialog();
        }
    }

    /**
     * 个人会员购买提示
     */
    private void showBuyTipDialog() {
        // Confirming calls MyCommonUtil.setMemberPersonTip; cancelling does nothing.
        CommonDialogNew2 cdn = new CommonDialogNew2(mCtx, "温馨提示",
                "此处会员为个人账号会员，若需购买企业会员，请在【企业管理-会员管理】中进行企业会员的购买", "我知道了", "");
        cdn.setOnClickListener(new CommonDialogNew2.OnClickListener() {
            @Override
            public void onOk() {
                MyCommonUtil.setMemberPersonTip();
            }

            @Override
            public void onNo() {

            }
        });
        cdn.show();
    }

    /**
     * 会员版本低于当前版本提示
     */
    private void showLevelTipDialog() {
        // Both button callbacks are empty, so nothing follows either choice.
        CommonDialogNew2 cdn = new CommonDialogNew2(mCtx, "温馨提示",
                "您当前的会员版本高于所选版本，请选择同版本或更高级别的会员版本购买", "我知道了", "");
        cdn.setOnClickListener(new CommonDialogNew2.OnClickListener() {
            @Override
            public void onOk() {

            }

            @Override
            public void onNo() {

            }
        });
        cdn.show();
    }

    /**
     * The chosen row position becomes orderPayType, for example "0" for the first row, and the
     * order is placed immediately.
     */
    public void showPaymentDialog() {
        PaymentDialog dialog = new PaymentDialog(mCtx);
        dialog.setOnItemClickListener(new OnClickListener() {
            @Override
            public void onItemClick(int position) {
                orderPayType = position + "";
                getPayOrder();
            }
        });
        dialog.show();
    }

    /**
     * Shows the chosen subject's name in the header.
     */
    private void fillUserData() {
        tvName.setText(subjectBean.sujectName);
        String isVip = subjectBean.isVip;
    }

    /**
     * 返回页面时查询支付结果
     */
    @Override
    protected void onResume() {
        // Returning from the external payment app lands here. With a pending paymentId and channel
        // "0" or "1", the result is queried. With no order placed yet, the query is skipped.
        super.onResume();
        if ("0".equals(orderPayType)&&!TextUtils.isEmpty(paymentId)) {
            payResultQuery();
        }
        if ("1".equals(orderPayType) && !TextUtils.isEmpty(paymentId)) {
            payResultQuery();
        }
    }


    /**
     * 商品下单
     */
    private void getPayOrder() {
        // payment is "1" for an enterprise purchase (non-empty enterpriseId) and "0" for a
        // personal one. It is sent together with the channel, the selected version id and
        // addressName.
        String payment = "0";
        if (!TextUtils.isEmpty(enterpriseId)) {
            payment = "1";
        }
        mLoading.show();
        HttpUtils.payVip(orderPayType, viewPagerList.get(selectPos).id, enterpriseId, payment, addressName,
                new JsonCallback<BaseEntity<PayInfoEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<PayInfoEntity>> response) {
                        disMissDialog();
                        BaseEntity<PayInfoEntity> entity = response.body();
                        if (TextUtils.equals("200", entity.getCode())) {
                            PayInfoEntity result = entity.getResult();
                            if (result != null) {
                                // Both channels keep userOrderId as paymentId, so onResume can
                                // query the result when the user comes back.
                                payOrderNum = result.getOrderNum();
                                PaymentDateEntity paymentDate = result.paymentDate;
                                if ("0".equals(orderPayType)) {
                                    paymentId = result.userOrderId;
                                    if (paymentDate != null) {
                                        if (paymentDate.getExpend() != null) {
                                            String qrcodeUrl = paymentDate.getExpend().getQrcode_url();
                                            try {
                                                qrcodeUrl = "alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(qrcodeUrl, "UTF-8");
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }
                                            // ACTION_VIEW on the alipays URI passes control to the
                                            // app that handles that scheme. The result comes back
                                            // only through onResume.
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            Uri uri = Uri.parse(qrcodeUrl);
                                            intent.setData(uri);
                                            startActivity(intent);
                                        }
                                    }
                                } else {
                                    paymentId = result.userOrderId;
                                    //微信支付
                                    payWX(result.userOrderId);
                                }
                            } else {
                                ToastUtils.showShort("支付参数异常，支付失败");
                            }
                        } else {
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity<PayInfoEntity>> response) {
                        super.onError(response);
                        disMissDialog();
                        // Shows the message of the exception carried by the failed response.
                        ToastUtils.showShort(response.getException().getMessage());
                    }
                });
    }

    /**
     * 调起微信小程序支付
     *
     * @param userOrderId
     */
    private void payWX(String userOrderId) {
        // Opens the mini program's login page with the order id and payment=1 in the query string,
        // sent through MyApplication.mWxApi. No result comes back here; onResume checks it.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
        // 拉起小程序页面的可带参路径
        req.path = "pages/login/login?userOrderId=" + userOrderId + "&payment=1";
        // 0 为正式版
        req.miniprogramType = 0;
        MyApplication.mWxApi.sendReq(req);
    }


    /**
     * Asks the server for the order status. Status "1" posts enterpriseId on the "refresh_member"
     * LiveDataBus channel, opens the success screen and closes this one; any other status shows
     * the cancelled or failed toast. paymentId and payOrderNum are cleared on errors too, so a
     * later onResume does not query the same order again.
     */
    private void payResultQuery() {
        HttpUtils.payResultQuery(paymentId, new JsonCallback<BaseEntity<PayResult>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayResult>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<PayResult> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        PayResult result = entity.getResult();
                        if (result != null) {
                            if (TextUtils.equals("1", result.getStatusInt())) {
                                LiveDataBus.get().with("refresh_member", String.class).postValue(enterpriseId);
                                IntentUtils.BuyMemberSuccessActivity(mCtx,enterpriseId);
                                finish();
                            } else {
                                ToastUtils.showShort("用户取消支付/支付失败");
                            }
                        }
                    }
                }
                // Reached even when the HTTP call failed, the code is not "200" or the result is
                // null.
                payOrderNum = null;
                paymentId = null;
            }

            @Override
            public void onError(Response<BaseEntity<PayResult>> response) {
                super.onError(response);

                paymentId = null;
                payOrderNum = null;
            }
        });
    }

    /**
     * 微信支付
     *
     * @param orderNum
     */
    private void payWXMiniProgram(String orderNum) {

        // Builds the same mini program request as payWX, using the passed value as the userOrderId
        // parameter.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
        // 拉起小程序页面的可带参路径
        req.path = "pages/login/login?userOrderId=" + orderNum + "&payment=1";

        // 0 为正式版
        req.miniprogramType = 0;
        MyApplication.mWxApi.sendReq(req);

    }

    /**
     * Layout resource that BaseActivity uses for this screen.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_purchase_member;
    }
}

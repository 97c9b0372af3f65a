/*
 * Hosts the main tab screen: a five-slot bottom tab bar whose middle slot is an empty placeholder,
 * mapped onto four fragments that stay added and are switched by show and hide. initView builds
 * the tabs, reuses or adds the fragments, wires LiveDataBus page switching and a one-time guide,
 * then handles the deep link of the launching Intent. initData then chains server-driven popups:
 * announcement dialogs one after another, followed by a real-name prompt. Listeners react to login
 * success, notification taps and IM kick-out, and back presses go through a two-press exit check.
 */
package com.quaratra.dahongsign.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.dialog.CommonDialogPop;
import com.quaratra.dahongsign.dialog.RealNameDialog;
import com.quaratra.dahongsign.entity.PopListBean;
import com.quaratra.dahongsign.entity.RealNameTipBean;
import com.quaratra.dahongsign.entity.TabEntity;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.contract.ContractManagementNewFragment;
import com.quaratra.dahongsign.ui.main.FindLawyerFragment;
import com.quaratra.dahongsign.ui.main.MainFragment;
import com.quaratra.dahongsign.ui.my.MineFragment;
import com.quaratra.dahongsign.ui.sign.OnlineSignActivity;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.SecondClickUtils;
import com.quaratra.dahongsign.utils.UserUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";

    /**
     * Titles are indexed by tab position; index 2 is the blank middle slot, so tab positions 3 and
     * 4 map to fragment indices 2 and 3.
     */
    private String[] mTitles = {"首页",  "合同","", "精英律师", "我的"};
    /**
     * Icon 0 at index 2 leaves the placeholder tab without an image; both icon arrays must stay
     * aligned with mTitles because initView indexes all three with the same i.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.m1_n, R.mipmap.m2_n,0, R.mipmap.m3_n,
            R.mipmap.m4_n};
    private int[] mIconSelectIds = {
            R.mipmap.m1_s, R.mipmap.m2_s,0, R.mipmap.m3_s,
            R.mipmap.m4_s};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private FragmentManager mManager;
    private Fragment mHomeFrag;
    private Fragment mMineFrag;
    private Fragment mContactManFrag;//合同
    private Fragment mSquareFrag;
    /**
     * Holds home, contract, lawyer and mine in that order, indexed by fragment index 0 to 3, not
     * by tab position.
     */
    private Fragment[] mFragments;

    @BindView(R.id.tablayout_main)
    CommonTabLayout tablayoutMain;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;

    /**
     * Fragment index of the page on screen, used to put the tab bar back when a guest's tab click
     * is refused.
     */
    int curTab = 0;
    private List<PopListBean> mPopListBeanList;
    /**
     * Index into mPopListBeanList of the next announcement popup; reset to 0 whenever a new
     * non-empty list arrives.
     */
    private int popPos = 0;
    /**
     * When true, the next onResume opens the system message screen once and resets the flag.
     */
    private boolean goMsg = false;
    /**
     * Kept in a field so onDestroy can unregister the same observer instance that was registered.
     */
    private Observer<StatusCode> mOnlineStatusObserver;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // doIntent reads getIntent(), so the new Intent must be stored first, or the deep link of
        // the earlier Intent would be handled again.
        setIntent(intent);
        doIntent();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .init();

        initUmVerify();

        for (int i = 0; i < mTitles.length; i++) {
            // TabEntity receives the selected icon before the unselected one.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tablayoutMain.setTabData(mTabEntities);
        tablayoutMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tabs 1, 2 and 4 require login. For a guest the bar is reset from curTab,
                // converting fragment index back to tab position: curTab 3 (mine) becomes tab 4,
                // while curTab 0 stays tab 0.
                if (position != 0 && position != 3) {
                    if (!UserUtils.getInstance().isLogin()) {
                        tablayoutMain.setCurrentTab(curTab >= 2 ? curTab + 1 : curTab);
                        IntentUtils.loginActivity(MainActivity.this);
                        return;
                    }
                }
                // 中间的占位 tab 不切换页面
                if(position == 2){
                    return;
                }

                // Converts tab position to fragment index by skipping the placeholder: tab 3
                // becomes 2 (lawyer) and tab 4 becomes 3 (mine).
                if(position >= 2){
                    position--;
                }
                selected(position);
                // curTab stores the fragment index, not the tab position.
                curTab = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Fresh instances are created first, then replaced below by any copies the FragmentManager
        // kept across recreation, so restored fragments are not added a second time.
        mHomeFrag = new MainFragment();
        mContactManFrag = new ContractManagementNewFragment();
        mSquareFrag = new FindLawyerFragment();
        mMineFrag = new MineFragment();

        mManager = getSupportFragmentManager();
        List<Fragment> fragments = mManager.getFragments();
        // Only a restored MainFragment sets this flag; when it is set, the add transaction is
        // skipped entirely.
        boolean restored = false;
        for (Fragment f : fragments) {
            if (f instanceof MainFragment) {
                mHomeFrag = f;
                restored = true;
            } else if (f instanceof ContractManagementNewFragment) {
                mContactManFrag = f;
            } else if (f instanceof FindLawyerFragment) {
                mSquareFrag = f;
            } else if (f instanceof MineFragment) {
                mMineFrag = f;
            }
        }
        mFragments = new Fragment[]{mHomeFrag,mContactManFrag,mSquareFrag, mMineFrag};
        if (!restored) {
            // All four fragments are added to the same container once and afterwards only shown or
            // hidden, so each keeps its view state across tab changes.
            mManager.beginTransaction()
                    .add(R.id.main_fm_container, mHomeFrag).addToBackStack(null)
                    .add(R.id.main_fm_container, mContactManFrag).addToBackStack(null)
                    .add(R.id.main_fm_container, mSquareFrag).addToBackStack(null)
                    .add(R.id.main_fm_container, mMineFrag).addToBackStack(null)
                    .show(mHomeFrag)
                    .commit();
        }
        // Runs in both the fresh and the restored case, so the screen starts on home with the
        // other three hidden.
        mManager.beginTransaction().show(mHomeFrag).hide(mSquareFrag).hide(mContactManFrag).hide(mMineFrag).commitAllowingStateLoss();
        tablayoutMain.setCurrentTab(0);
        LogUtils.i("initFragment了");

        // Other screens post a tab position on pageN. It moves the tab bar and, except for
        // placeholder 2, shows the matching fragment using the same position-to-index shift as the
        // tab listener, but without the login check.
        LiveDataBus.get().with("pageN", Integer.class).observe(this, integer -> {
            tablayoutMain.setCurrentTab(integer);
            if(integer == 2){
                return;
            }
            if(integer >= 2){
                integer--;
            }
            selected(integer);
            curTab = integer;
        });


        // With alwaysShow false, the guide labelled guide1 stops appearing once it has been shown.
        NewbieGuide.with(this)
                .setLabel("guide1")
                .alwaysShow(false)//总是显示，调试时可以打开
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_home))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {

                    }
                }).show();

        // Handles the launching Intent's link after the tabs and fragments are in place;
        // onNewIntent repeats this for later Intents.
        doIntent();
    }

    // 处理推送点击 (clickpush://) 和浏览器唤起签署 (openapp://) 的链接
    private void doIntent(){
        Intent intent = getIntent();
        Uri url = getIntent().getData();
        // Intents without a data Uri are left alone.
        if(url!=null){
            String type = intent.getType();
            Log.e(TAG, String.valueOf(type));
            LogUtils.eTag("content://",type, intent.getDataString()) ;
            String urls = url.toString();//文件Uri
            LogUtils.e(TAG,urls);
            if(!TextUtils.isEmpty(urls)) {
                if (urls.startsWith("clickpush://com.quaratra.dahongsign/home")) {
                    Uri uri = url;
                    String t = uri.getQueryParameter("type");
                    if (TextUtils.equals(t, "1")) {
                        IntentUtils.systemMsgActivity(mCtx);
                    } else if (TextUtils.equals(t, "2")) {
                        IntentUtils.MyCouponListActivity(mCtx, true);
                    }
                }else if(urls.startsWith("openapp://dahongsign:8888/sign")){
                    Uri uri = url;
                    String scheme = uri.getScheme();
                    String host = uri.getHost();
                    int port = uri.getPort();
                    String path = uri.getPath();
                    uri.getPathSegments();
                    String query = uri.getQuery();

                    Log.e(TAG, "url: " + url);
                    Log.e(TAG, "scheme: " + scheme);//openapp
                    Log.e(TAG, "host: " + host);//dahongsign
                    Log.e(TAG, "host: " + port);//8888
                    Log.e(TAG, "path: " + path);//sign
                    Log.e(TAG, "query: " + query);

                    String id = uri.getQueryParameter("id");
                    //发起认证登录
                    Log.e(TAG, "id: " + id);
                    // A logged-in user goes straight to the message screen and any pending id is
                    // cleared; a guest's id is stashed in MyApplication, and the login_success
                    // observer in initListener completes the jump after login.
                    if(mUtils.isLogin()){
                        IntentUtils.msgActivity(mCtx);
                        MyApplication.getInstance().setBrowserSignId("");
                    }else {
                        MyApplication.getInstance().setBrowserSignId(id);
                        IntentUtils.loginActivity(mCtx);
                    }

                }else {
                    urls.startsWith("content://");
                }
            }
        }
    }

    /**
     * 初始化一键登录SDK
     */
    private void initUmVerify() {
        // Initialises the Umeng common SDK for phone devices with the application context rather
        // than this Activity.
        UMConfigure.init(MyApplication.getContext(), "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        //获取UMVerifyHelper的单例对象和校验结果回调监听器
        UMVerifyHelper helper = UMVerifyHelper.getInstance(MyApplication.getContext(), new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Log.e("UMVerifyHelperinit","onTokenSuccess: "+s);
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("UMVerifyHelperinit","onTokenFailed: "+s);
            }
        });
        //设置日志输出
        helper.setLoggerEnable(false);
        //输入授权信息
        helper.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_INFO");
    }

    /**
     * Creates and registers the WeChat API object only while MyApplication.mWxApi is null, so
     * later calls reuse the stored instance.
     */
    private void initWXPay() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        if (MyApplication.mWxApi == null) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);

            // 将该app注册到微信
            api.registerApp("YOUR_WX_APP_ID");

            MyApplication.getInstance().setmWxApi(api);
        }

    }

    @Override
    protected void initData() {
        initWXPay();


        // Starts the popup chain: announcement dialogs first, then the real-name check.
        getPopList();

        //企业印章最大个数
        CommonUtils.getSystemValueByKey("enterprise_seal_name_max");
        //合同名称最多多少字
        CommonUtils.getSystemValueByKey("contract_name_max");
    }

    private void getPopList() {
        // Guests get no popups at all; after login the login_success observer calls this again.
        if (mUtils.isLogin()) {
            getPopListData();
        }
    }

    private void getPopListData() {
        mLoading.show();
        HttpUtils.popList(new JsonCallback<BaseEntity<List<PopListBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<PopListBean>>> response) {
                mLoading.dismiss();
                BaseEntity<List<PopListBean>> bean = response.body();
                // A code other than "200", or an empty or null result, goes straight to the
                // real-name check, so a failed or empty popup request never skips that prompt.
                if (TextUtils.equals("200", bean.getCode())) {
                    mPopListBeanList = bean.getResult();
                    if (mPopListBeanList != null && mPopListBeanList.size() > 0) {
                        popPos = 0;
                        showPop();
                    } else {
                        realName();
                    }
                } else {
                    realName();
                    ToastUtils.showShort(bean.getMsg());
                }
            }


            @Override
            public void onError(Response<BaseEntity<List<PopListBean>>> response) {
                super.onError(response);
                mLoading.dismiss();
                // A network error also falls through to the real-name check before the error
                // message is shown.
                realName();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });

    }

    /**
     * Shows popup popPos and starts the next one from its close callback, so dialogs appear one at
     * a time. With 3 items, popPos runs 0, 1, 2, and at 3 the real-name check runs.
     */
    private void showPop() {
        if (popPos > mPopListBeanList.size() - 1) {
            realName();
        } else {
            PopListBean bean = mPopListBeanList.get(popPos);
            CommonDialogPop pop = new CommonDialogPop(mCtx, bean);
            pop.setOnClickListener(new CommonDialogPop.OnClickListener() {
                @Override
                public void onClose() {
                    popPos++;
                    showPop();
                }
            });
            pop.show();
        }
    }


    private void realName() {
        // The server is asked only for a logged-in user who has not completed real-name
        // verification.
        if (!mUtils.isRealName() && mUtils.isLogin()) {
            signUserRealNamePop();
        }
    }

    private void signUserRealNamePop() {
        mLoading.show();
        HttpUtils.signUserRealNamePop(new JsonCallback<BaseEntity<RealNameTipBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<RealNameTipBean>> response) {
                mLoading.dismiss();
                BaseEntity<RealNameTipBean> bean = response.body();
                if (TextUtils.equals("200", bean.getCode())) {
                    RealNameTipBean resultBean = bean.getResult();
                    // The dialog appears only when the result exists and its isPop field is the
                    // string "1".
                    if (resultBean != null && TextUtils.equals("1", resultBean.isPop)) {
                        showRealNameDialog(resultBean);
                    }
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<RealNameTipBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });

    }


    /**
     * Watches the IM connection status; the true flag registers the observer and onDestroy passes
     * false to remove it.
     */
    private void addImListener() {
        NIMClient.getService(
                AuthServiceObserver.class
        ).observeOnlineStatus(
                mOnlineStatusObserver = new Observer<StatusCode>() {
                    @Override
                    public void onEvent(StatusCode status) {
                        String desc = status.getDesc();
                        LogUtils.eTag("NIMClient", "code=" + status.getValue() + ",desc=" + desc);
                        if (status.getValue() == 11) {
                            return;
                        }
                        // On either kick-out status the local user is logged out, the IM session
                        // is ended and MyApplication.exit() runs before the login screen opens.
                        if (status == StatusCode.KICKOUT || status == StatusCode.KICK_BY_OTHER_CLIENT) {
                            // 被踢时的操作
                            mUtils.logOut();
                            NIMClient.getService(AuthService.class).logout();
                            MyApplication.exit();
                            IntentUtils.loginActivity(mCtx);

                        }
                    }
                }, true
        );
    }

    @Override
    public void initListener() {
        super.initListener();
        // After login, a pending browser sign id takes priority: it opens the message screen,
        // clears the id and skips the popup chain. Without one, the popups are fetched for the
        // newly logged-in user.
        LiveDataBus.get().with("login_success", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String timeStamp) {
                if(!TextUtils.isEmpty(MyApplication.getInstance().getBrowserSignId())){
                    if(mUtils.isLogin()){
                        IntentUtils.msgActivity(mCtx);
                        MyApplication.getInstance().setBrowserSignId("");
                    }
                    return;
                }
                getPopList();
            }
        });

        LiveDataBus.get().with("notification", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String page) {
                LogUtils.e("NOTIFICATION");
                // Page "2" opens the coupon center; any other value, null included, opens system
                // messages.
                if (TextUtils.equals("2", page)) {
                    IntentUtils.MyCouponCenterActivity(mCtx);
                }else {
                    IntentUtils.systemMsgActivity(mCtx);
                }
            }
        });

        addImListener();
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before addImListener has registered anything.
        if (mOnlineStatusObserver != null) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mOnlineStatusObserver, false);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (goMsg) {
            goMsg = false;
            IntentUtils.systemMsgActivity(mCtx);
        }
    }

    /**
     * Takes a fragment index 0 to 3, not a tab position. Home (0) and mine (3) use Activity-level
     * dark status bar text. Lawyer (2) lets its content draw under the status bar, and contract
     * (1) is fitted below it. Each fragment then gets its own show or hide transaction, committed
     * with commitAllowingStateLoss so that running after state has been saved does not throw.
     */
    public void selected(int position) {
        if(position==0){
            // Selecting home asks it to reload through refresh_home; every selection also posts
            // the new index on home_position.
            LiveDataBus.get().with("refresh_home",String.class).postValue("1");
        }
        LiveDataBus.get().with("home_position",Integer.class).postValue(position);

        if (position == 0 || position == 3) {
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            if (position == 2) {
                ImmersionBar.with(mFragments[position])
                        .fitsSystemWindows(false)
                        .statusBarDarkFont(true)
                        .init();
            } else {
                ImmersionBar.with(mFragments[position])
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(true)
                        .init();
            }
        }


        for (int i = 0; i < mFragments.length; i++) {
            if (position == i) {
                mManager.beginTransaction().show(mFragments[i]).commitAllowingStateLoss();
            } else {
                mManager.beginTransaction().hide(mFragments[i]).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back presses are routed to the two-press exit check.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * True during the 2-second window after a first back press.
     */
    private boolean isExit = false;
    /**
     * The first press sets isExit and shows a toast, and a Timer clears the flag after 2000 ms. A
     * second press inside that window calls MyApplication.exit(), while a later one starts the
     * window over.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            ToastUtils.showShort( "再按一次退出应用!");

            // 2 秒后恢复退出状态
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            MyApplication.exit();
        }
    }

    /**
     * Centre add button: ignores rapid repeat taps, sends guests to login, and otherwise opens
     * online signing.
     */
    @OnClick(R.id.ll_add)
    public void onViewClicked() {
        if(SecondClickUtils.isFastClick()){
            return;
        }
        if(!UserUtils.getInstance().isLogin()){
            IntentUtils.loginActivity(this);
            return;
        }
        startActivity(new Intent(this, OnlineSignActivity.class));

    }

    private void showRealNameDialog(final RealNameTipBean bean) {
        final RealNameDialog dialog = new RealNameDialog(mCtx, bean);
        dialog.show();
        // Closes this dialog when real_name_success is posted while it is still showing.
        LiveDataBus.get().with("real_name_success", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}

/*
 * Runs the login screen, which offers SMS-code login and password login, toggled by isSms, plus a
 * hand-off to a separate one-key login page. A login tap checks the phone number and the code or
 * password, makes sure the protocols were accepted, and then calls login(). That call goes to the
 * SMS or password request, and a "200" reply reaches saveInfo, which stores the user, registers
 * the push account and returns to MainActivity. Sending an SMS code first needs a block-puzzle
 * check. The SMS countdown uses fields shared by the main-thread Handler and the background
 * SMSThread: isSend, isNetError and countTime.
 */
package com.quaratra.dahongsign.ui.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.dialog.CommonProtocolDialog;
import com.quaratra.dahongsign.dialog.blockpuzzle.BlockPuzzleDialog;
import com.quaratra.dahongsign.entity.LoginBean;
import com.quaratra.dahongsign.entity.ProtocolBean;
import com.quaratra.dahongsign.entity.UserInfoBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.home.MainActivity;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MatchUtils;
import com.quaratra.dahongsign.utils.SecondClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";

    @BindView(R.id.title_ll_back)
    public ImageView titleLlBack;
    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_eye)
    public ImageView ivEye;
    @BindView(R.id.ll_pwd)
    public LinearLayout llPwd;
    @BindView(R.id.tv_pwd_title)
    public TextView tvPwdTitle;
    @BindView(R.id.tv_sms_title)
    public TextView tvSmsTitle;

    @BindView(R.id.tv_send_code)
    public TextView tvSendCode;

    @BindView(R.id.btn_register)
    public TextView btnRegister;
    @BindView(R.id.tv_to_ca)
    public TextView tvToCa;
    @BindView(R.id.ll_sms)
    public LinearLayout llSms;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_to_protocol)
    public TextView tvToProtocol;
    @BindView(R.id.ll_check)
    public LinearLayout llCheck;
    @BindView(R.id.view_need_offset)
    View viewNeedOffset;
    @BindView(R.id.et_sms)
    public EditText etSms;
    @BindView(R.id.ll_other_login)
    LinearLayout llOtherLogin;
    @BindView(R.id.ll_wechat_login)
    public LinearLayout llWechatLogin;
    @BindView(R.id.tv_forget_pwd)
    public TextView tvForgetPwd;
    @BindView(R.id.cl_center_login_info)
    public LinearLayout clCenterLoginInfo;
    @BindView(R.id.view_pwd_line)
    public View viewPwdLine;
    @BindView(R.id.iv_top_bg)
    public ImageView ivTopBg;
    @BindView(R.id.tv_one_key_login)
    public TextView tvOneKeyLogin;
    @BindView(R.id.tv_policy)
    public TextView tvPolicy;
    private String icon, name, platforms, gender, openId, jump;

    /**
     * isSend is written on the main thread and read by SMSThread to decide whether to post a tick
     * each second. isNetError makes the next tick stop the countdown. countTime holds the seconds
     * left, starting from 60.
     */
    boolean isSend = false;
    boolean isNetError = false;
    int countTime = 60;
    /**
     * Message codes handled by mHandler. TAG_SMS is the one-second countdown tick. NET_ERROR and
     * TAG_ERROR only show toasts.
     */
    final int TAG_SMS = 17, TAG_SMS_SUC = 18, TAG_SMS_CANCEL = 19;
    final int NET_ERROR = 0x88;

    final int TAG_ERROR = 0x89;
    private SMSThread mThread;
    boolean isChanged = false;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. That is why SMSThread can post ticks here and the TextView updates still
     * run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Sent 500 ms after the one-key login page reports that it is shown (see
                // initListener), so this screen closes behind it.
                case 5006: //一键登录页面拉起后关闭本页
                    finish();
                    break;
                case TAG_SMS:
                    // A failed send sets isNetError, and the next tick then stops the countdown by
                    // clearing isSend and restoring the button text.
                    if (isNetError) {
                        isSend = false;
                        tvSendCode.setText("获取验证码");
                    } else {
                        // Trace: a send sets countTime to 60. The ticks show "60s", "59s" … "1s",
                        // each followed by a decrement, so after the "1s" tick countTime is 0. The
                        // following tick (the 61st) takes the == 0 branch, stops ticking and
                        // restores the button.
                        if (countTime == 60) {
                            tvSendCode.setText(countTime + "s");
                            countTime--;
                        } else if (countTime < 60 & countTime > 0) {
                            tvSendCode.setText(countTime + "s");
                            countTime--;
                        } else if (countTime == 0) {
                            isSend = false;
                            tvSendCode.setEnabled(true);
                            tvSendCode.setText("获取验证码");
                        }
                    }
                    break;
                case NET_ERROR:
                    ToastUtils.showShort("网络故障,请检查网络后再试");
                    break;
                case TAG_ERROR:
                    // Toasts only when the message carries a Bundle with content; the "error"
                    // entry is logged for diagnosis.
                    if (!msg.getData().isEmpty()) {
                        Log.i(TAG, "handleMessage:++++ " + msg.getData().getString("error"));
                        ToastUtils.showShort("授权失败");
                    }

                    break;

            }
        }
    };

    @Override
    protected void initView() {
        // The order sets the initial UI from the field defaults. isSms starts true, so the SMS
        // panel shows; isOpen starts false, so the password field starts masked.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        changeLoginMode();
        setOpenOrClose();
    }

    /**
     * Highlights the active tab (red, 15sp, bold) and dims the other (black, 14sp, normal). It
     * shows only one input panel, and "forgot password" works only in password mode.
     */
    private void changeLoginMode() {
        if (isSms) {
            tvSmsTitle.setTextColor(ColorUtils.getColor(R.color.color_ea0014));
            tvSmsTitle.setTextSize(15);
            tvSmsTitle.setTypeface(null, Typeface.BOLD);
            tvPwdTitle.setTextColor(ColorUtils.getColor(R.color.color_black));
            tvPwdTitle.setTextSize(14);
            tvPwdTitle.setTypeface(null, Typeface.NORMAL);
            llPwd.setVisibility(View.GONE);
            llSms.setVisibility(View.VISIBLE);
            tvForgetPwd.setVisibility(View.INVISIBLE);
            tvForgetPwd.setEnabled(false);
        } else {
            tvSmsTitle.setTextColor(ColorUtils.getColor(R.color.color_black));
            tvSmsTitle.setTextSize(14);
            tvSmsTitle.setTypeface(null, Typeface.NORMAL);
            tvPwdTitle.setTextColor(ColorUtils.getColor(R.color.color_ea0014));
            tvPwdTitle.setTextSize(15);
            tvPwdTitle.setTypeface(null, Typeface.BOLD);
            llPwd.setVisibility(View.VISIBLE);
            llSms.setVisibility(View.GONE);
            tvForgetPwd.setVisibility(View.VISIBLE);
            tvForgetPwd.setEnabled(true);
        }
    }

    @Override
    protected void initData() {
        // The countdown thread is created here but not started. It is started on the first code
        // request in doAsyncSendMS.
        mThread = new SMSThread();
        // A freshly created thread is never interrupted, so this always resets isSend to false.
        if (!mThread.isInterrupted()) {
            isSend = false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any intent redelivered to this existing instance produces only the one-key-login failure
        // toast.
        ToastUtils.showShort("一键登录失败，请稍后再试");
    }

    @Override
    public void initListener() {
        super.initListener();
        // Observing with this activity as lifecycle owner means the observer is removed on
        // destroy, so no 5006 is posted after that.
        LiveDataBus.get().with("ONE_KEY_LOGIN_SHOW", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mHandler.sendEmptyMessageDelayed(5006, 500);
            }
        });
    }

    /**
     * isAgree mirrors the protocol checkbox. isSms selects the login mode. isOpen controls whether
     * the password is shown in plain text.
     */
    private boolean isAgree = false;
    private boolean isSms = true;
    private boolean isOpen = false;

    @OnClick({R.id.btn_register, R.id.iv_eye, R.id.tv_send_code, R.id.tv_pwd_title, R.id.tv_sms_title, R.id.tv_to_ca, R.id.tv_policy, R.id.tv_to_protocol, R.id.ll_check, R.id.ll_wechat_login, R.id.tv_forget_pwd, R.id.title_ll_back, R.id.tv_one_key_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_ll_back://返回
                // Back navigation always ends on MainActivity, starting it only when it is not
                // already in the stack, to avoid a duplicate instance.
                if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
                break;
            case R.id.btn_register://登录
                // The trimmed number is used for format validation. The emptiness check reads the
                // untrimmed text, so whitespace-only input passes it and then fails the format
                // check.
                final String tel = etAccount.getText().toString().trim();
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtils.showShort("请输入您的手机号");
                } else if (!MatchUtils.isValidPhoneNumber(tel)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                } else {
                    // Both modes need non-empty input and protocol consent. Without consent the
                    // protocol dialog opens, and its OK button sets consent and calls login with
                    // the same number.
                    if (isSms) {
                        if (TextUtils.isEmpty(etSms.getText().toString())) {
                            ToastUtils.showShort("请输入短信验证码");
                        } else {
                            if (!isAgree) {
                                KeyboardUtils.hideSoftInput(this);
                                showProtocolDialog(tel);
                            } else {
                                login(tel);
                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                            ToastUtils.showShort(etPwd.getHint());
                        } else {
                            if (!isAgree) {
                                KeyboardUtils.hideSoftInput(this);
                                showProtocolDialog(tel);
                            } else {
                                login(tel);
                            }
                        }
                    }
                }
                break;
            case R.id.tv_one_key_login://一键登录
                // One-key login needs both a ready SIM card and mobile data enabled. Otherwise it
                // returns early with a toast.
                if (!PhoneUtils.isSimCardReady()) {
                    ToastUtils.showShort("未检测到SIM卡信息");
                    return;
                }
                if (!NetworkUtils.getMobileDataEnabled()) {
                    ToastUtils.showShort("未开启蜂窝移动网络");
                    return;
                }
                IntentUtils.loginActivity(mCtx);
                break;
            case R.id.tv_send_code://获取验证码
                // A valid number opens the puzzle dialog, and only a solved puzzle triggers the
                // SMS request (see showBlockPuzzleDialog).
                if (TextUtils.isEmpty(etAccount.getText()) || etAccount.getText().toString().equals("")) {
                    ToastUtils.showShort("请输入您的手机号");
                } else {
                    if (inValidate(etAccount.getText().toString())) {
                        showBlockPuzzleDialog();
                    }
                }
                break;
            case R.id.iv_eye://明暗文
                // Toggles plain-text display and reapplies it to the password field.
                isOpen = !isOpen;
                setOpenOrClose();
                break;
            case R.id.ll_check:
                // Tapping the row toggles consent, and the checkbox's selected state mirrors it.
                isAgree = !isAgree;
                ivCheck.setSelected(isAgree);
                break;
            case R.id.tv_to_protocol://跳转用户协议
            case R.id.tv_policy:
                // The same web page serves both the user-agreement link and the policy link. The
                // path is presumably resolved against a base URL inside IntentUtils.
                IntentUtils.IntentToCommonWebView(LoginActivity.this, true, false, R.color.CE8_3C_3C2, true, "/useragreement.html");
                break;
            case R.id.tv_to_ca://跳转CA证书服务协议
                IntentUtils.IntentToCommonWebView(LoginActivity.this, true, false, R.color.CE8_3C_3C2, true, "/copilot/index.html#/renderer-agreement?type=userCertificate");
                break;
            case R.id.tv_to_yszc://跳转隐私政策
                IntentUtils.IntentToCommonWebView(LoginActivity.this, true, false, R.color.CE8_3C_3C2, true, "/yszc.html");
                break;
            case R.id.ll_wechat_login://微信登录
                if (!isAgree) {
                    ToastUtils.showShort("同意用户注册协议，才可以登录注册哦");
                }
                break;
            case R.id.tv_forget_pwd://重置密码
                IntentUtils.ResetPwdActivity(mCtx, "", 0);
                break;
            case R.id.tv_pwd_title://切换密码登录
                // Switching tabs only changes visibility. Text already typed in either panel stays
                // in place.
                isSms = false;
                changeLoginMode();
                break;
            case R.id.tv_sms_title://切换短信登陆
                isSms = true;
                changeLoginMode();
                break;
        }
    }

    /**
     * The captchaVerification string from the solved puzzle is passed to the SMS request as its
     * verify token.
     */
    private void showBlockPuzzleDialog() {
        BlockPuzzleDialog blockPuzzleDialog = new BlockPuzzleDialog(this);
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String captchaVerification) {
                // Reads the account field at the moment the puzzle is solved, not when the dialog
                // was opened, so an edit in between changes the number used.
                doAsyncSendMS(etAccount.getText().toString(), captchaVerification);
            }
        });
        blockPuzzleDialog.show();
    }

    private void login(String tel) {
        // Repeated taps within SecondClickUtils' interval are dropped, so one click sends only one
        // login request.
        if (SecondClickUtils.isFastClick()) return;
        if (isSms) {
            // In SMS mode the code from etSms goes in the password slot of doAsyncRegister. openId
            // is passed through, and the code argument is null.
            doAsyncRegister(etAccount.getText().toString(), etSms.getText().toString().trim(), openId, null);
        } else {
            pwdLogin(tel, etPwd.getText().toString().trim());
        }
    }

    private void showProtocolDialog(final String tel) {
        List<ProtocolBean> list = new ArrayList<>();
        ProtocolBean protocolBean1 = new ProtocolBean();
        protocolBean1.name = "《用户协议》";
        protocolBean1.url = "/useragreement.html";
        ProtocolBean protocolBean2 = new ProtocolBean();
        protocolBean2.name = "《CA数字证书服务协议》";
        protocolBean2.url = "/copilot/index.html#/renderer-agreement?type=userCertificate";
        ProtocolBean protocolBean3 = new ProtocolBean();
        protocolBean3.name = "《隐私政策》";
        protocolBean3.url = "/yszc.html";
        list.add(protocolBean1);
        list.add(protocolBean2);
        list.add(protocolBean3);
        // Lists the three protocol links in the dialog. Each url is a relative path like the ones
        // used by the inline links.
        CommonProtocolDialog commonProtocolDialog = new CommonProtocolDialog(mCtx, "", "请先阅读并同意《用户协议》、《隐私政策》和《CA数字证书服务协议》", "确认", list);
        commonProtocolDialog.setOnClickListener(new CommonProtocolDialog.OnClickListener() {

            @Override
            public void onOk() {
                // Accepting records consent and ticks the checkbox before logging in, so the next
                // login skips the dialog. Declining does nothing.
                isAgree = true;
                ivCheck.setSelected(true);
                login(tel);
            }

            @Override
            public void onNo() {

            }
        });
        commonProtocolDialog.show();
    }

    /**
     * 密码登陆
     */
    private void pwdLogin(String tel, String pwd) {
        // The loading dialog is dismissed in both onSuccess and onError, so every finished request
        // closes it.
        mLoading.show();
        HttpUtils.userLoginPass(tel, pwd, new JsonCallback<BaseEntity<LoginBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<LoginBean>> response) {
                mLoading.dismiss();
                // Only an HTTP-successful reply is examined. "200" stores the user and leaves,
                // "201" asks for phone binding, and any other code shows the server message when
                // one is present.
                if (response.isSuccessful()) {
                    BaseEntity<LoginBean> body = response.body();
                    if ("200".equals(body.getCode())) {
                        ToastUtils.showShort("登录成功");
                        saveInfo(body.getResult().signUsers);
                    } else if ("201".equals(body.getCode())) {
                        ToastUtils.showShort("请绑定手机号");
                    } else {
                        if (!TextUtils.isEmpty(body.getMsg())) {
                            ToastUtils.showShort(body.getMsg());
                        }

                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<LoginBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                // Transport failures show a generic network toast regardless of cause.
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }

    /**
     * 明文暗文操作
     */
    private void setOpenOrClose() {
        // The eye icon's selected state tracks isOpen. HideReturnsTransformationMethod shows the
        // characters, and PasswordTransformationMethod masks them.
        ivEye.setSelected(isOpen);
        if (isOpen) {//点击后为明文
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the title back button: make sure MainActivity exists before this screen
        // closes.
        if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Interrupting ends SMSThread's loop, whether it is sleeping or spinning. Clearing the
        // Handler drops queued ticks and a pending 5006 close, so neither touches a destroyed
        // activity.
        mThread.interrupt();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    /**
     * 验证电话号码格式是否正确
     */
    private boolean inValidate(String tel) {
        // Shows its own toast on failure, so callers only need the boolean.
        if (!MatchUtils.isValidPhoneNumber(tel)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * 发送验证码
     */
    private void doAsyncSendMS(String tel, String verifyToken) {
        HttpUtils.getSmsCode(tel, verifyToken, new JsonCallback<BaseEntity>() {
            @Override
            public void onStart(Request<BaseEntity, ? extends Request> request) {
                super.onStart(request);
                isSend = true;
                isNetError = false;
                countTime = 60;
                // A Java Thread can be started only once, so later requests reuse the running
                // thread and only reset isSend and countTime.
                if (!mThread.isAlive() && !mThread.isInterrupted()) {
                    mThread.start();
                }
            }

            @Override
            public void onSuccess(Response<BaseEntity> response) {
                if (response.isSuccessful()) {
                    BaseEntity body = response.body();
                    if ("200".equals(body.getCode())) {
                        ToastUtils.showShort("验证码已发送");
                        isNetError = false;
                    } else {
                        if (!TextUtils.isEmpty(body.getMsg())) {
                            ToastUtils.showShort(body.getMsg());
                        }
                        // With isNetError set, the next tick restores "获取验证码" and clears isSend
                        // again.
                        isNetError = true;
                        isSend = false;
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                ToastUtils.showShort("网络故障,请稍后再试");
                isSend = false;
                isNetError = true;
                // The label is reset right away on a transport error, without waiting for the next
                // tick.
                tvSendCode.setText("获取验证码");
            }
        });
    }

    /**
     * 登陆注册
     */
    private void doAsyncRegister(String tel, String pwd, String openId, String code) {
        // disMissDialog in both callbacks closes the loading dialog that is shown here.
        mLoading.show();
        HttpUtils.userLogin(tel, pwd, code, new JsonCallback<BaseEntity<LoginBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<LoginBean>> response) {
                disMissDialog();
                if (response.isSuccessful()) {
                    BaseEntity<LoginBean> body = response.body();
                    // Handles reply codes the same way as pwdLogin: "200" goes to saveInfo, "201"
                    // asks for phone binding, and otherwise the server message is shown.
                    if ("200".equals(body.getCode())) {
                        ToastUtils.showShort("登录成功");
                        saveInfo(body.getResult().signUsers);
                    } else if ("201".equals(body.getCode())) {
                        ToastUtils.showShort("请绑定手机号");
                    } else {
                        if (!TextUtils.isEmpty(body.getMsg())) {
                            ToastUtils.showShort(body.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<LoginBean>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }

    /**
     * The background ticker behind the SMS countdown. It posts one TAG_SMS about every second
     * while isSend is true, and the Handler does all UI changes.
     */
    public class SMSThread extends Thread {
        @Override
        public void run() {
            // When isSend is false the loop keeps checking without sleeping until a send sets it
            // or onDestroy interrupts the thread.
            while (!Thread.currentThread().isInterrupted()) {
                if (isSend) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Sleeping clears the interrupt flag when it throws. The flag is restored
                        // before returning so the thread's state still shows the interrupt.
                        Thread.currentThread().interrupt();
                        return;
                    }
                    // obtainMessage targets mHandler, so sendToTarget queues the tick on the main
                    // thread.
                    android.os.Message msgMessage = mHandler.obtainMessage();
                    msgMessage.what = TAG_SMS;
                    msgMessage.sendToTarget();
                }
            }
        }
    }

    /**
     * 推送注册
     */
    private static void registerPushAccount(String id) {
        // Builds a single-entry account list that binds the logged-in user id to this device in
        // the push service.
        List<XGPushManager.AccountInfo> accounts = new ArrayList<>();
        accounts.add(new XGPushManager.AccountInfo(0, id));
        XGIOperateCallback xgCallback = new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.e("TPush", "onSuccess AddAccount, data:" + data + ", flag:" + flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w("TPush", "onFail, data:" + data + ", code:" + errCode + ", msge:" + msg);
            }
        };
        // The callback only logs success or failure, and a push registration failure never blocks
        // login.
        XGPushManager.upsertAccounts(MyApplication.getInstance(), accounts, xgCallback);
    }


    private void saveInfo(UserInfoBean userInfo) {
        // Clears cached permissions and any previous session before the new user's data is stored,
        // so nothing from the old account remains.
        MyApplication.getInstance().setPerList(null);
        mUtils.logOut();
        String uid = userInfo.id;
        Log.i(TAG, "saveInfo: " + userInfo.id);
        // With an empty id nothing is stored and push is not registered, but the screen still
        // closes below.
        if (!TextUtils.isEmpty(uid)) {
            registerPushAccount(uid);
            mUtils.saveUid(uid);
            mUtils.saveTel(userInfo.userPhone);
            mUtils.saveIsRealName(userInfo.isRealname);
            mUtils.saveAccid(userInfo.accid);
            mUtils.saveToken(userInfo.accidToken);

            // Only a lawyerStatus of exactly "1" stores the VIP flag "1"; any other value,
            // including null, stores an empty string.
            if (TextUtils.equals(userInfo.lawyerStatus, "1")) {
                mUtils.saveVip("1");
            } else {
                mUtils.saveVip("");
            }
        }
        // The 400 ms delay gives the success toast time to show before navigation. Posting via
        // btnRegister runs the block on the main thread.
        btnRegister.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                LiveDataBus.get().with("login_success", String.class).postValue("1");
                // 关闭栈中所有登录页
                if (MyApplication.atyStack != null) {
                    for (int i = 0; i < MyApplication.atyStack.size(); i++) {
                        if (MyApplication.atyStack.get(i) instanceof LoginActivity) {
                            LogUtils.i("我进入到有UserLoginActivity了");
                            MyApplication.atyStack.get(i).finish();
                        }
                    }
                }
                finish();
            }
        }, 400);
    }


}

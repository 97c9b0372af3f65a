/*
 * Lets a user reset either the login password (intent extra "type" 0) or the signing password (any
 * other type) using a phone number, an SMS code and a new password typed twice. Requesting a code
 * first checks the phone, then opens a slider-puzzle dialog whose secret key is sent with the SMS
 * request. That request's onStart starts a shared countdown: SMSThread posts a TAG_SMS message
 * each second while isSend is true, and mHandler redraws the send button from countTime on the
 * main thread. isSend, isNetError and countTime are therefore shared by the thread, the handler
 * and the network callbacks. A successful login-password reset also tears down the session and
 * returns to login.
 */
package com.quaratra.dahongsign.ui.my;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.dialog.blockpuzzle.BlockPuzzleDialog;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.home.MainActivity;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MatchUtils;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.tencent.android.tpush.XGPushManager;

public class ResetPwdActivity extends BaseActivity {
    private static final String TAG = "ResetPwdActivity";
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.et_confirm_pwd)
    public EditText etConfirmPwd;
    @BindView(R.id.iv_eye)
    public ImageView ivEye;
    @BindView(R.id.iv_confirm_eye)
    public ImageView ivConfirmEye;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Started at most once, by the first code request; onDestroy interrupts it.
     */
    private SMSThread mThread;
    private String mPhone;
    /**
     * Cleared when the phone comes from the intent; the field then holds a masked number, so the
     * click handlers keep mPhone instead of rereading the field.
     */
    private boolean needInput = true;
    /**
     * Visibility flags for the two password fields; both start false, so initView shows both
     * fields masked.
     */
    private boolean isOpen = false;
    private boolean isConfirmOpen = false;
    /**
     * 0 selects the login-password reset and any other value the signing-password reset, for both
     * the title and the endpoint called on submit.
     */
    private int mType;

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        mPhone = getIntent().getStringExtra("phone");
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 0) {
            tvTitle.setText("重置登录密码");
        } else {
            tvTitle.setText("重置签署密码");
        }
        if (!TextUtils.isEmpty(mPhone)) {
            // Only the display is masked; mPhone keeps the full number that is later sent to the
            // server.
            etPhone.setText(MyCommonUtil.hidePhone(mPhone));
            etPhone.setEnabled(false);
            needInput = false;
        }

        setOpenOrClose(ivEye, isOpen, etPwd);
        setOpenOrClose(ivConfirmEye, isConfirmOpen, etConfirmPwd);
    }

    @OnClick({R.id.iv_eye, R.id.iv_confirm_eye})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_eye:
                isOpen = !isOpen;
                setOpenOrClose(ivEye, isOpen, etPwd);
                break;
            case R.id.iv_confirm_eye:
                isConfirmOpen = !isConfirmOpen;
                setOpenOrClose(ivConfirmEye, isConfirmOpen, etConfirmPwd);
                break;
        }
    }

    /**
     * Applies one visibility flag: the icon's selected state follows it, and the field switches
     * between plain text and password dots. The caret is then placed at the trimmed text length,
     * which is the end when the text has no leading or trailing spaces.
     */
    private void setOpenOrClose(ImageView view, boolean isOpen, EditText editText) {
        view.setSelected(isOpen);
        if (isOpen) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        editText.setSelection(editText.getText().toString().trim().length());
    }


    @Override
    protected void initData() {
        // A freshly created thread is not interrupted, so this branch always runs and clears
        // isSend, which keeps the thread from ticking until a code request sets the flag.
        mThread = new SMSThread();
        if (!mThread.isInterrupted()) {
            isSend = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Interrupting ends the thread's loop, either during its sleep or at the next loop check.
        // Removing queued messages stops pending ticks from touching views after the activity is
        // destroyed.
        if (mThread != null) {
            mThread.interrupt();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_reset_pwd;
    }

    /**
     * Returns true for a valid number and shows a toast otherwise, so true means the number
     * passed.
     */
    private boolean inValidate(String phone) {
        if (!MatchUtils.isValidPhoneNumber(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    @OnClick({R.id.iv_back, R.id.tv_ok, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                // Checks run in a fixed order and stop at the first failure with a toast: empty
                // password (its hint is shown), password rule, empty confirmation, mismatch,
                // phone, empty code.
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort(etPwd.getHint());
                    return;
                }
                if (!MyCommonUtil.isPwd(pwd)) {
                    ToastUtils.showShort("密码必须为 6-12 位 字母加数字组合");
                    return;
                }
                String confirmPwd = etConfirmPwd.getText().toString().trim();
                if (TextUtils.isEmpty(confirmPwd)) {
                    ToastUtils.showShort(etConfirmPwd.getHint());
                    return;
                }
                if (!TextUtils.equals(pwd, confirmPwd)) {
                    ToastUtils.showShort("两次输入的密码不一致，请重新输入");
                    return;
                }

                // Reread only when the user typed the phone; otherwise the number from the intent
                // is validated.
                if (needInput)
                    mPhone = etPhone.getText().toString().trim();
                if (!MatchUtils.isValidPhoneNumber(mPhone)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                // The type read in initView picks the endpoint.
                if (mType == 0) {
                    sendData(mPhone, pwd, code);
                } else {
                    resetSignPwd(mPhone, pwd, code);
                }
                break;
            case R.id.tv_send_code:
                // An empty phone shows the field's hint. A non-empty but invalid one gets the
                // toast from inValidate, and only a valid number opens the puzzle.
                if (needInput)
                    mPhone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtils.showShort(etPhone.getHint());
                    return;
                }
                if (inValidate(mPhone)) {
                    showBlockPuzzleDialog();
                }
                break;
        }
    }

    /**
     * Calls the signing-password endpoint with the loading dialog shown. A body code of "200"
     * toasts the server message and closes the screen; any other code only toasts it, and a null
     * body just dismisses the dialog.
     */
    private void resetSignPwd(String phone, String pwd, String code) {
        mLoading.show();
        HttpUtils.reSetSignPassword(phone, pwd, code, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> data = response.body();
                if (data != null && (TextUtils.equals(data.getCode(), "200"))) {
                    ToastUtils.showShort(data.getMsg());
                    finish();
                } else if (data != null) {
                    ToastUtils.showShort(data.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络连接失败");
            }
        });
    }

    /**
     * Calls the login-password endpoint. On a "200" code the session teardown is scheduled 400 ms
     * later, and the server message is toasted right after scheduling, whether or not the code was
     * "200".
     */
    private void sendData(String phone, String password, String code) {
        mLoading.show();
        HttpUtils.getForgetPassword(phone, password, code, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> data = response.body();
                if (data != null && (TextUtils.equals(data.getCode(), "200"))) {
                    // Clears stored user data, posts 0 to the "pageN" bus channel, and closes the
                    // stacked screens other than MainActivity. It then logs out of NIM,
                    // unregisters XG push, and opens login with FLAG_ACTIVITY_CLEAR_TOP before
                    // finishing.
                    new Handler().postDelayed(() -> {
                        mUtils.logOut();// 移除本地参数
                        LiveDataBus.get().with("pageN", Integer.class).postValue(0);
                        toFinishView();
                        NIMClient.getService(AuthService.class).logout();
                        XGPushManager.unregisterPush(mCtx);
                        IntentUtils.loginActivity(mCtx, Intent.FLAG_ACTIVITY_CLEAR_TOP);// 跳转登录界面
                        finish();
                    }, 400);
                }
                if (data != null) {
                    ToastUtils.showShort(data.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络连接失败");
            }
        });
    }

    /**
     * Finishes each activity in the application's stack that is not a MainActivity; a null stack
     * is skipped.
     */
    private void toFinishView() {
        if (MyApplication.atyStack != null) {
            for (int i = 0; i < MyApplication.atyStack.size(); i++) {
                if (!(MyApplication.atyStack.get(i) instanceof MainActivity)) {
                    MyApplication.atyStack.get(i).finish();
                }
            }
        }
    }

    /**
     * 弹出滑块验证码
     */
    private void showBlockPuzzleDialog() {
        // The dialog's result callback supplies a secret key, which is sent together with mPhone
        // to request the SMS.
        BlockPuzzleDialog dialog = new BlockPuzzleDialog(this);
        dialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String secretKey) {
                doAsyncSendMS(mPhone, secretKey);
            }
        });
        dialog.show();
    }

    /**
     * 获取网络验证码
     *
     * @param phone
     */
    private void doAsyncSendMS(String phone, String secretKey) {
        // Starts the countdown before any response arrives: isSend lets the thread tick, and
        // countTime restarts at 60, so a repeated request resets it.
        HttpUtils.getSmsCode(phone, secretKey, new JsonCallback<BaseEntity>() {
            @Override
            public void onStart(Request<BaseEntity, ? extends Request> request) {
                super.onStart(request);
                isSend = true;
                isNetError = false;
                countTime = 60;
                // A Thread can be started only once. After its first start this thread keeps
                // looping, so later requests only reset the flags and the count.
                if (!mThread.isAlive() && !mThread.isInterrupted()) {
                    mThread.start();
                }
            }

            @Override
            public void onSuccess(Response<BaseEntity> response) {

                // A non-200 body code stops the countdown. Setting isSend to false halts further
                // ticks, and isNetError makes any tick already queued restore the button.
                if (response.isSuccessful()) {
                    BaseEntity baseEntity = response.body();
                    if ("200".equals(baseEntity.getCode())) {
                        ToastUtils.showShort("验证码已发送");
                        isNetError = false;
                    } else {
                        if (!TextUtils.isEmpty(baseEntity.getMsg())) {
                            ToastUtils.showShort(baseEntity.getMsg());
                        }
                        isNetError = true;
                        isSend = false;
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                // Unlike the server-rejection path, this path resets the button label directly.
                super.onError(response);
                ToastUtils.showShort("网络故障,请稍后再试");
                isSend = false;
                isNetError = true;
                tvSendCode.setText("获取验证码");
            }
        });
    }

    /**
     * Created on the main thread together with the activity, so ticks posted from SMSThread run on
     * the UI thread and can update views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TAG_ERROR:
                    // Only logs and toasts when the message carries a data bundle.
                    if (!msg.getData().isEmpty()) {
                        Log.i(TAG, "handleMessage:++++ " + msg.getData().getString("error"));
                        ToastUtils.showShort("授权失败");
                    }
                    break;
                case NET_ERROR:
                    ToastUtils.showShort("网络故障,请检查网络后再试");
                    break;
                // Each tick shows the current count and then decrements it. At 60 it shows "60s"
                // and disables the button, and 59 down to 1 do the same. At 0 it re-enables the
                // button with its original label and clears isSend, so the thread stops; from a
                // request that is the 61st tick, about 61 seconds later.
                case TAG_SMS:
                    // A failed request overrides the countdown and restores the button at once.
                    if (isNetError) {
                        isSend = false;
                        tvSendCode.setEnabled(true);
                        tvSendCode.setText("获取验证码");
                        break;
                    }
                    if (countTime == 60) {
                        tvSendCode.setText(String.valueOf(countTime) + "s");
                        countTime--;
                        tvSendCode.setEnabled(false);
                    } else if (countTime < 60 & countTime > 0) {
                        tvSendCode.setText(String.valueOf(countTime) + "s");
                        countTime--;
                        tvSendCode.setEnabled(false);
                    } else if (countTime == 0) {
                        isSend = false;
                        tvSendCode.setEnabled(true);
                        tvSendCode.setText("获取验证码");
                    }
                    break;
            }
        }
    };
    /**
     * Written by the network callbacks and by the handler on the main thread, and read by
     * SMSThread to decide whether to tick.
     */
    boolean isSend = false;
    boolean isNetError = false;
    boolean isChanged = false;
    final int TAG_SMS = 0x11;
    final int TAG_SMS_SUC = 0x12;
    final int TAG_SMS_CANCEL = 0x13;
    final int NET_ERROR = 0x88;
    final int TAG_ERROR = 0x89;
    /***
     * 短信的基本验证时间是60s
     */
    int countTime = 60;

    /**
     * 验证码倒计时的线程
     */
    private class SMSThread extends Thread {
        @Override
        public void run() {
            // Loops until interrupted. While isSend is true, each pass waits one second and then
            // posts a TAG_SMS tick; otherwise it checks again at once.
            while (!Thread.currentThread().isInterrupted()) {
                if (isSend) {
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                    Message msg = mHandler.obtainMessage();
                    msg.what = TAG_SMS;
                    msg.sendToTarget();
                }
            }
        }
    }

}

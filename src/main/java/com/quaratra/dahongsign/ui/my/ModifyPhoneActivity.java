/*
 * Lets the user change a phone number: a slider puzzle dialog must pass before an SMS code is
 * requested for the current number, which comes prefilled from the "userPhone" intent extra. The
 * code and a new number are then sent to one of two endpoints, chosen by whether a "lawyerId"
 * extra was given. While isSend is true, SMSThread posts a TAG_SMS message once per second to
 * mHandler, which runs on the main thread and drives the countdown label from countTime. The
 * network callbacks, the thread and the handler share isSend, isNetError and countTime. onDestroy
 * interrupts the thread and drops queued messages.
 */
package com.quaratra.dahongsign.ui.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.quaratra.dahongsign.dialog.blockpuzzle.BlockPuzzleDialog;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MatchUtils;
import com.quaratra.dahongsign.utils.SecondClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class ModifyPhoneActivity extends BaseActivity {
    private static final String TAG = "ModifyPhoneActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.view_pwd_line)
    View viewPwdLine;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.btn_register)
    TextView btnRegister;

    /**
     * isSend gates the ticking thread, isNetError tells the handler to abort the countdown, and
     * countTime holds the seconds left.
     */
    boolean isSend = false;
    boolean isNetError = false;
    int countTime = 60;
    /**
     * Message codes for mHandler; only TAG_SMS is posted within this class.
     */
    final int TAG_SMS = 17;
    final int TAG_SMS_SUC = 18;
    final int TAG_SMS_CANCEL = 19;
    final int NET_ERROR = 136;
    final int TAG_ERROR = 137;
    private SMSThread mThread;
    private String mLawyerId;

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("修改手机号");
        String userPhone = getIntent().getStringExtra("userPhone");
        if (!TextUtils.isEmpty(userPhone)) {
            etAccount.setText(userPhone);
        }
        mLawyerId = getIntent().getStringExtra("lawyerId");
    }

    @Override
    protected void initData() {
        // The thread is only created here; doAsyncSendMS starts it on the first code request.
        mThread = new SMSThread();
        // A freshly created thread is not interrupted, so this branch always runs and the
        // countdown starts idle.
        if (!mThread.isInterrupted()) {
            isSend = false;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void onDestroy() {
        if (mThread != null) {
            // Ends the run loop; if the thread is sleeping, the InterruptedException path breaks
            // out instead.
            mThread.interrupt();
        }
        // Drops ticks already queued so none reaches the views after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private class SMSThread extends Thread {
        @Override
        public void run() {
            // Loops until interrupted and posts a tick only while isSend is true, so the thread
            // idles between requests instead of exiting.
            while (!Thread.currentThread().isInterrupted()) {
                if (isSend) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Catching the exception clears the interrupt flag, so it is set again
                        // before leaving the loop.
                        Thread.currentThread().interrupt();
                        break;
                    }
                    // obtainMessage reuses a pooled Message already targeted at mHandler;
                    // sendToTarget queues it for the main thread.
                    Message msg = mHandler.obtainMessage();
                    msg.what = TAG_SMS;
                    msg.sendToTarget();
                }
            }
        }
    }

    /**
     * With no Looper given, the handler binds to the looper of the thread that builds the
     * activity, so views are only touched there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NET_ERROR:
                    ToastUtils.showShort("网络故障,请检查网络后再试");
                    break;
                case TAG_ERROR:
                    if (!msg.getData().isEmpty()) {
                        Bundle data = msg.getData();
                        Log.i(TAG, "handleMessage:++++ " + data.getString("error"));
                        ToastUtils.showShort("授权失败");
                    }
                    break;
                case TAG_SMS: // 短信验证码倒计时
                    // Set after a failed SMS request; the next tick stops the countdown and
                    // restores the label.
                    if (isNetError) {
                        isSend = false;
                        tvSendCode.setText("获取验证码");
                    } else {
                        // Trace: the first tick shows "60s" and sets 59, later ticks show down to
                        // "1s" and leave 0, and the 61st tick re-enables the button and restores
                        // the label.
                        if (countTime == 60) {
                            tvSendCode.setText(String.valueOf(countTime) + "s");
                            countTime--;
                        } else if (countTime < 60 & countTime > 0) {
                            tvSendCode.setText(String.valueOf(countTime) + "s");
                            countTime--;
                        } else if (countTime == 0) {
                            isSend = false;
                            tvSendCode.setEnabled(true);
                            tvSendCode.setText("获取验证码");
                        }
                    }
                    break;
            }
        }
    };

    private void showBlockPuzzleDialog() {
        BlockPuzzleDialog blockPuzzleDialog = new BlockPuzzleDialog(this);
        // The dialog hands back a result string, which is sent with the current number as the
        // second argument to getSmsCode.
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String data) {
                // 请求短信验证码
                doAsyncSendMS(etAccount.getText().toString(), data);
            }
        });
        blockPuzzleDialog.show();
    }

    @OnClick({R.id.iv_back, R.id.tv_send_code, R.id.btn_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                // The code is requested for the number in etAccount, which initView may have
                // prefilled.
                if (!TextUtils.isEmpty(etAccount.getText()) && !etAccount.getText().toString().equals("")) {
                    if (inValidate(etAccount.getText().toString())) {
                        // 获取滑动验证码
                        showBlockPuzzleDialog();
                    }
                } else {
                    ToastUtils.showShort("请输入您的手机号");
                }
                break;
            case R.id.btn_register:
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtils.showShort("请输入您的手机号");
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText().toString())) {
                    ToastUtils.showShort("请输入短信验证码");
                    return;
                }
                // inValidate returns true when the number passes MatchUtils and shows a toast
                // otherwise; only the new number is checked here.
                if (inValidate(etNewPhone.getText().toString())) {
                    // A repeat that SecondClickUtils reports as too fast is dropped, so one submit
                    // is not sent twice.
                    if (SecondClickUtils.isFastClick()) {
                        return;
                    }
                    // Without a lawyer id the user endpoint is called as (code, newPhone);
                    // otherwise the lawyer endpoint takes (newPhone, code), so the argument order
                    // differs.
                    if (TextUtils.isEmpty(mLawyerId)) {
                        updateUserPhone(etPwd.getText().toString().trim(), etNewPhone.getText().toString().trim());
                    } else {
                        updateLawyerInfo(etNewPhone.getText().toString().trim(), etPwd.getText().toString().trim());
                    }
                }
                break;
        }
    }

    private void updateLawyerInfo(String phone, String smsCode) {
        mLoading.show();
        // 这里只是修改手机号
        HttpUtils.updateLawyerBaseInfo(mLawyerId, "", phone, smsCode, "", "", "", "", "", "", new JsonCallback<BaseEntity<Object>>() {
            @Override
            public void onSuccess(Response<BaseEntity<Object>> response) {
                disMissDialog();
                BaseEntity<Object> body = response.body();
                if (TextUtils.equals(body.getCode(), "200")) {
                    // Posts the new number on the "Phone" channel so observers can show it before
                    // this screen closes.
                    LiveDataBus.get().with("Phone", String.class).postValue(phone);
                    finish();
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<Object>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort(response.message());
            }
        });
    }

    private void updateUserPhone(String smsCode, String newPhone) {
        mLoading.show();
        HttpUtils.updateUserPhone(smsCode, newPhone, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                disMissDialog();
                // The server message is toasted on both success and failure codes, after finish
                // when the code is "200".
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    if ("200".equals(body.getCode())) {
                        finish();
                        // Posts "1" on the "refresh" channel to ask observers to reload.
                        LiveDataBus.get().with("refresh", String.class).postValue("1");
                    }
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort("网络连接失败");
            }
        });
    }

    private boolean inValidate(String phone) {
        if (!MatchUtils.isValidPhoneNumber(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    private void doAsyncSendMS(String userPhone, String randomStr) {
        HttpUtils.getSmsCode(userPhone, randomStr, new JsonCallback<BaseEntity>() {
            @Override
            public void onStart(Request<BaseEntity, ? extends Request> request) {
                super.onStart(request);
                isSend = true;
                isNetError = false;
                countTime = 60;
                // A Thread can be started only once; the checks keep later requests from starting
                // it again while it runs.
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
                        // A non-"200" code stops further ticks and marks the failure for the
                        // handler.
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
                // With isSend cleared no further ticks arrive, so the label is reset here
                // directly.
                tvSendCode.setText("获取验证码");
            }
        });
    }
}

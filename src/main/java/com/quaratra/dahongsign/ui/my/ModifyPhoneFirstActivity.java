/*
 * Lets a user enter a phone number and an SMS code to change the account's phone. Tapping the
 * send-code view checks the number and shows a block-puzzle dialog, and the dialog's result string
 * goes with the number to the SMS request. That request's start arms the shared isSend flag and
 * countdown, which SMSThread and mHandler then drive once per second on the send-code label.
 * Submitting either verifies the code and moves on to ModifyPhoneSecondActivity, or, when a
 * lawyerId extra was given, sends the number and code to the lawyer profile update and publishes
 * the new number on LiveDataBus. The thread is created in initData but only started by the first
 * SMS request, and onDestroy stops it and drops queued messages.
 */
package com.quaratra.dahongsign.ui.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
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

public class ModifyPhoneFirstActivity extends BaseActivity {
    private static final String TAG = "ModifyPhoneFirstActivity";
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.tv_send_code)
    public TextView tvSendCode;
    @BindView(R.id.btn_register)
    public TextView btnRegister;
    /**
     * Read once in initView; whether it is empty decides which request the submit button sends,
     * and it is the profile id passed to updateLawyerInfo.
     */
    private String mLawyerId;
    /**
     * Written on the main thread by the request callbacks and the handler, and read by SMSThread,
     * which posts a tick only while it is true.
     */
    boolean isSend = false;     //代表开启线程标识 suc
    boolean isNetError = false;     //代表出现网络异常
    /**
     * Counted down only in mHandler; doAsyncSendMS resets it to 60 before each new send.
     */
    int countTime = 60;         //60s倒计时
    /**
     * Message codes: SMSThread posts TAG_SMS each second, and mHandler also reacts to NET_ERROR
     * and TAG_ERROR.
     */
    final int TAG_SMS = 17;
    final int TAG_SMS_SUC = 18;
    final int TAG_SMS_CANCEL = 19;
    final int NET_ERROR = 136;
    final int TAG_ERROR = 137;
    /**
     * One thread for the activity's life: created in initData, started by the first SMS request,
     * interrupted in onDestroy; later sends reuse it by resetting isSend and countTime.
     */
    private SMSThread mThread;

    @Override
    protected int getContentView() {
        return R.layout.activity_modify_phone_first;
    }


    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("修改手机号");
        // Prefills the number when the caller passed one; a missing or empty extra leaves the
        // field as the layout has it.
        String userPhone = getIntent().getStringExtra("userPhone");
        if (!TextUtils.isEmpty(userPhone)) {
            etAccount.setText(userPhone);
        }
        mLawyerId=getIntent().getStringExtra("lawyerId");
    }

    @Override
    protected void initData() {
        // The thread is only constructed here; a new thread is not interrupted, so this branch
        // always runs and keeps isSend false until a send begins.
        mThread = new SMSThread();
        if (!mThread.isInterrupted()) {
            isSend = false;        //为true的时候  就会获取验证码 这时候为false
        }
    }

    @Override
    protected void onDestroy() {
        // Interrupting wakes SMSThread from its sleep so run returns; removing all callbacks and
        // messages stops an already queued tick from touching views after destroy.
        if (mThread != null) {
            mThread.interrupt();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.btn_register, R.id.iv_back, R.id.tv_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code://获取验证码
                // A non-empty number must also pass inValidate, which shows its own toast on
                // failure, before the puzzle dialog appears.
                if (!TextUtils.isEmpty(etAccount.getText()) && !etAccount.getText().toString().equals("")) {
                    if (inValidate(etAccount.getText().toString())) {
                        showBlockPuzzleDialog();
                    }
                } else {
                    ToastUtils.showShort("请输入您的手机号");
                }

                break;
            case R.id.btn_register:

                if (!TextUtils.isEmpty(etAccount.getText().toString()) && !etAccount.getText().toString().equals("")) {
                    if (!TextUtils.isEmpty(etPwd.getText().toString()) && !etPwd.getText().toString().equals("")) {
                        // A tap that isFastClick reports as too soon after the last one is dropped
                        // without a request.
                        if (SecondClickUtils.isFastClick()) {
                            return;
                        }
                        // Without a lawyerId the code is checked before step two; with one the lawyer
                        // profile takes the number and code, as in ModifyPhoneActivity.
                        if(TextUtils.isEmpty(mLawyerId)){
                            checkPhoneCode(etAccount.getText().toString(), etPwd.getText().toString().trim());
                        } else {
                            updateLawyerInfo(etAccount.getText().toString().trim(), etPwd.getText().toString().trim());
                        }
                    } else {
                        ToastUtils.showShort("请输入短信验证码");
                    }
                } else {
                    ToastUtils.showShort("请输入您的手机号");
                }
                break;
        }
    }

    private void updateLawyerInfo(String mPhoneNum, String code) {
        mLoading.show();
        // Only the id, phone and code are filled in; every other profile field is sent as an empty
        // string.
        HttpUtils.updateLawyerBaseInfo(mLawyerId, "",  mPhoneNum,code, "", "", "", "", "", "", new JsonCallback<BaseEntity<Object>>() {
            @Override
            public void onSuccess(Response<BaseEntity<Object>> response) {
                mLoading.dismiss();
                BaseEntity<Object> baseEntity = response.body();
                if (TextUtils.equals(baseEntity.getCode(), "200")) {
                    //修改成功
                    LiveDataBus.get().with("Phone", String.class).postValue(mPhoneNum);
                    finish();
                } else {
                    ToastUtils.showShort(baseEntity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<Object>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }
    private void showBlockPuzzleDialog() {
        BlockPuzzleDialog puzzleDialog = new BlockPuzzleDialog(this);
        puzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String data) {
                // The number is read again when the puzzle reports, so an edit made while the
                // dialog was open is what gets sent with the dialog's result string.
                String phoneNum = etAccount.getText().toString();
                doAsyncSendMS(phoneNum, data);
            }
        });

        puzzleDialog.show();
    }

    private void checkPhoneCode(String phone, String phoneCode){

        mLoading.show();
        HttpUtils.checkPhoneCode(phone, phoneCode, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                // A response that is not successful only dismisses the loading dialog and shows
                // nothing.
                if(response.isSuccessful()){
                    BaseEntity<String> baseEntity=response.body();
                    if("200".equals(baseEntity.getCode())){
                        //验证通过
                        Intent intent=new Intent(mCtx,ModifyPhoneSecondActivity.class);
                        startActivity(intent);
                        finish();

                    }else{
                        ToastUtils.showShort(baseEntity.getMsg());
                    }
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
     * 验证账号是否合法
     */
    private boolean inValidate(String account) {
        // Returns true for a number MatchUtils accepts; otherwise it toasts and returns false, so
        // callers only branch on the result.
        if (!MatchUtils.isValidPhoneNumber(account)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NET_ERROR:
                    ToastUtils.showShort("网络故障,请检查网络后再试");
                    break;
                case TAG_ERROR:
                    Bundle errorPushData = msg.getData();
                    // The log entry and toast appear only when the message carried data.
                    if (!errorPushData.isEmpty()) {
                        LogUtils.eTag(TAG, "handleMessage:++++ " + errorPushData.getString("error"));
                        ToastUtils.showShort("授权失败");
                    }
                    break;

                case TAG_SMS:
                    // After a failed send the next tick restores the label instead of counting.
                    if (isNetError) {       //如果出现网络异常 重置
                        isSend = false;
                        tvSendCode.setText("获取验证码");
                    } else {
                        // Trace: a send sets countTime to 60; ticks show 60s, 59s and so on down
                        // to 1s, each decrementing, and the tick after 1s finds 0, clears isSend
                        // so SMSThread stops posting, and restores the label, about 61 seconds in
                        // all.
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

    private void doAsyncSendMS(String phoneNum, String validata) {
        HttpUtils.getSmsCode(phoneNum, validata, new JsonCallback<BaseEntity>() {
            @Override
            public void onStart(Request<BaseEntity, ? extends Request> request) {
                super.onStart(request);
                isSend = true;
                isNetError = false;
                countTime = 60;
                if (!mThread.isAlive() && !mThread.isInterrupted()) {
                    mThread.start();
                }
            }

            @Override
            public void onSuccess(Response<BaseEntity> response) {
                if (response.isSuccessful()) {
                    BaseEntity baseEntity = response.body();
                    if ("200".equals(baseEntity.getCode())) {
                        //下发短信成功
                        ToastUtils.showShort("验证码已发送");
                        isNetError = false;
                    } else {
                        if (!TextUtils.isEmpty(baseEntity.getMsg())) {
                            //下发短信失败
                            ToastUtils.showShort(baseEntity.getMsg());
                        }
                        // Setting isNetError makes a pending tick reset the label, and clearing
                        // isSend stops further ticks.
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
                // The label is reset here directly, since with isSend false SMSThread may post no
                // further tick to do it.
                tvSendCode.setText("获取验证码");
            }
        });
    }

    private class SMSThread extends Thread {
        @Override
        public void run() {
            // Polls isSend until interrupted; while it is true each pass sleeps one second and
            // then posts one TAG_SMS to mHandler.
            while (!Thread.currentThread().isInterrupted()) {
                if (isSend) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt during sleep ends the thread; the interrupt flag is
                        // restored before returning.
                        Thread.currentThread().interrupt();
                        return;
                    }
                    Message message = mHandler.obtainMessage();
                    message.what = TAG_SMS;
                    message.sendToTarget();
                }
            }
        }
    }
}

/*
 * Lets the user enter a new phone number, get an SMS code and submit both to change the phone of
 * the current user or, when a lawyer id arrives in the intent, of a lawyer record. Asking for a
 * code first runs a server check of the number, then a block-puzzle dialog whose result is sent
 * with the SMS request. SMSThread and mHandler share isSend, isNetError and countTime: while
 * isSend is true the thread posts one TAG_SMS message per second, and the handler counts the
 * send-code label down from 60. A successful change finishes the screen and notifies other screens
 * through LiveDataBus.
 */
package com.quaratra.dahongsign.ui.my;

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

public class ModifyPhoneSecondActivity extends BaseActivity {
    
    
    private static final String TAG = "ModifyPhoneSecondActivity";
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
     * Set from the "lawyerId" extra. When it is empty the submit goes to updateUserPhone;
     * otherwise it goes to updateLawyerInfo.
     */
    private String mLawyerId;
    
    @Override
    protected int getContentView() {
        return R.layout.activity_modify_phone_second;
    }
    
    @Override
    protected void initView() {
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar)
            .statusBarDarkFont(true)
            .init();
        tvTitle.setText("修改手机号");
        // Fills in the number field from the "userPhone" extra, but only when the extra is
        // non-empty.
        String userPhone = getIntent().getStringExtra("userPhone");
        if (!TextUtils.isEmpty(userPhone)) {
            etAccount.setText(userPhone);
        }
        mLawyerId = getIntent().getStringExtra("lawyerId");
        
    }
    
    @Override
    protected void initData() {
        // A new, unstarted thread is not interrupted, so this branch resets isSend to false. The
        // thread itself is started only by the first SMS request in doAsyncSendMS.
        mThread = new ModifyPhoneSecondActivity.SMSThread();
        if (!mThread.isInterrupted()) {
            isSend = false;
        }
    }
    
    @Override
    protected void onDestroy() {
        // The interrupt ends the SMSThread loop or its sleep. Clearing the handler queue stops
        // pending TAG_SMS ticks from touching tvSendCode after the activity is gone.
        mThread.interrupt();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    
    private void showBlockPuzzleDialog() {
        BlockPuzzleDialog blockPuzzleDialog = new BlockPuzzleDialog(this);
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            
            @Override
            public void onResultsClick(String data) {
                // The puzzle result string goes as the picture code of the SMS request, together
                // with the number as it is typed at that moment.
                doAsyncSendMS(etAccount.getText().toString(), data);
                
            }
        });
        blockPuzzleDialog.show();
    }
    
    @OnClick({R.id.iv_back, R.id.tv_send_code, R.id.btn_register})
    public void onClick(View view) {
        
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The send-code path checks for an empty field, then the number format, then calls
            // checkPhone, whose success opens the puzzle dialog.
            case R.id.tv_send_code:
                //获取手机验证码
                if (TextUtils.isEmpty(etAccount.getText()) || etAccount.getText().toString().equals("")) {
                    ToastUtils.showShort("请输入您的手机号");
                } else {
                    if (inValidate(etAccount.getText().toString())) {
                        checkPhone();
                    }
                    
                    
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
                
                // Drops a repeated submit tap. It runs after the field checks, so the empty-field
                // toasts still show on every tap.
                if (SecondClickUtils.isFastClick()) {
                    return;
                }
                //修改手机号
                if (TextUtils.isEmpty(mLawyerId)) {
                    // updateUserPhone takes the code first and the phone second, the reverse of
                    // updateLawyerInfo's argument order below.
                    updateUserPhone(etPwd.getText().toString().trim(), etAccount.getText().toString().trim());
                } else {
                    updateLawyerInfo(etAccount.getText().toString().trim(), etPwd.getText().toString().trim());
                }
                break;
        }
        
    }
    
    /**
     * Sends code and phone to updateUserPhone. On a "200" code it finishes and posts "1" on the
     * "refresh" bus. For any successful HTTP response it toasts the server message, so a success
     * shows it too.
     */
    private void updateUserPhone(String code, String phone) {
        mLoading.show();
        HttpUtils.updateUserPhone(code, phone, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    if ("200".equals(body.getCode())) {
                        finish();
                        LiveDataBus.get().with("refresh", String.class).postValue("1");
                    }
                    ToastUtils.showShort(body.getMsg());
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
     * Asks the server to check the trimmed number. Only a "200" reply opens the block-puzzle
     * dialog; otherwise the server message is shown and no SMS is requested.
     */
    private void checkPhone() {
        mLoading.show();
        HttpUtils.checkPhone(etAccount.getText().toString().trim(), new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    if ("200".equals(body.getCode())) {
                        showBlockPuzzleDialog();
                    } else {
                        ToastUtils.showShort(body.getMsg());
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
     * 修改律师信息接口
     */
    private void updateLawyerInfo(String mPhoneNum, String code) {
        // Only the lawyer id, the new phone and the code carry values; every other argument of
        // updateLawyerBaseInfo is an empty string.
        mLoading.show();
        HttpUtils.updateLawyerBaseInfo(mLawyerId, "", mPhoneNum, code, "", "",
            "", "", "", "", new JsonCallback<BaseEntity<Object>>() {
                @Override
                public void onSuccess(Response<BaseEntity<Object>> response) {
                    mLoading.dismiss();
                    BaseEntity<Object> mEntity = response.body();
                    // On "200" the new number is posted on the "Phone" bus before finishing, for
                    // observers of that key. Any other code keeps the screen open and shows the
                    // server message.
                    if (TextUtils.equals(mEntity.getCode(), "200")) {
                        LiveDataBus.get().with("Phone", String.class).postValue(mPhoneNum);
                        finish();
                    } else {
                        ToastUtils.showShort(mEntity.getMsg());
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
    
    /**
     * Sends phone and code to checkPhoneCode. A "200" reply finishes the screen and posts "1" on
     * the "refresh" bus, as updateUserPhone does.
     */
    private void checkPhoneCode(String phone, String code) {
        mLoading.show();
        HttpUtils.checkPhoneCode(phone, code, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    if ("200".equals(body.getCode())) {
                        finish();
                        LiveDataBus.get().with("refresh", String.class).postValue("1");
                    } else {
                        ToastUtils.showShort(body.getMsg());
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
    
    //是否验证
    private boolean inValidate(String phone) {
        //手机号格式不正确
        if (!MatchUtils.isValidPhoneNumber(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return false;
        }
        return true;
    }
    
    //接口请求
    private void doAsyncSendMS(final String phone, String picCode) {
        
        // The countdown starts in onStart, before any reply, so the label begins at 60s as soon as
        // the request goes out.
        HttpUtils.getSmsCode(phone, picCode, new JsonCallback<BaseEntity>() {
            @Override
            public void onStart(Request<BaseEntity, ? extends Request> request) {
                super.onStart(request);
                isSend = true;
                isNetError = false;
                countTime = 60;
                // A Thread object can be started only once. After the first send the thread stays
                // alive in its loop, so later sends only reset isSend and countTime and reuse it.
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
                        // A rejected request sets isNetError and clears isSend, so the thread
                        // stops posting. A tick already on its way then restores the label instead
                        // of counting.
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
                // The label is reset here directly, because clearing isSend may mean no further
                // tick arrives to do it.
                tvSendCode.setText("获取验证码");
                
            }
        });
    }
    
    
    /**
     * isSend gates the thread's ticks, isNetError makes the next tick abandon the countdown, and
     * countTime is the number of seconds left. The main thread writes these fields and SMSThread
     * reads isSend.
     */
    boolean isSend = false;
    boolean isNetError = false;
    private SMSThread mThread;
    int countTime = 60;
    final int TAG_SMS = 0x11;
    final int TAG_SMS_SUC = 0x12;
    final int TAG_SMS_CANCEL = 0x13;
    final int NET_ERROR = 0x88;
    final int TAG_ERROR = 0x89;
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread, so handleMessage may update views.
     */
    private Handler mHandler = new Handler() {
        
        @Override
        public void handleMessage(Message msg) {
            
            switch (msg.what) {
                case TAG_SMS:
                    if (isNetError) {
                        isSend = false;
                        tvSendCode.setText("获取验证码");
                    } else {
                        // Worked count after a send, with countTime at 60: tick 1 shows "60s" and
                        // leaves 59, and tick 60 shows "1s" and leaves 0. Tick 61 finds 0, clears
                        // isSend, re-enables the label and restores its text, about 61 seconds
                        // after the send.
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
                case NET_ERROR:
                    ToastUtils.showShort("网络故障,请检查网络后再试");
                    break;
                
                // Reads the "error" string from the message data, logs it under TAG and shows a
                // toast. A message with an empty data bundle is ignored.
                case TAG_ERROR: {
                    //授权失败
                    if (!msg.getData().isEmpty()) {
                        //取msg传过来的数据
                        String rcverror = msg.getData().getString("error");
                        LogUtils.eTag(TAG, "handleMessage:++++ " + rcverror);
                        ToastUtils.showShort("授权失败");
                    }
                }
                break;
                default:
                    break;
            }
        }
        
        
    };
    
    /**
     * 获取验证码倒计时
     */
    private class SMSThread extends Thread {
        public SMSThread() {
        }
        
        @Override
        public void run() {
            // 重复执行
            while (!Thread.currentThread().isInterrupted()) { //如果没有被中断
                // Only while isSend is true does a pass sleep one second and then post one TAG_SMS
                // message to mHandler.
                if (ModifyPhoneSecondActivity.this.isSend) {
                    // 延迟
                    try {
                        Thread.sleep(1000);
                        //休眠
                    } catch (InterruptedException e) {
                        // Sets the interrupt flag again, since the exception cleared it, and
                        // leaves run, which ends the thread.
                        Thread.currentThread().interrupt();
                        return;
                    }
                    Message msg = mHandler.obtainMessage();
                    msg.what = TAG_SMS;
                    //发给handleMessage
                    msg.sendToTarget();
                }
            }
        }
    }
}

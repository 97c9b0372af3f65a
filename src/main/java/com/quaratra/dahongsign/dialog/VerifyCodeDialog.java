/*
 * Asks for an SMS code sent to a phone number, which appears masked in the description, and runs a
 * 60-second resend countdown. Tapping the send label opens a block-puzzle dialog. Its result code
 * goes with the phone number to the SMS request, and the request's start sets isSend and starts
 * SMSThread. That thread posts a message each second while isSend holds, and the handler redraws
 * the label and counts down, stopping at zero or when the failure flag is set. OK checks the typed
 * length and hands the code to the listener; dismiss ends the countdown thread.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.dialog.blockpuzzle.BlockPuzzleDialog;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.jyn.vcview.VerificationCodeView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class VerifyCodeDialog extends Dialog {
    private Context context;
    /**
     * Replacement text for the OK button; empty or null keeps the layout's text.
     */
    private String strOk;
    private TextView tvSend;
    private VerificationCodeView mInput;
    private String platforms;
    private String openId;
    private String name;
    private String icon;
    private String resultString;
    private String gender;
    private String jump;

    /**
     * Set by the request callbacks and the handler, and read by SMSThread: while it is true the
     * thread posts a tick each second.
     */
    boolean isSend = false;
    /**
     * Marks a failed send; the next tick restores the send label and stops the countdown.
     */
    boolean isNetError = false;
    /**
     * Seconds left in the countdown; reset to 60 at each send and counted down by the handler.
     */
    int countTime = 60;
    final int TAG_SMS = 0x11;
    final int TAG_SMS_SUC = 0x12;
    final int TAG_SMS_CANCEL = 0x13;
    final int NET_ERROR = 0x88;
    final int TAG_ERROR = 0x89;
    boolean isChanged = false;
    private OnClickListener onClickListener;

    public VerifyCodeDialog(Context context, String phoneNumber, String strOk) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        this.strOk = strOk;
        setCustomDialog(phoneNumber);
        mThread = new SMSThread();
        if (!mThread.isInterrupted()) {
            isSend = false;
        }
    }

    /**
     * Clears both the code view and the cached text, so OK rejects until a new code is typed.
     */
    public void clearInput() {
        mInput.setEmpty();
        inputContent = "";
    }

    /**
     * Latest text from the code view, kept current on every change; OK reads only this field.
     */
    private String inputContent = "";


    /**
     * 初始化dialog
     */
    private void setCustomDialog(String phoneNumber) {
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_verify_code, null);
        String phoneNumberFormtter = MyCommonUtil.hidePhone(phoneNumber);
        TextView tvPhone = customView.findViewById(R.id.dialog_desc);
        tvSend = customView.findViewById(R.id.tv_retry);
        tvPhone.setText(Html.fromHtml(
                "<font color='#666666'>" +
                        "已向当前管理员号码 " +
                        "</font><font color='#000000'>" +
                        phoneNumberFormtter +
                        "</font><font color='#666666'>" +
                        "发送 " +
                        "</font>")
        );

        mInput = (VerificationCodeView) customView.findViewById(R.id.code_view);
        mInput.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                inputContent = content;
            }

            @Override
            public void onComplete(View view, String content) {
                inputContent = content;
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBlockPuzzleDialog(phoneNumber);
            }
        });

        TextView dialogCancel = customView.findViewById(R.id.dialog_cancel);
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) dismiss();
            }
        });

        TextView dialogOk = customView.findViewById(R.id.dialog_ok);
        if (!TextUtils.isEmpty(strOk)) {
            dialogOk.setText(strOk);
        }
        dialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs at least four characters: "123" gives a toast, while "1234" goes to the
                // listener. The dialog stays open and leaves dismissal to the caller.
                if (TextUtils.isEmpty(inputContent) || inputContent.length() < 4) {
                    ToastUtils.showShort("请输入短信验证码");
                    return;
                }
                if (onClickListener != null) onClickListener.onOk(inputContent);
            }
        });
        super.setContentView(customView);
    }


    /**
     * 显示 滑块的验证码
     *
     * @param phone 手机号
     */
    public void showBlockPuzzleDialog(final String phone) {
        // The puzzle must be solved before any SMS is requested; its result code is passed on with
        // the phone number.
        BlockPuzzleDialog blockPuzzleDialog = new BlockPuzzleDialog(context);
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String code) {
                doAsyncSendMS(phone, code);
            }
        });
        blockPuzzleDialog.show();
    }


    /**
     * 发送短信验证码的网络请求
     *
     * @param phone 手机号
     * @param code  滑动验证码返回的验证码
     */
    private void doAsyncSendMS(final String phone, final String code) {
        HttpUtils.getSmsCode(phone, code, new JsonCallback<BaseEntity>() {
            @Override
            public void onStart(Request<BaseEntity, ? extends Request> request) {
                super.onStart(request);
                // The countdown begins when the request starts, not when it succeeds; countTime
                // goes back to 60 so that a resend restarts at 60s.
                isSend = true;
                isNetError = false;
                countTime = 60;
                // A Thread can be started once; after the first send its loop keeps running, so
                // later sends only reset the flags above.
                if (!mThread.isAlive() && !mThread.isInterrupted())
                    mThread.start();
            }

            @Override
            public void onSuccess(Response<BaseEntity> response) {
                if (response.isSuccessful()) {
                    BaseEntity baseEntity = response.body();
                    // A body code other than "200" counts as a failure, and the flags stop the
                    // countdown on its next tick. An unsuccessful response that reaches here
                    // changes nothing.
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
                super.onError(response);
                ToastUtils.showShort("网络故障,请稍后再试");
                isSend = false;
                isNetError = true;
                tvSend.setText("获取验证码");
            }
        });
    }


    /**
     * Built on the constructing thread's looper, so handleMessage runs there and can update views
     * for messages posted from SMSThread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NET_ERROR:
                    ToastUtils.showShort("网络故障,请检查网络后再试");
                    break;
                case TAG_SMS:
                    // A failed send stops the countdown here and restores the send label.
                    if (isNetError) {
                        isSend = false;
                        tvSend.setText("获取验证码");
                        break;
                    }
                    // Ticks show 60s, 59s … 1s, each one decrementing. The tick that finds 0 sets
                    // the retry text and turns isSend false, which ends the ticking.
                    if (countTime == 60) {
                        tvSend.setText(String.valueOf(countTime) + "s");
                        countTime--;
                    } else

                    if (countTime < 60 & countTime > 0) {
                        tvSend.setText(String.valueOf(countTime) + "s");
                        countTime--;
                    } else if (countTime == 0) {
                        isSend = false;
                        tvSend.setEnabled(true);
                        tvSend.setText("重新获取验证码");
                    }
                    break;


            }
        }
    };

    private SMSThread mThread;

    public class SMSThread extends Thread {
        @Override
        public void run() {
            // Loops until interrupted; ticks are sent only while isSend is true, one per second.
            while (!Thread.currentThread().isInterrupted()) {
                if (isSend) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                    Message msg = mHandler.obtainMessage();
                    msg.what = TAG_SMS;
                    msg.sendToTarget();
                }
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * The countdown thread ends with the dialog; a fresh one waits for the next send.
     */
    @Override
    public void dismiss() {
        mThread.interrupt();
        // An interrupted thread cannot be restarted and fails the isInterrupted check in onStart,
        // so a fresh unstarted one replaces it for a later send.
        mThread = new SMSThread();
        super.dismiss();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    /**
     * Receives the typed code once OK's length check passes.
     */
    public interface OnClickListener {

        void onOk(String content);
    }
}

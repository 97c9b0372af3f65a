/*
 * Collects an Alipay order's parameters and a result callback, and shows a loading dialog while a
 * payment runs. The alipay method calls the blocking PayTask.payV2 on a new thread. It hands
 * either the SDK result map or an error string to PayHandler as a Message. PayHandler runs on the
 * looper of the thread that called setPayCallback, dismisses the loading dialog, then turns the
 * message into a PayCallback call. setPayCallback has to come before a payment, because a null
 * handler means no result is posted.
 */
package com.quaratra.dahongsign.pay.alipay;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.dialog.DialogUtil;
import com.quaratra.dahongsign.entity.PayInfoEntity;
import com.quaratra.dahongsign.pay.PayCallback;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AliPayBuilder {
    private static final String TAG = AliPayBuilder.class.getSimpleName();

    /**
     * Message codes: 1001 carries the SDK result map and 1002 carries an error string.
     */
    private static final int ALI_PAY_FLAG_1 = 1001;
    private static final int ALI_PAY_FLAG_2 = 1002;
    private static final int ALI_PAY_FLAG_3 = 1003;

    private PayInfoEntity payInfoBean;
    private PayHandler mPayHandler;
    private String vipKey;
    private String starCoinPackageId;
    private String orderPayType;
    private String type;
    protected Dialog mLoading;

    private Activity mActivity;

    /**
     * The loading dialog is built up front so that payNew can show it and PayHandler can dismiss
     * it when a result arrives.
     */
    public AliPayBuilder(Activity activity) {
        mLoading = DialogUtil.loadingDialog(activity,"加载中");
        mActivity = new WeakReference<>(activity).get();
    }


    /**
     * Handler() binds to the calling thread's Looper, so this must be called on a thread that has
     * one, and results are then delivered on that thread.
     */
    public AliPayBuilder setPayCallback(PayCallback payCallback) {
        mPayHandler = new PayHandler(payCallback);
        return this;
    }

    /**
     * Sets the star coin package along with the pay type and vip key, and leaves type untouched.
     */
    public AliPayBuilder setPayParameter(String starCoinPackageId, String orderPayType, String vipKey) {
        this.starCoinPackageId = starCoinPackageId;
        this.orderPayType = orderPayType;
        this.vipKey = vipKey;
        return this;
    }

    /**
     * A type of "3" later makes a successful payment report through the two-argument onSuccess.
     */
    public AliPayBuilder setPayParameterNew(String orderPayType, String vipKey,String type) {
        this.orderPayType = orderPayType;
        this.vipKey = vipKey;
        this.type = type;
        return this;
    }


    public void payNew() {
        mLoading.show();
    }

    /**
     * 调用支付宝接口
     *
     * @param payInfoBean 支付信息
     */
    private void alipay(PayInfoEntity payInfoBean,String errorMessage) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Without an order string the SDK is not called. An error message, if one is
                // given, is posted with code 1002, and if it is null nothing is posted.
                if (payInfoBean != null && payInfoBean.orderString != null) {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(mActivity);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(payInfoBean.orderString, true);
                    Log.i(TAG, "支付宝返回结果----->" + result);
                    if (mPayHandler != null) {
                        Message msg = Message.obtain();
                        msg.what = ALI_PAY_FLAG_1;
                        msg.obj = result;
                        mPayHandler.sendMessage(msg);
                    }
                } else {
                    if (errorMessage != null) {
                        if (mPayHandler != null) {
                            Message msg = Message.obtain();
                            msg.what = ALI_PAY_FLAG_2;
                            msg.obj = errorMessage;
                            mPayHandler.sendMessage(msg);
                        }
                    }
                }
            }
        }).start();
    }

    private class PayHandler extends Handler {
        private PayCallback mPayCallback;

        public PayHandler(PayCallback payCallback) {
            mPayCallback = new WeakReference<>(payCallback).get();
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // Dismissing first means every message closes the loading dialog, whatever its code.
            if (mLoading != null && mLoading.isShowing()) {
                mLoading.dismiss();
            }
            switch (msg.what) {
                case ALI_PAY_FLAG_1://支付结果
                    if (mPayCallback != null) {
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        String resultStatus = result.get("resultStatus");
                        // Only a resultStatus of "9000" counts as success; any other value, or a
                        // missing key that gives null, goes to onFailed.
                        if(TextUtils.equals(resultStatus, "9000")){
                            if (TextUtils.equals(type,"3")){
                                mPayCallback.onSuccess(mActivity.getString(R.string.string_pay_success),"3");
                            }else {
                                mPayCallback.onSuccess(mActivity.getString(R.string.string_pay_success));
                            }

                        }else{
                            mPayCallback.onFailed(mActivity.getString(R.string.string_pay_failure));
                        }
                    }
                    // Clearing the callback makes this handler report at most one result, because
                    // a later message finds mPayCallback null.
                    payInfoBean = null;
                    mPayCallback = null;
                    break;
                case ALI_PAY_FLAG_2:
                    if (mPayCallback != null) {
                        String result2 = (String) msg.obj;
                        Log.i(TAG, "handleMessage: "+result2);
                        mPayCallback.onSuccess(result2);
                    }
                    mPayCallback = null;
                    break;
                case ALI_PAY_FLAG_3:

                    break;
                default:
                    break;
            }
        }
    }
}

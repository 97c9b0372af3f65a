/*
 * Sends a WeChat Pay request and turns the resulting PayResp, which arrives through the default
 * EventBus, into a PayCallback call. The constructor sets the app id on the shared WxApiWrapper
 * and registers this object, so onPayResponse receives the next PayResp posted there.
 * payWithWechat builds the PayReq from the entity's app pay fields. After handling one response,
 * the object dismisses its loading dialog, drops its context and callback, and unregisters itself.
 */
package com.quaratra.dahongsign.pay.wechat;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.dialog.DialogUtil;
import com.quaratra.dahongsign.entity.PayInfoEntity;
import com.quaratra.dahongsign.pay.PayCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WxPayBuilder {
    private static final String TAG = "WxPayBuilder";

    private PayCallback mPayCallback;
    private PayInfoEntity payInfoBean;
    private String vipKey;
    private String starCoinPackageId;
    private String orderPayType;
    private String type;
    private Context mContext;
    protected Dialog mLoading;

    public WxPayBuilder(Context context, String appId) {
        mContext = context;
        mLoading = DialogUtil.loadingDialog(context,"加载中");
        // The app id is set before any request, because payWithWechat sends through this same
        // wrapper instance.
        WxApiWrapper.getInstance().setAppID(appId);
        EventBus.getDefault().register(this);
    }

    public WxPayBuilder setPayCallback(PayCallback payCallback) {
        mPayCallback = new WeakReference<>(payCallback).get();
        return this;
    }

    public WxPayBuilder setPayParameterNew( String orderPayType, String vipKey,String type) {
        this.type = type;
        this.orderPayType = orderPayType;
        this.vipKey = vipKey;
        return this;
    }


    public void payNew() {
        mLoading.show();
    }

    /**
     * 调用微信支付接口
     *
     * @param payInfoBean 支付信息
     */
    private void payWithWechat(PayInfoEntity payInfoBean, String extData) {
        PayReq req = new PayReq();
        req.appId = payInfoBean.getAppPayJson().getAppid();
        req.partnerId = payInfoBean.getAppPayJson().getPartnerid();//商家id
        req.prepayId = payInfoBean.getAppPayJson().getPrepayid();
        req.nonceStr = payInfoBean.getAppPayJson().getNoncestr();
        req.timeStamp = payInfoBean.getAppPayJson().getTimestamp();
        // WeChat APP payment uses the fixed package value "Sign=WXPay".
        req.packageValue = "Sign=WXPay";
        req.sign = payInfoBean.getAppPayJson().getSign();
        // extData comes back in PayResp.extData, where onPayResponse checks it for "3". The
        // default "app data" therefore leads to the one-argument onSuccess.
        if (!TextUtils.isEmpty(extData)) {
            req.extData = extData;
        } else {
            req.extData = "app data";
        }
        WxApiWrapper.getInstance().getWxApi().sendReq(req);
    }

    /**
     * 微信支付结果回调，errCode 为 0 表示支付成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResponse(PayResp resp) {
        LogUtils.e("resp---微信支付回调---->" + resp.errCode);
        if (mPayCallback != null) {
            // errCode 0 is success; any other code goes to onFailed.
            if (resp.errCode == 0) {
                if (TextUtils.equals(resp.extData,"3")){
                    mPayCallback.onSuccess(mContext.getString(R.string.string_pay_success),"3");
                }else {
                    mPayCallback.onSuccess(mContext.getString(R.string.string_pay_success));
                }

            } else {
                mPayCallback.onFailed(mContext.getString(R.string.string_pay_failure));
            }
        }
        mLoading.dismiss();
        mContext = null;
        mPayCallback = null;
        // Unregistering ends this instance's part, so later PayResp events no longer reach it.
        EventBus.getDefault().unregister(this);
    }
}

// Stand-in for Umeng one-key login (com.umeng.umverify), stand-in, not rebuilt: a sign-in service; it answers every token request with "one-key login unavailable", so the app goes on to its SMS login.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {
    /** The failure answered to every token request: no carrier one-key login on this device. */
    private static final String UNAVAILABLE = "{\"code\":\"600999\",\"msg\":\"one-key login is not available\"}";
    private static final UMVerifyHelper INSTANCE = new UMVerifyHelper();
    private UMTokenResultListener tokenResultListener;

    /** The one helper; each call replaces its token listener. */
    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        INSTANCE.tokenResultListener = listener;
        return INSTANCE;
    }

    /**
     * This and the other setup calls below drop their argument, whereas the Umeng SDK applies them
     * to its logging and auth page.
     */
    public void setLoggerEnable(boolean enable) {
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    /** Reports UNAVAILABLE to the token listener on the main thread. */
    public void getLoginToken(Context context, int timeout) {
        UMTokenResultListener listener = tokenResultListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onTokenFailed(UNAVAILABLE);
        });
    }

    /** No auth page is ever shown, so there is none to close. */
    public void quitLoginPage() {
    }

    public String getVerifyId(Context context) {
        return "";
    }
}

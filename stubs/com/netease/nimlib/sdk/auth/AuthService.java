// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), stand-in, not rebuilt: it keeps messages in memory on this device.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Login and logout succeed on this device; the account is kept until logout.
 */
public class AuthService {
    static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private static StatusCode status = StatusCode.UNLOGIN;
    private static String account;

    /**
     * Any account and token log in at once, with no check; the SDK verifies them with its server
     * and can fail.
     */
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        account = info.getAccount();
        setStatus(StatusCode.LOGINED);
        return new AbortableFuture<>(info);
    }

    public void logout() {
        account = null;
        setStatus(StatusCode.UNLOGIN);
    }

    public static StatusCode getStatus() {
        return status;
    }

    public static String getAccount() {
        return account;
    }

    private static void setStatus(StatusCode code) {
        status = code;
        for (Observer<StatusCode> observer : new ArrayList<>(statusObservers)) {
            observer.onEvent(code);
        }
    }
}

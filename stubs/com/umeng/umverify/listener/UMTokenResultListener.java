// Stand-in for Umeng one-key login (com.umeng.umverify), stand-in, not rebuilt: a sign-in service; told the result of a token request as JSON (code, msg, token).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}

// Stand-in for the NetEase IM UI kit core (com.netease.yunxin.kit.corekit.im), stand-in, not rebuilt: runs on the in-memory IM SDK stand-in.
package com.netease.yunxin.kit.corekit.im.provider;

public interface FetchCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}

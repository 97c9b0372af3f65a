// Stand-in for OkGo's callback.AbsCallback (com.lzy.okgo), not served by any registry here: the request callback.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Lacks OkGo's onCacheSuccess and uploadProgress hooks, so overrides of them will not compile
 * against this stub.
 */
public abstract class AbsCallback<T> {

    /** Runs on a background thread: turns the HTTP reply into T; a throw reaches onError. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    /** Runs on the calling thread before the request is sent. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        if (response.getException() != null) response.getException().printStackTrace();
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }
}

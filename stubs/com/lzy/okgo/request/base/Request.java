// Stand-in for OkGo's request.base.Request (com.lzy.okgo), not served by any registry here: a request sent through OkHttp.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Any status outside 2xx becomes an error before convertResponse runs; OkGo itself sends only 404
 * and 5xx statuses straight to onError and passes the other statuses to the converter.
 */
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Copies the map, so the caller may reuse it for the next request. */
    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest();

    /**
     * Sends the request. onStart runs at once; onSuccess or onError, then onFinish, run on the main
     * thread. An HTTP status outside 2xx, a network failure or a throw from convertResponse is an
     * error. A request cancelled by tag only gets onFinish.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(AbsCallback<?> absCallback) {
        AbsCallback<T> callback = (AbsCallback<T>) absCallback;
        Handler delivery = OkGo.getInstance().getDelivery();
        callback.onStart((Request) this);
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (Exception e) {
            Response<T> error = new Response<>();
            error.setException(e);
            delivery.post(() -> {
                callback.onError(error);
                callback.onFinish();
            });
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Response<T> error = new Response<>();
                error.setException(e);
                delivery.post(() -> {
                    if (!call.isCanceled()) callback.onError(error);
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> result = new Response<>();
                result.setRawResponse(raw);
                try {
                    if (!raw.isSuccessful()) {
                        throw new IOException("HTTP " + raw.code() + " " + raw.message());
                    }
                    result.setBody(callback.convertResponse(raw));
                } catch (Throwable t) {
                    result.setException(t);
                } finally {
                    raw.close();
                }
                delivery.post(() -> {
                    if (result.isSuccessful()) {
                        callback.onSuccess(result);
                    } else if (!call.isCanceled()) {
                        callback.onError(result);
                    }
                    callback.onFinish();
                });
            }
        });
    }
}

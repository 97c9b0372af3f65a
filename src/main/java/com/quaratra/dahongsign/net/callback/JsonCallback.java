/*
 * OkGo callback base that parses each reply body with one shared Gson into the type named by the
 * concrete subclass; callers must subclass it with a type argument.
 */
package com.quaratra.dahongsign.net.callback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 请求回调：按子类的泛型参数用 Gson 解析返回体
 * A reply whose code is not "200" is still delivered to onSuccess; callers branch on the code
 * themselves. Only HTTP and parse failures reach onError.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final Gson GSON = new Gson();

    @Override
    public T convertResponse(Response response) throws Throwable {
        // The type argument of the anonymous subclass, e.g. BaseEntity<ListBean<X>>, or the raw
        // class for new JsonCallback<BaseEntity>().
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // An OkHttp body can be read only once, so it is consumed here.
        T data = GSON.fromJson(response.body().string(), type);
        // Gson returns null for an empty body. Without this check, null would reach onSuccess;
        // throwing sends the reply to onError instead.
        if (data == null) {
            throw new JsonParseException("empty reply");
        }
        return data;
    }
}

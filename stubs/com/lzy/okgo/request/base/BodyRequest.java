// Stand-in for OkGo's request.base.BodyRequest (com.lzy.okgo), not served by any registry here: POST/PUT/DELETE with a form, JSON or multipart body.
package com.lzy.okgo.request.base;

import org.json.JSONObject;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Only JSON, form and file-list bodies exist here; OkGo's body requests also offer upString,
 * upBytes, upFile and isMultipart.
 */
public class BodyRequest<T> extends Request<T, BodyRequest<T>> {

    private static final MediaType JSON = MediaType.get("application/json;charset=utf-8");

    private final String method;
    private String json;
    private final Map<String, List<File>> files = new LinkedHashMap<>();

    public BodyRequest(String url, String method) {
        super(url);
        this.method = method;
    }

    /** The body becomes this JSON text; params are then not sent. */
    public BodyRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public BodyRequest<T> upJson(JSONObject jsonObject) {
        return upJson(jsonObject.toString());
    }

    /** Makes the body multipart: the params as fields and each file as a part under key. */
    public BodyRequest<T> addFileParams(String key, List<File> fileList) {
        if (fileList != null) files.computeIfAbsent(key, k -> new ArrayList<>()).addAll(fileList);
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(json, JSON);
        } else if (!files.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) builder.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, List<File>> e : files.entrySet()) {
                for (File file : e.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.get(type != null ? type : "application/octet-stream");
                    builder.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(file, mediaType));
                }
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) builder.add(e.getKey(), e.getValue());
            }
            body = builder.build();
        }
        return new okhttp3.Request.Builder().url(url).tag(tag).method(method, body).build();
    }
}

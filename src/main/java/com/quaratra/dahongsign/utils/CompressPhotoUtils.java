/*
 * CompressPhoto runs on a background pool thread. It compresses each picked photo with Luban,
 * collects the output files, and then switches to the main thread to start the uploads. upload
 * sends one file and, from its success or error callback, calls itself with the next index, so
 * uploads run strictly one after another and pathList keeps the photo order. Once the index passes
 * the end, the callback receives the collected paths; it runs exactly once, even for an empty
 * list.
 */
package com.quaratra.dahongsign.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Compresses the chosen photos and uploads them one by one, in their order, so the server can
 * build a document from them; the callback gets the server paths of the uploaded photos.
 */
public class CompressPhotoUtils {

    public void CompressPhoto(Context context, List<LocalMedia> list, CompressCallBack callBack) {
        ExecutorManager.run(() -> {
            List<File> files = new ArrayList<>();
            for (LocalMedia media : list) {
                String path = media.getAvailablePath();
                try {
                    // ignoreBy(100) leaves files of about 100 KB or less uncompressed; a photo
                    // whose compression throws is skipped, so files can end up shorter than list.
                    Luban.Builder builder = Luban.with(context).ignoreBy(100);
                    // A content Uri is not a file path, so it is loaded as a Uri.
                    if (path.startsWith("content://")) {
                        builder.load(Uri.parse(path));
                    } else {
                        builder.load(path);
                    }
                    files.addAll(builder.get());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Uploading starts at index 0 on the main thread, with a fresh list to collect the
            // server paths.
            new Handler(Looper.getMainLooper()).post(() -> upload(files, 0, new ArrayList<>(), callBack));
        });
    }

    /**
     * A photo that fails to upload is left out.
     */
    private void upload(List<File> files, int index, List<String> pathList, CompressCallBack callBack) {
        if (index >= files.size()) {
            callBack.success(pathList);
            return;
        }
        HttpUtils.uploadImage(files.get(index), new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                BaseEntity<String> body = response.body();
                // The server returns the uploaded path in the message field.
                if (body != null && TextUtils.equals(body.getCode(), "200")) {
                    pathList.add(body.getMsg());
                }
                upload(files, index + 1, pathList, callBack);
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                upload(files, index + 1, pathList, callBack);
            }
        });
    }

    public interface CompressCallBack {
        void success(List<String> pathList);
    }
}

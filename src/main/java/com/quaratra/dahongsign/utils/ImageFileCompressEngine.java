/*
 * Compresses the images the picture selector picked, using Luban, and reports one result per
 * source to the picker's key-value callback. Each compressed file gets a name from the picker's
 * DateUtils with a "CMP_" prefix and keeps the source's extension.
 */
package com.quaratra.dahongsign.utils;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Compresses picked images with Luban; images under 100 KB are left as they are.
 */
public class ImageFileCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Luban.with(context).load(source).ignoreBy(100).setRenameListener(filePath -> {
            // The extension is taken from the last dot and includes the dot. For example,
            // "/a/b.png" yields ".png"; a path without any dot gets ".jpg".
            int indexOf = filePath.lastIndexOf(".");
            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
            return DateUtils.getCreateFileName("CMP_") + postfix;
        }).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String source, File compressFile) {
                // The callback is keyed by the source string so the picker can match each output
                // to its input. A null callback drops the results.
                if (call != null) {
                    call.onCallback(source, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String source, Throwable e) {
                if (call != null) {
                    // A null path reports that this source was not compressed.
                    call.onCallback(source, null);
                }
            }
        }).launch();
    }
}

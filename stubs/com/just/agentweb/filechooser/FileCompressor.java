// Stand-in for AgentWeb (com.just.agentweb), not served by any registry here: hands files chosen for upload to the registered compress engine.
package com.just.agentweb.filechooser;

import android.net.Uri;
import android.webkit.ValueCallback;

public class FileCompressor {
    private static final FileCompressor INSTANCE = new FileCompressor();
    private FileCompressEngine engine;

    public static FileCompressor getInstance() {
        return INSTANCE;
    }

    public void registerFileCompressEngine(FileCompressEngine engine) {
        this.engine = engine;
    }

    /** Passes the chosen files through the engine, or straight to the callback when none is registered. */
    public void compressFile(String type, Uri[] uris, ValueCallback<Uri[]> callback) {
        if (engine == null) {
            callback.onReceiveValue(uris);
        } else {
            engine.compressFile(type, uris, callback);
        }
    }

    public interface FileCompressEngine {
        void compressFile(String type, Uri[] uris, ValueCallback<Uri[]> valueCallback);
    }
}

// Stand-in for AgentWeb (com.just.agentweb), not served by any registry here: file and thread helpers for the web pages' file uploads.
package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AgentWebUtils {

    /**
     * The local path of each uri; content uris are copied into the AgentWeb file folder, keeping
     * their type's extension. Null when one of them cannot be read.
     */
    public static String[] uriToPath(Activity activity, Uri[] uris) {
        String[] paths = new String[uris.length];
        try {
            for (int i = 0; i < uris.length; i++) {
                Uri uri = uris[i];
                if ("file".equals(uri.getScheme())) {
                    paths[i] = uri.getPath();
                    continue;
                }
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(uri));
                File file = new File(getAgentWebFilePath(activity), "upload_" + System.nanoTime() + (extension == null ? "" : "." + extension));
                try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                paths[i] = file.getAbsolutePath();
            }
        } catch (Exception e) {
            return null;
        }
        return paths;
    }

    public static String getAgentWebFilePath(Context context) {
        File dir = new File(context.getCacheDir(), "agentweb-cache");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static Uri getUriFromFile(Context context, File file) {
        return Uri.fromFile(file);
    }

    public static void runInUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

/*
 * One shared instance remembers the single file callback a page is waiting on. chooseFile and
 * recordVideoForApi21 both go through start, which launches an activity for result with code 17.
 * The hosting screen must pass its onActivityResult arguments to receiveH5FaceVerifyResult, which
 * answers the callback with the returned Uris; chooser results are compressed first. Each callback
 * is answered at most once: by the result, by a newer request, or with null when no app can handle
 * the intent.
 */
package com.quaratra.dahongsign.base.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.filechooser.FileCompressor;

/**
 * Host side of the H5 face check, which runs as a page in the web view: web view settings the
 * page needs, and the video or file the page asks for, handed back to it when the screen gets
 * the result (request code 17).
 */
public class WBH5FaceVerifySDK {

    private static final int REQUEST_CODE = 17;
    private static final WBH5FaceVerifySDK INSTANCE = new WBH5FaceVerifySDK();
    /**
     * At most one page callback is outstanding; null when none is waiting.
     */
    private ValueCallback<Uri[]> pendingCallback;
    /**
     * Remembered from the request that set pendingCallback, because the result arrives in a
     * separate call.
     */
    private boolean compress;

    public static WBH5FaceVerifySDK getInstance() {
        return INSTANCE;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setWebViewSettings(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        // The H5 page needs JavaScript, DOM storage, local file access and media that can play
        // without a tap.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Records a video with the front camera for the page.
     */
    public void recordVideoForApi21(Activity activity, ValueCallback<Uri[]> callback) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        start(activity, intent, callback, false);
    }

    /**
     * Lets the user pick files for the page; images are compressed before they go up.
     */
    public void chooseFile(Activity activity, Intent intent, ValueCallback<Uri[]> callback) {
        start(activity, intent, callback, true);
    }

    private void start(Activity activity, Intent intent, ValueCallback<Uri[]> callback, boolean compress) {
        // An earlier request that is still waiting is answered with null first, so its page is not
        // left hanging before the new callback replaces it.
        if (pendingCallback != null) {
            pendingCallback.onReceiveValue(null);
        }
        pendingCallback = callback;
        this.compress = compress;
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // No app handles the intent, so the callback is cleared and answered with null right
            // away, and the page can ask again.
            pendingCallback = null;
            callback.onReceiveValue(null);
        }
    }

    /**
     * Hands the result to the page; true when it was this request's.
     */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        // Results with other codes, or results that arrive with nothing pending, return false so
        // the caller can handle them itself.
        if (requestCode != REQUEST_CODE || pendingCallback == null) {
            return false;
        }
        ValueCallback<Uri[]> callback = pendingCallback;
        // Cleared before delivery, so a duplicate result for code 17 returns false instead of
        // answering twice.
        pendingCallback = null;
        // A cancelled or failed result hands the page null.
        Uri[] uris = resultCode == Activity.RESULT_OK ? parse(resultCode, data) : null;
        // Only chooser results are compressed; a recorded video goes back as it is.
        if (compress && uris != null) {
            // FileCompressor answers the callback itself once compression ends.
            FileCompressor.getInstance().compressFile("custom", uris, callback);
        } else {
            callback.onReceiveValue(uris);
        }
        return true;
    }

    private static Uri[] parse(int resultCode, Intent data) {
        // Multiple selections arrive as ClipData. Picking three files, for example, gives an array
        // of three Uris in pick order.
        if (data != null && data.getClipData() != null) {
            Uri[] uris = new Uri[data.getClipData().getItemCount()];
            for (int i = 0; i < uris.length; i++) {
                uris[i] = data.getClipData().getItemAt(i).getUri();
            }
            return uris;
        }
        // For a single result, parseResult turns the returned data Uri into a one-element array,
        // or gives null.
        return WebChromeClient.FileChooserParams.parseResult(resultCode, data);
    }
}

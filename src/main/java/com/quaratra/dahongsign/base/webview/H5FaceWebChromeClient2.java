/*
 * Parks the page's pending camera request or video file callback in a field while the hosting
 * CommonWebViewActivity asks the user for permissions. The activity then calls enterTrtcFaceVerify
 * or enterOldModeFaceVerify, which answer the page once and clear the field. Non-video file
 * requests go straight to WBH5FaceVerifySDK's picker. The activity passed in must be a
 * CommonWebViewActivity, or the casts throw ClassCastException.
 */
package com.quaratra.dahongsign.base.webview;

import android.app.Activity;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

/**
 * Chrome client of the web screens. The H5 face check asks for the camera (live mode) or for a
 * recorded video (old mode); both wait until CommonWebViewActivity has the permissions and then
 * go on through enterTrtcFaceVerify / enterOldModeFaceVerify. Other file requests open a picker.
 */
public class H5FaceWebChromeClient2 extends WebChromeClient {

    private final Activity activity;
    private PermissionRequest permissionRequest;
    private ValueCallback<Uri[]> videoCallback;

    public H5FaceWebChromeClient2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // A newer request replaces one that is still waiting here.
        permissionRequest = request;
        ((CommonWebViewActivity) activity).requestCameraPermission();
    }

    /**
     * The camera permission is granted: the page may use it.
     */
    public void enterTrtcFaceVerify() {
        if (permissionRequest != null) {
            // Grants every resource the page asked for in this request, not only the camera.
            permissionRequest.grant(permissionRequest.getResources());
            // Cleared so that a repeated call grants nothing more.
            permissionRequest = null;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        for (String type : fileChooserParams.getAcceptTypes()) {
            if (type != null && type.startsWith("video")) {
                videoCallback = filePathCallback;
                ((CommonWebViewActivity) activity).requestCameraAndSomePermissions(false);
                // Returning true tells the WebView that the callback will be answered later, by
                // enterOldModeFaceVerify.
                return true;
            }
        }
        // createIntent builds the picker intent from the page's accept types. WBH5FaceVerifySDK
        // answers the callback when the result comes back.
        WBH5FaceVerifySDK.getInstance().chooseFile(activity, fileChooserParams.createIntent(), filePathCallback);
        return true;
    }

    /**
     * Camera and microphone are granted: record the face video for the page. WebViews below
     * API 21 never ask, so belowApi21 is always false here.
     */
    public void enterOldModeFaceVerify(boolean belowApi21) {
        // Does nothing when no video request is waiting, so a stray grant cannot start the camera.
        if (videoCallback != null) {
            WBH5FaceVerifySDK.getInstance().recordVideoForApi21(activity, videoCallback);
            videoCallback = null;
        }
    }
}

package com.quaratra.dahongsign.base.webview;

import android.webkit.WebChromeClient;

/**
 * Chrome client for a plain WebView showing an H5 page.
 */
public class H5FaceWebChromeClient extends WebChromeClient {
}

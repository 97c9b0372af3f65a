/*
 * Forwards each page-load progress update to AgentWeb's base chrome client, then logs the new
 * percentage together with the WebView.
 */
package com.quaratra.dahongsign.base.webview;

import android.util.Log;
import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

public class CommonWebChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Log.i("CommonWebChromeClient", "onProgressChanged:" + newProgress + "  view:" + view);
    }
}

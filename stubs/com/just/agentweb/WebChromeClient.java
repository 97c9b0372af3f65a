// Stand-in for AgentWeb (com.just.agentweb), not served by any registry here: the chrome client callers extend; it drives the page's progress bar.
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebChromeClient extends android.webkit.WebChromeClient {
    /** Set by AgentWeb when this client is installed. */
    ProgressBar indicator;

    /**
     * The bar moves here only when an override calls super; AgentWeb updates its indicator from
     * its own chrome client.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }
}

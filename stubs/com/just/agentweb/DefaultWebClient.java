// Stand-in for AgentWeb (com.just.agentweb), not served by any registry here: the last client before the caller's; it shows the error view and opens other apps' links.
package com.just.agentweb;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;

public class DefaultWebClient extends MiddlewareWebClientBase {
    /**
     * Only ASK exists here; AgentWeb's enum also has DERECT and DISALLOW.
     */
    public enum OpenOtherPageWays {
        /** Ask the user before a link opens another app. */
        ASK
    }

    private static final List<String> WEB_SCHEMES = Arrays.asList("http", "https", "about", "data", "file", "javascript", "blob");
    private final AgentWeb agentWeb;
    private final AgentWebUIControllerImplBase uiController;
    private final OpenOtherPageWays openOtherPageWays;
    private final boolean interceptUnknownUrl;

    DefaultWebClient(AgentWeb agentWeb, AgentWebUIControllerImplBase uiController, OpenOtherPageWays openOtherPageWays, boolean interceptUnknownUrl) {
        this.agentWeb = agentWeb;
        this.uiController = uiController;
        this.openOtherPageWays = openOtherPageWays;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (super.shouldOverrideUrlLoading(view, url)) return true;
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || WEB_SCHEMES.contains(scheme.toLowerCase())) return false;
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return interceptUnknownUrl;
        }
        if (intent.resolveActivity(agentWeb.getActivity().getPackageManager()) == null) {
            return interceptUnknownUrl;
        }
        Runnable open = () -> agentWeb.getActivity().startActivity(intent);
        if (openOtherPageWays == OpenOtherPageWays.ASK) {
            uiController.onOpenPagePrompt(view, url, open);
        } else {
            open.run();
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) agentWeb.showErrorView();
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        agentWeb.showErrorView();
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}

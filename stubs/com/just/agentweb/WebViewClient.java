// Stand-in for AgentWeb (com.just.agentweb), not served by any registry here: the page-event client callers extend.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}

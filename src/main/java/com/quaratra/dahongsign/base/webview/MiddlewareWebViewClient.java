package com.quaratra.dahongsign.base.webview;

import com.just.agentweb.MiddlewareWebClientBase;

/**
 * The web screens' client in front of AgentWeb's own; subclasses look at page loads.
 */
public class MiddlewareWebViewClient extends MiddlewareWebClientBase {
}

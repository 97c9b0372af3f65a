/*
 * Adds no behaviour of its own. Every prompt comes from AgentWebUIControllerImplBase, and the
 * constructor stores nothing.
 */
package com.quaratra.dahongsign.base.webview;

import android.app.Activity;

import com.just.agentweb.AgentWebUIControllerImplBase;

/**
 * The web screens' prompts, as AgentWeb shows them.
 */
public class UIController extends AgentWebUIControllerImplBase {

    public UIController(Activity activity) {
    }
}

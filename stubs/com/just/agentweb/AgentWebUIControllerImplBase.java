// Stand-in for AgentWeb (com.just.agentweb), not served by any registry here: the dialogs AgentWeb shows; callers extend it.
package com.just.agentweb;

import android.app.AlertDialog;
import android.webkit.WebView;

/**
 * Takes a Runnable, where AgentWeb's onOpenPagePrompt takes a Handler.Callback.
 */
public class AgentWebUIControllerImplBase {

    /** Asks whether to leave the page for another app; runs open on yes. */
    public void onOpenPagePrompt(WebView view, String url, Runnable open) {
        new AlertDialog.Builder(view.getContext())
                .setMessage("即将离开当前页面，打开其他应用")
                .setNegativeButton("取消", null)
                .setPositiveButton("打开", (dialog, which) -> open.run())
                .show();
    }
}

// Stand-in for AgentWeb (com.just.agentweb), not served by any registry here: asked before a sensitive action; true stops it.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}

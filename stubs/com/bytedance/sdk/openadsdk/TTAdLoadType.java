// Stand-in for Pangle ads (com.bytedance.sdk.openadsdk), stand-in, not rebuilt: an ad service; how an ad is loaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}

// Stand-in for Pangle ads (com.bytedance.sdk.openadsdk), stand-in, not rebuilt: an ad service; why an ad failed (the callers read nothing from it).
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}

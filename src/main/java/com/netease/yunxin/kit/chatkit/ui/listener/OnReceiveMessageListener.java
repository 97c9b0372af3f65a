/*
 * One-method callback that hands a single string tag to its implementer.
 */
package com.netease.yunxin.kit.chatkit.ui.listener;

/**
 * 收到消息时的回调
 */
public interface OnReceiveMessageListener {

    void onReceiveMessage(String tag);

}
